/*
 * What WashPresenter reports: one success method for both list loads and wishes, with a separate
 * error method for each.
 */
package com.ixneren.free.mvp.contract.view;

import com.ixneren.free.entity.WashBookListInfo;
import com.iwanvi.common.base.BaseView;

public interface WashView extends BaseView {
    void showWashList(WashBookListInfo washBookListInfo);

    void showError(String error);

    void showWishFailure(String error);
}
