/*
 * Keeps the price, balance, coupon count and voucher deduction as fields; each setter stores its
 * value and calls refresh, which writes the three labels only once show has built the dialog. show
 * inflates the layout, sends clicks on the vouchers, VIP and top-up views to one shared listener,
 * and sends the buy and close buttons to the VoucherListener, then calls refresh so that values
 * set earlier appear. setBuyListener must run before the user can click anything, because every
 * handler calls the listener directly. While the dialog is open, the setters update the shown text
 * in place.
 */
package com.ixneren.bookdetail.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xinmiao.mfqbxs.R;

/**
 * Buying the whole book: price, balance, coupons and the voucher deduction. It stays open while
 * vouchers are chosen, VIP is opened or coins are topped up, and shows the values set meanwhile.
 */
public class BuyDialog {

    public interface VoucherListener {
        void onChooseVoucher();

        void onPay(int count);

        void onOpenVip();

        void onTopUp();

        void onClose();
    }

    /**
     * Receives every user action from the dialog; it is read at click time, so replacing it after
     * show takes effect on the next click.
     */
    private VoucherListener listener;
    private int price;
    private int balance;
    private int couponCount;
    /**
     * Coins taken off by the chosen vouchers; it appears only inside the vouchers label.
     */
    private int voucherPrice;

    /**
     * Null until show runs; refresh treats a non-null dialog as proof that the three TextViews
     * have been found.
     */
    private AlertDialog dialog;
    private TextView tvPrice;
    private TextView tvBalance;
    private TextView tvVouchers;

    public static BuyDialog newInstance() {
        return new BuyDialog();
    }

    public void setBuyListener(VoucherListener listener) {
        this.listener = listener;
    }

    public void setPrice(int price) {
        this.price = price;
        refresh();
    }

    public void setBalance(int balance) {
        this.balance = balance;
        refresh();
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
        refresh();
    }

    public void setVoucherPrice(int voucherPrice) {
        this.voucherPrice = voucherPrice;
        refresh();
    }

    public void show(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_buy_layout, null);
        tvPrice = (TextView) view.findViewById(R.id.tv_buy_price);
        tvBalance = (TextView) view.findViewById(R.id.tv_buy_balance);
        tvVouchers = (TextView) view.findViewById(R.id.tv_buy_vouchers);
        // One listener serves all three views. The vouchers view is matched by reference and the
        // VIP view by id, so every other view that has this listener counts as top-up; only the
        // top-up view is registered that way.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == tvVouchers) {
                    listener.onChooseVoucher();
                } else if (v.getId() == R.id.tv_buy_vip) {
                    listener.onOpenVip();
                } else {
                    listener.onTopUp();
                }
            }
        };
        tvVouchers.setOnClickListener(clickListener);
        view.findViewById(R.id.tv_buy_vip).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_buy_top_up).setOnClickListener(clickListener);
        // The custom views keep the dialog open. The positive and negative AlertDialog buttons
        // dismiss it after their handler runs.
        dialog = new AlertDialog.Builder(activity)
                .setTitle("购买全本")
                .setView(view)
                .setPositiveButton("购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPay(1); // one whole book
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onClose();
                    }
                })
                .show();
        // Needed because a setter called before show only stored its value; without this call the
        // labels would keep the text from the layout.
        refresh();
    }

    /**
     * Writes all three labels from the fields. For price 300 and balance 120 it shows 价格：300铜币 and
     * 余额：120铜币; for 2 coupons worth 50 it shows 代金券：2张可用，抵扣50铜币 >.
     */
    private void refresh() {
        if (dialog != null) {
            tvPrice.setText("价格：" + price + "铜币");
            tvBalance.setText("余额：" + balance + "铜币");
            tvVouchers.setText("代金券：" + couponCount + "张可用，抵扣" + voucherPrice + "铜币 >");
        }
    }
}
