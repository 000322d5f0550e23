/*
 * Keeps the bookshelf in the private "bookshelf" SharedPreferences file, with one entry per book
 * keyed by its book id and holding the book as Gson JSON. A single shared instance is created
 * eagerly.
 */
package com.ixneren.bookshelf.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixneren.reader.ui.util.GlobalApp;
import com.ixneren.readerapi.beans.ShelfItemBook;

public class ShelfManager {

    private static final ShelfManager instance = new ShelfManager();
    private final Gson gson = new Gson();

    public static ShelfManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return GlobalApp.getInstance().getSharedPreferences("bookshelf", Context.MODE_PRIVATE);
    }

    public boolean isInShelf(ShelfItemBook book) {
        // Membership checks only the key, so the stored JSON is never read or compared.
        return prefs().contains(book.getBookId());
    }

    public void addBook(ShelfItemBook book) {
        // Adding a book whose id is already stored overwrites its JSON. commit writes
        // synchronously on the calling thread.
        prefs().edit().putString(book.getBookId(), gson.toJson(book)).commit();
    }
}
