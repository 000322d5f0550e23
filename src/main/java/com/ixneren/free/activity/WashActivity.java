package com.ixneren.free.activity;

import android.content.Context;
import android.content.Intent;

import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.xinmiao.mfqbxs.R;

/**
 * One period of the wash activity: the books readers wish to read next.
 */
public class WashActivity extends BaseActivity {

    public static Intent createIntent(Context context, int period) {
        Intent intent = new Intent(context, WashActivity.class);
        intent.putExtra("action_to_wash_period", period);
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
