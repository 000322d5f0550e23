package com.ixneren.readerapi.entity;

/**
 * A chapter as the server shows it to the user: read = the user may read it; text only then.
 */
public class Chapter {
    private String id;
    private String name;
    private String text;
    private boolean free;
    private int price;
    private boolean read;
    private int autoSub;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public boolean isFree() {
        return free;
    }

    public int getPrice() {
        return price;
    }

    public boolean isRead() {
        return read;
    }

    /** The user's auto-subscribe flag for the book, 1 = on. */
    public int getAutoSub() {
        return autoSub;
    }
}
