/*
 * Declares the three parts of the search feature: SearchView for the search screen, BookListView
 * for the list screens and SearchModel for the requests. Presenters enqueue the Call that a
 * SearchModel method returns and answer through the view methods.
 */
package com.ixneren.search.mvp.contract;

import com.ixneren.search.entity.AssociativeWordInfo;
import com.ixneren.search.entity.BookInfo;
import com.ixneren.search.entity.PresetWordInfo;
import com.iwanvi.common.base.BaseModel;
import com.iwanvi.common.base.BaseView;

import java.util.List;

import okhttp3.Call;

public interface SearchContract {

    interface SearchView extends BaseView {
        void showPresetWord(PresetWordInfo wordInfo);

        void onWordCleared(String entryWord);

        void showAssociativeWords(List<AssociativeWordInfo> items);

        /**
         * Receives the server's retInfo or the failure text. SearchPresenter calls it only for the
         * latest typed text.
         */
        void hideAssociativeWords(String message);

        void showRankBooks(List<BookInfo> bookInfos);
    }

    /**
     * A screen listing books: the search results, an author's books or a category's books.
     */
    interface BookListView<T> extends BaseView {
        void showBooks(List<T> books);

        void showError(String message);
    }

    /**
     * Each method returns an okhttp3 Call; the presenters enqueue it.
     */
    interface SearchModel extends BaseModel {
        Call getPresetWord();

        Call getRankBooks();

        Call getAssociativeWords(String word);

        Call getSearchResult(String word);

        Call getAuthorBooks(String authorName);

        Call getCategoryBooks(int categoryId);
    }
}
