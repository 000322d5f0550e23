/*
 * Binds VIP package offers to rows showing the days, an optional discount, the original price and
 * the price actually charged, all in coins. convert looks its views up from the holder on every
 * call.
 */
package com.ixneren.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.mine.entity.VipInfo;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.xinmiao.mfqbxs.R;

public class MyVipAdapter extends CommonAdapter<VipInfo.VipPackageInfo> {

    @Bind(R.id.tv_vip_days)
    TextView tvVipDays;
    @Bind(R.id.tv_vip_discount)
    TextView tvVipDiscount;
    @Bind(R.id.tv_vip_cost_coin)
    TextView tvVipCostCoin;
    @Bind(R.id.tv_vip_costing_coin)
    TextView tvVipCostingCoin;

    public MyVipAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_vip_package_des_layout;
    }

    @Override
    public void convert(ViewHolder holder, VipInfo.VipPackageInfo vipInfo, int position) {
        TextView tvVipDays = (TextView) holder.getView(R.id.tv_vip_days);
        TextView tvVipDiscount = (TextView) holder.getView(R.id.tv_vip_discount);
        TextView tvVipCostCoin = (TextView) holder.getView(R.id.tv_vip_cost_coin);
        TextView tvVipCostingCoin = (TextView) holder.getView(R.id.tv_vip_costing_coin);

        tvVipDays.setText(vipInfo.days + "天");
        // A null or "0" discount hides the label. Otherwise the string is parsed as an integer and
        // divided by 10 with integer division, so "80" shows 8折. A non-numeric value throws
        // NumberFormatException.
        if (vipInfo.discount == null || vipInfo.discount.equals("0")) {
            tvVipDiscount.setVisibility(View.GONE);
        } else {
            tvVipDiscount.setVisibility(View.VISIBLE);
            tvVipDiscount.setText(String.valueOf(Integer.valueOf(vipInfo.discount) / 10) + "折");
        }
        tvVipCostCoin.setText("原价：" + vipInfo.price + "铜币");
        tvVipCostingCoin.setText(vipInfo.realPrice + "铜币");
    }
}
