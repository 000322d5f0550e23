package com.ixneren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixneren.mine.activity.BindAccountActivity;
import com.ixneren.mine.activity.CheckoutAccountActivity;
import com.ixneren.mine.activity.InputNumActivity;
import com.ixneren.mine.activity.SetPwdEndActivity;
import com.ixneren.mine.activity.UserInfoActivity;
import com.ixneren.mine.activity.VerifyCodeActivity;
import com.ixneren.reader.ui.util.GlobalApp;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.network.CommonParams;
import com.iwanvi.common.utils.ClickUtils;
import com.xinmiao.mfqbxs.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ServerTest {

    /** ClickUtils keeps the last tap across tests, whose clocks start over. */
    @Before
    public void forgetLastTap() {
        ClickUtils.isFastClick(View.NO_ID);
    }

    private JsonObject user(String account, String pwd, String tel) {
        JsonArray users = server.data("users").getAsJsonArray();
        JsonObject user = new JsonObject();
        user.addProperty("id", "t" + users.size());
        user.addProperty("idSign", "sign" + users.size());
        user.addProperty("account", account);
        user.addProperty("pwd", pwd);
        user.addProperty("tel", tel);
        user.addProperty("vipFlag", 1);
        users.add(user);
        return user;
    }

    private String sentCode(String phone) {
        return server.data("codes").getAsJsonObject().getAsJsonObject(phone).get("code").getAsString();
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void login(Activity activity, String account, String pwd) {
        type(activity, R.id.et_checkout_account_account, account);
        type(activity, R.id.et_checkout_account_pwd, pwd);
        click(activity, R.id.btn_checkout_account);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    @Test
    public void loginLandsAndSurvivesRestart() {
        JsonObject user = user("tester", "abc123", "13900000007");
        CheckoutAccountActivity activity = launch(CheckoutAccountActivity.class, intent(CheckoutAccountActivity.class));
        login(activity, "tester", "abc123");
        assertTrue(activity.isFinishing());
        assertEquals("13900000007", GlobalApp.getInstance().getUserInfo().getTel());
        assertTrue(GlobalApp.getInstance().getUserInfo().getVipFlag());

        CommonParams.setUid("");
        CommonParams.setUidSign("");
        GlobalApp.getInstance().onCreate();
        UrlManager.serverUrl = server.url();
        assertEquals(user.get("id").getAsString(), CommonParams.getUid());
        assertEquals(user.get("idSign").getAsString(), CommonParams.getUidSign());
    }

    @Test
    public void wrongPasswordAndEmojiAreStopped() {
        user("tester", "abc123", "");
        CheckoutAccountActivity activity = launch(CheckoutAccountActivity.class, intent(CheckoutAccountActivity.class));
        login(activity, "tester", "abc124");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        login(activity, "tester\uD83D\uDE00", "abc123");
        assertEquals("不支持输入表情哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thirdLoginRegistersThenLogsInAndBinds() {
        JsonArray users = server.data("users").getAsJsonArray();
        int before = users.size();
        CheckoutAccountActivity first = launch(CheckoutAccountActivity.class, intent(CheckoutAccountActivity.class));
        click(first, R.id.iv_checkout_account_wx);
        assertTrue(first.isFinishing());
        JsonObject made = users.get(before).getAsJsonObject();
        assertEquals(made.get("id").getAsString(), CommonParams.getUid());

        CheckoutAccountActivity again = launch(CheckoutAccountActivity.class, intent(CheckoutAccountActivity.class));
        click(again, R.id.iv_checkout_account_wx);
        assertTrue(again.isFinishing());
        assertEquals(before + 1, users.size());
        assertEquals(made.get("id").getAsString(), CommonParams.getUid());

        JsonObject code = new JsonObject();
        code.addProperty("code", "246810");
        code.addProperty("type", 1);
        server.data("codes").getAsJsonObject().add("13900000008", code);
        Intent bind = intent(CheckoutAccountActivity.class).putExtra("action_third_bind_phone", "13900000008");
        CheckoutAccountActivity wrong = launch(CheckoutAccountActivity.class, bind.putExtra("action_third_bind_code", "135790"));
        click(wrong, R.id.iv_checkout_account_wx);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
        CheckoutAccountActivity right = launch(CheckoutAccountActivity.class, bind.putExtra("action_third_bind_code", "246810"));
        click(right, R.id.iv_checkout_account_wx);
        assertTrue(right.isFinishing());
        assertEquals("13900000008", made.get("tel").getAsString());
        assertEquals("13900000008", GlobalApp.getInstance().getUserInfo().getTel());

        CommonParams.thirdLoginEnabled = false;
        try {
            CheckoutAccountActivity off = launch(CheckoutAccountActivity.class, intent(CheckoutAccountActivity.class));
            assertEquals(View.GONE, off.findViewById(R.id.ll_checkout_account_third_login_group).getVisibility());
        } finally {
            CommonParams.thirdLoginEnabled = true;
        }
    }

    @Test
    public void forgotPasswordWithPhoneConfirmsFirst() {
        GlobalApp.getInstance().getUserInfo().setTel("13900000007");
        CheckoutAccountActivity activity = launch(CheckoutAccountActivity.class, intent(CheckoutAccountActivity.class));
        click(activity, R.id.tv_checkout_account_forget);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1003, intent.getIntExtra("action_to_verify_code_page_flag", 0));
        assertEquals("13900000007", intent.getStringExtra("action_to_verify_code_num"));
    }

    @Test
    public void forgotPasswordWithoutPhoneResetsItThenLogsIn() {
        user("tester", "abc123", "13900000007");
        CheckoutAccountActivity activity = launch(CheckoutAccountActivity.class, intent(CheckoutAccountActivity.class));
        click(activity, R.id.tv_checkout_account_forget);
        InputNumActivity input = next(activity, InputNumActivity.class);
        type(input, R.id.et_input_num, "13900000007");
        click(input, R.id.btn_input_num);
        VerifyCodeActivity verify = next(input, VerifyCodeActivity.class);
        assertTrue(texts(verify.getWindow().getDecorView()).contains("13900000007"));
        click(verify, R.id.tv_verify_code_send_again);
        type(verify, R.id.et_verify_code, sentCode("13900000007"));
        click(verify, R.id.btn_verify_code);
        SetPwdEndActivity setPwd = next(verify, SetPwdEndActivity.class);
        type(setPwd, R.id.et_set_pwd, "newpwd1");
        click(setPwd, R.id.btn_set_pwd);
        assertTrue(setPwd.isFinishing());

        CheckoutAccountActivity again = launch(CheckoutAccountActivity.class, intent(CheckoutAccountActivity.class));
        login(again, "tester", "abc123");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        login(again, "tester", "newpwd1");
        assertTrue(again.isFinishing());
    }

    private VerifyCodeActivity verify(int flag, String phone) {
        Intent intent = intent(VerifyCodeActivity.class).putExtra("action_to_verify_code_page_flag", flag);
        return launch(VerifyCodeActivity.class, intent.putExtra("action_to_verify_code_num", phone));
    }

    @Test
    public void codeInputIsCheckedAndTheCountdownRuns() {
        VerifyCodeActivity activity = verify(1003, "13800000001");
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
        type(activity, R.id.et_verify_code, sentCode("13800000001").equals("000000") ? "111111" : "000000");
        click(activity, R.id.btn_verify_code);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", again.getText().toString());
        assertTrue(again.isClickable());
    }

    @Test
    public void boundPhoneLeadsOnByFlag() {
        JsonObject user = user("tester", "abc123", "");
        CommonParams.setUid(user.get("id").getAsString());
        CommonParams.setUidSign(user.get("idSign").getAsString());
        int[] flags = {1001, 1004, 1007};
        for (int i = 0; i < flags.length; i++) {
            String phone = "1390000100" + i;
            VerifyCodeActivity activity = verify(flags[i], phone);
            click(activity, R.id.tv_verify_code_send_again);
            type(activity, R.id.et_verify_code, sentCode(phone));
            click(activity, R.id.btn_verify_code);
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            assertEquals(phone, user.get("tel").getAsString());
            assertEquals(phone, GlobalApp.getInstance().getUserInfo().getTel());
            if (flags[i] == 1007) {
                assertTrue(activity.isFinishing());
            } else {
                Activity shown = flags[i] == 1001 ? next(activity, BindAccountActivity.class) : next(activity, UserInfoActivity.class);
                assertTrue(texts(shown.getWindow().getDecorView()).contains("已绑定手机号：" + phone));
            }
        }
    }
}
