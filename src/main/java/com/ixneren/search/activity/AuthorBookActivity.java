/*
 * Lists the books of one author, named by the intent extra "action_to_author_name", which also
 * becomes the title. BookListPresenter loads the books. showBooks copies the answer into the list
 * the adapter holds and switches the loading layout to content, empty or error; a click on that
 * layout's state loads again. Tapping a row opens that book's detail screen.
 */
package com.ixneren.search.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixneren.bookdetail.activity.BookDetailActivity;
import com.ixneren.reader.ui.ActivityLauncher;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.search.adapter.AuthorBookAdapter;
import com.ixneren.search.entity.AuthorBookInfo;
import com.ixneren.search.mvp.contract.SearchContract;
import com.ixneren.search.mvp.presenter.BookListPresenter;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.view.CommonLoadingLayout;
import com.xinmiao.mfqbxs.R;

import java.util.ArrayList;
import java.util.List;

public class AuthorBookActivity extends BaseActivity implements SearchContract.BookListView<AuthorBookInfo> {

    /**
     * Both the adapter and the click listener read this list, so it is refilled in place and never
     * replaced.
     */
    private final List<AuthorBookInfo> books = new ArrayList<>();
    private AuthorBookAdapter adapter;
    private CommonLoadingLayout loadingLayout;

    public static Intent createIntent(Context context, String authorName) {
        Intent intent = new Intent(context, AuthorBookActivity.class);
        intent.putExtra("action_to_author_name", authorName);
        return intent;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return new BookListPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_common_list_layout;
    }

    @Override
    public void initData() {
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        adapter = new AuthorBookAdapter(this, books);
        adapter.setOnItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object data, View v, int pos) {
                // Takes the book at the clicked position in books and passes its id, with "3130",
                // to the detail screen.
                ActivityLauncher.launch(AuthorBookActivity.this, BookDetailActivity.createIntent(
                        AuthorBookActivity.this, books.get(pos).getBookid(), "3130"));
            }
        });
        initList(adapter);
        // Found before loadBooks runs below, because loadBooks first shows the loading state on
        // it.
        loadingLayout = (CommonLoadingLayout) findViewById(R.id.loading_layout);
        loadingLayout.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBooks();
            }
        });
        loadBooks();
    }

    private void loadBooks() {
        loadingLayout.showLoading();
        // Relies on mPresenter being the BookListPresenter that onCreatePresenter creates.
        requestBooks((BookListPresenter) mPresenter);
    }

    /**
     * Sets the title and asks for the books to list.
     */
    protected void requestBooks(BookListPresenter presenter) {
        // The method is overridable, so a subclass can request another list while loading, display
        // and retry stay the same. The extra is read again on every call, retries included.
        String authorName = getIntent().getStringExtra("action_to_author_name");
        mTitleBar.setTitleText(authorName);
        presenter.loadAuthorBooks(authorName);
    }

    @Override
    public void showBooks(List<AuthorBookInfo> list) {
        // A later answer, such as one after a retry, replaces the earlier list instead of adding
        // to it.
        books.clear();
        books.addAll(list);
        adapter.setData(books, true);
        if (books.isEmpty()) {
            loadingLayout.showEmpty(R.drawable.common_state_no_data, "暂无作品");
        } else {
            loadingLayout.showContent();
        }
    }

    @Override
    public void showError(String message) {
        // The message is the server's retInfo or the failure text, both passed on by
        // BookListPresenter.
        loadingLayout.showError(R.drawable.common_state_no_net, message);
    }
}
