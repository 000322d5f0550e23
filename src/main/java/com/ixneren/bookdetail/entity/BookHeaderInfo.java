/*
 * Header data for the book detail page, passed to BookDetailView.showBookHeader after a successful
 * header request. Every getter and setter only reads or writes its matching field, with no checks
 * or conversions, so any value the caller sets, null included, is kept exactly as given.
 */
package com.ixneren.bookdetail.entity;

public class BookHeaderInfo {
    /**
     * Stored as text; nothing here compares it with the id the header was requested for.
     */
    private String bookID;
    private String bookName;
    /**
     * Plain int; it reads 0 until it is set.
     */
    private int wordsCount;
    /**
     * price and priceBefore are int amounts, and priceText and priceBeforeText are their text
     * forms. Each has its own setter, so changing one leaves the other three unchanged, and the
     * caller must keep them consistent.
     */
    private int price;
    private int priceBefore;
    private String priceText;
    private String priceBeforeText;
    /**
     * isTJ, isXM, payType, openVip and bookStatue are int codes stored unchanged; any of them that
     * is never set reads 0.
     */
    private int isTJ;
    private int isXM;
    private int payType;
    /**
     * imgUrl and domainUrl are kept as plain strings and are not checked or joined together here.
     */
    private String imgUrl;
    private int openVip;
    private String introduction;
    private int bookStatue;
    /**
     * updateDate and updateDateText are separate strings with no parsing or formatting between
     * them, so either one can be null while the other is set.
     */
    private String updateDate;
    private String updateDateText;
    /**
     * The three lastUpdateChapter fields describe one chapter but are set one at a time. A caller
     * that moves to a new chapter must set all three, or the date, id and name will disagree.
     */
    private String lastUpdateChapterDate;
    private String lastUpdateChapterId;
    private String lastUpdateChapterName;
    /**
     * Kept as text like the other dates; nothing here compares it with updateDate.
     */
    private String createDate;
    private String domainUrl;
    /**
     * Author name string, separate from the author fields carried by BookOtherInfo.
     */
    private String author;

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getWordsCount() {
        return wordsCount;
    }

    public void setWordsCount(int wordsCount) {
        this.wordsCount = wordsCount;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPriceBefore() {
        return priceBefore;
    }

    public void setPriceBefore(int priceBefore) {
        this.priceBefore = priceBefore;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getPriceBeforeText() {
        return priceBeforeText;
    }

    public void setPriceBeforeText(String priceBeforeText) {
        this.priceBeforeText = priceBeforeText;
    }

    public int getIsTJ() {
        return isTJ;
    }

    public void setIsTJ(int isTJ) {
        this.isTJ = isTJ;
    }

    public int getIsXM() {
        return isXM;
    }

    public void setIsXM(int isXM) {
        this.isXM = isXM;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getOpenVip() {
        return openVip;
    }

    public void setOpenVip(int openVip) {
        this.openVip = openVip;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getBookStatue() {
        return bookStatue;
    }

    public void setBookStatue(int bookStatue) {
        this.bookStatue = bookStatue;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateDateText() {
        return updateDateText;
    }

    public void setUpdateDateText(String updateDateText) {
        this.updateDateText = updateDateText;
    }

    public String getLastUpdateChapterDate() {
        return lastUpdateChapterDate;
    }

    public void setLastUpdateChapterDate(String lastUpdateChapterDate) {
        this.lastUpdateChapterDate = lastUpdateChapterDate;
    }

    public String getLastUpdateChapterId() {
        return lastUpdateChapterId;
    }

    public void setLastUpdateChapterId(String lastUpdateChapterId) {
        this.lastUpdateChapterId = lastUpdateChapterId;
    }

    public String getLastUpdateChapterName() {
        return lastUpdateChapterName;
    }

    public void setLastUpdateChapterName(String lastUpdateChapterName) {
        this.lastUpdateChapterName = lastUpdateChapterName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
