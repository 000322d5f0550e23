/*
 * Read-only account body: an id, its idSign and a nested UserInfo.
 */
package com.ixneren.mine.entity;

public class AccountInfo {
    private String id;
    private String idSign;
    private UserInfo userInfo;

    public String getId() {
        return id;
    }

    public String getIdSign() {
        return idSign;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
