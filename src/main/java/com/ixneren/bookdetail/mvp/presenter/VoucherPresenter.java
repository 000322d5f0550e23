/*
 * Fetches the user's vouchers on each loadVouchers call and passes them to the VoucherView. A
 * failed call reports its transport message through showError, and a retCode other than "0000"
 * reports retInfo through showError.
 */
package com.ixneren.bookdetail.mvp.presenter;

import com.ixneren.bookdetail.entity.BaseSubCashInfo;
import com.ixneren.bookdetail.mvp.contract.BookDetailContract;
import com.ixneren.bookdetail.mvp.model.DetailModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.HttpCallback;

public class VoucherPresenter extends BasePresenter<BookDetailContract.VoucherView, BookDetailContract.Model> {

    public VoucherPresenter(BookDetailContract.VoucherView view) {
        this.view = view;
        // Shares DetailModelImpl with the detail presenter but uses only getVouchers.
        model = new DetailModelImpl();
    }

    public void loadVouchers() {
        model.getVouchers().enqueue(new HttpCallback<BaseSubCashInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseSubCashInfo info) {
                if ("0000".equals(info.getRetCode())) {
                    // The result list is passed to the view exactly as received.
                    view.showVouchers(info.getResult());
                } else {
                    view.showError(info.getRetInfo());
                }
            }

            @Override
            protected Class<BaseSubCashInfo> getResponseClass() {
                return BaseSubCashInfo.class;
            }
        });
    }
}
