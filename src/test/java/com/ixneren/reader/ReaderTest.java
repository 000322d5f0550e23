/*
 * Opens chapters in ReaderActivity from the book detail page, from the chapter list, or directly
 * by book and chapter id, and checks what the reader shows: the paywall notice, per-chapter and
 * whole-book purchase, VIP-free chapters, auto subscription, and downloaded chapters read while
 * the server is unreachable. Through DetailTest, each test begins after login(1) on a tall screen.
 * Purchases are granted by editing the server's user data directly: "book:chapter" buys one
 * chapter, and a bare book id buys the whole book.
 */
package com.ixneren.reader;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixneren.bookdetail.activity.BatchDownloadActivity;
import com.ixneren.bookdetail.DetailTest;
import com.ixneren.bookdetail.activity.BookDetailActivity;
import com.ixneren.bookdetail.activity.CheckDirActivity;
import com.ixneren.reader.ui.ReaderActivity;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.network.CommonParams;
import com.xinmiao.mfqbxs.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReaderTest extends DetailTest {

    /**
     * The body of chapter 3 of book 1001; finding it tells a shown chapter apart from the paywall.
     */
    private static final String CH3 = "天还没亮，陆川背起包袱，向母亲的坟磕了三个头。小镇的灯一盏盏熄灭，他回头看了最后一眼，转身走进晨雾。";

    /**
     * Opens the reader directly at a chapter, without going through the detail page.
     */
    private static ReaderActivity read(String bookId, String chapterId) {
        return launch(ReaderActivity.class, ReaderActivity.createIntent(RuntimeEnvironment.getApplication(), bookId, "", chapterId));
    }

    @Test
    public void bookDetailReadOpensTheFirstChapter() {
        BookDetailActivity detail = open("1001");
        click(detail, R.id.btn_book_detail_read);
        List<String> shown = texts(next(detail, ReaderActivity.class));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("星河剑主", "林深 著", "按章付费", "未购买",
                "自动订阅", "第一章 断剑")));
        // The last text shown is the chapter body, so its opening words prove chapter one is
        // displayed rather than a notice.
        assertTrue(shown.get(shown.size() - 1).startsWith("雨后的荒山很静。"));
    }

    @Test
    public void paidChapterShowsOnlyWhenBoughtOrOpenToVip() {
        List<String> shown = texts(read("1007", "2"));
        assertTrue(shown.toString(), shown.contains("本章为付费章节，购买后才能阅读（10铜币）"));
        assertTrue(shown.contains("未购买"));
        // "1007:2" buys only chapter 2 of book 1007, and reopening that chapter then shows its
        // body.
        user("u1").getAsJsonArray("bought").add("1007:2");
        shown = texts(read("1007", "2"));
        assertTrue(shown.get(shown.size() - 1).startsWith("外婆的小院荒了很久"));

        // The bare id "1002" buys the whole book, which brings the whole-book labels and removes
        // the auto-subscribe option.
        user("u1").getAsJsonArray("bought").add("1002");
        shown = texts(read("1002", "3"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("全本付费", "已购买", "第三章 问道")));
        assertFalse(shown.contains("自动订阅"));

        // User 2 reads chapter 3 of 1007 as a VIP without buying it.
        login(2);
        shown = texts(read("1007", "3"));
        assertTrue(shown.contains("VIP免费读"));
        assertTrue(shown.get(shown.size() - 1).startsWith("书店开张那天"));
    }

    @Test
    public void autoSubscribeBuysPaidChaptersWhileOn() {
        ReaderActivity reader = read("1001", "3");
        CheckBox autoSub = (CheckBox) reader.findViewById(R.id.cb_reader_auto_sub);
        assertFalse(texts(reader).contains(CH3));
        // Turning auto subscription on buys the open chapter at once: its body appears, the
        // balance becomes 490, and a record with type -3 and the chapter's name is appended.
        click(autoSub);
        assertEquals("已开启自动订阅", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(reader).contains(CH3));
        assertEquals(490, user("u1").get("balance").getAsInt());
        JsonArray records = server.data("records").getAsJsonArray();
        JsonObject record = records.get(records.size() - 1).getAsJsonObject();
        assertEquals(-3, record.get("type").getAsInt());
        assertEquals("第三章 离镇", record.get("ecpName").getAsString());

        // Once it is off, chapter 4 shows the paywall, and neither the balance nor the last record
        // changes.
        click(autoSub);
        assertEquals("已关闭自动订阅", ShadowToast.getTextOfLatestToast());
        reader = read("1001", "4");
        assertTrue(texts(reader).contains("本章为付费章节，购买后才能阅读（10铜币）"));
        assertEquals(490, user("u1").get("balance").getAsInt());
        assertEquals(record, records.get(records.size() - 1));

        // With an empty uid, the click is refused with the login toast and the box stays
        // unchecked.
        CommonParams.setUid("");
        autoSub = (CheckBox) read("1001", "4").findViewById(R.id.cb_reader_auto_sub);
        click(autoSub);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(autoSub.isChecked());
    }

    @Test
    public void chapterChosenInTheListOpensInTheReader() {
        BookDetailActivity detail = open("1001");
        // The header row opens the chapter list, and tapping its second row opens chapter 2 in the
        // reader.
        click(detail, R.id.rl_item_header_book_new_dir);
        CheckDirActivity dir = next(detail, CheckDirActivity.class);
        List<String> shown = texts(dir);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("星河剑主", "第一章 断剑", "免费", "第五章 试剑台", "付费")));
        click(((RecyclerView) dir.findViewById(R.id.rv_common_list)).getChildAt(1));
        shown = texts(next(dir, ReaderActivity.class));
        assertTrue(shown.toString(), shown.contains("第二章 剑灵"));
        assertTrue(shown.get(shown.size() - 1).startsWith("剑灵自称守一"));
    }

    @Test
    public void downloadedChapterIsReadWithoutTheServer() {
        // Chapter 3 is bought first, so the download reports three of three chapters done.
        user("u1").getAsJsonArray("bought").add("1001:3");
        BookDetailActivity detail = open("1001");
        click(detail, R.id.btn_book_detail_download);
        assertTrue(texts(next(detail, BatchDownloadActivity.class)).contains("已下载 3/3 章"));

        // Port 1 on the loopback address points the app at a server that is not there. Chapter 3
        // still reads from the download, while chapter 4 shows the connection error.
        UrlManager.serverUrl = "http://127.0.0.1:1/";
        assertTrue(texts(read("1001", "3")).contains(CH3));
        assertTrue(texts(read("1001", "4")).contains("网络连接失败"));
    }
}
