/*
 * This is the search entry screen: search-history labels, a three-column grid of ranked books, and
 * a suggestion list that follows typing in the title bar's search box. Loading data, storing
 * history and logging events all go through SearchPresenter, which replies through showPresetWord,
 * showAssociativeWords, showRankBooks and hideAssociativeWords. Every search goes through
 * performSearch, which logs the word, saves it and opens SearchEndActivity for a result. A word
 * sent back from there is written into the search box while inputEnabled is false. onResume asks
 * for the preset word and reloads history each time the screen comes to the front.
 */
package com.ixneren.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.bookdetail.activity.BookDetailActivity;
import com.ixneren.booklibrary.ui.activity.ClassifyRankActivity;
import com.ixneren.booklibrary.ui.bean.SKLMainList;
import com.ixneren.reader.ui.ActivityLauncher;
import com.ixneren.reader.ui.widget.LabelsView;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.ixneren.search.adapter.KeywordAdapter;
import com.ixneren.search.adapter.RankBookAdapter;
import com.ixneren.search.mvp.contract.SearchContract;
import com.ixneren.search.mvp.presenter.SearchPresenter;
import com.ixneren.search.entity.AssociativeWordInfo;
import com.ixneren.search.entity.BookInfo;
import com.ixneren.search.entity.PresetWordInfo;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.utils.ToastUtil;
import com.iwanvi.common.view.SearchInputListener;
import com.iwanvi.common.view.TitleBarView;
import com.xinmiao.mfqbxs.R;

import java.util.ArrayList;
import java.util.List;

public class SearchNewActivity extends BaseActivity implements SearchContract.SearchView {

    @Bind(R.id.iv_search_new_history)
    ImageView ivSearchHistory;
    @Bind(R.id.lv_search_new_history)
    LabelsView lvSearchHistory;
    @Bind(R.id.ll_search_new_history)
    LinearLayout llSearchHistory;
    /**
     * This is the same list object the rank adapter holds. showRankBooks refills it in place, and
     * the click handler reads from it by position.
     */
    private List<BookInfo> rankBooks;
    private RankBookAdapter rankAdapter;
    @Bind(R.id.rv_search_new_rank)
    RecyclerView rvSearchRank;
    /**
     * Taken from the "action_to_search_pft" extra, and null if the extra is missing. It is only
     * used in the EXP_SEARCH log call.
     */
    private String entryWord;
    private String presetWord;
    /**
     * This is the same list the suggestion adapter holds, so an adapter position can be used to
     * index it directly.
     */
    private List<AssociativeWordInfo> associativeWords;
    private KeywordAdapter associativeAdapter;
    @Bind(R.id.rv_search_key_word)
    RecyclerView rvSearchKeyWord;
    //程序设置搜索框文字时不触发联想词请求
    private boolean inputEnabled = true;

    @Override
    public BasePresenter onCreatePresenter() {
        return newPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.act_search_new_layout;
    }

    /**
     * This runs on every return to the screen, so words saved by searches made before leaving show
     * up in the history block.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((SearchPresenter) mPresenter).requestPresetWord();
        refreshHistory();
    }

    /**
     * These are the event kinds passed to the presenter's logEvent. EXP_SEARCH is logged once in
     * initData, and EXP_ASS_WORD is logged each time a non-empty suggestion list is shown.
     */
    public enum LogEnum {
        EXP_SEARCH,
        CLICK_SEARCH,
        CLICK_HISTORY_CLEAN,
        CLICK_HISTORY_WORD,
        CLICK_RANK_BOOK,
        EXP_ASS_WORD,
        CLICK_ASS_TYPE,
        CLICK_ASS_AUTHOR,
        CLICK_ASS_BOOK,
        CLICK_ASS
    }

    /**
     * 创建打开搜索页的Intent，entryWord为入口词
     */
    public static Intent createIntent(Context context, String entryWord) {
        Intent intent = new Intent(context, SearchNewActivity.class);
        // The key must match the one readIntentExtras reads.
        intent.putExtra("action_to_search_pft", entryWord);
        return intent;
    }

    @Override
    public void initData() {
        // entryWord has to be read first, because the log call at the end of initData uses it.
        readIntentExtras();

        initTitleBar();
        initHistoryLabels();
        initKeyWordList();
        // initRankList also sends the rank request, after the adapter and list exist for
        // showRankBooks to fill.
        initRankList();

        ((SearchPresenter) mPresenter).logEvent(LogEnum.EXP_SEARCH, "", entryWord);
    }

