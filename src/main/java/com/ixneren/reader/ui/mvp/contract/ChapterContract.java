/*
 * Declares the chapter screen's callbacks and the model behind it: network Calls for a book's
 * chapter list and for one chapter, plus reading and saving downloaded chapters on the device.
 */
package com.ixneren.reader.ui.mvp.contract;

import com.ixneren.readerapi.entity.Chapter;
import com.iwanvi.common.base.BaseModel;
import com.iwanvi.common.base.BaseView;

import java.util.List;

import okhttp3.Call;

public interface ChapterContract {

    interface ChapterView extends BaseView {
        void showChapters(List<Chapter> chapters);

        void showChapter(Chapter chapter);

        void showChapterError(String msg);
    }

    interface ChapterModel extends BaseModel {
        Call getChapters(String bookId);

        Call getChapter(String bookId, String chapterId);

        /** The downloaded chapter, or null. */
        Chapter readSaved(String bookId, String chapterId);

        /**
         * Stores the chapter under its own id, so readSaved finds it by that id.
         */
        void save(String bookId, Chapter chapter);
    }
}
