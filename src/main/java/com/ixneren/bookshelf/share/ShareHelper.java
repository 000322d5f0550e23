package com.ixneren.bookshelf.share;

import android.app.Activity;

import com.ixneren.readerapi.beans.ShelfItemBook;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Shares a book through the share SDK.
 */
public class ShareHelper {

    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(ShelfItemBook book, String text, String imageUrl, boolean silent, SocializeListeners.SnsPostListener listener) {
    }
}
