/*
 * Loads a book's chapter list or a single chapter and hands the results to the ChapterView. A
 * server reply counts as success only when retCode is "0000". Anything else, or a network failure,
 * goes to showChapterError with the reply's retInfo or the error text. loadChapter prefers a
 * chapter saved on the device, while downloadChapter always asks the server and saves what comes
 * back.
 */
package com.ixneren.reader.ui.mvp.presenter;

import com.ixneren.reader.ui.mvp.contract.ChapterContract;
import com.ixneren.reader.ui.mvp.model.ChapterModelImpl;
import com.ixneren.readerapi.entity.BaseChapterInfo;
import com.ixneren.readerapi.entity.BaseChapterListInfo;
import com.ixneren.readerapi.entity.Chapter;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.net.HttpCallback;

public class ChapterPresenter extends BasePresenter<ChapterContract.ChapterView, ChapterContract.ChapterModel> {

    public ChapterPresenter(ChapterContract.ChapterView view) {
        this.view = view;
        // Each presenter makes its own ChapterModelImpl, but the saved files are shared through
        // the app's files directory.
        model = new ChapterModelImpl();
    }

    public void loadChapters(String bookId) {
        model.getChapters(bookId).enqueue(new HttpCallback<BaseChapterListInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showChapterError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseChapterListInfo body) {
                if ("0000".equals(body.getRetCode())) {
                    view.showChapters(body.getResult());
                } else {
                    view.showChapterError(body.getRetInfo());
                }
            }

            @Override
            protected Class<BaseChapterListInfo> getResponseClass() {
                return BaseChapterListInfo.class;
            }
        });
    }

    /**
     * A downloaded chapter is read from the app's files, any other from the server.
     */
    public void loadChapter(String bookId, String chapterId) {
        // A missing or unreadable file gives null, and the request falls through to the network.
        Chapter saved = model.readSaved(bookId, chapterId);
        if (saved != null) {
            view.showChapter(saved);
        } else {
            fetchChapter(bookId, chapterId, false);
        }
    }

    public void downloadChapter(String bookId, String chapterId) {
        // Fetches even when a saved copy exists, and the new copy replaces it.
        fetchChapter(bookId, chapterId, true);
    }

    private void fetchChapter(final String bookId, String chapterId, final boolean save) {
        model.getChapter(bookId, chapterId).enqueue(new HttpCallback<BaseChapterInfo>() {
            @Override
            protected void onFailure(String errorInfo) {
                view.showChapterError(errorInfo);
            }

            @Override
            protected void onSuccess(BaseChapterInfo body) {
                // A code other than "0000" stops here, so a failed reply is neither saved nor
                // shown.
                if (!"0000".equals(body.getRetCode())) {
                    view.showChapterError(body.getRetInfo());
                    return;
                }
                if (save) {
                    // Saved before it is shown, under bookId and the chapter's own id; plain loads
                    // never write a file.
                    model.save(bookId, body.getResult());
                }
                view.showChapter(body.getResult());
            }

            @Override
            protected Class<BaseChapterInfo> getResponseClass() {
                return BaseChapterInfo.class;
            }
        });
    }
}
