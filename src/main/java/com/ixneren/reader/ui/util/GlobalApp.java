package com.ixneren.reader.ui.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixneren.mine.entity.AccountInfo;
import com.ixneren.mine.entity.UserInfo;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.network.CommonParams;
import com.xinmiao.mfqbxs.R;

/**
 * The application: points the requests at the configured server and restores the account that
 * CheckoutAccountActivity saved into the common request parameters.
 */
public class GlobalApp extends Application {

    private static GlobalApp instance;

    private AccountInfo account;
    private UserInfo userInfo = new UserInfo();

    public static GlobalApp getInstance() {
        return instance;
    }

    /**
     * The account logged in while the app runs, or null.
     */
    public static AccountInfo getAccount() {
        return instance.account;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UrlManager.serverUrl = getString(R.string.server_url);
        SharedPreferences prefs = getSharedPreferences("accountInfo", Context.MODE_PRIVATE);
        CommonParams.setUid(prefs.getString("sp_account_info_uid", ""));
        CommonParams.setUidSign(prefs.getString("sp_account_info_sign_id", ""));
    }

    public void setAccountInfo(AccountInfo info) {
        account = info;
        if (info.getUserInfo() != null) {
            userInfo = info.getUserInfo();
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