    private void readIntentExtras() {
        entryWord = getIntent().getStringExtra("action_to_search_pft");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @Bind fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    private void initTitleBar() {
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        mTitleBar.setTitleText(R.string.txt_search, 1);
        mTitleBar.showSearchInput(null, true);
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarListener() {
            @Override
            public void onLeftClicked() {
                finish();
            }

            @Override
            public void onRightClicked() {
            }

            @Override
            public void onSearchClicked() {
                // Hides the suggestions before leaving for the results screen.
                rvSearchKeyWord.setVisibility(View.GONE);
                performSearch(mTitleBar.getSearchKeyword());
            }

            @Override
            public void onTitleClicked() {
            }
        });
        mTitleBar.setInputListener(new SearchInputListener() {
            @Override
            public void onTextChanged(String value) {
                // The value is trimmed first: "  ab " asks for suggestions for "ab", and a value
                // of only spaces counts as empty and hides the list.
                value = value.trim();
                if (inputEnabled) {
                    if (!TextUtils.isEmpty(value)) {
                        // The keyword is given to the adapter before the request, so the adapter
                        // already has the typed word when the results come in.
                        associativeAdapter.setKeyword(value);
                        ((SearchPresenter) mPresenter).requestAssociativeWords(value);
                    } else {
                        rvSearchKeyWord.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onInputConfirmed(String value) {
                // Blank confirmations are ignored here; the search button's are refused by
                // performSearch.
                if (!value.trim().equals("")) {
                    rvSearchKeyWord.setVisibility(View.GONE);
                    performSearch(value);
                }
            }
        });
    }

    private void initHistoryLabels() {
        // Limits the history labels to 5.
        lvSearchHistory.setMaxCount(5);
        lvSearchHistory.setOnLabelClickListener(new LabelsView.LabelClickListener() {
            @Override
            public void onLabelClick(View v, String word, int pos) {
                ((SearchPresenter) mPresenter).logEvent(LogEnum.CLICK_HISTORY_WORD, "", word);
                // performSearch also logs CLICK_SEARCH and saves the word again, so one tap
                // produces two log events.
                performSearch(word);
            }
        });
    }

    private void initKeyWordList() {
        associativeWords = new ArrayList<>();
        associativeAdapter = new KeywordAdapter(this, associativeWords);
        rvSearchKeyWord.setLayoutManager(new LinearLayoutManager(this));
        rvSearchKeyWord.setAdapter(associativeAdapter);
        associativeAdapter.setOnItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object data, View v, int pos) {
                rvSearchKeyWord.setVisibility(View.GONE);
                // pos indexes associativeWords, the same list that backs the adapter.
                AssociativeWordInfo item = associativeWords.get(pos);
                // Type 1 opens a book by its id, type 2 opens the author's books by name, and type
                // 3 opens a category ranking by id. Any other type only hides the list and logs
                // CLICK_ASS.
                switch (item.getType()) {
                    case 1:
                        ((SearchPresenter) mPresenter).logEvent(LogEnum.CLICK_ASS_BOOK, item.getId(), "");
                        ((SearchPresenter) mPresenter).saveHistoryWord(item.getName());
                        ActivityLauncher.launch(SearchNewActivity.this,
                                BookDetailActivity.createIntent(
                                        SearchNewActivity.this, item.getId(), ""));
                        break;
                    case 2:
                        ((SearchPresenter) mPresenter).logEvent(LogEnum.CLICK_ASS_AUTHOR, "", item.getName());
                        ((SearchPresenter) mPresenter).saveHistoryWord(item.getName());
                        ActivityLauncher.launch(SearchNewActivity.this,
                                AuthorBookActivity.createIntent(SearchNewActivity.this, item.getName()));
                        break;
                    case 3:
                        ((SearchPresenter) mPresenter).logEvent(LogEnum.CLICK_ASS_TYPE, "", item.getName());
                        ((SearchPresenter) mPresenter).saveHistoryWord(item.getName());
                        startClassifyRank(item);
                        break;
                }
                ((SearchPresenter) mPresenter).logEvent(LogEnum.CLICK_ASS, "", "");
            }
        });
    }

