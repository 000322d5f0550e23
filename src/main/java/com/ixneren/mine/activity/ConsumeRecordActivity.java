/*
 * Shows the user's consume records as a paged list that ConsumeRecordPresenter fills, 20 per
 * request, and offers buttons to buy copper or VIP. Loads start on page 1 and return through
 * onRecordsLoaded or onRecordsFailed, which switch the loading layout between content, empty and
 * error and drive the list footer's end and error states. The page index saved in the list is
 * parsed back for each load-more or retry request, and each purchase click is reported under event
 * "3733" before navigating.
 */
package com.ixneren.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixneren.mine.adapter.ConsumeRecordAdapter;
import com.ixneren.mine.entity.ConsumeRecordInfo;
import com.ixneren.mine.entity.ResConsumeRecordInfo;
import com.ixneren.mine.mvp.contract.ConsumeRecordContract;
import com.ixneren.mine.mvp.presenter.ConsumeRecordPresenter;
import com.ixneren.pay.RechargeEnum;
import com.ixneren.reader.ui.ActivityLauncher;
import com.ixneren.reader.ui.widget.recycler.BaseEasyAdapter;
import com.ixneren.reader.ui.widget.recycler.EasyRecyclerView;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.network.CommonParams;
import com.iwanvi.common.report.ReportManager;
import com.iwanvi.common.utils.ClickUtils;
import com.iwanvi.common.view.CommonLoadingLayout;
import com.iwanvi.common.view.TitleBarView;
import com.xinmiao.mfqbxs.R;

import java.util.ArrayList;
import java.util.List;

public class ConsumeRecordActivity extends BaseActivity implements ConsumeRecordContract.ConsumeRecordView, BaseEasyAdapter.FooterClickListener, EasyRecyclerView.OnRecyclerRefreshListener, TitleBarView.TitleBarListener {
    @Bind(R.id.rv_consume_record)
    EasyRecyclerView rvConsumeRecord;
    @Bind(R.id.tv_buy_copper)
    TextView tvBuyCopper;
    @Bind(R.id.tv_buy_vip)
    TextView tvBuyVip;
    @Bind(R.id.loading_layout)
    CommonLoadingLayout loadingLayout;

    private ConsumeRecordAdapter adapter;
    /**
     * The same list object is handed to the adapter; each load clears it, so it holds only the
     * latest response's entries.
     */
    private List<ConsumeRecordInfo> records;

    /**
     * Sent as the page size on every request, first page and later pages alike.
     */
    private int pageSize = 20;

