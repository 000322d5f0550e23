/*
 * Builds the paged consume-record request; page number and size are sent as decimal strings, so
 * page 2 of size 20 gives pageNo "2" and pageSize "20".
 */
package com.ixneren.mine.mvp.model;

import com.ixneren.mine.mvp.contract.ConsumeRecordContract;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;

import okhttp3.Call;

public class ConsumeRecordModelImpl implements ConsumeRecordContract.ConsumeRecordModel {

    @Override
    public Call getConsumeRecords(int pageNo, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getConsumeRecords(), params));
    }
}
