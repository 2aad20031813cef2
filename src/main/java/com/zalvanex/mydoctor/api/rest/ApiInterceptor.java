/*
 * Checks connectivity before each call that passes through the OkHttp chain. It asks the system
 * ConnectivityManager, through the stored application context, for the active network.
 */
package com.zalvanex.mydoctor.api.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails every request with NoConnectivityException while the device has no connected network;
 * otherwise passes the request on unchanged.
 */
public class ApiInterceptor implements Interceptor {

    private Context context;

    public ApiInterceptor(Context context) {
        // Keeps the application context rather than the one passed in, so a long-lived HTTP client
        // holding this interceptor does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!isOnline()) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network counts as offline, and so does an active network that is not yet
        // connected.
        return netInfo != null && netInfo.isConnected();
    }
}
