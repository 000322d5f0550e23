/*
 * Builds the two help requests: one with no parameters for the help center, and one carrying the
 * feedback type, content and comma-joined image string.
 */
package com.ixneren.mine.mvp.model;

import com.ixneren.mine.mvp.contract.HelpContract;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;

import okhttp3.Call;

public class HelpModelImpl implements HelpContract.HelpModel {

    @Override
    public Call getHelpCenter() {
        // No parameters are added; null is passed in place of a RequestParams.
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getHelpCenter(), null));
    }

    @Override
    public Call sendFeedback(String type, String content, String images) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("content", content);
        params.put("images", images);
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.sendFeedback(), params));
    }
}
