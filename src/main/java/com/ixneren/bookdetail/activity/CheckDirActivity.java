package com.ixneren.bookdetail.activity;

import android.content.Context;
import android.content.Intent;

import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.xinmiao.mfqbxs.R;

/**
 * A book's table of contents.
 */
public class CheckDirActivity extends BaseActivity {

    public static Intent createIntent(Context context, String bookId, String bookName, String authorName, int isXM, String coverUrl) {
        Intent intent = new Intent(context, CheckDirActivity.class);
        intent.putExtra("action_to_dir_book_id", bookId);
        intent.putExtra("action_to_dir_book_name", bookName);
        intent.putExtra("action_to_dir_author", authorName);
        intent.putExtra("action_to_dir_is_xm", isXM);
        intent.putExtra("action_to_dir_cover", coverUrl);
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
