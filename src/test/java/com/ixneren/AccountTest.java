/*
 * Robolectric tests of the account screens against the server kept by ServerTest, whose JSON data
 * (users, codes) the tests read and edit directly. Each test drives activities by typing into
 * EditTexts and clicking views. It then checks the latest toast, whether the screen is finishing,
 * the next intent started, the server's records and the local user in GlobalApp. GlobalApp and
 * CommonParams are process-wide, so a test that changes a static flag must restore it, as the
 * third-login test does in finally.
 */
package com.ixneren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixneren.mine.activity.BindAccountActivity;
import com.ixneren.mine.activity.CheckoutAccountActivity;
import com.ixneren.mine.activity.InputNumActivity;
import com.ixneren.mine.activity.SetPwdEndActivity;
import com.ixneren.mine.activity.UserInfoActivity;
import com.ixneren.mine.activity.VerifyCodeActivity;
import com.ixneren.reader.ui.util.GlobalApp;
import com.iwanvi.common.network.CommonParams;
import com.xinmiao.mfqbxs.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ServerTest {

    /**
     * Reads the code the server recorded for the phone, so it must follow a send click or a seeded
     * entry. For a phone with no entry, getAsJsonObject returns null and the chained get throws.
     */
    private String sentCode(String phone) {
        return server.data("codes").getAsJsonObject().getAsJsonObject(phone).get("code").getAsString();
    }

    private static CheckoutAccountActivity open(Intent intent) {
        return launch(CheckoutAccountActivity.class, intent);
    }

    /**
     * setText replaces the field's content in one step, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void login(Activity activity, String account, String pwd) {
        type(activity, R.id.et_checkout_account_account, account);
        type(activity, R.id.et_checkout_account_pwd, pwd);
        // Clicks the login button after both fields are filled; one activity can be reused for
        // several attempts.
        click(activity, R.id.btn_checkout_account);
    }

    @Test
    public void loginLandsAndSurvivesRestart() {
        CheckoutAccountActivity activity = open(new Intent());
        // A successful login finishes the screen and puts the tel and VIP flag from the server's
        // record into GlobalApp.
        login(activity, "reader02", "654321");
        assertTrue(activity.isFinishing());
        assertEquals("13800000002", GlobalApp.getInstance().getUserInfo().getTel());
        assertTrue(GlobalApp.getInstance().getUserInfo().getVipFlag());

        // Running onCreate again mimics a restart: the uid and its sign must come back from what
        // the login stored.
        GlobalApp.getInstance().onCreate();
        assertEquals("u2", CommonParams.getUid());
        assertEquals("s2", CommonParams.getUidSign());
    }

    @Test
    public void wrongPasswordAndEmojiAreStopped() {
        CheckoutAccountActivity activity = open(new Intent());
        login(activity, "reader02", "654320");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The account ends in an emoji written as a surrogate pair, and it is rejected with its
        // own toast even though the password is right.
        login(activity, "reader02\uD83D\uDE00", "654321");
        assertEquals("不支持输入表情哦~", ShadowToast.getTextOfLatestToast());
        // Neither attempt may close the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thirdLoginRegistersThenLogsInAndBinds() {
        CheckoutAccountActivity first = open(new Intent());
        click(first, R.id.iv_checkout_account_wx);
        // First sign-in: the account is registered and logged in as u4.
        assertTrue(first.isFinishing());
        assertEquals("u4", CommonParams.getUid());

        CheckoutAccountActivity again = open(new Intent());
        click(again, R.id.iv_checkout_account_wx);
        assertTrue(again.isFinishing());
        // A second sign-in must log the same account in rather than register it again, so the user
        // count stays at 4.
        assertEquals(4, server.data("users").getAsJsonArray().size());
        assertEquals("u4", CommonParams.getUid());

        // Seeds a code for the phone directly instead of sending one.
        server.data("codes").getAsJsonObject().add("13900000008", JsonParser.parseString("{code:'246810',type:1}"));
        Intent bind = new Intent().putExtra("action_third_bind_phone", "13900000008");
        // putExtra returns the same Intent, so wrong and right share bind, and the second putExtra
        // replaces the code.
        CheckoutAccountActivity wrong = open(bind.putExtra("action_third_bind_code", "135790"));
        click(wrong, R.id.iv_checkout_account_wx);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
        CheckoutAccountActivity right = open(bind.putExtra("action_third_bind_code", "246810"));
        click(right, R.id.iv_checkout_account_wx);
        assertTrue(right.isFinishing());
        // Binding writes the phone into both the server record of u4 and the local user.
        assertEquals("13900000008", user("u4").get("tel").getAsString());
        assertEquals("13900000008", GlobalApp.getInstance().getUserInfo().getTel());

        // A static flag: turning it off hides the third-login group, and finally turns it back on
        // so later tests see the default.
        CommonParams.thirdLoginEnabled = false;
        try {
            View group = open(new Intent()).findViewById(R.id.ll_checkout_account_third_login_group);
            assertEquals(View.GONE, group.getVisibility());
        } finally {
            CommonParams.thirdLoginEnabled = true;
        }
    }

    @Test
    public void forgotPasswordWithPhoneConfirmsFirst() {
        // A phone on the local user makes the forgot link ask for confirmation in a dialog first.
        GlobalApp.getInstance().getUserInfo().setTel("13900000007");
        CheckoutAccountActivity activity = open(new Intent());
        click(activity, R.id.tv_checkout_account_forget);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent intent = next(activity);
        assertEquals(VerifyCodeActivity.class.getName(), intent.getComponent().getClassName());
        // The same flag 1003 that the code-input test below launches with.
        assertEquals(1003, intent.getIntExtra("action_to_verify_code_page_flag", 0));
        assertEquals("13900000007", intent.getStringExtra("action_to_verify_code_num"));
    }

    @Test
    public void forgotPasswordWithoutPhoneResetsItThenLogsIn() {
        CheckoutAccountActivity activity = open(new Intent());
        click(activity, R.id.tv_checkout_account_forget);
        // Without a phone, the forgot link leads to InputNumActivity instead of a dialog.
        InputNumActivity input = next(activity, InputNumActivity.class);
        type(input, R.id.et_input_num, "13800000002");
        click(input, R.id.btn_input_num);
        VerifyCodeActivity verify = next(input, VerifyCodeActivity.class);
        assertTrue(texts(verify).contains("13800000002"));
        // The send click makes the server record a code, which sentCode then reads.
        click(verify, R.id.tv_verify_code_send_again);
        type(verify, R.id.et_verify_code, sentCode("13800000002"));
        click(verify, R.id.btn_verify_code);
        SetPwdEndActivity setPwd = next(verify, SetPwdEndActivity.class);
        type(setPwd, R.id.et_set_pwd, "newpwd1");
        click(setPwd, R.id.btn_set_pwd);
        assertTrue(setPwd.isFinishing());

        CheckoutAccountActivity again = open(new Intent());
        // Logging in with the new password shows that the reset reached the server.
        login(again, "reader02", "newpwd1");
        assertTrue(again.isFinishing());
    }

    private VerifyCodeActivity verify(int flag, String phone) {
        Intent intent = new Intent().putExtra("action_to_verify_code_page_flag", flag);
        return launch(VerifyCodeActivity.class, intent.putExtra("action_to_verify_code_num", phone));
    }

    @Test
    public void codeInputIsCheckedAndTheCountdownRuns() {
        VerifyCodeActivity activity = verify(1003, "13800000001");
        // An empty field gives the first toast, and five digits give the second.
        click(activity, R.id.btn_verify_code);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_verify_code, "12345");
        click(activity, R.id.btn_verify_code);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.tv_verify_code_send_again);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        TextView again = (TextView) activity.findViewById(R.id.tv_verify_code_send_again);
        assertTrue(again.getText().toString().startsWith("重新发送"));
        assertFalse(again.isClickable());
        // Picks a six-digit code certain to differ: "111111" if the server sent "000000",
        // otherwise "000000".
        type(activity, R.id.et_verify_code, sentCode("13800000001").equals("000000") ? "111111" : "000000");
        click(activity, R.id.btn_verify_code);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code must not open any next screen.
        assertNull(next(activity));
        // Sixty seconds on the main looper must end the countdown, restoring both the text and the
        // click.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", again.getText().toString());
        assertTrue(again.isClickable());
    }

    @Test
    public void boundPhoneLeadsOnByFlag() {
        // Each round checks the record u3, so login(3) must sign in that account.
        login(3);
        int[] flags = {1001, 1004, 1007};
        for (int i = 0; i < flags.length; i++) {
            // i = 0 gives "13900001000"; a fresh phone each round keeps the codes apart.
            String phone = "1390000100" + i;
            VerifyCodeActivity activity = verify(flags[i], phone);
            click(activity, R.id.tv_verify_code_send_again);
            // Each bind replaces u3's phone, so the checks below see only this round's number.
            type(activity, R.id.et_verify_code, sentCode(phone));
            click(activity, R.id.btn_verify_code);
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            assertEquals(phone, user("u3").get("tel").getAsString());
            assertEquals(phone, GlobalApp.getInstance().getUserInfo().getTel());
            // Flag 1007 closes the screen. Flag 1001 opens BindAccountActivity and flag 1004 opens
            // UserInfoActivity, both showing the bound phone.
            if (flags[i] == 1007) {
                assertTrue(activity.isFinishing());
            } else {
                Activity shown = flags[i] == 1001 ? next(activity, BindAccountActivity.class) : next(activity, UserInfoActivity.class);
                assertTrue(texts(shown).contains("已绑定手机号：" + phone));
            }
        }
    }
}
