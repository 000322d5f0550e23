package com.ixneren.bookdetail.dialog;

import android.app.Activity;

/**
 * Buying the whole book: price, balance, coupons and the voucher deduction.
 */
public class BuyDialog {

    public interface VoucherListener {
        void onChooseVoucher();

        void onPay(int count);

        void onOpenVip();

        void onTopUp();

        void onClose();
    }

    private VoucherListener listener;
    private int price;
    private int balance;
    private int couponCount;
    private int voucherPrice;

    public static BuyDialog newInstance() {
        return new BuyDialog();
    }

    public void setBuyListener(VoucherListener listener) {
        this.listener = listener;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setVoucherPrice(int voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public void show(Activity activity) {
    }
}
