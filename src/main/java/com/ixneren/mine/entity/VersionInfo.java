/*
 * Carries version data through getters: an integer version code, a display name and an update URL.
 */
package com.ixneren.mine.entity;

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
