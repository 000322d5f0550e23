package com.ixneren.booklibrary.ui.activity;

import com.ixneren.search.activity.AuthorBookActivity;
import com.ixneren.search.mvp.presenter.BookListPresenter;

/**
 * A category's books, hottest first, in the rows of an author's books. Reads the extras
 * "book_rank_frag_title_name" (the title) and "book_rank_frag_classify_id" (the category).
 */
public class ClassifyRankActivity extends AuthorBookActivity {

    @Override
    protected void requestBooks(BookListPresenter presenter) {
        mTitleBar.setTitleText(getIntent().getStringExtra("book_rank_frag_title_name"));
        presenter.loadCategoryBooks(getIntent().getIntExtra("book_rank_frag_classify_id", 0));
    }
}
