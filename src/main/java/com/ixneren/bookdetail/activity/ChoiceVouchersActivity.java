package com.ixneren.bookdetail.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.bookdetail.entity.SubCashInfo;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.xinmiao.mfqbxs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the vouchers for a purchase.
 */
public class ChoiceVouchersActivity extends BaseActivity {

    public static Intent createIntent(Context context, List<SubCashInfo> vouchers, String pft) {
        Intent intent = new Intent(context, ChoiceVouchersActivity.class);
        intent.putExtra("action_to_vouchers_list", new ArrayList<>(vouchers));
        intent.putExtra("action_to_vouchers_pft", pft);
        return intent;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.act_common_list_layout;
    }

    @Override
    public void initData() {
    }
}
