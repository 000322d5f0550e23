package com.ixneren.thirdlogin;

import android.app.Activity;

/**
 * Signs in with WeChat or QQ and hands the account's parameters to the listener.
 */
public class ThirdLoginHelper {

    public static void login(Activity activity, LoginType type, ThirdLoginCallback.ThirdLoginListener listener) {
    }
}
