/*
 * Drives the consumption-record screen against the local server: paging through the record list to
 * its footer, refreshing back to the first page, retrying a failed page from the footer, the empty
 * and error states of the first load, and where the two buy buttons lead. Each test logs in, then
 * opens the screen. A request is broken by clearing the uid or setting a wrong uid sign, and the
 * value is restored before the retry.
 */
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

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class ConsumeRecordTest extends ServerTest {

    private static ConsumeRecordActivity open() {
        return launch(ConsumeRecordActivity.class, new Intent());
    }

    /**
     * The id names a container, not the list itself, so its children are walked and the first
     * RecyclerView among them is returned.
     */
    private static RecyclerView list(ConsumeRecordActivity activity) {
        ViewGroup easy = (ViewGroup) activity.findViewById(R.id.rv_consume_record);
        for (int i = 0; ; i++) {
            if (easy.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) easy.getChildAt(i);
            }
        }
    }

    private static void scrollToEnd(RecyclerView rv) {
        // Scrolling 100000 px puts the last rows on screen whatever their heights; settle() lets
        // any loading this starts finish before the caller counts items.
        rv.scrollBy(0, 100000);
        settle();
    }

    private static String lastText(View rv) {
        List<String> texts = texts(rv);
        return texts.get(texts.size() - 1);
    }

    @Test
    public void recordsArePagedToTheEnd() {
        login(1);
        ConsumeRecordActivity activity = open();
        RecyclerView rv = list(activity);
        // 20 + 1 is the first page of 20 records plus the footer, which sits at adapter position
        // 20.
        assertEquals(20 + 1, rv.getAdapter().getItemCount());
        assertEquals("购买：第一章 初到 至 第二章 巡逻", texts(rv).get(2));
        scrollToEnd(rv);
        // After two scrolls the count is 21 + 1 and the last text is the no-more footer, so the
        // second page adds a single record and paging stops there.
        scrollToEnd(rv);
        assertEquals(21 + 1, rv.getAdapter().getItemCount());
        assertEquals("没有更多了", lastText(rv));

        // a pull-down at the top (whose end the test can't animate) asks for page 1 again
        rv.scrollToPosition(0);
        // onRefresh is called directly in place of a pull gesture; the count falling back to 20 +
        // 1 shows that page 1 replaces the list instead of being appended to it.
        activity.onRefresh();
        settle();
        assertEquals(20 + 1, rv.getAdapter().getItemCount());

        click(activity, R.id.tv_buy_copper);
        assertEquals(TopUpActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.tv_buy_vip);
        assertEquals(MyVipActivity.class.getName(), next(activity).getComponent().getClassName());
        // webTopUpEnabled is a static flag that later tests also see, so finally resets it even if
        // the assertion fails. While it is set, the copper button starts an ACTION_VIEW intent
        // instead of TopUpActivity.
        CommonParams.webTopUpEnabled = true;
        try {
            click(activity, R.id.tv_buy_copper);
            assertEquals(Intent.ACTION_VIEW, next(activity).getAction());
        } finally {
            CommonParams.webTopUpEnabled = false;
        }
    }

    @Test
    public void aFailedPageIsRetriedFromTheFooter() {
        login(1);
        RecyclerView rv = list(open());
        // An empty uid makes the page-2 request fail, so the count stays 20 + 1 and the footer
        // shows the retry text. Restoring "u1" before the footer is clicked lets the retry add the
        // 21st record.
        CommonParams.setUid("");
        scrollToEnd(rv);
        assertEquals(20 + 1, rv.getAdapter().getItemCount());
        View footer = rv.findViewHolderForAdapterPosition(20).itemView;
        assertEquals("加载失败，点击重试", texts(footer).get(0));
        CommonParams.setUid("u1");
        click(footer);
        assertEquals(21 + 1, rv.getAdapter().getItemCount());
    }

    @Test
    public void noRecordsShowTheEmptyStateAndAFailedFirstPageTheErrorState() {
        // User 3 has no records, so the loading layout shows the empty text and the adapter holds
        // no items, not even a footer.
        login(3);
        ConsumeRecordActivity activity = open();
        assertEquals("无充值记录", lastText(activity.findViewById(R.id.loading_layout)));
        assertEquals(0, list(activity).getAdapter().getItemCount());

        login(1);
        // A wrong uid sign fails the first page, and the loading layout shows the network error.
        // Clicking it after "s1" is restored retries, hides the layout and fills the list.
        CommonParams.setUidSign("wrong");
        activity = open();
        View loading = activity.findViewById(R.id.loading_layout);
        assertEquals("网络好像不给力啊~", lastText(loading));
        CommonParams.setUidSign("s1");
        click(loading);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(20 + 1, list(activity).getAdapter().getItemCount());
    }
}
