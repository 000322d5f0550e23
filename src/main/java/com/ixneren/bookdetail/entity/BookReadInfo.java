/*
 * Book summary with an id, domainUrl, cover URL and name. It has getters and no setters, and
 * BookOtherInfo extends it with more fields.
 */
package com.ixneren.bookdetail.entity;

public class BookReadInfo {
    private String bookid;
    private String domainUrl;
    private String imgUrl;
    private String bookName;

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
}
