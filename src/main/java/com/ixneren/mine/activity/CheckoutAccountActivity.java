/*
 * Screen for switching to another account, either with an account name and password or through WX
 * or QQ third-party login. Requests go through an AccountPresenter, whose results come back via
 * the AccountView callbacks; every success stores the account globally, in CommonParams and in the
 * "accountInfo" preferences, then closes the screen, while every error is shown as a toast. The
 * forget link opens a confirm dialog that leads to VerifyCodeActivity when the user has a phone
 * number, and InputNumActivity otherwise. initData reads bound views, so the fields must be bound
 * before it runs.
 */
package com.ixneren.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.mine.dialog.ConfirmDialog;
import com.ixneren.mine.entity.AccountInfo;
import com.ixneren.mine.mvp.contract.AccountContract;
import com.ixneren.mine.mvp.presenter.AccountPresenter;
import com.ixneren.reader.ui.ActivityLauncher;
import com.ixneren.reader.ui.util.GlobalApp;
import com.ixneren.thirdlogin.LoginType;
import com.ixneren.thirdlogin.ThirdLoginCallback;
import com.ixneren.thirdlogin.ThirdLoginHelper;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.network.CommonParams;
import com.iwanvi.common.utils.ClickUtils;
import com.iwanvi.common.utils.InputUtils;
import com.iwanvi.common.utils.StringUtils;
import com.iwanvi.common.utils.ToastUtil;
import com.iwanvi.common.view.ClearEditText;
import com.xinmiao.mfqbxs.R;

public class CheckoutAccountActivity extends BaseActivity implements AccountContract.AccountView, ThirdLoginCallback.ThirdLoginListener {
    @Bind(R.id.et_checkout_account_account)
    ClearEditText etAccount;
    @Bind(R.id.et_checkout_account_pwd)
    ClearEditText etPwd;

    @Bind(R.id.tv_checkout_account_tip)
    TextView tvTip;
    @Bind(R.id.btn_checkout_account)
    Button btn;
    @Bind(R.id.tv_checkout_account_forget)
    TextView tvForget;
    @Bind(R.id.ll_checkout_account_third_login_group)
    LinearLayout llThirdLoginGroup;

    /**
     * Built once in initData, so its message carries the phone number as it stood then, while
     * onConfirm reads the number again at click time.
     */
    private ConfirmDialog accountDialog;

    /**
     * Points at the private "accountInfo" file; it stays null until initPreferences runs, and
     * saveAccountInfo depends on that.
     */
    private SharedPreferences sharedPrefs;

