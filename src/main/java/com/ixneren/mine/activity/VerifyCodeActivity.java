/*
 * Verification-code screen for a phone number. It reads the number and a page flag from the
 * launching intent, lets the user request a new code with a 60-second cooldown on the resend
 * label, and submits the entered code once it has at least 6 characters. Requests go to
 * VerifyCodePresenter, and results come back through the VerifyCodeCallback methods, which show
 * toasts or move on. The page flag picks the title and button text, the type code sent with each
 * request, and where a valid code or a successful binding leads.
 */
package com.ixneren.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.mine.mvp.contract.VerifyCodeContract;
import com.ixneren.mine.mvp.presenter.VerifyCodePresenter;
import com.ixneren.reader.ui.ActivityLauncher;
import com.ixneren.reader.ui.util.GlobalApp;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.utils.ClickUtils;
import com.iwanvi.common.utils.InputViewUtils;
import com.iwanvi.common.utils.ToastUtil;
import com.iwanvi.common.view.VerifyCodeView;
import com.xinmiao.mfqbxs.R;

public class VerifyCodeActivity extends BaseActivity implements VerifyCodeContract.VerifyCodeCallback {

    @Bind(R.id.tv_verify_code_num)
    TextView tvNum;
    @Bind(R.id.et_verify_code)
    VerifyCodeView etVerifyCode;
    @Bind(R.id.tv_verify_code_send_again)
    TextView tvSendAgain;
    @Bind(R.id.btn_verify_code)
    Button btnVerifyCode;

    /**
     * The phone number to verify and the page flag are both read from the launching intent.
     * pageFlag defaults to 0 when the extra is absent, and 0 matches no case in any switch below.
     */
    private String verifyNum;
    private int pageFlag;

