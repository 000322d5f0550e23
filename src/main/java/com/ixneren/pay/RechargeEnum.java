/*
 * Defines a single recharge kind, Default_Recharge, whose rechargeType is 0.
 */
package com.ixneren.pay;

public enum RechargeEnum {
    Default_Recharge(0);

    private final int rechargeType;

    RechargeEnum(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getRechargeType() {
        return rechargeType;
    }
}
