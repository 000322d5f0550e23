package com.ixneren.mine.entity;

/**
 * The newest version of the app and the page to update from.
 */
public class VersionInfo {
    private int versionCode;
    private String versionName;
    private String updateUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
