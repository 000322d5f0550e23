/*
 * Holds the ints isWish and period, the strings activityBegin, activityEnd and wishBookId, and a
 * list of WashNextBookInfo, which is the element type WashNextBookAdapter renders.
 */
package com.ixneren.free.entity;

import java.util.List;

public class WashBookListInfo {

    /**
     * This is an int, not a boolean, so callers compare it to a number; if never set, it reads 0.
     */
    private int isWish;
    private int period;
    private String activityBegin;
    private String activityEnd;
    private String wishBookId;
    /**
     * This stays null until set, and the getter hands out the stored list itself.
     */
    private List<WashNextBookInfo> wishBookList;

    public String getActivityBegin() {
        return activityBegin;
    }

    public void setActivityBegin(String activityBegin) {
        this.activityBegin = activityBegin;
    }

    public String getActivityEnd() {
        return activityEnd;
    }

    public void setActivityEnd(String activityEnd) {
        this.activityEnd = activityEnd;
    }

    public int getIsWish() {
        return isWish;
    }

    public void setIsWish(int isWish) {
        this.isWish = isWish;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getWishBookId() {
        return wishBookId;
    }

    public void setWishBookId(String wishBookId) {
        this.wishBookId = wishBookId;
    }

    public List<WashNextBookInfo> getWishBookList() {
        return wishBookList;
    }

    public void setWishBookList(List<WashNextBookInfo> wishBookList) {
        this.wishBookList = wishBookList;
    }

}
