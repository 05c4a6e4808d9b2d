package com.vellanex.video.cc3.Util;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The clip list; AgessDataCallback reads its "data" array.
 */
public interface GetData {
    @GET("data.json")
    Call<JsonObject> getJson();
}
