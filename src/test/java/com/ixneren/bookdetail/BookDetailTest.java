/*
 * Covers the book detail page built from the server's book list: header, intro folding, shelf
 * state, the also-read rotation and the VIP label. addBook clones the first server book under a
 * new id, name and author, so each test shapes the sections it needs. open from DetailTest then
 * shows a page by book id, and checks read and tap the page's texts through the ServerTest
 * helpers.
 */
package com.ixneren.bookdetail;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixneren.bookdetail.activity.BookDetailActivity;
import com.ixneren.mine.activity.MyVipActivity;
import com.ixneren.search.activity.SearchEndActivity;
import com.xinmiao.mfqbxs.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookDetailTest extends DetailTest {

    private static final String INTRO = "少年陆川在荒山拾得一柄断剑，剑中沉睡着上古剑灵。从此他离开小镇，踏上寻找剑身碎片的旅途。星河之下，宗门林立，妖兽横行，他要以手中之剑护住身边之人，也要查清父亲失踪的真相。";
    /**
     * The folded intro is the first 70 characters plus three dots. INTRO is longer than 70, so the
     * page starts folded.
     */
    private static final String CUT = INTRO.substring(0, 70) + "...";

    /** A copy of book 1001 named "书" + id, of its own channel, added to the server's books. */
    private JsonObject addBook(String id, String author) {
        JsonArray books = server.data("books").getAsJsonArray();
        // deepCopy keeps the edits below off the original entry for book 1001.
        JsonObject book = books.get(0).getAsJsonObject().deepCopy();
        book.addProperty("bookID", id);
        book.addProperty("bookName", "书" + id);
        book.addProperty("author", author);
        book.addProperty("categoryId", 21);
        book.addProperty("pindao", 9);
        books.add(book);
        return book;
    }

    @Test
    public void pageShowsTheServersBookAndItsClicksOpenTheirScreens() {
        JsonObject book = addBook("2001", "新作者");
        // With isTJ and priceBefore set, the checks below expect the special-offer tip and both
        // prices.
        book.addProperty("isTJ", 1);
        book.addProperty("priceBefore", 20);
        // 2002 has no introduction, yet it must still be listed under its author's other books.
        addBook("2002", "新作者").remove("introduction");
        addBook("2003", "别人");
        BookDetailActivity activity = open("2001");
        View page = activity.findViewById(R.id.rv_book_detail);
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("书2001", "新作者", "20铜币", "10铜币", CUT, "展开",
                "更新于2024-05-12", "第五章 试剑台", "开通VIP，立享全站免费", "作者的其他图书", "书2002",
                "看过此书的人还在看", "书2003")));
        ImageView tip = (ImageView) activity.findViewById(R.id.iv_item_header_book_tip);
        // getCreatedFromResId names the drawable resource the image was built from.
        assertEquals(R.drawable.ic_special_offer, shadowOf(tip.getDrawable()).getCreatedFromResId());

        click(page, "书2002");
        assertEquals("2002", next(activity).getStringExtra("action_to_book_detail_book_id"));
        click(page, "书2003");
        assertEquals("2003", next(activity).getStringExtra("action_to_book_detail_book_id"));

        // The title bar's fifth child opens a dialog. Choosing its first item must answer with the
        // share toast.
        click(((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(4));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void introFoldsAndAnAuthorWithoutOtherBooksHasNoSuchSection() {
        // This author has only book 2001, so the page must have no other-books section.
        addBook("2001", "独行");
        View page = open("2001").findViewById(R.id.rv_book_detail);
        assertFalse(texts(page).contains("作者的其他图书"));
        click(page, "展开");
        assertTrue(texts(page).containsAll(Arrays.asList(INTRO, "收起")));
        click(page, "收起");
        assertTrue(texts(page).containsAll(Arrays.asList(CUT, "展开")));
    }

    @Test
    public void shelfAddsLastOnTheNextVisitAndFromSearch() {
        View shelf = open("1001").findViewById(R.id.btn_book_detail_shelf);
        assertTrue(shelf.isEnabled());
        click(shelf);
        assertFalse(shelf.isEnabled());
        // A fresh page for the same book also shows the button off, so the shelf state carries
        // over to the next visit.
        assertFalse(open("1001").findViewById(R.id.btn_book_detail_shelf).isEnabled());

        // Book 1008 is added from the search results instead. Its detail page must then also show
        // the shelf button off.
        SearchEndActivity end = launch(SearchEndActivity.class, SearchEndActivity.createIntent(shelf.getContext(), "北境来信"));
        click(end, R.id.btn_item_search_end_add_bookshelf);
        assertTrue(texts(end).contains("已在书架"));
        assertFalse(open("1008").findViewById(R.id.btn_book_detail_shelf).isEnabled());
    }

    @Test
    public void changeBringsTheNextFourAlsoReadBooksThenStartsAgain() {
        // The loop adds six books, 2001 to 2006, each with its own author. Opening 2001 leaves
        // five also-read books, 2002 to 2006.
        for (int i = 1; i <= 6; i++) {
            addBook("200" + i, "作者" + i);
        }
        View page = open("2001").findViewById(R.id.rv_book_detail);
        List<String> first = Arrays.asList("书2002", "书2003", "书2004", "书2005");
        assertTrue(texts(page).containsAll(first));
        assertFalse(texts(page).contains("书2006"));
        // Four of the five are shown at a time. The first change brings 2006 and drops 2002, and
        // the second change returns to the first four.
        click(page, "换一换");
        assertTrue(texts(page).contains("书2006"));
        assertFalse(texts(page).contains("书2002"));
        click(page, "换一换");
        assertTrue(texts(page).containsAll(first));
    }

    @Test
    public void vipLabelOpensTheVipPageOnlyWithoutVip() {
        BookDetailActivity activity = open("1001");
        click(activity.findViewById(R.id.rv_book_detail), "开通VIP，立享全站免费");
        assertEquals(MyVipActivity.class.getName(), next(activity).getComponent().getClassName());

        // User 2 sees the VIP label. Tapping it starts no activity, so next returns null.
        login(2);
        activity = open("1001");
        click(activity.findViewById(R.id.rv_book_detail), "已开通VIP，本作品免费阅读");
        assertNull(next(activity));
    }
}
