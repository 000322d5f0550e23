/*
 * Lists VIP packages from VipPresenter inside a loading layout and buys the one tapped. A load
 * shows the loading state, then either the package list or an error state whose tap retries the
 * same load. A successful purchase writes the new VIP flag into the global user info and closes
 * the page.
 */
package com.ixneren.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixneren.mine.adapter.MyVipAdapter;
import com.ixneren.mine.entity.VipFlagInfo;
import com.ixneren.mine.entity.VipInfo;
import com.ixneren.mine.mvp.contract.VipContract;
import com.ixneren.mine.mvp.presenter.VipPresenter;
import com.ixneren.reader.ui.util.GlobalApp;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.utils.ToastUtil;
import com.iwanvi.common.view.CommonLoadingLayout;
import com.xinmiao.mfqbxs.R;

public class MyVipActivity extends BaseActivity implements VipContract.VipView {

    private CommonLoadingLayout loadingLayout;
    private MyVipAdapter adapter;

    /**
     * Packs the type and pft extras under the page's own keys for starting it.
     */
    public static Intent createIntent(Context context, int type, String pft) {
        Intent intent = new Intent(context, MyVipActivity.class);
        intent.putExtra("action_to_vip_type", type);
        intent.putExtra("action_to_vip_pft", pft);
        return intent;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return new VipPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_common_list_layout;
    }

    @Override
    public void initData() {
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        setTitle(R.string.txt_my_vip);
        adapter = new MyVipAdapter(this);
        // Adapter items are VipInfo.VipPackageInfo objects, so the tapped data is cast back and
        // its id is sent to buyVip.
        adapter.setOnItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object data, View v, int pos) {
                ((VipPresenter) mPresenter).buyVip(((VipInfo.VipPackageInfo) data).id);
            }
        });
        initList(adapter);
        loadingLayout = (CommonLoadingLayout) findViewById(R.id.loading_layout);
        // Tapping the error state repeats the load, loading state included.
        loadingLayout.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPackages();
            }
        });
        loadPackages();
    }

    private void loadPackages() {
        // The loading state is shown before the request so that the error and content states
        // replace it.
        loadingLayout.showLoading();
        ((VipPresenter) mPresenter).loadPackages();
    }

    @Override
    public void showPackages(VipInfo info) {
        loadingLayout.showContent();
        adapter.setData(info.getPackages(), true);
    }

    @Override
    public void showError(String msg) {
        loadingLayout.showError(R.drawable.common_state_no_net, msg);
    }

    @Override
    public void showVipBought(VipFlagInfo flagInfo) {
        // The flag is stored as text, so a flag of 1 is stored as "1".
        GlobalApp.getInstance().getUserInfo().setVipFlag("" + flagInfo.getVipFlag());
        ToastUtil.show("VIP开通成功");
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
