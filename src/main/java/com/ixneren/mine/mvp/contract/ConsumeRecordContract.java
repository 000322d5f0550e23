/*
 * Pairs the consume-record view, told of a loaded page or a failure message, with a model that
 * builds the paged request Call.
 */
package com.ixneren.mine.mvp.contract;

import com.ixneren.mine.entity.ResConsumeRecordInfo;
import com.iwanvi.common.base.BaseModel;
import com.iwanvi.common.base.BaseView;

import okhttp3.Call;

public interface ConsumeRecordContract {

    interface ConsumeRecordView extends BaseView {
        void onRecordsLoaded(ResConsumeRecordInfo info);

        void onRecordsFailed(String msg);
    }

    interface ConsumeRecordModel extends BaseModel {
        Call getConsumeRecords(int pageNo, int pageSize);
    }
}
