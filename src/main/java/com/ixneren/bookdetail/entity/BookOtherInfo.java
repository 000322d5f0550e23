package com.ixneren.bookdetail.entity;

public class BookOtherInfo {
    private String bookid;
    private String domainUrl;
    private String imgUrl;
    private String bookName;
    private String introduction;
    private String authorName;
    private String secName;
    private int pindao;

    public String getBookid() {
        return bookid;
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

    public int getPindao() {
        return pindao;
    }
}
