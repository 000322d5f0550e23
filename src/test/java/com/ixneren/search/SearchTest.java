/*
 * Covers the search screen: the hinted default word and the rank list, a typed search through to
 * the results screen and back, the history of searched words, refusal of blank input, and
 * associative suggestions that lead to a book, an author's books or a category ranking. Each test
 * starts from a freshly opened SearchNewActivity. open() can be called again in mid-test to reopen
 * the screen and find its input anew, so checks after a reopen see what earlier searches left
 * behind.
 */
package com.ixneren.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixneren.ServerTest;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.ixneren.booklibrary.ui.activity.ClassifyRankActivity;
import com.ixneren.search.activity.AuthorBookActivity;
import com.ixneren.search.activity.SearchEndActivity;
import com.ixneren.search.activity.SearchNewActivity;
import com.ixneren.search.adapter.RankBookAdapter;
import com.xinmiao.mfqbxs.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends ServerTest {

    /**
     * Both fields are replaced on each open(), so the helpers always act on the latest screen.
     */
    private SearchNewActivity search;
    private EditText input;

    @Before
    public void openSearch() {
        search = open();
    }

    private SearchNewActivity open() {
        search = launch(SearchNewActivity.class, SearchNewActivity.createIntent(RuntimeEnvironment.getApplication(), ""));
        // The title bar's children: left icon, title, search input, search button, right icon.
        input = (EditText) ((ViewGroup) search.findViewById(R.id.title_bar)).getChildAt(2);
        return search;
    }

    /**
     * The search button is the title bar's fourth child, following the order noted in open().
     */
    private View searchButton() {
        return ((ViewGroup) search.findViewById(R.id.title_bar)).getChildAt(3);
    }

    private RecyclerView words() {
        return (RecyclerView) search.findViewById(R.id.rv_search_key_word);
    }

    /**
     * Clicks the suggestion at an adapter position and returns the activity that the search screen
     * starts.
     */
    private Intent tapWord(int pos) {
        click(words().findViewHolderForAdapterPosition(pos).itemView);
        return next(search);
    }

    @Test
    public void searchFromTypedTextToResultsAndBack() {
        assertEquals("星河剑主", input.getHint().toString());
        RecyclerView rank = (RecyclerView) search.findViewById(R.id.rv_search_new_rank);
        RankBookAdapter ranks = (RankBookAdapter) rank.getAdapter();
        assertEquals(8, ranks.getItemCount());
        ViewHolder row = (ViewHolder) rank.findViewHolderForAdapterPosition(0);
        // convert is run by hand on the first row with position 10; for that position the rank
        // image ends up with no drawable.
        ranks.convert(row, ranks.getDataList().get(0), 10);
        assertNull(((ImageView) row.getView(R.id.iv_item_rank_book_rank)).getDrawable());
        input.setText("林深");
        settle();
        // The keyboard's search action hides the suggestions and starts the results screen.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, words().getVisibility());
        Intent started = next(search);
        SearchEndActivity end = launch(SearchEndActivity.class, started);
        List<String> shown = texts(end);
        // The results screen lists the word, then the count line, then the found books in order.
        assertEquals(Arrays.asList("林深", "为您找到3相关作品", "星河剑主"), shown.subList(0, 3));
        assertTrue(shown.containsAll(Arrays.asList("荒城问道", "云上灯火")));

        click(end, R.id.rl_item_book_list_group);
        assertEquals("1001", next(end).getStringExtra("action_to_book_detail_book_id"));
        // Tapping a result opens book 1001 and reports event 3122 with the book id.
        assertTrue(reported("3122", "", "1001", ""));

        // The title bar's first child ends the results screen with RESULT_OK. Handing that result
        // back to the search screen restores the word in the input and keeps the suggestions
        // hidden.
        click(((ViewGroup) end.findViewById(R.id.title_bar)).getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(end).getResultCode());
        shadowOf(search).receiveResult(started, Activity.RESULT_OK, shadowOf(end).getResultIntent());
        settle();
        assertEquals("林深", input.getText().toString());
        assertEquals(View.GONE, words().getVisibility());
    }

    @Test
    public void historyKeptNewestFirstFiveShownAndCleared() {
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_new_history).getVisibility());
        // Seven searches, the last "二 " with a trailing space. History is trimmed, newest first
        // and free of duplicates, and five entries are shown: 二,六,五,四,三,一 becomes 二,六,五,四,三, so
        // "一" drops out.
        for (String word : new String[]{"一", "二", "三", "四", "五", "六", "二 "}) {
            input.setText(word);
            click(searchButton());
        }
        settle();
        // Reopening the screen shows the history left by the searches above.
        open();
        ViewGroup labels = (ViewGroup) search.findViewById(R.id.lv_search_new_history);
        assertEquals(Arrays.asList("二", "六", "五", "四", "三"), texts(labels));
        // Tapping the second label searches "六" again.
        click(labels.getChildAt(1));
        assertEquals("六", next(search).getStringExtra("action_to_search_end_word"));

        // Clearing hides the history section, and it stays hidden after a reopen.
        click(search, R.id.iv_search_new_history);
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_new_history).getVisibility());
        assertEquals(View.GONE, open().findViewById(R.id.ll_search_new_history).getVisibility());
    }

    @Test
    public void emptySearchRefusedWithItsToast() {
        // Input of only spaces is refused: the button shows a toast, and the keyboard action
        // starts nothing.
        input.setText("  ");
        click(searchButton());
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(next(search));
    }

    @Test
    public void associativeWordTypesOpenABookAnAuthorAndACategory() {
        input.setText("北");
        settle();
        // "北" suggests a book and an author; the author row adds the "作者" label, giving three
        // texts.
        assertEquals(Arrays.asList("北境来信", "陈北", "作者"), texts(words()));
        assertEquals("1008", tapWord(0).getStringExtra("action_to_book_detail_book_id"));
        input.setText("陈北");
        settle();
        // The introduction of the book at index 7 is removed from the server data before the
        // author list loads, so that list must still show a book without one.
        server.data("books").getAsJsonArray().get(7).getAsJsonObject().remove("introduction");
        Intent author = tapWord(0);
        AuthorBookActivity authorBooks = launch(AuthorBookActivity.class, author);
        assertTrue(texts(authorBooks).containsAll(Arrays.asList("陈北", "北境来信")));
        RecyclerView rows = (RecyclerView) authorBooks.findViewById(R.id.rv_common_list);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("1008", next(authorBooks).getStringExtra("action_to_book_detail_book_id"));

        input.setText("言情");
        settle();
        // A category suggestion carries category id 12 and a one-item type list into the ranking
        // screen.
        assertEquals(Arrays.asList("现代言情", "分类"), texts(words()));
        Intent category = tapWord(0);
        assertEquals(12, category.getIntExtra("book_rank_frag_classify_id", 0));
        assertEquals(1, ((List) category.getSerializableExtra("book_rank_frag_type_list")).size());
        List<String> shown = texts(launch(ClassifyRankActivity.class, category));
        // Indices 0, 1, 6 and 11 pick the category title and three book titles spaced five texts
        // apart down the ranking.
        assertEquals(Arrays.asList("现代言情", "晚风知我意", "青禾的小院", "月光落在你肩上"),
                Arrays.asList(shown.get(0), shown.get(1), shown.get(6), shown.get(11)));
        // The history holds the category, author and book words, newest first.
        assertEquals(Arrays.asList("现代言情", "陈北", "北境来信"), texts(open().findViewById(R.id.lv_search_new_history)));
    }
}
