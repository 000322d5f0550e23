/*
 * Shows one period's wish list in a three-column grid. initData sets up the adapter and loading
 * state, then asks WashPresenter for the period taken from the intent extra. showWashList fills
 * the adapter and shows the content, or showError replaces the loading state with an error. The
 * adapter reports praise and cover taps back through onPraise and onCoverClick.
 */
package com.ixneren.free.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixneren.bookdetail.activity.BookDetailActivity;
import com.ixneren.free.adapter.WashNextBookAdapter;
import com.ixneren.free.entity.WashBookListInfo;
import com.ixneren.free.entity.WashNextBookInfo;
import com.ixneren.free.mvp.contract.view.WashView;
import com.ixneren.free.mvp.presenter.WashPresenter;
import com.ixneren.reader.ui.ActivityLauncher;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.utils.ToastUtil;
import com.iwanvi.common.view.CommonLoadingLayout;
import com.xinmiao.mfqbxs.R;

import java.util.ArrayList;

/**
 * One period of the wash activity: the books readers wish to read next. A reader who has not
 * wished in the period may praise one book; after that the list is read-only with that book
 * highlighted.
 */
public class WashActivity extends BaseActivity implements WashView, WashNextBookAdapter.OnItemActionListener {

    private WashNextBookAdapter adapter;
    private CommonLoadingLayout loadingLayout;

    /**
     * Stores the period under the key that initData reads; if the extra is missing, initData falls
     * back to period 0.
     */
    public static Intent createIntent(Context context, int period) {
        Intent intent = new Intent(context, WashActivity.class);
        intent.putExtra("action_to_wash_period", period);
        return intent;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return new WashPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_common_list_layout;
    }

    @Override
    public void initData() {
        setTitle(R.string.txt_wash_list);
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        // Starts with an empty list, so the grid stays blank until showWashList supplies data.
        adapter = new WashNextBookAdapter(this, new ArrayList<WashNextBookInfo>());
        // The listener is attached before any data arrives, so every row bound later can report
        // actions.
        adapter.setItemActionListener(this);
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_common_list);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapter);
        loadingLayout = (CommonLoadingLayout) findViewById(R.id.loading_layout);
        // Loading is shown before the request starts, so the loading state is up before either
        // showWashList or showError replaces it.
        loadingLayout.showLoading();
        ((WashPresenter) mPresenter).loadWashList(getIntent().getIntExtra("action_to_wash_period", 0));
    }

    @Override
    public void showWashList(WashBookListInfo washBookListInfo) {
        // The period, praised book id and mode are set before setData, so the rows that setData
        // binds already use them.
        adapter.setPeriod(washBookListInfo.getPeriod());
        adapter.setPraisedBookId(washBookListInfo.getWishBookId());
        // isWish 0 gives mode 1 and any other value gives mode 0; for example, isWish 1 gives mode
        // 0.
        adapter.setMode(washBookListInfo.getIsWish() == 0 ? 1 : 0);
        adapter.setData(washBookListInfo.getWishBookList(), true);
        loadingLayout.showContent();
    }

    @Override
    public void showError(String error) {
        // The error replaces the loading layout and uses the no-network image, whatever the cause
        // of the error.
        loadingLayout.showError(R.drawable.common_state_no_net, error);
    }

    @Override
    public void showWishFailure(String error) {
        // A failed wish shows only a toast, and the list keeps its current state.
        ToastUtil.show(error);
    }

    @Override
    public void onPraise(String bookId, int period) {
        ((WashPresenter) mPresenter).wishBook(bookId, period);
    }

    @Override
    public void onCoverClick(String bookId) {
        // Opens the detail page of the tapped book through ActivityLauncher.
        ActivityLauncher.launch(this, BookDetailActivity.createIntent(this, bookId, "3501"));
    }
}
