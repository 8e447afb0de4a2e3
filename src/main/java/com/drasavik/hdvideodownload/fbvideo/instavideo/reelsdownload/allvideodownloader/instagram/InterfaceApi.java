/*
 * Retrofit GET to a URL given per call, sending caller-supplied User-Agent and Cookie headers; the
 * result is typed Call<String>.
 */
package com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.instagram;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface InterfaceApi {
    @GET
    Call<String> callApi(@Header("User-Agent") String userAgent, @Header("Cookie") String cookie, @Url String url);
}
