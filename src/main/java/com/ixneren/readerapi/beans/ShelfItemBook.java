/*
 * A book on the shelf. Its BookType is fixed in the constructor; the id, name, author, cover and
 * last-read time are set afterwards, and only the id and name have getters.
 */
package com.ixneren.readerapi.beans;

public class ShelfItemBook implements IBookbase {
    private BookType type;
    private String bookId;
    private String name;
    private String authorName;
    private String cover;
    private long lastReadDate;

    public ShelfItemBook(BookType type) {
        this.type = type;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLastReadDate(long lastReadDate) {
        this.lastReadDate = lastReadDate;
    }
}
