/*
 * Holds a phone number and a VIP flag string; getVipFlag turns the stored flag into a boolean.
 */
package com.ixneren.mine.entity;

/**
 * The account's bound phone and VIP flag ("1" = VIP).
 */
public class UserInfo {
    private String tel;
    private String vipFlag;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Null or any value other than "1", such as "0" or "2", gives false.
     */
    public boolean getVipFlag() {
        return "1".equals(vipFlag);
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }
}
