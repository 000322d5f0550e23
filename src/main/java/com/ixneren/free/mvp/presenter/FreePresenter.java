package com.ixneren.free.mvp.presenter;

import com.ixneren.free.mvp.contract.view.FreeView;
import com.iwanvi.common.base.BasePresenter;

public class FreePresenter extends BasePresenter<FreeView, Object> {

    public FreePresenter(FreeView view) {
        this.view = view;
    }

    public void loadData() {
    }

    public void loadFreeBookList() {
    }
}
