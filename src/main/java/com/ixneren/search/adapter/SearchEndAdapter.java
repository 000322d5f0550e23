/*
 * Shows search results in two parts. Ordinary result rows are filled by convert from the list
 * data. A separate featured book, given through setBookInfo, is filled by convertEnd together with
 * a result-count header and read and add-to-shelf buttons. Because convertEnd reads bookInfo
 * without a null check, it must be set before that item is bound. Shelf additions, log reports and
 * row clicks go out through the optional SearchEndCallback.
 */
package com.ixneren.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneren.bookshelf.manager.ShelfManager;
import com.ixneren.reader.ui.util.ReaderLauncher;
import com.ixneren.reader.ui.widget.recycler.BaseEasyAdapter;
import com.ixneren.reader.ui.widget.recycler.ViewHolder;
import com.ixneren.readerapi.beans.IBookbase;
import com.ixneren.readerapi.beans.ShelfItemBook;
import com.ixneren.readerapi.entity.Chapter;
import com.ixneren.search.activity.SearchEndActivity;
import com.ixneren.search.entity.BookInfo;
import com.iwanvi.common.image.GlideManager;
import com.iwanvi.common.report.ReportManager;
import com.iwanvi.common.utils.CountFormatUtil;
import com.xinmiao.mfqbxs.R;

import java.util.List;

public class SearchEndAdapter extends BaseEasyAdapter<BookInfo> {

    /**
     * The featured book shown by convertEnd, kept apart from the list data. Its total count also
     * feeds the header.
     */
    private BookInfo bookInfo;
    /**
     * This listener is optional, and every use checks it for null.
     */
    private SearchEndCallback listener;

    public SearchEndAdapter(Context context, List<BookInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_book_list_layout;
    }

    @Override
    protected void convert(ViewHolder holder, int position) {
        ImageView coverView = (ImageView) holder.getView(R.id.iv_item_book_list_cover);
        TextView nameView = (TextView) holder.getView(R.id.tv_item_book_list_name);
        TextView desView = (TextView) holder.getView(R.id.tv_item_book_list_des);
        TextView authorView = (TextView) holder.getView(R.id.tv_item_book_list_author);
        TextView typeView = (TextView) holder.getView(R.id.tv_item_book_list_type);
        TextView countView = (TextView) holder.getView(R.id.tv_item_book_list_count);
        // Data rows are offset by one, so adapter position 1 shows the first list entry.
        BookInfo info = getItem(position-1);
        GlideManager.getInstance().displayImage(context, info.getCover(), coverView,R.drawable.ic_default_cover,R.drawable.ic_default_cover);
        nameView.setText(info.getBookName());
        desView.setText(info.getSummary());
        authorView.setText(info.getAuthor());
        typeView.setVisibility(View.VISIBLE);
        typeView.setText(info.getCategoryName());
        countView.setVisibility(View.VISIBLE);
        try {
            // Numeric strings are formatted. A non-numeric or null value throws in parseInt and is
            // shown raw.
            countView.setText(CountFormatUtil.formatCount(Integer.parseInt(info.getWords())));
        } catch (Exception e) {
            e.printStackTrace();
            countView.setText(info.getWords());
        }
    }

