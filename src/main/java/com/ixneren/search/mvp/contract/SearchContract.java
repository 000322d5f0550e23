package com.ixneren.search.mvp.contract;

import com.ixneren.search.entity.AssociativeWordInfo;
import com.ixneren.search.entity.BookInfo;
import com.ixneren.search.entity.PresetWordInfo;
import com.iwanvi.common.base.BaseView;

import java.util.List;

public interface SearchContract {

    interface SearchView extends BaseView {
        void showPresetWord(PresetWordInfo wordInfo);

        void onWordCleared(String entryWord);

        void showAssociativeWords(List<AssociativeWordInfo> items);

        void hideAssociativeWords(String message);

        void showRankBooks(List<BookInfo> bookInfos);
    }
}
