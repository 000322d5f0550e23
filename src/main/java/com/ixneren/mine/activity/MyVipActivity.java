package com.ixneren.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.xinmiao.mfqbxs.R;

/**
 * The VIP packages.
 */
public class MyVipActivity extends BaseActivity {

    public static Intent createIntent(Context context, int type, String pft) {
        Intent intent = new Intent(context, MyVipActivity.class);
        intent.putExtra("action_to_vip_type", type);
        intent.putExtra("action_to_vip_pft", pft);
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
