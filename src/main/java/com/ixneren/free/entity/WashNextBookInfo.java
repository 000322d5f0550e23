/*
 * Read-only data for one wash-list book with its wish count, an int that stays 0 if never filled.
 */
package com.ixneren.free.entity;

public class WashNextBookInfo {
    private String bookId;
    private String bookCover;
    private String bookName;
    private int wishNum;

    public String getBookId() {
        return bookId;
    }

    public String getBookCover() {
        return bookCover;
    }

    public String getBookName() {
        return bookName;
    }

    public int getWishNum() {
        return wishNum;
    }
}
