package com.ixneren.search.mvp.presenter;

import com.ixneren.search.activity.SearchNewActivity;
import com.ixneren.search.mvp.contract.SearchContract;
import com.iwanvi.common.base.BasePresenter;

import java.util.ArrayList;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView, Object> {

    public SearchPresenter(SearchContract.SearchView view) {
        this.view = view;
    }

    public void requestPresetWord() {
    }

    public void logEvent(SearchNewActivity.LogEnum logEnum, String bookId, String word) {
    }

    public void requestAssociativeWords(String keyword) {
    }

    public void requestRankBooks() {
    }

    public void saveHistoryWord(String word) {
    }

    public ArrayList<String> getHistoryWords() {
        return null;
    }

    public void clearHistoryWords() {
    }
}
