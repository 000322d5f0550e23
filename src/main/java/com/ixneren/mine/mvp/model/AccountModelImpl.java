/*
 * Builds the account requests: each method fills a RequestParams with string values and turns it
 * into a request for a UrlManager address, returning the Call from HttpRequester. The three
 * third-party calls share thirdParams, so each of them sends openId, token, nickName, faceUrl and
 * gender, and binding adds phone and code on top.
 */
package com.ixneren.mine.mvp.model;

import com.ixneren.mine.mvp.contract.AccountContract;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;

import okhttp3.Call;

public class AccountModelImpl implements AccountContract.AccountModel {
    @Override
    public Call login(String account, String pwd) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("pwd", pwd);
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.login(), params));
    }

    @Override
    public Call thirdLogin(String openId, String accessToken, String nickName, String faceUrl, String gender) {
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.thirdLogin(), thirdParams(openId, accessToken, nickName, faceUrl, gender)));
    }

    @Override
    public Call thirdRegister(String openId, String accessToken, String nickName, String faceUrl, String gender) {
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.thirdRegister(), thirdParams(openId, accessToken, nickName, faceUrl, gender)));
    }

    @Override
    public Call bindWithThird(String openId, String accessToken, String faceUrl, String gender, String phone, String verifyCode, String nickname) {
        // The bind request's nickName parameter carries the nickname argument, the last one passed
        // in, not a separate platform name.
        RequestParams params = thirdParams(openId, accessToken, nickname, faceUrl, gender);
        params.put("phone", phone);
        params.put("code", verifyCode);
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.bindThird(), params));
    }

    @Override
    public Call setPwd(String phone, String verifyCode, String pwd, int type) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", verifyCode);
        params.put("pwd", pwd);
        // The int type is sent as text, so 3 becomes "3".
        params.put("type", String.valueOf(type));
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.setPwd(), params));
    }

    /**
     * The keys differ from the argument names: accessToken is sent under token.
     */
    private RequestParams thirdParams(String openId, String accessToken, String nickName, String faceUrl, String gender) {
        RequestParams params = new RequestParams();
        params.put("openId", openId);
        params.put("token", accessToken);
        params.put("nickName", nickName);
        params.put("faceUrl", faceUrl);
        params.put("gender", gender);
        return params;
    }
}
