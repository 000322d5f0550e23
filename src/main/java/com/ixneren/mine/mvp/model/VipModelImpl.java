/*
 * Builds the VIP requests: the package list with no parameters, and a purchase that sends the
 * chosen package's id under the key id.
 */
package com.ixneren.mine.mvp.model;

import com.ixneren.mine.mvp.contract.VipContract;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;

import okhttp3.Call;

public class VipModelImpl implements VipContract.VipModel {

    @Override
    public Call getVipPackages() {
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getVipPackages(), null));
    }

    @Override
    public Call buyVip(String packageId) {
        RequestParams params = new RequestParams();
        params.put("id", packageId);
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.buyVip(), params));
    }
}
