/*
 * Carries an integer VIP flag, which VipPresenter hands to the view after a successful purchase.
 */
package com.ixneren.mine.entity;

public class VipFlagInfo {
    private int vipFlag;

    public int getVipFlag() {
        return vipFlag;
    }
}
