package com.ixneren.search.activity;

import android.content.Context;
import android.content.Intent;

import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.xinmiao.mfqbxs.R;

/**
 * An author's books.
 */
public class AuthorBookActivity extends BaseActivity {

    public static Intent createIntent(Context context, String authorName) {
        Intent intent = new Intent(context, AuthorBookActivity.class);
        intent.putExtra("action_to_author_name", authorName);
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
