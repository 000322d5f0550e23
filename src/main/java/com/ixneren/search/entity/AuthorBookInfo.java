package com.ixneren.search.entity;

public class AuthorBookInfo {
    private String bookId;
    private String domainUrl;
    private String imgUrl;
    private String bookName;
    private String introduction;
    private String authorName;
    private String secName;
    private String wordCount;
    private int pindao;

    public String getBookId() {
        return bookId;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBookName() {
        return bookName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getSecName() {
        return secName;
    }

    public String getWordCount() {
        return wordCount;
    }

    public int getPindao() {
        return pindao;
    }
}
