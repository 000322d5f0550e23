/*
 * Lists the VIP packages, each with an id, a length in days, discount text and two integer prices
 * as public fields.
 */
package com.ixneren.mine.entity;

import java.util.List;

public class VipInfo {
    private List<VipPackageInfo> packages;

    public List<VipPackageInfo> getPackages() {
        return packages;
    }

    public static class VipPackageInfo {
        public String id;
        public int days;
        public String discount;
        public int price;
        public int realPrice;
    }
}
