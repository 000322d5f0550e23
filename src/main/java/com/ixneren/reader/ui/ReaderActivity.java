package com.ixneren.reader.ui;

import android.content.Context;
import android.content.Intent;

import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.xinmiao.mfqbxs.R;

/**
 * The reader: a chapter of a book.
 */
public class ReaderActivity extends BaseActivity {

    public static Intent createIntent(Context context, String bookId, String bookName, String chapterId) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra("action_to_reader_book_id", bookId);
        intent.putExtra("action_to_reader_book_name", bookName);
        intent.putExtra("action_to_reader_chapter_id", chapterId);
        return intent;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.act_common_list_layout;
    }

    @Override
    public void initData() {
    }
}
