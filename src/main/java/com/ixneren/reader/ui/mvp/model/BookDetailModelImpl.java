/*
 * Builds the three book detail requests. Each one starts from a fresh RequestParams carrying the
 * book id under "bookid", then targets its own endpoint. The result goes back to the caller as an
 * OkHttp call for it to enqueue.
 */
package com.ixneren.reader.ui.mvp.model;

import com.ixneren.reader.ui.mvp.contract.BookDetailContract;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;

import okhttp3.Call;

public class BookDetailModelImpl implements BookDetailContract.BookDetailModel {
    @Override
    public Call getHeaderBook(String bid) {
        RequestParams params = new RequestParams();
        params.put("bookid", bid);
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getHeaderBook(), params));
    }

    @Override
    public Call getBuyState(String bid) {
        RequestParams params = new RequestParams();
        params.put("bookid", bid);
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getBuyState(), params));
    }

    /**
     * Sends the same book id parameter as the other requests, plus a flag, to the
     * automatic-subscribe endpoint.
     */
    @Override
    public Call setAutomaticSubscribe(String bid, int flag) {
        RequestParams params = new RequestParams();
        params.put("bookid", bid);
        // The integer flag travels as its decimal string, so 1 becomes "1".
        params.put("flag", String.valueOf(flag));
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.subIsAutomatic(), params));
    }
}
