/*
 * Checks the wish list of wash period 4: its rows, the praise tap, and the server's rule of one
 * wish per user and period. open launches the list for period 4. row finds a view inside the
 * adapter item at a given position, so each check reads the live item views after settle has
 * applied the server's answers.
 */
package com.ixneren;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixneren.free.activity.WashActivity;
import com.xinmiao.mfqbxs.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class WashTest extends ServerTest {

    private static Activity open() {
        return launch(WashActivity.class, WashActivity.createIntent(RuntimeEnvironment.getApplication(), 4));
    }

    private static View row(Activity activity, int position, int id) {
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv_common_list);
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so every
        // position used must be on screen.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * A praise lands: the page turns read-only with the wished book highlighted and counted once
     * more; a cover opens the book's detail.
     */
    @Test
    public void aPraiseLandsAndThePageTurnsReadOnly() {
        login(1);
        Activity activity = open();
        assertEquals("[洗书心愿单, 星河剑主, 18, 云上灯火, 9, 月光落在你肩上, 27]",
                texts(activity).subList(0, 7).toString());
        // Position 2 holds the third book, counted 27 before the tap. The praise must raise it to
        // 28.
        click(row(activity, 2, R.id.rl_item_washing_well_praise));
        TextView praised = (TextView) row(activity, 2, R.id.tv_item_washing_well_praise);
        assertEquals("28", praised.getText().toString());
        assertEquals(0xFFF631C8, praised.getCurrentTextColor());
        // Row 0's count colour must differ from the praised row's, so only the wished book is
        // highlighted.
        assertEquals(0xFF999999, ((TextView) row(activity, 0, R.id.tv_item_washing_well_praise)).getCurrentTextColor());
        // The page is read-only after a praise, so tapping row 0 must leave its count at 18.
        click(row(activity, 0, R.id.rl_item_washing_well_praise));
        assertEquals("18", ((TextView) row(activity, 0, R.id.tv_item_washing_well_praise)).getText().toString());

        click(row(activity, 0, R.id.iv_item_washing_well_cover));
        assertEquals("1001", next(activity).getStringExtra("action_to_book_detail_book_id"));
    }

    /**
     * The server counts one wish per user and period: a page opened before the wish is refused,
     * and so is a reader who is not logged in.
     */
    @Test
    public void aSecondWishOrAWishWithoutLoginIsRefused() {
        Activity guest = open();
        // Nobody is logged in at this point, so the tap is refused.
        click(row(guest, 1, R.id.rl_item_washing_well_praise));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        login(1);
        Activity first = open();
        // Both pages are opened before any wish. The stale page therefore still offers a praise,
        // which the server then refuses.
        Activity stale = open();
        click(row(first, 2, R.id.rl_item_washing_well_praise));
        click(row(stale, 1, R.id.rl_item_washing_well_praise));
        assertEquals("本期已许过愿", ShadowToast.getTextOfLatestToast());
        // A freshly opened page still shows row 1 at 9, so the refused wish was never counted.
        assertEquals("9", ((TextView) row(open(), 1, R.id.tv_item_washing_well_praise)).getText().toString());
    }
}
