package com.ixneren.mine.entity;

/**
 * Coins rewarded for binding a phone.
 */
public class BindRewardInfo {
    private int rewardCoin;

    public int getRewardCoin() {
        return rewardCoin;
    }
}
