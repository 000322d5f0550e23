/*
 * Shows three fixed amounts in a plain list, with the shared loading layout hidden since nothing
 * loads. A tap starts the payment SDK for that amount, and its callback either closes the page or
 * keeps it open with a notice.
 */
package com.ixneren.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.utils.ToastUtil;
import com.pay.sdk.PaySdk;
import com.xinmiao.mfqbxs.R;

import java.util.Arrays;

/**
 * Buying coins (100 a yuan) through the payment SDK; the coins come with the server's balance.
 */
public class TopUpActivity extends BaseActivity {

    /**
     * Packs the type and pft extras under the page's own keys.
     */
    public static Intent createIntent(Context context, int type, String pft) {
        Intent intent = new Intent(context, TopUpActivity.class);
        intent.putExtra("action_to_top_up_type", type);
        intent.putExtra("action_to_top_up_pft", pft);
        return intent;
    }

    @Override
    public BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.act_common_list_layout;
    }

    @Override
    public void initData() {
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        setTitle(R.string.txt_top_up);
        // The list is local, so the loading layout is hidden rather than driven.
        findViewById(R.id.loading_layout).setVisibility(View.GONE);
        // The amounts are in yuan; Arrays.asList gives a fixed-size list of 6, 30 and 98.
        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(this, Arrays.asList(6, 30, 98)) {
            @Override
            protected int getItemLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            // Each row shows the yuan and the yuan times 100; for example, 30 reads 30元 = 3000铜币.
            @Override
            public void convert(ViewHolder holder, Integer yuan, int position) {
                ((TextView) holder.getView(android.R.id.text1)).setText(yuan + "元 = " + yuan * 100 + "铜币");
            }
        };
        adapter.setOnItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object data, View v, int pos) {
                // The amount handed to the SDK is also yuan times 100, so 98 sends 9800.
                PaySdk.pay(TopUpActivity.this, (Integer) data * 100, new PaySdk.PayCallback() {
                    @Override
                    public void onPayResult(boolean paid) {
                        // Only a paid result closes the page; otherwise the page stays so another
                        // amount can be chosen.
                        if (paid) {
                            ToastUtil.show("充值成功");
                            finish();
                        } else {
                            ToastUtil.show("支付未完成，余额未变");
                        }
                    }
                });
            }
        });
        initList(adapter);
    }
}
