/*
 * Builds one shared Retrofit instance on first request for the app's PHP API, rooted at
 * Global._API_DOMAIN plus /api/, with lenient Gson parsing and 30-second connect, write and read
 * timeouts on OkHttp.
 */
package com.zalvanex.mydoctor.api.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalvanex.mydoctor.common.Global;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitAPIClient {

    private static Retrofit retrofit = null;
    private static final String BASE_URL = Global._API_DOMAIN + "/api/";
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    private RetrofitAPIClient() {
    }

    /**
     * synchronized stops two first callers from building two clients; only the first call's
     * context reaches ApiInterceptor, and later contexts are ignored.
     */
    public static synchronized Retrofit getClient(Context context) {
        if (retrofit == null) {
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ApiInterceptor(context))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient)
                    .build();
        }
        return retrofit;
    }
}
