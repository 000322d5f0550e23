package com.umeng.socialize.bean;

/**
 * Stand-in for the share SDK: what was shared.
 */
public class SocializeEntity {
    public final String title;
    public final String text;
    public final String imageUrl;

    public SocializeEntity(String title, String text, String imageUrl) {
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
    }
}
