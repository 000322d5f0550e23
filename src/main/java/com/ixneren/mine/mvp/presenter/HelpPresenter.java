/*
 * Serves both help screens: loadHelp fetches the help center and sendFeedback posts a feedback
 * form, each with retCode "0000" as success. Every failure of either request, transport or server,
 * goes to the single showError, so the view cannot tell from that callback which request failed.
 * HelpFragment and ProblemFragment each create their own instance.
 */
package com.ixneren.mine.mvp.presenter;

import com.ixneren.mine.entity.BaseFeedbackInfo;
import com.ixneren.mine.entity.BaseHelpCenterInfo;
import com.ixneren.mine.mvp.contract.HelpContract;
import com.ixneren.mine.mvp.model.HelpModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.HttpCallback;

public class HelpPresenter extends BasePresenter<HelpContract.HelpView, HelpContract.HelpModel> {

    public HelpPresenter(HelpContract.HelpView view) {
        this.view = view;
        model = new HelpModelImpl();
    }

    public void loadHelp() {
        model.getHelpCenter().enqueue(new HttpCallback<BaseHelpCenterInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseHelpCenterInfo info) {
                if ("0000".equals(info.getRetCode())) {
                    // The result is the whole help center; HelpFragment shows its questions and
                    // ProblemFragment its problems.
                    view.showHelp(info.getResult());
                } else {
                    view.showError(info.getRetInfo());
                }
            }

            @Override
            protected Class<BaseHelpCenterInfo> getResponseClass() {
                return BaseHelpCenterInfo.class;
            }
        });
    }

    public void sendFeedback(String type, String content, String images) {
        model.sendFeedback(type, content, images).enqueue(new HttpCallback<BaseFeedbackInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseFeedbackInfo info) {
                if ("0000".equals(info.getRetCode())) {
                    // Only a "0000" reply calls onFeedbackSent, so ProblemFragment clears its form
                    // only then.
                    view.onFeedbackSent();
                } else {
                    view.showError(info.getRetInfo());
                }
            }

            @Override
            protected Class<BaseFeedbackInfo> getResponseClass() {
                return BaseFeedbackInfo.class;
            }
        });
    }
}
