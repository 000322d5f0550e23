/*
 * Turns each of the four registration gift endpoints into an OkHttp call with no request
 * parameters. The class keeps no state, so each method builds a new request.
 */
package com.ixneren.reader.ui.mvp.model;

import com.ixneren.reader.ui.mvp.contract.RegisterGiftContract;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;

import okhttp3.Call;

public class RegisterGiftModelImpl implements RegisterGiftContract.RegisterGiftModel {
    @Override
    public Call getVersionInfo() {
        // Passes null as the parameters because none of these methods receives any argument from
        // the caller.
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getVersionInfo(), null));
    }

    @Override
    public Call getSelRegisterGift() {
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getSelRegisterGift(), null));
    }

    @Override
    public Call getCashRegisterGift() {
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.cashRegisterGift(), null));
    }

    @Override
    public Call getBindRewardInfo() {
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getBindRewardInfo(), null));
    }

}
