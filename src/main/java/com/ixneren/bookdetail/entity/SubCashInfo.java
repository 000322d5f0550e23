/*
 * One voucher, holding the id that buyBook joins into its vouchers parameter and an int amount; it
 * is Serializable.
 */
package com.ixneren.bookdetail.entity;

import java.io.Serializable;

public class SubCashInfo implements Serializable {
    private String id;
    private int amount;

    public String getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }
}
