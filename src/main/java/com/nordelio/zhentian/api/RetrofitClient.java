/*
 * Second lazily built Retrofit with the same base URL, Gson conversion and RxJava adapter as
 * ApiClient, but on a plain OkHttp client with the library's default timeouts and no debug
 * interceptor. DownloadApiProvider builds its service from it.
 */
package com.nordelio.zhentian.api;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.MyApp;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * volatile ensures the unlocked null test in getRetrofit sees only a fully built instance
     * published by another thread.
     */
    public static volatile Retrofit retrofit;

    public static Retrofit getRetrofit(){
        if (retrofit == null){
            synchronized (RetrofitClient.class){
                if (retrofit == null){
                    //定制OkHttp
                    OkHttpClient.Builder httpClientBuilder = new OkHttpClient
                            .Builder();
                    OkHttpClient httpClient = httpClientBuilder
                            .build();

                    //创建Retrofit对象
                    retrofit = new Retrofit.Builder()
                            .baseUrl(MyApp.instance.getString(R.string.server_url))
                            .client(httpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }
}