    /**
     * Base-class hook; the returned object becomes mPresenter, which the click and third-party
     * handlers cast to AccountPresenter.
     */
    @Override
    public BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.act_checkout_account_layout;
    }

    @Override
    public void initData() {
        // Preferences are opened here, ahead of any login request the user can make, so the
        // success callbacks can write to them.
        initTitleBar();
        updateThirdLoginVisibility();
        initAccountDialog();
        initPreferences();
        initInputWatcher();
    }

    private void initTitleBar() {
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        mTitleBar.setTitleTextColor(getResources().getColor(R.color.rv3_common_text_color));
        setTitle(R.string.txt_checkout_account);
    }

    private void updateThirdLoginVisibility() {
        // Only ever hides the group; when the flag is on, the layout's own visibility is left as
        // it is.
        if (!CommonParams.thirdLoginEnabled) {
            llThirdLoginGroup.setVisibility(View.GONE);
        }
    }

    private void initAccountDialog() {
        // A null phone number becomes an empty string, so the message never contains "null".
        accountDialog = ConfirmDialog.newInstance("你的当前账号已经绑定到手机号，可通过短信验证码重置密码，即将发送验证码到:" + StringUtils.nullToEmpty(GlobalApp.getInstance().getUserInfo().getTel()));
        accountDialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(CheckoutAccountActivity.this, VerifyCodeActivity.class);
                // VerifyCodeActivity gets the flag as the int 1003, whereas the InputNumActivity
                // branch sends "1003" as a String.
                intent.putExtra("action_to_verify_code_page_flag", 1003);
                intent.putExtra("action_to_verify_code_num", StringUtils.nullToEmpty(GlobalApp.getInstance().getUserInfo().getTel()));
                ActivityLauncher.launch(CheckoutAccountActivity.this, intent);
            }
        });
    }

    private void initPreferences() {
        sharedPrefs = getSharedPreferences("accountInfo", Context.MODE_PRIVATE);
    }

    private void initInputWatcher() {
        InputUtils.watchInputs(etAccount, etPwd, btn);
    }

    private void saveAccountInfo(AccountInfo info) {
        SharedPreferences.Editor edit = sharedPrefs.edit();
        // Keys sp_account_info_uid and sp_account_info_sign_id hold the id and its sign; commit
        // writes synchronously, so both are on disk before the caller goes on to finish.
        edit.putString("sp_account_info_uid", info.getId());
        edit.putString("sp_account_info_sign_id", info.getIdSign());
        edit.commit();
    }

    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate so the layout is already present when ButterKnife looks up
        // the annotated fields.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_checkout_account, R.id.tv_checkout_account_forget, R.id.iv_checkout_account_wx, R.id.iv_checkout_account_qq})
    public void onViewClicked(View view) {
        // Throttles per view id, so a fast second tap on the same view is ignored while taps on
        // different views still pass.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_checkout_account:
                // Both inputs are trimmed, but only the account is checked for emoji; empty values
                // are not rejected here and go to the presenter as they are.
                String account = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();

                if (StringUtils.containsEmoji(account)) {
                    ToastUtil.show("不支持输入表情哦~");
                    return;
                }

                ((AccountPresenter) mPresenter).login(account, pwd);
                break;
            case R.id.tv_checkout_account_forget:
                // A null or empty phone number counts as no phone, e.g. "" takes the else branch
                // to InputNumActivity.
                if (!StringUtils.nullToEmpty(GlobalApp.getInstance().getUserInfo().getTel()).equals("")) {
                    accountDialog.show(this);
                } else {
                    Intent intent = new Intent(this, InputNumActivity.class);
                    intent.putExtra("action_to_input_num_page_flag", String.valueOf(1003));
                    ActivityLauncher.launch(this, intent);
                }
                break;
            case R.id.iv_checkout_account_wx:
                // The activity passes itself as both context and listener, so the outcome arrives
                // through onThirdLoginParams, onClientNotInstalled or onAuthFailed.
                ThirdLoginHelper.login(this, LoginType.WX_LOGIN, this);
                break;
            case R.id.iv_checkout_account_qq:
                ThirdLoginHelper.login(this, LoginType.QQ_LOGIN, this);
                break;
        }
    }

    @Override
    public void onLoginSuccess(AccountInfo info) {
        // 设置用户账户信息
        GlobalApp.getInstance().setAccountInfo(info);
        // 更新请求参数
        CommonParams.setUid(info.getId());
        // uid and its sign are pushed into CommonParams before the cache write, so they are
        // already set when saveAccountInfo runs.
        CommonParams.setUidSign(info.getIdSign());
        // 缓存账户信息
        saveAccountInfo(info);
        // 关闭页面
        finish();

    }

    @Override
    public void onLoginError(String info) {
        ToastUtil.show(info);
    }

    @Override
    public void onRegisterSuccess(AccountInfo data) {
        // 设置用户账户信息
        GlobalApp.getInstance().setAccountInfo(data);
        // 更新请求参数
        CommonParams.setUid(data.getId());
        // Same steps as onLoginSuccess: global state, request params, cache, then finish.
        CommonParams.setUidSign(data.getIdSign());
        // 缓存账户信息
        saveAccountInfo(data);
        // 关闭页面
        finish();
    }

    @Override
    public void onRegisterError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onBindSuccess(AccountInfo info) {
        // 设置用户账户信息
        GlobalApp.getInstance().setAccountInfo(info);
        // 更新请求参数
        CommonParams.setUid(info.getId());
        // Binding success is handled exactly like login and register success.
        CommonParams.setUidSign(info.getIdSign());
        // 缓存账户信息
        saveAccountInfo(info);
        // 关闭页面
        finish();
    }

    @Override
    public void onBindError(String msg) {
        ToastUtil.show(msg);
    }

    // ---------------------- ThirdLoginListener ----------------------

    @Override
    public void onThirdLoginParams(String openId, String accessToken, String nickName, String faceUrl, String gender) {
        // With no presenter the login parameters are dropped without any message.
        if (mPresenter != null) {
            ((AccountPresenter) mPresenter).loginWithThird(openId, accessToken, nickName, faceUrl, gender);
        }
    }

    @Override
    public void onThirdBindParams(String openId, String accessToken, String nickName, String faceUrl, String gender, String phone, String verifyCode, String nickname) {
        // Forwards all eight values unchanged, both nickName and nickname included.
        if (mPresenter != null) {
            ((AccountPresenter) mPresenter).bindWithThird(openId, accessToken, nickName, faceUrl, gender, phone, verifyCode, nickname);
        }
    }

    @Override
    public void onClientNotInstalled() {
        ToastUtil.show("未安装客户端");
    }

    @Override
    public void onAuthFailed() {
        ToastUtil.show("授权失败");
    }
}
