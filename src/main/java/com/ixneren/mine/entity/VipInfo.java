package com.ixneren.mine.entity;

import java.util.List;

/**
 * The VIP packages on sale.
 */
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
