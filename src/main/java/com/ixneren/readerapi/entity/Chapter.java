package com.ixneren.readerapi.entity;

public class Chapter {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
