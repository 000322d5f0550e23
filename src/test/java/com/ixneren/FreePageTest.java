/*
 * Drives the free page inside the main activity through the ServerTest helpers. Each test launches
 * the page against the server's data, reads its shown texts in drawing order, taps views and
 * checks the intents those taps start. The second test edits the server's live "free" object
 * before and between loads. The page therefore reflects whatever that JSON holds when each request
 * is answered.
 */
package com.ixneren;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixneren.reader.ui.MainActivity;
import com.xinmiao.mfqbxs.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FreePageTest extends ServerTest {

    /**
     * The wash-book header and the free lists; read, the wash reminder and a list's book open
     * their screens.
     */
    @Test
    public void freePageShowsTheWashBookAndTheListsAndOpensTheirScreens() {
        Activity activity = launch(MainActivity.class, launchIntent());
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv_free);
        // The adapter holds three items here but two in the reload test. There washPeriod 9 leaves
        // the lists without the wash header.
        assertEquals(3, rv.getAdapter().getItemCount());
        List<String> texts = texts(rv);
        // The two slices are 0 to 4 and 5 to 10, so the text at index 4 is never checked.
        assertEquals("[老街旧事, 周远山, 限免：2024-06-01 至 2024-06-30, 立即阅读]", texts.subList(0, 4).toString());
        assertEquals("[第4期洗书心愿单进行中，去许愿 >, 限时免费, 剩余2天, 星河剑主, 林深]", texts.subList(5, 10).toString());

        click(activity, R.id.tv_free_wash_read);
        Intent reader = next(activity);
        assertEquals("ReaderActivity 1006 老街旧事", reader.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + " " + reader.getStringExtra("action_to_reader_book_id") + " " + reader.getStringExtra("action_to_reader_book_name"));
        click(activity, R.id.tv_free_wash_next);
        // getIntExtra falls back to 0, so a missing extra fails this check instead of passing it.
        assertEquals(4, next(activity).getIntExtra("action_to_wash_period", 0));
        // Child 1 of the book row is the second book. If that child takes no taps, click walks up
        // to its nearest clickable parent.
        click(((ViewGroup) activity.findViewById(R.id.ll_free_list_books)).getChildAt(1));
        assertEquals("1002", next(activity).getStringExtra("action_to_book_detail_book_id"));
        // reported compares whole arrays with Arrays.equals, so all four fields must match exactly
        // and in this order.
        assertTrue(reported("3504", "", "1002", "b1"));
    }

    /**
     * A failed list call shows the net error; a tap reloads, and a refused wash book still lets
     * the lists load, without the wash header shown before.
     */
    @Test
    public void failedListsShowTheNetErrorAndATapReloads() {
        JsonObject free = server.data("free").getAsJsonObject();
        // Taking "lists" out of the live JSON makes the list call fail. The removed element is
        // kept so it can be put back before the reload.
        JsonElement lists = free.remove("lists");
        Activity activity = launch(MainActivity.class, launchIntent());
        View loading = activity.findViewById(R.id.loading_layout);
        assertEquals("[网络好像不给力啊~]", texts(loading).toString());
        assertEquals("服务器异常(500)", ShadowToast.getTextOfLatestToast());

        free.add("lists", lists);
        free.addProperty("washPeriod", 9);
        // Tapping the loading layout retries the load. click also settles, so the reloaded answers
        // are handled before the checks below.
        click(loading);
        assertEquals(View.GONE, loading.getVisibility());
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv_free);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("[限时免费, 剩余2天, 星河剑主]", texts(rv).subList(0, 3).toString());
    }
}
