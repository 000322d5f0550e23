package com.ixneren.mine.mvp.presenter;

import com.ixneren.mine.mvp.contract.ConsumeRecordContract;
import com.iwanvi.common.base.BasePresenter;

public class ConsumeRecordPresenter extends BasePresenter<ConsumeRecordContract.ConsumeRecordView, Object> {

    public ConsumeRecordPresenter(ConsumeRecordContract.ConsumeRecordView view) {
        this.view = view;
    }

    public void loadRecords(int pageNo, int pageSize) {
    }
}
