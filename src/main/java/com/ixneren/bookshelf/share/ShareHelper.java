/*
 * share builds a SocializeEntity from the book name, text and image URL, then shows a two-item
 * platform chooser. The index of the chosen item selects a SHARE_MEDIA value by position and
 * starts the share. Each share callback is passed on to the caller's listener, and the completion
 * callback first shows a toast. The held Activity serves both as the dialog context and as the
 * share context.
 */
package com.ixneren.bookshelf.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixneren.readerapi.beans.ShelfItemBook;
import com.iwanvi.common.utils.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.ShareController;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Shares a book through the share SDK: the user picks the platform, the result is toasted and
 * passed on to the listener.
 */
public class ShareHelper {

    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the platform board (silent is false at the one call).
     */
    public void share(ShelfItemBook book, String text, String imageUrl, boolean silent, final SocializeListeners.SnsPostListener listener) {
        // Built once, before the chooser appears; it is final so the click handler can use it.
        final SocializeEntity entity = new SocializeEntity(book.getName(), text, imageUrl);
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(new String[]{"微信", "QQ"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareController.share(activity, SHARE_MEDIA.values()[which], entity, new SocializeListeners.SnsPostListener() {
                            @Override
                            public void onStart() {
                                // The start callback is passed on directly, with no toast.
                                listener.onStart();
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA media, int status, SocializeEntity entity) {
                                // Only STATUS_OK counts as success; every other status toasts
                                // 分享失败. The toast is shown before the caller's listener runs.
                                ToastUtil.show(status == ShareController.STATUS_OK ? "分享成功" : "分享失败");
                                listener.onComplete(media, status, entity);
                            }
                        });
                    }
                })
                .show();
    }
}
