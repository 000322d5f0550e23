/*
 * Shows which phone number the logged-in user has bound, with no presenter; subclasses change only
 * the title, through getTitleRes.
 */
package com.ixneren.mine.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixneren.reader.ui.util.GlobalApp;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.xinmiao.mfqbxs.R;

public class BindAccountActivity extends BaseActivity {

    @Override
    public BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.act_bound_phone_layout;
    }

    @Override
    public void initData() {
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        setTitle(getTitleRes());
        // A null or empty number reads 未绑定手机号; otherwise the number follows 已绑定手机号：.
        String tel = GlobalApp.getInstance().getUserInfo().getTel();
        ((TextView) findViewById(R.id.tv_bound_phone)).setText(TextUtils.isEmpty(tel) ? "未绑定手机号" : "已绑定手机号：" + tel);
    }

    /**
     * Override point for the title; UserInfoActivity reuses the page this way.
     */
    protected int getTitleRes() {
        return R.string.txt_bind_account;
    }
}
