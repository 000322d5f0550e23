/*
 * Read-only reward body holding one int coin count, 0 if never filled.
 */
package com.ixneren.mine.entity;

public class BindRewardInfo {
    private int rewardCoin;

    public int getRewardCoin() {
        return rewardCoin;
    }
}
