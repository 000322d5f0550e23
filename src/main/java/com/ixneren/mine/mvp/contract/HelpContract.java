/*
 * Shared by the help list and the feedback form: the model fetches the help center or sends
 * feedback, and the view gets the data, a sent notice or an error.
 */
package com.ixneren.mine.mvp.contract;

import com.ixneren.mine.entity.HelpCenterInfo;
import com.iwanvi.common.base.BaseModel;
import com.iwanvi.common.base.BaseView;

import okhttp3.Call;

public interface HelpContract {

    interface HelpView extends BaseView {
        void showHelp(HelpCenterInfo info);

        void onFeedbackSent();

        void showError(String msg);
    }

    interface HelpModel extends BaseModel {
        Call getHelpCenter();

        Call sendFeedback(String type, String content, String images);
    }
}
