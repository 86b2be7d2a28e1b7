/*
 * Declares a Retrofit endpoint that form-posts the app name to App/api/ with key and Authorization
 * headers and returns an untyped body.
 */
package com.si.liteforfacebook.rest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("App/api/")
    @FormUrlEncoded
    Call<Object> getAll(@Field("appname") String appName,@Header("key") String key, @Header("Authorization") String authorization);
}
