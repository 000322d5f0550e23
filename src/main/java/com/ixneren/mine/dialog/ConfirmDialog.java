/*
 * Holds a message, two button texts and a confirm listener, then builds a new AlertDialog on each
 * show call. Only the positive button reaches the listener; the negative one just dismisses.
 */
package com.ixneren.mine.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

public class ConfirmDialog {

    public interface ConfirmDialogListener {
        void onConfirm();
    }

    private final String message;
    private String confirmText = "确定";
    private String cancelText = "取消";
    private ConfirmDialogListener listener;

    /**
     * Private, so instances come only from newInstance.
     */
    private ConfirmDialog(String message) {
        this.message = message;
    }

    public static ConfirmDialog newInstance(String message) {
        return new ConfirmDialog(message);
    }

    /**
     * An empty text keeps the button's default word.
     */
    public void setConfirmText(String text) {
        if (!TextUtils.isEmpty(text)) {
            confirmText = text;
        }
    }

    /**
     * A null or empty text keeps 取消.
     */
    public void setCancelText(String text) {
        if (!TextUtils.isEmpty(text)) {
            cancelText = text;
        }
    }

    public void setConfirmListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The texts are read when show runs, so set them first; the listener is read at click time, so
     * it can be set or cleared later.
     */
    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton(cancelText, null)
                .show();
    }
}
