/*
 * One page of consume records, with the total count, this page's number, the number of pages and
 * the page's records, all read through getters.
 */
package com.ixneren.mine.entity;

import java.util.List;

public class ResConsumeRecordInfo {
    private int total;
    private int pageNo;
    private int pages;
    private List<ConsumeRecordInfo> dataList;

    public int getTotal() {
        return total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPages() {
        return pages;
    }

    public List<ConsumeRecordInfo> getDataList() {
        return dataList;
    }
}
