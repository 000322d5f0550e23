/*
 * A BookReadInfo with an introduction, author name, secName and pindao added, so it also carries
 * the id, link, cover and name. It has getters only.
 */
package com.ixneren.bookdetail.entity;

public class BookOtherInfo extends BookReadInfo {
    private String introduction;
    private String authorName;
    private String secName;
    private int pindao;

    public String getIntroduction() {
        return introduction;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getSecName() {
        return secName;
    }

    /**
     * Returned as the raw int; nothing here maps it to any other value.
     */
    public int getPindao() {
        return pindao;
    }
}
