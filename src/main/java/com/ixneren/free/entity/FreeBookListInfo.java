/*
 * Holds string fields and a list of FreeBookInfo, exposed only through getters and setters that do
 * no checks.
 */
package com.ixneren.free.entity;

import java.util.List;

public class FreeBookListInfo {

    private String bdId;
    private String modestyle;
    private String bdname;
    /**
     * Numeric-looking values such as bdbookNum and remainingTime are kept as strings, so any
     * caller doing arithmetic must parse them and handle null or non-numeric text.
     */
    private String bdbookNum;
    private String idx;
    private String remainingTime;
    private String type;
    /**
     * This stays null until setBdbookList is called. The getter returns the stored list itself, so
     * changes made through it affect this object.
     */
    private List<FreeBookInfo> bdbookList;

    public String getBdId() {
        return bdId;
    }

    public void setBdId(String bdId) {
        this.bdId = bdId;
    }

    public String getBdbookNum() {
        return bdbookNum;
    }

    public void setBdbookNum(String bdbookNum) {
        this.bdbookNum = bdbookNum;
    }

    public String getBdname() {
        return bdname;
    }

    public void setBdname(String bdname) {
        this.bdname = bdname;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getModestyle() {
        return modestyle;
    }

    public void setModestyle(String modestyle) {
        this.modestyle = modestyle;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<FreeBookInfo> getBdbookList() {
        return bdbookList;
    }

    public void setBdbookList(List<FreeBookInfo> bdbookList) {
        this.bdbookList = bdbookList;
    }

}
