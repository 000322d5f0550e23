/*
 * Turns each FreeModel request into a new OkHttp Call built from a UrlManager URL and optional
 * parameters, without executing it. An OkHttp Call runs only once, so every load or retry has to
 * ask for a new one.
 */
package com.ixneren.free.mvp.model;

import com.ixneren.free.mvp.contract.model.FreeModel;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;

import okhttp3.Call;

public class FreeModelImpl implements FreeModel {
    @Override
    public Call getWashBook() {
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getWashBook(), null));
    }

    @Override
    public Call getFreeBookList() {
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getFreeBookList(), null));
    }

    @Override
    public Call getWashBookList(int period) {
        RequestParams params = new RequestParams();
        // The period is sent as its decimal string; for example, 5 becomes "5".
        params.put("period", String.valueOf(period));
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getWashBookList(), params));
    }

    @Override
    public Call wishBook(String bookId, int period) {
        RequestParams params = new RequestParams();
        // A wish sends the book id along with the same period string that the list load uses.
        params.put("bookid", bookId);
        params.put("period", String.valueOf(period));
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.wishBook(), params));
    }
}
