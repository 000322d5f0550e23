/*
 * Each server request is enqueued at once and updates the SearchView only on retCode "0000". The
 * preset word and the ranks ignore failures, while associative words also report them. The field
 * keyword records the latest text asked for, so answers for older text are thrown away. History is
 * kept in the private SharedPreferences file "search" as one JSON array, which is read back in
 * full and rewritten on every save.
 */
package com.ixneren.search.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixneren.reader.ui.util.GlobalApp;
import com.ixneren.search.activity.SearchNewActivity;
import com.ixneren.search.entity.BaseAssociativeWordInfo;
import com.ixneren.search.entity.BaseBookListInfo;
import com.ixneren.search.entity.BasePresetWordInfo;
import com.ixneren.search.mvp.contract.SearchContract;
import com.ixneren.search.mvp.model.SearchModelImpl;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.HttpCallback;
import com.iwanvi.common.report.ReportManager;

import java.util.ArrayList;

/**
 * The search screen's data: the preset word, the ranked books and the associative words from the
 * server, the history words (newest first, no repeats) kept on the device.
 */
public class SearchPresenter extends BasePresenter<SearchContract.SearchView, SearchContract.SearchModel> {

    /**
     * Key of the JSON array of history words, with the newest at index 0.
     */
    private static final String KEY_HISTORY = "search_history_words";
    private final Gson gson = new Gson();
    /**
     * Text of the latest associative-word request; null until the first one.
     */
    private String keyword;

    public SearchPresenter(SearchContract.SearchView view) {
        this.view = view;
        model = new SearchModelImpl();
    }

    public void requestPresetWord() {
        // A failure or a code other than "0000" leaves the view as it is.
        model.getPresetWord().enqueue(new HttpCallback<BasePresetWordInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
            }

            @Override
            protected void onSuccess(BasePresetWordInfo body) {
                if ("0000".equals(body.getRetCode())) {
                    view.showPresetWord(body.getResult());
                }
            }

            @Override
            protected Class<BasePresetWordInfo> getResponseClass() {
                return BasePresetWordInfo.class;
            }
        });
    }

    /**
     * Reports the event as id 3101 + its place in LogEnum.
     */
    public void logEvent(SearchNewActivity.LogEnum logEnum, String bookId, String word) {
        // Example: the constant with ordinal 2 is sent as "3103".
        ReportManager.report(String.valueOf(3101 + logEnum.ordinal()), "", bookId, word);
    }

    public void requestAssociativeWords(final String keyword) {
        // Set before the request, so a slower answer for earlier text no longer matches it.
        this.keyword = keyword;
        model.getAssociativeWords(keyword).enqueue(new HttpCallback<BaseAssociativeWordInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                // A failure for outdated text is dropped too, so it cannot hide suggestions for
                // newer text.
                if (keyword.equals(SearchPresenter.this.keyword)) {
                    view.hideAssociativeWords(errorInfo);
                }
            }

            @Override
            protected void onSuccess(BaseAssociativeWordInfo body) {
                // An answer for text typed before the latest is dropped.
                if (!keyword.equals(SearchPresenter.this.keyword)) {
                    return;
                }
                // A "0000" answer with an empty list hides the suggestions, just as an error does.
                if ("0000".equals(body.getRetCode()) && !body.getResult().isEmpty()) {
                    view.showAssociativeWords(body.getResult());
                } else {
                    view.hideAssociativeWords(body.getRetInfo());
                }
            }

            @Override
            protected Class<BaseAssociativeWordInfo> getResponseClass() {
                return BaseAssociativeWordInfo.class;
            }
        });
    }

    public void requestRankBooks() {
        // As with the preset word, a failure or a non-"0000" code changes nothing.
        model.getRankBooks().enqueue(new HttpCallback<BaseBookListInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
            }

            @Override
            protected void onSuccess(BaseBookListInfo body) {
                if ("0000".equals(body.getRetCode())) {
                    view.showRankBooks(body.getResult());
                }
            }

            @Override
            protected Class<BaseBookListInfo> getResponseClass() {
                return BaseBookListInfo.class;
            }
        });
    }

    /**
     * Puts the word first and drops its earlier copy; the newest ten are kept.
     */
    public void saveHistoryWord(String word) {
        // Example with ten stored words: a new word goes to index 0, and the eleventh, the oldest,
        // is dropped. A word already stored moves to the front, and the size stays the same.
        ArrayList<String> words = getHistoryWords();
        // A String argument selects remove(Object), which deletes by value. Trimming first makes "
        // abc" and "abc" count as one word.
        words.remove(word.trim());
        words.add(0, word.trim());
        if (words.size() > 10) {
            // An int argument removes by index, here the oldest at index 10.
            words.remove(10);
        }
        // commit writes synchronously and returns once the value is stored.
        prefs().edit().putString(KEY_HISTORY, gson.toJson(words)).commit();
    }

    public ArrayList<String> getHistoryWords() {
        String json = prefs().getString(KEY_HISTORY, null);
        // Returns an empty list when nothing is stored. With the raw ArrayList.class, Gson reads
        // each JSON string as a String.
        return json == null ? new ArrayList<String>() : gson.fromJson(json, ArrayList.class);
    }

    public void clearHistoryWords() {
        // Removing the key makes the next read return a new empty list.
        prefs().edit().remove(KEY_HISTORY).commit();
    }

    private SharedPreferences prefs() {
        return GlobalApp.getInstance().getSharedPreferences("search", Context.MODE_PRIVATE);
    }
}
