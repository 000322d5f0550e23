/*
 * One OkHttpClient is shared app-wide, so every request reuses its connection pool and threads.
 */
package com.iwanvi.common.net;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpRequester {

    public static final OkHttpClient client = new OkHttpClient();

    public static Call newCall(Request request) {
        return client.newCall(request);
    }
}
