/*
 * Declares a Retrofit POST call whose full target URL is supplied at call time, with the reply
 * parsed into a Room.
 */
package com.vellanex.video.cc3.Livevideocall;

import com.vellanex.video.cc3.Livevideocall.model.Room;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VideoInterface {
    @POST
    Call<Room> getVideo(@Url String url);

}
