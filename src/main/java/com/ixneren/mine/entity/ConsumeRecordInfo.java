/*
 * Read-only data for one consumption record. type, cashCoupon and amount are ints that stay 0 if
 * never filled, and the String fields stay null if never filled.
 */
package com.ixneren.mine.entity;

public class ConsumeRecordInfo {
    private int type;
    private String bName;
    private String cpnum;
    private String scpName;
    private String ecpName;
    private int cashCoupon;
    private int amount;
    private String createDate;

    public int getType() {
        return type;
    }

    public String getbName() {
        return bName;
    }

    public String getCpnum() {
        return cpnum;
    }

    public String getScpName() {
        return scpName;
    }

    public String getEcpName() {
        return ecpName;
    }

    public int getCashCoupon() {
        return cashCoupon;
    }

    public int getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }
}
