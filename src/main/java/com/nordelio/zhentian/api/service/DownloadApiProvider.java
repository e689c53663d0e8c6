/*
 * Lazily creates one DownloadApi from RetrofitClient for fetching any URL as a raw response body.
 */
package com.nordelio.zhentian.api.service;

import com.nordelio.zhentian.api.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public class DownloadApiProvider {
    private static volatile DownloadApi instance;

    public static DownloadApi getDownloadApi() {
        if (instance == null) {
            synchronized (DownloadApiProvider.class) {
                if (instance == null) {
                    instance = RetrofitClient.getRetrofit().create(DownloadApi.class);
                }
            }
        }

        return instance;
    }

    public interface DownloadApi {
        @GET
        @Streaming
        Observable<ResponseBody> downloadFile(@Url String url);
    }
}
