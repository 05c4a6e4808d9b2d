package com.vellanex.video.cc3.Util;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The remote config, read by ConfigCallback.
 */
public interface GetDataService {
    @GET("config.json")
    Call<JsonObject> getJson();
}
