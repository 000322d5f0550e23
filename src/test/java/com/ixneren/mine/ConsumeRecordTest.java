package com.ixneren.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixneren.ServerTest;
import com.ixneren.mine.activity.ConsumeRecordActivity;
import com.ixneren.mine.activity.MyVipActivity;
import com.ixneren.mine.activity.TopUpActivity;
import com.iwanvi.common.network.CommonParams;
import com.xinmiao.mfqbxs.R;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ConsumeRecordTest extends ServerTest {

    private static ConsumeRecordActivity open(String uid, String sign) {
        CommonParams.setUid(uid);
        CommonParams.setUidSign(sign);
        return launch(ConsumeRecordActivity.class, new Intent());
    }

    @After
    public void signOut() {
        CommonParams.setUid("");
        CommonParams.setUidSign("");
    }

    private static RecyclerView list(ConsumeRecordActivity activity) {
        ViewGroup easy = (ViewGroup) activity.findViewById(R.id.rv_consume_record);
        for (int i = 0; ; i++) {
            if (easy.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) easy.getChildAt(i);
            }
        }
    }

    private static void scrollToEnd(RecyclerView rv) {
        rv.scrollBy(0, 100000);
        settle();
    }

    private static String lastText(View rv) {
        List<String> texts = texts(rv);
        return texts.get(texts.size() - 1);
    }

    @Test
    public void recordsArePagedToTheEnd() {
        ConsumeRecordActivity activity = open("u1", "s1");
        RecyclerView rv = list(activity);
        assertEquals(20 + 1, rv.getAdapter().getItemCount());
        // newest first
        assertEquals("购买：第一章 初到 至 第二章 巡逻", texts(rv).get(2));
        scrollToEnd(rv);
        scrollToEnd(rv);
        assertEquals(21 + 1, rv.getAdapter().getItemCount());
        assertEquals("没有更多了", lastText(rv));

        // a pull-down at the top (whose end the test can't animate) asks for page 1 again
        rv.scrollToPosition(0);
        activity.onRefresh();
        settle();
        assertEquals(20 + 1, rv.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_buy_copper).performClick();
        assertEquals(TopUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.tv_buy_vip).performClick();
        assertEquals(MyVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        CommonParams.webTopUpEnabled = true;
        try {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.findViewById(R.id.tv_buy_copper).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        } finally {
            CommonParams.webTopUpEnabled = false;
        }
    }

    @Test
    public void aFailedPageIsRetriedFromTheFooter() {
        ConsumeRecordActivity activity = open("u1", "s1");
        RecyclerView rv = list(activity);
        CommonParams.setUid("");
        scrollToEnd(rv);
        assertEquals(20 + 1, rv.getAdapter().getItemCount());
        View footer = rv.findViewHolderForAdapterPosition(20).itemView;
        assertEquals("加载失败，点击重试", texts(footer).get(0));
        CommonParams.setUid("u1");
        footer.performClick();
        settle();
        assertEquals(21 + 1, rv.getAdapter().getItemCount());
    }

    @Test
    public void noRecordsShowTheEmptyStateAndAFailedFirstPageTheErrorState() {
        ConsumeRecordActivity activity = open("u3", "s3");
        View loading = activity.findViewById(R.id.loading_layout);
        assertEquals("无充值记录", lastText(loading));
        assertEquals(0, list(activity).getAdapter().getItemCount());

        activity = open("u1", "wrong");
        loading = activity.findViewById(R.id.loading_layout);
        assertEquals("网络好像不给力啊~", lastText(loading));
        CommonParams.setUidSign("s1");
        loading.performClick();
        settle();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(20 + 1, list(activity).getAdapter().getItemCount());
    }
}
