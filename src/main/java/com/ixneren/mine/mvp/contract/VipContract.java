/*
 * The VIP view gets the package list or an error, and a purchase result or a toast; VipModel
 * fetches the packages and buys one by id.
 */
package com.ixneren.mine.mvp.contract;

import com.ixneren.mine.entity.VipFlagInfo;
import com.ixneren.mine.entity.VipInfo;
import com.iwanvi.common.base.BaseView;

import okhttp3.Call;

public interface VipContract {

    interface VipView extends BaseView {
        void showPackages(VipInfo info);

        void showError(String msg);

        void showVipBought(VipFlagInfo flagInfo);

        void showToast(String msg);
    }

    interface VipModel {
        Call getVipPackages();

        Call buyVip(String packageId);
    }
}
