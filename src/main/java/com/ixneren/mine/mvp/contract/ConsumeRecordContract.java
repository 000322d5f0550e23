package com.ixneren.mine.mvp.contract;

import com.ixneren.mine.entity.ResConsumeRecordInfo;
import com.iwanvi.common.base.BaseView;

public interface ConsumeRecordContract {

    interface ConsumeRecordView extends BaseView {
        void onRecordsLoaded(ResConsumeRecordInfo info);

        void onRecordsFailed(String msg);
    }
}
