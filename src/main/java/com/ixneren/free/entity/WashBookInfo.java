/*
 * Holds the data for one book as plain fields: strings for id, name, auth, cover, introduction,
 * freeBegin and freeEnd, and ints for period, nextPeriod and wishNum. Access is through getters
 * and setters only.
 */
package com.ixneren.free.entity;

public class WashBookInfo {

    private String bookCover;
    private String auth;
    /**
     * FreeFragment tests this with TextUtils.isEmpty, so null and an empty string count the same.
     */
    private String bookId;
    private String freeEnd;
    private String freeBegin;
    private String bookName;
    private String introduction;
    private int period;
    /**
     * The int fields read 0 when never set. FreeFragment.showWashBook treats nextPeriod 0 together
     * with an empty bookId as nothing to add, and treats any non-zero nextPeriod as an entry to
     * report and add.
     */
    private int nextPeriod;
    private int wishNum;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public String getFreeBegin() {
        return freeBegin;
    }

    public void setFreeBegin(String freeBegin) {
        this.freeBegin = freeBegin;
    }

    public String getFreeEnd() {
        return freeEnd;
    }

    public void setFreeEnd(String freeEnd) {
        this.freeEnd = freeEnd;
    }


    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getNextPeriod() {
        return nextPeriod;
    }

    public void setNextPeriod(int nextPeriod) {
        this.nextPeriod = nextPeriod;
    }

    public int getWishNum() {
        return wishNum;
    }

    public void setWishNum(int wishNum) {
        this.wishNum = wishNum;
    }
}
