/*
 * Fire-and-forget event reporting. report builds a GET to the report URL with event, sub, id and
 * type, plus the account's uid and sign, then enqueues it; no result ever reaches the caller.
 */
package com.iwanvi.common.report;

import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;
import com.ixneren.readerapi.network.UrlManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReportManager {

    public static void report(String eventId, String subId, String id) {
        // The three-argument form sends an empty type.
        report(eventId, subId, id, "");
    }

    public static void report(String eventId, String subId, String id, String type) {
        RequestParams params = new RequestParams();
        params.put("event", eventId);
        params.put("sub", subId);
        params.put("id", id);
        params.put("type", type);
        HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.report(), params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The answer is ignored but closed so the connection is released; failures are
                // dropped silently.
                response.close();
            }
        });
    }
}
