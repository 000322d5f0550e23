/*
 * Fills a consumption-record row. The record's type picks the title, the kind label and the
 * content line. The voucher and coin lines appear only when their amounts are non-zero, and the
 * creation date is always shown.
 */
package com.ixneren.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixneren.mine.entity.ConsumeRecordInfo;
import com.ixneren.reader.ui.widget.recycler.BaseEasyAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.xinmiao.mfqbxs.R;

import java.util.List;

public class ConsumeRecordAdapter extends BaseEasyAdapter<ConsumeRecordInfo> {

    public ConsumeRecordAdapter(Context context, List<ConsumeRecordInfo> listData) {
        super(context, listData);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_consume_record_layout;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        TextView tvBuyContentName = (TextView) holder.getView(R.id.buy_content_name);
        TextView tvBuyPartAll = (TextView) holder.getView(R.id.buy_part_All);
        TextView tvBuyContent = (TextView) holder.getView(R.id.buy_content);
        TextView tvBuyCopper = (TextView) holder.getView(R.id.buy_copper);
        TextView tvBuyVouchers = (TextView) holder.getView(R.id.buy_vouchers);
        TextView tvBuyDateTime = (TextView) holder.getView(R.id.buy_date_time);
        ConsumeRecordInfo record = getItem(position);
        // Per the case comments, types -5, -3 and -2 are VIP, chapter and whole-book purchases. A
        // type outside these three leaves the three texts untouched.
        switch (record.getType()) {
            case -5://VIP
                tvBuyContentName.setText("VIP");
                tvBuyPartAll.setText("");
                tvBuyContent.setText(String.format(context.getString(R.string.txt_buy_content), "VIP"));
                break;
            case -3://章节购买
                tvBuyContentName.setText(record.getbName());
                tvBuyPartAll.setText("章节");
                // A null or "0" cpnum shows only the start chapter name. Any other value shows the
                // range from the start chapter to the end chapter through the two-argument format
                // string.
                if (record.getCpnum() == null || record.getCpnum().equals("0")) {
                    tvBuyContent.setText(String.format(context.getString(R.string.txt_buy_content), record.getScpName()));
                } else {
                    tvBuyContent.setText(String.format(context.getString(R.string.txt_buy_content_between), record.getScpName(), record.getEcpName()));
                }
                break;
            case -2://整本购买
                tvBuyContentName.setText(record.getbName());
                tvBuyPartAll.setText("整本");
                tvBuyContent.setText(String.format(context.getString(R.string.txt_buy_content), "整本购买"));
                break;
        }

        // Each amount line is hidden at zero and shown otherwise, and visibility is set in both
        // branches so a reused row never carries over the previous record's state. Example:
        // cashCoupon 0 hides the voucher line, while cashCoupon 5 shows it with 5 filled into
        // txt_consume_vouchers.
        if (record.getCashCoupon() == 0) {//使用代金券为0
            tvBuyVouchers.setVisibility(View.GONE);
        } else {
            tvBuyVouchers.setVisibility(View.VISIBLE);
            tvBuyVouchers.setText(String.format(context.getString(R.string.txt_consume_vouchers), record.getCashCoupon()));
        }
        if (record.getAmount() == 0) {//消费铜币为0
            tvBuyCopper.setVisibility(View.GONE);
        } else {
            tvBuyCopper.setVisibility(View.VISIBLE);
            tvBuyCopper.setText(String.format(context.getString(R.string.txt_consume_copper), record.getAmount()));
        }

        tvBuyDateTime.setText(record.getCreateDate());
    }
}
