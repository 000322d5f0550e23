/*
 * Multi-select list of the user's vouchers, with a confirm action in the title bar. The vouchers
 * passed in the intent only seed chosenIds. The list itself comes from VoucherPresenter, and each
 * row's check mark reflects chosenIds. A tap toggles the row's id and redraws that row. Confirm
 * walks the loaded list, so chosen ids missing from it are dropped, and it returns the matching
 * vouchers and the sum of their amounts through setResult.
 */
package com.ixneren.bookdetail.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import com.ixneren.bookdetail.entity.SubCashInfo;
import com.ixneren.bookdetail.mvp.contract.BookDetailContract;
import com.ixneren.bookdetail.mvp.presenter.VoucherPresenter;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.view.CommonLoadingLayout;
import com.iwanvi.common.view.TitleBarView;
import com.xinmiao.mfqbxs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the vouchers for a purchase: the user's vouchers with the passed ones chosen; confirm
 * returns the chosen ones and their sum.
 */
public class ChoiceVouchersActivity extends BaseActivity implements BookDetailContract.VoucherView, TitleBarView.TitleBarListener {

    private CommonLoadingLayout loadingLayout;
    private CommonAdapter<SubCashInfo> adapter;
    /**
     * Holds ids rather than objects, so a loaded voucher matches a passed one by id even when they
     * are different instances. If the same id was passed twice, it is held twice, and one tap
     * removes only one copy.
     */
    private List<String> chosenIds = new ArrayList<>();

    public static Intent createIntent(Context context, List<SubCashInfo> vouchers, String pft) {
        Intent intent = new Intent(context, ChoiceVouchersActivity.class);
        // Copied into an ArrayList so the list fits in one Serializable extra; this needs
        // SubCashInfo to be serializable too.
        intent.putExtra("action_to_vouchers_list", new ArrayList<>(vouchers));
        intent.putExtra("action_to_vouchers_pft", pft);
        return intent;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return new VoucherPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_common_list_layout;
    }

    @Override
    public void initData() {
        // The screen must be started through createIntent, because this loop expects the extra to
        // be present.
        for (SubCashInfo voucher : (List<SubCashInfo>) getIntent().getSerializableExtra("action_to_vouchers_list")) {
            chosenIds.add(voucher.getId());
        }
        // The layout must contain a title bar, since these calls use mTitleBar without a null
        // check.
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        setTitle(R.string.txt_choice_vouchers);
        // Place 1 shows the confirm text on the right; its taps arrive at onRightTextClicked
        // because the search input stays hidden.
        mTitleBar.setTitleText(R.string.txt_confirm, 1);
        adapter = new CommonAdapter<SubCashInfo>(this) {
            @Override
            protected int getItemLayoutId() {
                return android.R.layout.simple_list_item_multiple_choice;
            }

            @Override
            public void convert(ViewHolder holder, SubCashInfo voucher, int position) {
                CheckedTextView tvVoucher = (CheckedTextView) holder.getView(android.R.id.text1);
                tvVoucher.setText(voucher.getAmount() + "铜币代金券");
                // The check mark comes from chosenIds rather than the row's own state, so recycled
                // rows show the right mark.
                tvVoucher.setChecked(chosenIds.contains(voucher.getId()));
            }
        };
        adapter.setOnItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object data, View v, int pos) {
                String id = ((SubCashInfo) data).getId();
                // remove returns false when the id was not chosen, so one call both unchecks and
                // tells whether to check.
                if (!chosenIds.remove(id)) {
                    chosenIds.add(id);
                }
                // Only the tapped row is rebound, which reruns convert for it.
                adapter.notifyItemChanged(pos);
            }
        });
        initList(adapter);
        loadingLayout = (CommonLoadingLayout) findViewById(R.id.loading_layout);
        // Tapping the empty or error state loads again.
        loadingLayout.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVouchers();
            }
        });
        loadVouchers();
    }

    private void loadVouchers() {
        loadingLayout.showLoading();
        ((VoucherPresenter) mPresenter).loadVouchers();
    }

    @Override
    public void showVouchers(List<SubCashInfo> vouchers) {
        // An empty answer shows the empty state, and the overlay can still be tapped to reload.
        if (vouchers.isEmpty()) {
            loadingLayout.showEmpty(R.drawable.common_state_no_data, "暂无代金券");
        } else {
            loadingLayout.showContent();
        }
        // The data is set in both cases, so confirm always works on whatever was last loaded.
        adapter.setData(vouchers, true);
    }

    @Override
    public void showError(String msg) {
        loadingLayout.showError(R.drawable.common_state_no_net, msg);
    }

    /**
     * Confirm: the chosen vouchers the user still has, and their sum.
     */
    @Override
    public void onRightTextClicked() {
        ArrayList<SubCashInfo> chosen = new ArrayList<>();
        // Sum of the chosen vouchers' amounts: choosing vouchers of 5 and 10 gives 15.
        int price = 0;
        for (SubCashInfo voucher : adapter.getDataList()) {
            if (chosenIds.contains(voucher.getId())) {
                chosen.add(voucher);
                price += voucher.getAmount();
            }
        }
        Intent data = new Intent();
        data.putExtra("result_vouchers_price", price);
        data.putExtra("result_vouchers_list", chosen);
        // Only confirm returns RESULT_OK; the back icon finishes without a result.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    /**
     * The right icon is never shown on this screen, so this callback has nothing to do.
     */
    @Override
    public void onRightClicked() {
    }

    @Override
    public void onTitleClicked() {
    }
}