    private final long totalMillis = 60000L;
    private final long tickMillis = 1000L;
    /**
     * Resend cooldown of 60 seconds in 1-second ticks. While it runs, the resend label shows the
     * seconds left and cannot be clicked; onFinish restores its text, colour and clickability.
     * Example: millisUntilFinished 59400 shows 59 because the integer division truncates.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(totalMillis, tickMillis) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendAgain.setText("重新发送" + millisUntilFinished / 1000 + "s");
            tvSendAgain.setTextColor(getResources().getColor(R.color.rv3_shelf_item_desc_color));
            tvSendAgain.setClickable(false);
        }

        @Override
        public void onFinish() {
            tvSendAgain.setText("重新获取验证码");
            tvSendAgain.setTextColor(getResources().getColor(R.color.user_info_bind_num));
            tvSendAgain.setClickable(true);
        }
    };

    /**
     * Returns a VerifyCodePresenter, and every mPresenter cast below depends on that type.
     */
    @Override
    public BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.act_verify_code_layout;
    }

    @Override
    public void initData() {
        // Extras must load first because initViews reads both pageFlag and verifyNum.
        loadIntentExtras();
        initTitleBar();
        initViews();
    }

    private void loadIntentExtras() {
        pageFlag = getIntent().getIntExtra("action_to_verify_code_page_flag", 0);
        verifyNum = getIntent().getStringExtra("action_to_verify_code_num");
    }

    private void initTitleBar() {
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        mTitleBar.setTitleTextColor(getResources().getColor(R.color.rv3_common_text_color));
    }

    private void initViews() {
        // Flags 1001, 1004 and 1007 share the binding title and button text. Flags 1002 and 1003
        // share the password title with the submit label. Any other flag leaves the layout's own
        // texts in place.
        switch (pageFlag) {
            case 1001://绑定手机页面
            case 1004:
            case 1007:
                setTitle(R.string.txt_bind_num);
                btnVerifyCode.setText(R.string.txt_bind_num);
                break;
            case 1002:
                setTitle(R.string.txt_set_pwd);
                btnVerifyCode.setText(R.string.btn_help_submit);
                break;
            case 1003:
                setTitle(R.string.txt_set_pwd);
                btnVerifyCode.setText(R.string.btn_help_submit);
                break;
        }
        tvNum.setText(verifyNum);
        InputViewUtils.bindSubmitButton(etVerifyCode, btnVerifyCode);
    }

    public VerifyCodePresenter createPresenter() {
        return new VerifyCodePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from writing to the resend label after the
        // activity is gone.
        countDownTimer.cancel();
    }

    @OnClick({R.id.tv_verify_code_send_again, R.id.btn_verify_code})
    public void onViewClicked(View view) {
        // Rapid repeat clicks on the same view id are ignored.
        if (ClickUtils.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_verify_code_send_again:
                // Each flag maps to a type code passed with the number: 1001, 1004 and 1007 give
                // 1, 1002 gives 2, and 1003 gives 3. The countdown starts right after the request
                // is issued, not when showCodeSent arrives. An unknown flag sends nothing and
                // starts no countdown.
                switch (pageFlag) {
                    case 1001:
                    case 1004:
                    case 1007:
                        ((VerifyCodePresenter) mPresenter).sendVerifyCode(verifyNum, 1);
                        countDownTimer.start();
                        break;
                    case 1002:
                        ((VerifyCodePresenter) mPresenter).sendVerifyCode(verifyNum, 2);
                        countDownTimer.start();
                        break;
                    case 1003:
                        ((VerifyCodePresenter) mPresenter).sendVerifyCode(verifyNum, 3);
                        countDownTimer.start();
                        break;
                }
                break;
            case R.id.btn_verify_code:
                String verifyCode = etVerifyCode.getEditContent();
                // Input is checked before any request, and the two failures get different toasts.
                // For example, "" and "12345" stop here, while "123456" goes on to
                // checkVerifyCode.
                if (verifyCode.equals("")) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                if (verifyCode.length() < 6) {
                    ToastUtil.show("请输入正确的验证码");
                    return;
                }
                // Uses the same flag-to-type mapping as the resend branch.
                switch (pageFlag) {
                    case 1001://绑定手机页面
                    case 1004:
                    case 1007:
                        ((VerifyCodePresenter) mPresenter).checkVerifyCode(verifyNum, 1, verifyCode);
                        break;
                    case 1002:
                        ((VerifyCodePresenter) mPresenter).checkVerifyCode(verifyNum, 2, verifyCode);
                        break;
                    case 1003:
                        ((VerifyCodePresenter) mPresenter).checkVerifyCode(verifyNum, 3, verifyCode);
                        break;
                }
                break;
        }
    }

    @Override
    public void showCodeSent() {
        ToastUtil.show("验证码已发送");
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onBindSuccess() {
        ToastUtil.show("绑定成功");
        // The global user info takes the verified number as its phone before any navigation
        // happens.
        GlobalApp.getInstance().getUserInfo().setTel(verifyNum);
        Intent intent = null;
        // For 1001 and 1004 the intent carries FLAG_ACTIVITY_CLEAR_TOP, so if BindAccountActivity
        // or UserInfoActivity is already in the task, the activities above it are cleared. For
        // 1007 this screen simply finishes.
        switch (pageFlag) {
            case 1001:
                intent = new Intent(this, BindAccountActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLauncher.launch(this, intent);
                break;
            case 1004:
                intent = new Intent(this, UserInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLauncher.launch(this, intent);
                break;
            case 1007:
                ActivityLauncher.finishActivity(this);
                break;
        }
    }

    @Override
    public void showTip(String tip) {
        ToastUtil.show(tip);
    }

    @Override
    public void onVerifyCodeValid() {
        // The code is read again from the input view, so it is whatever the view holds when this
        // callback runs. Binding flags go on to bindPhone. Flags 1002 and 1003 pass the same flag,
        // the number and the code on to SetPwdEndActivity.
        String verifyCode = etVerifyCode.getEditContent();
        Intent intent = null;
        switch (pageFlag) {
            case 1001:
            case 1004:
            case 1007:
                ((VerifyCodePresenter) mPresenter).bindPhone(verifyNum, verifyCode);
                break;
            case 1002:
                intent = new Intent(this, SetPwdEndActivity.class);
                intent.putExtra("action_to_set_pwd_end_page_flag", 1002);
                intent.putExtra("action_to_set_pwd_end_num", verifyNum);
                intent.putExtra("action_to_set_pwd_end_verify_code", verifyCode);
                ActivityLauncher.launch(this, intent);
                break;
            case 1003:
                intent = new Intent(this, SetPwdEndActivity.class);
                intent.putExtra("action_to_set_pwd_end_page_flag", 1003);
                intent.putExtra("action_to_set_pwd_end_num", verifyNum);
                intent.putExtra("action_to_set_pwd_end_verify_code", verifyCode);
                ActivityLauncher.launch(this, intent);
                break;
        }
    }

    @Override
    public void showFailure(String error) {
        ToastUtil.show(error);
    }
}
