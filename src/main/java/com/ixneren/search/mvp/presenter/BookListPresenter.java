/*
 * All three requests share one path: the model builds a Call, load enqueues it with the response
 * class to parse, and the answer reaches the view as showBooks or showError. Only retCode "0000"
 * counts as success. Any other code shows retInfo, and a failed request shows its failure text.
 */
package com.ixneren.search.mvp.presenter;

import com.ixneren.search.entity.BaseAuthorBookInfo;
import com.ixneren.search.entity.BaseBookListInfo;
import com.ixneren.search.mvp.contract.SearchContract;
import com.ixneren.search.mvp.model.SearchModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.BaseResponse;
import com.iwanvi.common.net.HttpCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Loads the books of a list screen: the results of a search, an author's or a category's books.
 */
public class BookListPresenter extends BasePresenter<SearchContract.BookListView, SearchContract.SearchModel> {

    /**
     * view and model are BasePresenter's fields. The view type is raw, so each screen's book type
     * passes through unchecked.
     */
    public BookListPresenter(SearchContract.BookListView view) {
        this.view = view;
        model = new SearchModelImpl();
    }

    public void searchBooks(String word) {
        load(model.getSearchResult(word), BaseBookListInfo.class);
    }

    public void loadAuthorBooks(String authorName) {
        load(model.getAuthorBooks(authorName), BaseAuthorBookInfo.class);
    }

    public void loadCategoryBooks(int categoryId) {
        // Category lists are parsed as BaseAuthorBookInfo, the same as author lists.
        load(model.getCategoryBooks(categoryId), BaseAuthorBookInfo.class);
    }

    /**
     * The bound only requires a list result. The element type is whatever responseClass declares,
     * and showBooks receives it unchecked.
     */
    private <R extends BaseResponse<? extends List>> void load(Call call, final Class<R> responseClass) {
        call.enqueue(new HttpCallback<R>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showError(errorInfo);
            }

            @Override
            protected void onSuccess(R body) {
                if ("0000".equals(body.getRetCode())) {
                    view.showBooks(body.getResult());
                } else {
                    view.showError(body.getRetInfo());
                }
            }

            @Override
            protected Class<R> getResponseClass() {
                return responseClass;
            }
        });
    }
}
