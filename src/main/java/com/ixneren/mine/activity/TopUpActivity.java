package com.ixneren.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.xinmiao.mfqbxs.R;

/**
 * Buying coins.
 */
public class TopUpActivity extends BaseActivity {

    public static Intent createIntent(Context context, int type, String pft) {
        Intent intent = new Intent(context, TopUpActivity.class);
        intent.putExtra("action_to_top_up_type", type);
        intent.putExtra("action_to_top_up_pft", pft);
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
