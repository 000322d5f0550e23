package com.ixneren.bookdetail.activity;

import android.content.Context;
import android.content.Intent;

import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.xinmiao.mfqbxs.R;

/**
 * Downloading a book's chapters.
 */
public class BatchDownloadActivity extends BaseActivity {

    public static Intent createIntent(Context context, String bookId, String pft) {
        Intent intent = new Intent(context, BatchDownloadActivity.class);
        intent.putExtra("action_to_download_book_id", bookId);
        intent.putExtra("action_to_download_pft", pft);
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
