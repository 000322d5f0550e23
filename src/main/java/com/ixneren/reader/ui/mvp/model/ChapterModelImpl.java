/*
 * Builds the chapter-list and single-chapter requests and returns their Calls unstarted; the
 * caller enqueues them. Downloaded chapters are stored as Gson JSON in UTF-8 under the app's files
 * directory. file() gives save and readSaved the same path for a given book and chapter.
 */
package com.ixneren.reader.ui.mvp.model;

import com.google.gson.Gson;
import com.ixneren.reader.ui.mvp.contract.ChapterContract;
import com.ixneren.reader.ui.util.GlobalApp;
import com.ixneren.readerapi.entity.Chapter;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

import okhttp3.Call;

/**
 * Chapters from the server; downloaded ones are kept in the app's files, one file per chapter.
 */
public class ChapterModelImpl implements ChapterContract.ChapterModel {

    /**
     * One Gson instance serves both reading and writing.
     */
    private final Gson gson = new Gson();

    @Override
    public Call getChapters(String bookId) {
        RequestParams params = new RequestParams();
        params.put("bookid", bookId);
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getChapters(), params));
    }

    @Override
    public Call getChapter(String bookId, String chapterId) {
        RequestParams params = new RequestParams();
        params.put("bookid", bookId);
        params.put("chapterid", chapterId);
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getChapter(), params));
    }

    private File file(String bookId, String chapterId) {
        // Book 42, chapter 7 maps to chapter_42_7.json, so chapters of different books never
        // collide on chapter id alone.
        return new File(GlobalApp.getInstance().getFilesDir(), "chapter_" + bookId + "_" + chapterId + ".json");
    }

    @Override
    public Chapter readSaved(String bookId, String chapterId) {
        try {
            Reader in = new InputStreamReader(new FileInputStream(file(bookId, chapterId)), "UTF-8");
            Chapter chapter = gson.fromJson(in, Chapter.class);
            in.close();
            return chapter;
        } catch (IOException e) {
            // A chapter that was never saved has no file; the FileNotFoundException lands here,
            // and the null sends callers to the server.
            return null;
        }
    }

    @Override
    public void save(String bookId, Chapter chapter) {
        try {
            // Any earlier file for this chapter is overwritten.
            Writer out = new OutputStreamWriter(new FileOutputStream(file(bookId, chapter.getId())), "UTF-8");
            gson.toJson(chapter, out);
            out.close();
        } catch (IOException e) {
            // A failed write is only logged, and the caller is not told.
            e.printStackTrace();
        }
    }
}
