/*
 * Shows help-center categories as rows of an icon and a label. The icon comes from looking up the
 * item's value among the ProblemType labels.
 */
package com.ixneren.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.mine.entity.HelpInfo;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.xinmiao.mfqbxs.R;

import java.util.List;

public class HelpCenterAdapter extends CommonAdapter<HelpInfo> {

    public HelpCenterAdapter(Context context, List<HelpInfo> listData) {
        super(context, listData);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_help_center_layout;
    }

    @Override
    public void convert(ViewHolder holder, HelpInfo item, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_help_center);
        TextView textView = (TextView) holder.getView(R.id.tv_item_help_center);
        // A result of -1 means no label matched, and the image is then left as it is rather than
        // set.
        int resId = getIconResId(item.getValue());
        if (resId != -1) {
            imageView.setImageResource(resId);
        }
        textView.setText(item.getValue());
    }

    /**
     * Scans every ProblemType in order, comparing labels exactly with TextUtils.equals, which also
     * treats two nulls as equal; the first match wins. Example: "VIP服务问题" returns ic_problem_vip,
     * and an unlisted label returns -1.
     */
    private int getIconResId(String label) {
        ProblemType[] problemTypes = ProblemType.values();
        if (problemTypes.length > 0) {
            for (int i = 0; i < problemTypes.length; i++) {
                if (TextUtils.equals(problemTypes[i].getLabel(), label)) {
                    return problemTypes[i].getIconRes();
                }
            }
        }
        return -1;
    }

    /**
     * Each constant pairs a display label with its icon. A row's value must equal one of these
     * strings exactly to get an icon.
     */
    private enum ProblemType {
        ACCOUNT("帐号问题", R.drawable.ic_problem_account),
        BUG("购买问题", R.drawable.ic_problem_buy),
        VIP("VIP服务问题", R.drawable.ic_problem_vip),
        KIM_VOLUME("代金券问题", R.drawable.ic_problem_kims_volume),
        READ("阅读相关问题", R.drawable.ic_problem_read),
        SIGN_IN("签到问题", R.drawable.ic_problem_sign_in),
        URGED("催更问题", R.drawable.ic_problem_urged),
        COMMENTS("评论问题", R.drawable.ic_problem_comments),
        TASK("任务系统问题", R.drawable.ic_problem_task),
        AD("广告问题", R.drawable.ic_problem_ad),
        OTHER("其他问题", R.drawable.ic_problem_other);

        private String label;
        private int iconRes;

        ProblemType(String label, int iconRes) {
            this.label = label;
            this.iconRes = iconRes;
        }

        public String getLabel() {
            return label;
        }

        public int getIconRes() {
            return iconRes;
        }
    }
}
