/*
 * OkHttp callback that turns every outcome into exactly one call of onSuccess or onFailure(String)
 * on the main thread. Both OkHttp entry points end in deliver, which posts to a main-looper
 * Handler; a null error selects onSuccess.
 */
package com.iwanvi.common.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses the answer's JSON body into getResponseClass() and hands it to onSuccess on the main
 * thread; a failed call, an HTTP error or an unreadable body goes to onFailure there instead.
 */
public abstract class HttpCallback<T> implements Callback {

    /**
     * Shared by all instances; posting through it moves delivery off the thread OkHttp calls back
     * on.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    protected abstract void onFailure(String errorInfo);

    protected abstract void onSuccess(T body);

    protected abstract Class<T> getResponseClass();

    @Override
    public void onFailure(Call call, IOException e) {
        // Every transport failure gives the same fixed message; the exception itself is not passed
        // on.
        deliver(null, "网络连接失败");
    }

    @Override
    public void onResponse(Call call, Response response) {
        T body = null;
        String error = null;
        try {
            if (response.isSuccessful()) {
                body = gson.fromJson(response.body().string(), getResponseClass());
            }
            // Covers both a non-2xx status and a body that parses to null, such as an empty one;
            // the message includes the HTTP status code.
            if (body == null) {
                error = "服务器异常(" + response.code() + ")";
            }
        } catch (Exception e) {
            error = "数据解析失败";
        } finally {
            // Runs in every branch, so the connection is released even when reading or parsing
            // throws.
            response.close();
        }
        deliver(body, error);
    }

    private void deliver(final T body, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    onSuccess(body);
                } else {
                    onFailure(error);
                }
            }
        });
    }
}
