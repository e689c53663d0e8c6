/*
 * Builds the shared Retrofit that MainApiProvider and SaleApiProvider use. It sets up OkHttp with
 * a 30 s read timeout and a 120 s write timeout, Gson conversion and RxJava Observable return
 * types, all rooted at the server_url string resource. The instance is built on the first
 * getRetrofit call and reused afterwards, so MyApp.instance must already be set by then.
 */
package com.nordelio.zhentian.api;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.MyApp;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.valdelio.commlibrary.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;

    private ApiClient(){}

    public static String buildName = "ApiBuild";

    public static Retrofit getRetrofit(){
        if (retrofit == null){
            synchronized (ApiClient.class){
                if (retrofit == null){
                    //定制OkHttp
                    OkHttpClient.Builder httpClientBuilder = new OkHttpClient
                            .Builder();
                    // Stetho is added as a network interceptor only when Constant.DEBUG is on, so
                    // release builds send requests through the plain client.
                    if (Constant.DEBUG) {
                        httpClientBuilder.addNetworkInterceptor(new StethoInterceptor());
                    }

                    // Only read and write timeouts are changed; the connect timeout keeps the
                    // OkHttp default.
                    OkHttpClient httpClient = httpClientBuilder
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(120, TimeUnit.SECONDS)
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
