package com.ixneren.reader.ui;

import com.ixneren.free.fragment.FreeFragment;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.xinmiao.mfqbxs.R;

/**
 * The launcher: hosts the free page.
 */
public class MainActivity extends BaseActivity {

    @Override
    public BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.act_main_layout;
    }

    @Override
    public void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, new FreeFragment()).commit();
        }
    }
}
