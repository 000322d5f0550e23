/*
 * A read-only book from the search results and the rank list, with its word count as the string
 * words and a separate int totalCount.
 */
package com.ixneren.search.entity;

public class BookInfo {
    private String bookId;
    private String cover;
    private String bookName;
    private String summary;
    private String author;
    private String categoryName;
    private String words;
    private int totalCount;

    public String getBookId() {
        return bookId;
    }

    public String getCover() {
        return cover;
    }

    public String getBookName() {
        return bookName;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthor() {
        return author;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getWords() {
        return words;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
