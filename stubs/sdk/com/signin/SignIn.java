// Stand-in for the WeChat and QQ sign-in SDKs: asks the platform to grant the login and hands back
// the platform account of this install (openId, token, nickname, face URL, gender).
package com.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class SignIn {

    public static final String WECHAT = "wechat";
    public static final String QQ = "qq";

    public interface Callback {
        void onGranted(Grant grant);

        void onDenied();
    }

    public static class Grant {
        public String openId;
        public String token;
        public String nickname;
        public String faceUrl;
        public String gender;
    }

    /**
     * Answers on the main thread, as the platform's app would on its return: denied when the
     * asking screen is gone, else a grant for this install's account on the platform.
     */
    public static void authorize(final Activity activity, final String platform, final Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("signin", Context.MODE_PRIVATE);
        String install = prefs.getString("install", null);
        if (install == null) {
            install = UUID.randomUUID().toString();
            prefs.edit().putString("install", install).commit();
        }
        final String openId = UUID.nameUUIDFromBytes((platform + install).getBytes()).toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    callback.onDenied();
                    return;
                }
                Grant grant = new Grant();
                grant.openId = openId;
                grant.token = UUID.randomUUID().toString();
                grant.nickname = (WECHAT.equals(platform) ? "微信用户" : "QQ用户") + openId.substring(0, 4);
                grant.faceUrl = "https://" + platform + ".signin.invalid/face/" + openId + ".png";
                grant.gender = openId.charAt(0) < '8' ? "男" : "女";
                callback.onGranted(grant);
            }
        });
    }
}
