package com.ixneren.thirdlogin;

import android.app.Activity;

import com.signin.SignIn;

/**
 * Signs in with WeChat or QQ and hands the account's parameters to the listener. A screen started
 * with a phone and its checked code (extras "action_third_bind_phone", "action_third_bind_code")
 * gets them back with the parameters, to bind that phone.
 */
public class ThirdLoginHelper {

    public static void login(final Activity activity, LoginType type, final ThirdLoginCallback.ThirdLoginListener listener) {
        SignIn.authorize(activity, type == LoginType.WX_LOGIN ? SignIn.WECHAT : SignIn.QQ, new SignIn.Callback() {
            @Override
            public void onGranted(SignIn.Grant grant) {
                String phone = activity.getIntent().getStringExtra("action_third_bind_phone");
                if (phone == null) {
                    listener.onThirdLoginParams(grant.openId, grant.token, grant.nickname, grant.faceUrl, grant.gender);
                } else {
                    listener.onThirdBindParams(grant.openId, grant.token, grant.nickname, grant.faceUrl, grant.gender,
                            phone, activity.getIntent().getStringExtra("action_third_bind_code"), grant.nickname);
                }
            }

            @Override
            public void onDenied() {
                listener.onAuthFailed();
            }
        });
    }
}
