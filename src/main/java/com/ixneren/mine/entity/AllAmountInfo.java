/*
 * Read-only balance body: amount and couponNum, both ints that stay 0 if never filled.
 */
package com.ixneren.mine.entity;

public class AllAmountInfo {
    private int amount;
    private int couponNum;

    public int getAmount() {
        return amount;
    }

    public int getCouponNum() {
        return couponNum;
    }
}
