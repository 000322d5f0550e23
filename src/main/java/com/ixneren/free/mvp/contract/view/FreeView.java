/*
 * What FreePresenter reports to its screen: each of its two loads has its own success method and
 * its own error method.
 */
package com.ixneren.free.mvp.contract.view;

import com.ixneren.free.entity.FreeBookListInfo;
import com.ixneren.free.entity.WashBookInfo;
import com.iwanvi.common.base.BaseView;

import java.util.List;

public interface FreeView extends BaseView {
    void showWashBook(WashBookInfo washBookInfo);

    void onRequestFailed(String error);

    void showFreeBookList(List<FreeBookListInfo> freeBookList);

    void showNetError(String error);
}