    private void initRankList() {
        rankBooks = new ArrayList<>();
        rankAdapter = new RankBookAdapter(this, rankBooks);
        // Three columns, with the grid's own vertical scrolling turned off.
        rvSearchRank.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSearchRank.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object data, View v, int pos) {
                BookInfo bookInfo = rankBooks.get(pos);
                ActivityLauncher.launch(SearchNewActivity.this,
                        BookDetailActivity.createIntent(SearchNewActivity.this,
                                bookInfo.getBookId(),
                                "3101"));
                ((SearchPresenter) mPresenter).logEvent(LogEnum.CLICK_RANK_BOOK, bookInfo.getBookId(), "");
            }
        });
        ((SearchPresenter) mPresenter).requestRankBooks();
    }

    /**
     * Builds a one-entry list for the category screen. For id "12" and name "X": index 12,
     * attachTo 12, index name "X", title "X", classify id 12. An id that is not a number throws
     * NumberFormatException from parseInt.
     */
    private void startClassifyRank(AssociativeWordInfo item) {
        ArrayList typeList = new ArrayList<>();
        SKLMainList typeItem = new SKLMainList();
        typeItem.setIndex(Integer.parseInt(item.getId()));
        typeItem.setAttachTo(Integer.parseInt(item.getId()));
        typeItem.setIndexName(item.getName());
        Intent intent = new Intent(this, ClassifyRankActivity.class);
        typeList.add(typeItem);
        intent.putExtra("book_rank_frag_type_list", typeList);
        intent.putExtra("book_rank_frag_title_name", item.getName());
        intent.putExtra("book_rank_frag_classify_id", Integer.parseInt(item.getId()));
        ActivityLauncher.launch(this, intent);
    }

    private void performSearch(String searchContent) {
        // Only the trimmed text is checked. The untrimmed string is what gets logged, saved and
        // searched, so " ab" is searched as " ab".
        if (TextUtils.isEmpty(searchContent.trim())) {
            ToastUtil.show("请输入要搜索的内容");
            return;
        }
        ((SearchPresenter) mPresenter).logEvent(LogEnum.CLICK_SEARCH, "", searchContent);
        ((SearchPresenter) mPresenter).saveHistoryWord(searchContent);
        Intent intent = SearchEndActivity.createIntent(this, searchContent);
        // Request code 0 is the value onActivityResult checks for.
        startActivityForResult(intent, 0);
    }

    private void refreshHistory() {
        ArrayList<String> labelArray = ((SearchPresenter) mPresenter).getHistoryWords();
        // A null or empty history hides the whole block. Otherwise the block is shown and the
        // labels are replaced.
        if (labelArray == null || labelArray.size() == 0) {
            llSearchHistory.setVisibility(View.GONE);
        } else {
            if (labelArray.size() > 0) {
                llSearchHistory.setVisibility(View.VISIBLE);
                lvSearchHistory.setLabels(labelArray);
            }
        }
    }

    public SearchPresenter newPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a request-0 result returned with RESULT_OK fills the search box.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String searchContent = data.getStringExtra("result_search_history_word");
            inputEnabled = false;
            mTitleBar.setSearchText(searchContent, true, false);
            // The flag is reset at once, so it only mutes text callbacks fired during this
            // setSearchText call, and later typing asks for suggestions again.
            inputEnabled = true;
        }
    }

    @OnClick(R.id.iv_search_new_history)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_new_history:
                ((SearchPresenter) mPresenter).logEvent(LogEnum.CLICK_HISTORY_CLEAN, "", "");
                ((SearchPresenter) mPresenter).clearHistoryWords();
                // Reloads history after clearing, so the block shows the store's current state.
                refreshHistory();
                break;
        }
    }

    @Override
    public void showPresetWord(PresetWordInfo wordInfo) {
        presetWord = wordInfo.getPresetWord();
        // inputEnabled stays true here, unlike in onActivityResult.
        mTitleBar.setSearchText(presetWord, true, true);
    }

    @Override
    public void onWordCleared(String entryWord) {

    }

    @Override
    public void showAssociativeWords(List<AssociativeWordInfo> items) {
        // The list is refilled in place so that click positions keep matching the adapter's data.
        associativeWords.clear();
        associativeWords.addAll(items);
        associativeAdapter.setData(associativeWords, true);
        // An empty result hides the list instead of showing an empty one.
        if (items != null && items.size() != 0) {
            ((SearchPresenter) mPresenter).logEvent(LogEnum.EXP_ASS_WORD, "", "");
            rvSearchKeyWord.setVisibility(View.VISIBLE);
        } else {
            rvSearchKeyWord.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideAssociativeWords(String message) {
        // The message is ignored; the list is simply hidden.
        rvSearchKeyWord.setVisibility(View.GONE);
    }

    @Override
    public void showRankBooks(List<BookInfo> bookInfos) {
        // Replaces the grid's contents instead of appending to them.
        rankBooks.clear();
        rankBooks.addAll(bookInfos);
        rankAdapter.setData(rankBooks, true);
    }
}
