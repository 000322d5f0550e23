package com.iwanvi.common.net;

import com.iwanvi.common.network.CommonParams;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds a GET request from a url, its parameters (may be null) and the common parameters uid and
 * sign of the current account.
 */
public class RequestBuilder {

    public static Request buildRequest(String url, RequestParams params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        builder.addQueryParameter("uid", CommonParams.getUid());
        builder.addQueryParameter("sign", CommonParams.getUidSign());
        return new Request.Builder().url(builder.build()).build();
    }
}
