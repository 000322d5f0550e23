/*
 * Builds the header request for one book. The id goes into RequestParams under "bookid", and the
 * request built against the header endpoint comes back as an OkHttp call for the presenter to
 * enqueue.
 */
package com.ixneren.reader.ui.mvp.model;

import com.ixneren.reader.ui.mvp.contract.BookHeaderContract;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;

import okhttp3.Call;

public class BookHeaderModelImpl implements BookHeaderContract.BookHeaderModel {

    @Override
    public Call getHeaderBook(String bookid) {
        RequestParams params = new RequestParams();
        params.put("bookid", bookid);
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getHeaderBook(), params));
    }

}
