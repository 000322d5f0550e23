/*
 * Read-only data for one book row in a free list section; FreeAdapter shows its name, author and
 * cover and passes the id on a tap.
 */
package com.ixneren.free.entity;

public class FreeBookInfo {
    private String bookId;
    private String bookName;
    private String author;
    private String bookCover;

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthor() {
        return author;
    }

    public String getBookCover() {
        return bookCover;
    }
}
