/*
 * Loads the VIP packages and buys one for a VipView. Both requests treat retCode "0000" as
 * success. A failed package load goes to showError, while a failed purchase goes to showToast, so
 * list errors and purchase errors reach separate view methods.
 */
package com.ixneren.mine.mvp.presenter;

import com.ixneren.mine.entity.BaseVipFlagInfo;
import com.ixneren.mine.entity.BaseVipInfo;
import com.ixneren.mine.mvp.contract.VipContract;
import com.ixneren.mine.mvp.model.VipModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.HttpCallback;

public class VipPresenter extends BasePresenter<VipContract.VipView, VipContract.VipModel> {

    public VipPresenter(VipContract.VipView view) {
        this.view = view;
        model = new VipModelImpl();
    }

    public void loadPackages() {
        model.getVipPackages().enqueue(new HttpCallback<BaseVipInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseVipInfo info) {
                if ("0000".equals(info.getRetCode())) {
                    // The package list arrives as one VipInfo, and showPackages receives it whole.
                    view.showPackages(info.getResult());
                } else {
                    view.showError(info.getRetInfo());
                }
            }

            @Override
            protected Class<BaseVipInfo> getResponseClass() {
                return BaseVipInfo.class;
            }
        });
    }

    /**
     * Buys the package with coins; a refusal (too little balance) is shown as its message.
     */
    public void buyVip(String packageId) {
        // packageId goes out as the id parameter, such as a VipPackageInfo's id field.
        model.buyVip(packageId).enqueue(new HttpCallback<BaseVipFlagInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showToast(errorInfo);
            }

            @Override
            protected void onSuccess(BaseVipFlagInfo info) {
                if ("0000".equals(info.getRetCode())) {
                    // On success the view gets the VipFlagInfo result with its integer flag.
                    view.showVipBought(info.getResult());
                } else {
                    view.showToast(info.getRetInfo());
                }
            }

            @Override
            protected Class<BaseVipFlagInfo> getResponseClass() {
                return BaseVipFlagInfo.class;
            }
        });
    }
}
