/*
 * Sends the number and code from the intent, with the typed password, to SetPwdPresenter, then
 * closes on success or shows the error as a toast and stays.
 */
package com.ixneren.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixneren.mine.mvp.contract.AccountContract;
import com.ixneren.mine.mvp.presenter.SetPwdPresenter;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.utils.InputUtils;
import com.iwanvi.common.utils.ToastUtil;
import com.xinmiao.mfqbxs.R;

/**
 * Setting a new password with a checked verification code: flag 1002 sets the logged-in account's
 * password, 1003 resets a forgotten one.
 */
public class SetPwdEndActivity extends BaseActivity implements AccountContract.SetPwdView {

    private EditText etPwd;

    @Override
    public BasePresenter onCreatePresenter() {
        return new SetPwdPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_set_pwd_end_layout;
    }

    @Override
    public void initData() {
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        setTitle(R.string.txt_set_pwd);
        etPwd = (EditText) findViewById(R.id.et_set_pwd);
        Button btn = (Button) findViewById(R.id.btn_set_pwd);
        InputUtils.watchInputs(etPwd, etPwd, btn);
        // Number and verification code come from extras read on each tap; the password is trimmed
        // first, so outer spaces never reach the presenter.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request type comes from the flag at tap time: 1002 gives 2, and every other
                // value, including a missing flag read as 0, gives 3.
                int type = getIntent().getIntExtra("action_to_set_pwd_end_page_flag", 0) == 1002 ? 2 : 3;
                ((SetPwdPresenter) mPresenter).setPwd(getIntent().getStringExtra("action_to_set_pwd_end_num"),
                        getIntent().getStringExtra("action_to_set_pwd_end_verify_code"), etPwd.getText().toString().trim(), type);
            }
        });
    }

    @Override
    public void onSetPwdSuccess() {
        ToastUtil.show("密码设置成功");
        finish();
    }

    /**
     * Failures only show a toast and keep the typed password, so the user can try again.
     */
    @Override
    public void onSetPwdError(String msg) {
        ToastUtil.show(msg);
    }
}
