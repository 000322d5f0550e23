/*
 * Shows a short toast through the application context; null or empty messages are ignored.
 */
package com.iwanvi.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.ixneren.reader.ui.util.GlobalApp;

public class ToastUtil {

    public static void show(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(GlobalApp.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
