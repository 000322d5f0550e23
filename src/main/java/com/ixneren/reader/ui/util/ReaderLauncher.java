/*
 * Opens ReaderActivity for a shelf book at a given chapter, through one shared instance created
 * eagerly.
 */
package com.ixneren.reader.ui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixneren.reader.ui.ActivityLauncher;
import com.ixneren.reader.ui.ReaderActivity;
import com.ixneren.readerapi.beans.ShelfItemBook;
import com.ixneren.readerapi.entity.Chapter;

public class ReaderLauncher {

    private static final ReaderLauncher instance = new ReaderLauncher();

    public static ReaderLauncher getInstance() {
        return instance;
    }

    public void openBook(Context context, ShelfItemBook book, Chapter chapter, boolean fromDetail, Bundle extras) {
        Intent intent = ReaderActivity.createIntent(context, book.getBookId(), book.getName(), chapter.getId());
        if (extras != null) {
            // Added after the reader's own extras, so a key in extras with one of their names
            // replaces it.
            intent.putExtras(extras);
        }
        ActivityLauncher.launch(context, intent);
    }
}