    @Override
    protected void convertEnd(ViewHolder holder, int position) {
        TextView headView = (TextView) holder.getView(R.id.tv_item_search_end_count);
        ImageView coverView = (ImageView) holder.getView(R.id.iv_item_book_list_cover);
        TextView nameView = (TextView) holder.getView(R.id.tv_item_book_list_name);
        TextView desView = (TextView) holder.getView(R.id.tv_item_book_list_des);
        TextView authorView = (TextView) holder.getView(R.id.tv_item_book_list_author);
        TextView typeView = (TextView) holder.getView(R.id.tv_item_book_list_type);
        TextView countView = (TextView) holder.getView(R.id.tv_item_book_list_count);
        Button readButton = (Button) holder.getView(R.id.btn_item_search_end_read);
        RelativeLayout groupView = (RelativeLayout) holder.getView(R.id.rl_item_book_list_group);
        // Declared final so the add-to-shelf listener below can disable it and change its label.
        final Button joinButton = (Button) holder.getView(R.id.btn_item_search_end_add_bookshelf);
        // Counts above 999 are capped, so 1500 shows "999+" while 42 shows "42". The number is
        // rendered in blue through an HTML font tag.
        headView.setText(Html.fromHtml(String.format("为您找到<font color=\"#2775FD\">%1$s</font>相关作品",bookInfo.getTotalCount()>999?"999+":String.valueOf(bookInfo.getTotalCount()))));
        GlideManager.getInstance().displayImage(context,bookInfo.getCover(), coverView,R.drawable.ic_default_cover,R.drawable.ic_default_cover);
        nameView.setText(bookInfo.getBookName());
        desView.setText(bookInfo.getSummary());
        authorView.setText(bookInfo.getAuthor());
        typeView.setVisibility(View.VISIBLE);
        typeView.setText(bookInfo.getCategoryName());
        countView.setVisibility(View.VISIBLE);
        try {
            countView.setText(CountFormatUtil.formatCount(Integer.parseInt(bookInfo.getWords())));
        } catch (Exception e) {
            e.printStackTrace();
            countView.setText(bookInfo.getWords());
        }

        // Only the type and id are set on this temporary item, which is all the shelf check is
        // given. Books already on the shelf get a disabled button.
        ShelfItemBook book = new ShelfItemBook(IBookbase.BookType.Type_IxneRen);
        book.setBookId(bookInfo.getBookId());
        if(ShelfManager.getInstance().isInShelf(book)){
            joinButton.setEnabled(false);
            joinButton.setText("已在书架");
        }else{
            joinButton.setEnabled(true);
            joinButton.setText("加入书架");
        }

        // Listeners are reattached on every bind. They read the bookInfo field when clicked, so a
        // later setBookInfo changes what they act on.
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShelfItemBook book = new ShelfItemBook(IBookbase.BookType.Type_IxneRen);
                book.setBookId(bookInfo.getBookId());
                book.setName(bookInfo.getBookName());
                book.setAuthorName(bookInfo.getAuthor());
                book.setCover(bookInfo.getCover());
                Chapter chapter = new Chapter();
                chapter.setId("0");
                ReaderLauncher.getInstance().openBook(context,book,chapter,false,null);
                ReportManager.report("3601","",bookInfo.getBookId(),"3120");
            }
        });

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ShelfItemBook shelfBook = new ShelfItemBook(IBookbase.BookType.Type_IxneRen);
                shelfBook.setBookId(bookInfo.getBookId());
                shelfBook.setName(bookInfo.getBookName());
                shelfBook.setAuthorName(bookInfo.getAuthor());
                shelfBook.setCover(bookInfo.getCover());
                // The book is stamped with the current time as its last-read date when it is
                // added.
                shelfBook.setLastReadDate(System.currentTimeMillis());
                ShelfManager.getInstance().addBook(shelfBook);
                // The button is updated at once rather than waiting for a rebind. The next bind
                // checks the shelf again.
                joinButton.setEnabled(false);
                joinButton.setText("已在书架");
                if(listener!=null) listener.onReportLog(SearchEndActivity.LogEnum.CLICK_ADD_SHELF, shelfBook.getBookId(), "");
            }
        });

        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the row body only forwards the book id. What happens next is decided by
                // the listener.
                if(listener!=null) listener.onBookClick(bookInfo.getBookId());
            }
        });
    }

    /**
     * Events the featured item sends out. The add-to-shelf click passes the log enum, the book id
     * and an empty extra string, and a row click passes just the book id.
     */
    public interface SearchEndCallback {
        void onReportLog(SearchEndActivity.LogEnum logEnum, String bookId, String ext);

        void onBookClick(String bookId);
    }

    public void setBookInfo(BookInfo bookInfo) {
        // Only the field is set, which does not itself trigger a rebind, so the caller must
        // refresh the list afterwards.
        this.bookInfo = bookInfo;
    }

    public void setListener(SearchEndCallback listener) {
        this.listener = listener;
    }
}
