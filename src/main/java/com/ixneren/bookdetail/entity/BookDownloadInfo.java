package com.ixneren.bookdetail.entity;

/**
 * state 1: every chapter is already bought or downloaded.
 */
public class BookDownloadInfo {
    private int state;

    public int getState() {
        return state;
    }
}
