package com.ixneren.bookdetail.entity;

/**
 * Title of a section of the detail page: type 0 the author's other books, type 1 the books that
 * readers of this one also read.
 */
public class BookTitleInfo {
    private int type;
    private String name;

    public BookTitleInfo(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
