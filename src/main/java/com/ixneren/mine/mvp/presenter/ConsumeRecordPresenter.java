/*
 * Loads one page of consume records for the view. It enqueues the model call and passes the page
 * to onRecordsLoaded when retCode is "0000"; otherwise the server message or transport error goes
 * to onRecordsFailed. Page number and size reach the model unchanged.
 */
package com.ixneren.mine.mvp.presenter;

import com.ixneren.mine.entity.BaseConsumeRecordInfo;
import com.ixneren.mine.mvp.contract.ConsumeRecordContract;
import com.ixneren.mine.mvp.model.ConsumeRecordModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.HttpCallback;

public class ConsumeRecordPresenter extends BasePresenter<ConsumeRecordContract.ConsumeRecordView, ConsumeRecordContract.ConsumeRecordModel> {

    /**
     * Each presenter builds its own ConsumeRecordModelImpl.
     */
    public ConsumeRecordPresenter(ConsumeRecordContract.ConsumeRecordView view) {
        this.view = view;
        model = new ConsumeRecordModelImpl();
    }

    public void loadRecords(int pageNo, int pageSize) {
        model.getConsumeRecords(pageNo, pageSize).enqueue(new HttpCallback<BaseConsumeRecordInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.onRecordsFailed(errorInfo);
            }

            @Override
            protected void onSuccess(BaseConsumeRecordInfo info) {
                if ("0000".equals(info.getRetCode())) {
                    view.onRecordsLoaded(info.getResult());
                } else {
                    view.onRecordsFailed(info.getRetInfo());
                }
            }

            @Override
            protected Class<BaseConsumeRecordInfo> getResponseClass() {
                return BaseConsumeRecordInfo.class;
            }
        });
    }
}
