/*
 * Builds the verify-code requests for sending a code, checking it and binding a phone. Sending and
 * checking both carry the phone and the numeric type as a string, while binding sends only the
 * phone and the code.
 */
package com.ixneren.mine.mvp.model;

import com.ixneren.mine.mvp.contract.VerifyCodeContract;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;

import okhttp3.Call;

public class VerifyCodeModelImpl implements VerifyCodeContract.VerifyCodeModel {
    @Override
    public Call sendVerifyCode(String phone, int type) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        // The type is sent as text, so 1 becomes "1".
        params.put("type", String.valueOf(type));
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.sendVerifyCode(), params));
    }

    @Override
    public Call checkVerifyCode(String phone, int type, String code) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("type", String.valueOf(type));
        // The code is added to the same phone and type pair that sendVerifyCode sends.
        params.put("code", code);
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.checkVerifyCode(), params));
    }

    @Override
    public Call bindPhone(String phone, String code) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.bindPhone(), params));
    }
}