    @Override
    public BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.act_consume_record;
    }

    private void initTitleBar() {
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        mTitleBar.setTitleTextColor(getResources().getColor(R.color.sign_in_date_3333333));
        setTitle(R.string.txt_consume_record);
    }

    @Override
    public void initData() {
        initTitleBar();
        initRecordList();
    }

    private void initRecordList() {
        // Adapter, listeners and retry handler are all set before the first page-1 request, so an
        // early response or failure finds them ready.
        records = new ArrayList<>();
        adapter = new ConsumeRecordAdapter(this, records);
        rvConsumeRecord.setOnRecyclerRefreshListener(this);
        rvConsumeRecord.setAdapter(adapter);
        loadingLayout.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty or error state always restarts at page 1.
                loadingLayout.showLoading();
                ((ConsumeRecordPresenter) mPresenter).loadRecords(1, pageSize);
            }
        });
        adapter.setFooterClickListener(this);
        loadingLayout.showLoading();
        ((ConsumeRecordPresenter) mPresenter).loadRecords(1, pageSize);
    }

    @OnClick({R.id.tv_buy_copper, R.id.tv_buy_vip})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_buy_copper:
                trackClick(ClickType.CLICK_COPPER);
                // The flag picks the web top-up page over the native TopUpActivity; both get 0,
                // and the native screen gets the same "3733" used in the click report.
                if (CommonParams.webTopUpEnabled) {
                    ActivityLauncher.openWebPage(this, UrlManager.webTopUp(0, RechargeEnum.Default_Recharge.getRechargeType()));
                } else {
                    ActivityLauncher.launch(this, TopUpActivity.createIntent(this, 0, "3733"));
                }
                break;
            case R.id.tv_buy_vip:
                trackClick(ClickType.CLICK_VIP);
                ActivityLauncher.launch(this, MyVipActivity.createIntent(this, 0, "3733"));
                break;
        }
    }

    public ConsumeRecordPresenter createPresenter() {
        return new ConsumeRecordPresenter(this);
    }

    @Override
    public void onRecordsLoaded(ResConsumeRecordInfo resConsumeRecordInfo) {
        // Total and page number are stored as strings; onLoadMore and onLoadMoreErrorClick parse
        // the page index back with Integer.parseInt.
        rvConsumeRecord.setPageInfo(String.valueOf(resConsumeRecordInfo.getTotal()), String.valueOf(resConsumeRecordInfo.getPageNo()));
        records.clear();
        records.addAll(resConsumeRecordInfo.getDataList());
        // The footer is marked ended only when the page number equals the page count, e.g. page 3
        // of 3 ends, page 2 of 3 does not.
        if (resConsumeRecordInfo.getPageNo() == resConsumeRecordInfo.getPages()) {
            rvConsumeRecord.setLoadMoreEnd();
        }
        adapter.setData(records, rvConsumeRecord.isRefresh());
        rvConsumeRecord.updateFooter();
        // Empty versus content is decided by this response's list alone, since records was just
        // cleared and refilled.
        if (records.size() > 0) {
            loadingLayout.showContent();
        } else {
            loadingLayout.showEmpty(R.drawable.common_state_no_data_bill, "无充值记录");
        }
    }

    @Override
    public void onRecordsFailed(String msg) {
        // With entries already on screen, a failure shows as a footer error and the adapter gets
        // null data; with none, the whole screen shows the network error.
        if (records.size() > 0) {
            rvConsumeRecord.setLoadMoreError();
            adapter.setData(null, false);
            rvConsumeRecord.updateFooter();
        } else {
            loadingLayout.showError(R.drawable.common_state_no_net, "网络好像不给力啊~");
        }
    }

    protected void navigateBack() {
        ActivityLauncher.finishActivity(this);
    }

    /**
     * The left button finishes directly, while the right button goes through
     * ActivityLauncher.finishActivity.
     */
    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onRightTextClicked() {
    }

    @Override
    public void onRightClicked() {
        navigateBack();
    }

    @Override
    public void onTitleClicked() {

    }

    /**
     * Pull-to-refresh always asks for page 1.
     */
    @Override
    public void onRefresh() {
        rvConsumeRecord.startRefresh();
        ((ConsumeRecordPresenter) mPresenter).loadRecords(1, pageSize);
    }

    @Override
    public void onLoadMore() {
        rvConsumeRecord.startLoadMore();
        // The request is skipped while the adapter is already loading more, so repeated scroll
        // triggers do not send duplicate requests for one page.
        if (!adapter.isLoadingMore()) {
            ((ConsumeRecordPresenter) mPresenter).loadRecords(Integer.parseInt(rvConsumeRecord.getPageIndex()), pageSize);
        }
    }

    @Override
    public void onLoadMoreEndClick(View v, int errorCode) {

    }

    @Override
    public void onLoadMoreErrorClick(View v, int state) {
        // Resetting the footer before the request clears its error state, then the same page index
        // is requested again.
        adapter.resetLoadMore();
        rvConsumeRecord.updateFooter();
        ((ConsumeRecordPresenter) mPresenter).loadRecords(Integer.parseInt(rvConsumeRecord.getPageIndex()), pageSize);
    }

    // 数据上报
    enum ClickType {
        CLICK_COPPER,
        CLICK_VIP,
    }

    private void trackClick(ClickType clickType) {
        // Both cases report event "3733" with an empty last argument, "1-1" for copper and "1-2"
        // for VIP.
        switch (clickType) {
            case CLICK_COPPER:
                ReportManager.report("3733", "1-1", "");
                break;
            case CLICK_VIP:
                ReportManager.report("3733", "1-2", "");
                break;
        }
    }
}
