package com.ixneren.search.activity;

import android.content.Context;
import android.content.Intent;

import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.xinmiao.mfqbxs.R;

/**
 * The results of a search.
 */
public class SearchEndActivity extends BaseActivity {

    public static Intent createIntent(Context context, String searchWord) {
        Intent intent = new Intent(context, SearchEndActivity.class);
        intent.putExtra("action_to_search_end_word", searchWord);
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

    public enum LogEnum {
        CLICK_ADD_SHELF
    }
}
