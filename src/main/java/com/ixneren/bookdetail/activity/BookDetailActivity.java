/*
 * Shows the detail screen for one book, whose id and source tag come from the launching Intent. A
 * RecyclerView lists a header, the author's other books and a readers-also-read section, and three
 * bottom buttons start reading, add the book to the shelf, or download or buy it. initData hands
 * placeholder entities to the adapter and asks the presenter to load data. The presenter's
 * callbacks then fill those same objects in place and call notifyDataSetChanged. onResume reloads
 * VIP state, balance and download state and rechecks the shelf each time the screen returns, and
 * buying runs through BuyDialog, a voucher picker started for a result, and a confirm dialog that
 * retries the last purchase.
 */
package com.ixneren.bookdetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixneren.bookdetail.adapter.BookDetailAdapter;
import com.ixneren.bookdetail.dialog.BuyDialog;
import com.ixneren.bookdetail.entity.BaseBookOtherInfo;
import com.ixneren.bookdetail.entity.BaseBookReadInfo;
import com.ixneren.bookdetail.entity.BookDownloadInfo;
import com.ixneren.bookdetail.entity.BookHeaderInfo;
import com.ixneren.bookdetail.entity.BookOtherInfo;
import com.ixneren.bookdetail.entity.BookReadInfo;
import com.ixneren.bookdetail.entity.BookTitleInfo;
import com.ixneren.bookdetail.entity.SubCashInfo;
import com.ixneren.bookdetail.mvp.contract.BookDetailContract;
import com.ixneren.bookdetail.mvp.presenter.BookDetailPresenter;
import com.ixneren.bookshelf.manager.ShelfManager;
import com.ixneren.bookshelf.share.ShareHelper;
import com.ixneren.mine.activity.MyVipActivity;
import com.ixneren.mine.activity.TopUpActivity;
import com.ixneren.mine.dialog.ConfirmDialog;
import com.ixneren.mine.entity.AllAmountInfo;
import com.ixneren.mine.entity.VipFlagInfo;
import com.ixneren.pay.RechargeEnum;
import com.ixneren.reader.ui.ActivityLauncher;
import com.ixneren.reader.ui.util.GlobalApp;
import com.ixneren.reader.ui.util.ReaderLauncher;
import com.ixneren.readerapi.beans.IBookbase;
import com.ixneren.readerapi.beans.ShelfItemBook;
import com.ixneren.readerapi.entity.Chapter;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.network.CommonParams;
import com.iwanvi.common.report.ReportManager;
import com.iwanvi.common.utils.ClickUtils;
import com.iwanvi.common.utils.ToastUtil;
import com.iwanvi.common.view.TitleBarView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.xinmiao.mfqbxs.R;

import java.util.ArrayList;
import java.util.List;

public class BookDetailActivity extends BaseActivity implements BookDetailAdapter.OnItemActionListener, BookDetailContract.BookDetailView {

    /**
     * Analytics events; reportEvent maps each constant to one ReportManager.report call with its
     * own code and sub-code.
     */
    enum ReportEvent {
        EXP_BOOK_DETAIL,
        EXP_OPEN_VIP_URL,
        CLICK_OPEN_VIP_URL,
        CLICK_DIR,
        CLICK_DOWNLOAD_ALL,
        CLICK_DOWNLOAD_SINGLE,
        CLICK_READ,
        CLICK_VIP_READ,
        CLICK_ADD_SHELF,
        EXP_OTHER_BOOK,
        CLICK_CHANGE,
        CLICK_SHARE,
        EXP_BUY,
        BUY_CHOICE_VOUCHER,
        BUY_TO_PAY,
        BUY_TO_TOP_UP,
        BUY_VIP,
        BUY_CLOSE
    }

    /**
     * Read from the Intent in readIntentExtras and passed to every presenter load and most
     * reports; it is null if the extra is absent.
     */
    private String bookId;

    /**
     * Only forwarded as the type argument of the page-exposure report and the buy-exposure report.
     */
    private String sourceTag;

    @Bind(R.id.title_bar)
    TitleBarView titleBar;
    @Bind(R.id.rv_book_detail)
    RecyclerView rvBookDetail;
    @Bind(R.id.iv_book_detail_read)
    ImageView ivRead;
    @Bind(R.id.btn_book_detail_download)
    Button btnDownload;
    @Bind(R.id.btn_book_detail_read)
    Button btnRead;
    @Bind(R.id.btn_book_detail_shelf)
    Button btnShelf;

    private BookDetailAdapter adapter;

    /**
     * Backing list shared by reference with the adapter; headerInfo, otherInfo and readInfo are
     * the same objects stored in it, so they are updated in place rather than replaced.
     */
    private List<Object> items;
    private BookHeaderInfo headerInfo;
    private BaseBookOtherInfo otherInfo;
    private BaseBookReadInfo readInfo;
    /**
     * Null until the presenter delivers it; refreshDownloadButton does nothing while it is null.
     */
    private BookDownloadInfo downloadInfo;

    private BuyDialog buyDialog;

    private ConfirmDialog paymentDialog;

    /**
     * Count from the last BuyDialog pay request, kept so the payment confirm dialog can resend the
     * same purchase.
     */
    private int buyCount;

    private ShareHelper shareHelper;

    /**
     * Set by showVipFlag; in this class it only chooses which read event onViewClicked reports.
     */
    private boolean isVip;

    /**
     * Starts empty and is replaced by the list returned from ChoiceVouchersActivity; every buyBook
     * call sends whatever list is current.
     */
    private List<SubCashInfo> vouchers = new ArrayList<>();

    /**
     * The casts of mPresenter to BookDetailPresenter throughout this class expect the presenter
     * type returned here.
     */
    @Override
    public BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.act_book_detail_layout;
    }

    /**
     * The two extra keys must match the ones readIntentExtras reads, and tag becomes sourceTag.
     * This class also uses it to open a related book, which puts another detail screen on top of
     * the current one.
     */
    public static Intent createIntent(Context context, String bookId, String tag) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("action_to_book_detail_book_id", bookId);
        intent.putExtra("action_to_book_detail_pft", tag);
        return intent;
    }

    /**
     * The order matters: bookId must be read before the listeners, share action and loads use it.
     * initContent touches rvBookDetail, so the views must already be bound when this runs.
     */
    @Override
    public void initData() {
        readIntentExtras();
        initShareHelper();
        initBuyDialogs();
        initTitleBar();
        initContent();
        reportEvent(ReportEvent.EXP_BOOK_DETAIL, bookId,sourceTag);
    }

    /**
     * Runs on first show and again on every return from another screen, so the balance, VIP
     * styling, download button and shelf button reflect changes made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BookDetailPresenter) mPresenter).loadVipFlag();
        ((BookDetailPresenter) mPresenter).loadAccountAmount();
        ((BookDetailPresenter) mPresenter).loadDownloadInfo(bookId);
        refreshShelfButton();
    }

    private void readIntentExtras() {
        bookId = getIntent().getStringExtra("action_to_book_detail_book_id");
        sourceTag = getIntent().getStringExtra("action_to_book_detail_pft");
    }

    private void initShareHelper() {
        shareHelper = new ShareHelper(this);
    }

    /**
     * Both dialogs are created once and reused. Their listeners read bookId, buyCount and vouchers
     * at click time, not when the listener is set, so later changes to those fields are picked up.
     */
    private void initBuyDialogs() {
        buyDialog = BuyDialog.newInstance();
        buyDialog.setBuyListener(new BuyDialog.VoucherListener() {
            @Override
            public void onChooseVoucher() {
                reportEvent(ReportEvent.BUY_CHOICE_VOUCHER, bookId, "");
                // Request code 0 is the one onActivityResult checks to pick up the chosen vouchers
                // and their price.
                startActivityForResult(ChoiceVouchersActivity.createIntent(BookDetailActivity.this, vouchers,"3001"),0);
            }

            @Override
            public void onPay(int count) {
                reportEvent(ReportEvent.BUY_TO_PAY, bookId, "");
                // Stored before buying so that, after a payment error, paymentDialog can resend
                // the purchase with the same count.
                buyCount = count;
                ((BookDetailPresenter) mPresenter).buyBook(1, bookId, count, vouchers);
            }

            @Override
            public void onOpenVip() {
                reportEvent(ReportEvent.BUY_VIP,"","");
                ActivityLauncher.launch(BookDetailActivity.this, MyVipActivity.createIntent(BookDetailActivity.this, 0, "3001"));
            }

            @Override
            public void onTopUp() {
                reportEvent(ReportEvent.BUY_TO_TOP_UP, bookId, "");
                // CommonParams.webTopUpEnabled switches between a web top-up page and the native
                // TopUpActivity.
                if (CommonParams.webTopUpEnabled) {
                    ActivityLauncher.openWebPage(BookDetailActivity.this, UrlManager.webTopUp(0, RechargeEnum.Default_Recharge.getRechargeType()));
                } else {
                    ActivityLauncher.launch(BookDetailActivity.this, TopUpActivity.createIntent(BookDetailActivity.this, 0, "3001"));
                }
            }

            @Override
            public void onClose() {
                reportEvent(ReportEvent.BUY_CLOSE,"","");
            }
        });

        paymentDialog = ConfirmDialog.newInstance("");
        paymentDialog.setConfirmText("");
        paymentDialog.setCancelText("");
        // Confirming repeats the last purchase; showPaymentError is what brings this dialog up.
        paymentDialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                ((BookDetailPresenter) mPresenter).buyBook(1, bookId, buyCount, vouchers);
            }
        });
    }

    /**
     * Styles the mTitleBar field, not the bound titleBar field; the share icon appears only when
     * CommonParams.shareEnabled is set.
     */
    private void initTitleBar() {
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        if (CommonParams.shareEnabled){
            mTitleBar.setRightDrawable(R.drawable.ic_share);
        }
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarListener() {
            @Override
            public void onRightTextClicked() {

            }

            @Override
            public void onTitleClicked() {

            }

            // Builds the shared book from whatever headerInfo holds at click time, as filled in by
            // showBookHeader; the image link is the domain URL followed by the relative image
            // path.
            @Override
            public void onRightClicked() {
                ReportManager.report("3009", "", bookId, "");
                ShelfItemBook book = new ShelfItemBook(IBookbase.BookType.Type_IxneRen);
                book.setBookId(bookId);
                book.setName(headerInfo.getBookName());
                shareHelper.share(book, headerInfo.getIntroduction(), headerInfo.getDomainUrl() + headerInfo.getImgUrl(), false, new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int status, SocializeEntity socializeEntity) {

                    }
                });
            }

            @Override
            public void onLeftClicked() {
                finish();
            }
        });
        mTitleBar.setTitleTextColor(getResources().getColor(R.color.rv3_common_text_color));
    }

    /**
     * Sets a fixed order of five rows: the header at 0, the author's-other-books title and list at
     * 1 and 2, and the also-read title and list at 3 and 4; showOtherBooks relies on indexes 1 and
     * 2. The loads start only after the adapter holds the placeholders, so each result can be
     * written into them.
     */
    private void initContent() {
        items = new ArrayList<>();

        headerInfo = new BookHeaderInfo();
        otherInfo = new BaseBookOtherInfo();
        readInfo = new BaseBookReadInfo();

        items.add(headerInfo);
        items.add(new BookTitleInfo(0, "作者的其他图书"));
        items.add(otherInfo);
        items.add(new BookTitleInfo(1, "看过此书的人还在看"));
        items.add(readInfo);

        adapter = new BookDetailAdapter(this, items);
        adapter.setItemListener(this);
        rvBookDetail.setAdapter(adapter);
        rvBookDetail.setLayoutManager(new LinearLayoutManager(this));

        ((BookDetailPresenter) mPresenter).loadBookHeader(bookId);
        ((BookDetailPresenter) mPresenter).loadOtherBooks(bookId);
        ((BookDetailPresenter) mPresenter).loadReadBooks(bookId, 4);
    }

    /**
     * Builds a throwaway ShelfItemBook holding only the id to ask ShelfManager whether the book is
     * already shelved; if it is, the button is disabled.
     */
    private void refreshShelfButton() {
        ShelfItemBook book = new ShelfItemBook(IBookbase.BookType.Type_IxneRen);
        book.setBookId(bookId);
        if (ShelfManager.getInstance().isInShelf(book)) {
            btnShelf.setEnabled(false);
            btnShelf.setText("");
        } else {
            btnShelf.setEnabled(true);
            btnShelf.setText("");
        }
    }

    /**
     * A download state of 1 disables the button; otherwise the text depends on headerInfo's
     * payType, with 2 taking the same buy branch as onViewClicked. It is called from both
     * showBookHeader and setDownloadInfo, so whichever arrives last sets the final state.
     */
    private void refreshDownloadButton() {
        if (downloadInfo != null) {
            if (downloadInfo.getState() == 1) {
                btnDownload.setEnabled(false);
                btnDownload.setText("");
            } else {
                btnDownload.setEnabled(true);
                if (headerInfo.getPayType() == 2) {
                    btnDownload.setText("");
                } else {
                    btnDownload.setText("");
                }
            }
        }
    }

    public BookDetailPresenter createPresenter() {
        return new BookDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles only the voucher picker (request 0) when it returns RESULT_OK. It replaces vouchers
     * with the returned list and shows their price in the buy dialog, with the price defaulting to
     * 0 if the extra is missing. Cancelled or other results leave the current vouchers unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==0) {
            if(resultCode==RESULT_OK){
                int price=data.getIntExtra("result_vouchers_price",0);
                vouchers=(List<SubCashInfo>)data.getSerializableExtra("result_vouchers_list");
                buyDialog.setVoucherPrice(price);
            }
        }
    }

    /**
     * Reached through the binder's listeners; a click is ignored when ClickUtils.isFastClick
     * returns true for that view's id.
     */
    @OnClick({R.id.btn_book_detail_download, R.id.btn_book_detail_read, R.id.btn_book_detail_shelf})
    public void onViewClicked(View view) {
        if (!ClickUtils.isFastClick(view.getId())) {
            switch (view.getId()) {
                case R.id.btn_book_detail_read:
                    // A null book id means showBookHeader has not yet filled the placeholder, so
                    // reading is refused with a toast.
                    if (headerInfo == null || headerInfo.getBookID() == null) {
                        ToastUtil.show("网络繁忙,稍后再试");
                    } else {
                        if (isVip) {
                            reportEvent(ReportEvent.CLICK_VIP_READ, bookId, "");
                        } else {
                            reportEvent(ReportEvent.CLICK_READ, bookId, "");
                        }
                        // The reader gets a book assembled from the header fields, with the cover
                        // built as domain URL plus relative image path.
                        ShelfItemBook book = new ShelfItemBook(IBookbase.BookType.Type_IxneRen);
                        book.setBookId(bookId);
                        book.setName(headerInfo.getBookName());
                        book.setAuthorName(headerInfo.getAuthor());
                        book.setCover(headerInfo.getDomainUrl() + headerInfo.getImgUrl());
                        Chapter chapter = new Chapter();
                        chapter.setId("0");
                        ReaderLauncher.getInstance().openBook(this, book, chapter, true, null);
                        ReportManager.report("3601","",bookId,"3001");
                    }
                    break;
                case R.id.btn_book_detail_shelf:
                    if (headerInfo == null || headerInfo.getBookID() == null) {
                        ToastUtil.show("");
                    } else {
                        reportEvent(ReportEvent.CLICK_ADD_SHELF, bookId, "");
                        ShelfItemBook book = new ShelfItemBook(IBookbase.BookType.Type_IxneRen);
                        // Unlike the read branch, this uses the id from the loaded header. The
                        // button is disabled at once rather than waiting for refreshShelfButton in
                        // onResume.
                        book.setBookId(headerInfo.getBookID());
                        book.setName(headerInfo.getBookName());
                        book.setAuthorName(headerInfo.getAuthor());
                        book.setCover(headerInfo.getDomainUrl() + headerInfo.getImgUrl());
                        book.setLastReadDate(System.currentTimeMillis());
                        ShelfManager.getInstance().addBook(book);
                        btnShelf.setEnabled(false);
                        btnShelf.setText("");
                    }
                    break;
                case R.id.btn_book_detail_download:
                    // A payType of 2 opens the purchase dialog for the whole book; any other value
                    // goes to the batch download screen.
                    if (headerInfo.getPayType() == 2) {
                        reportEvent(ReportEvent.CLICK_DOWNLOAD_ALL, bookId, "");
                        reportEvent(ReportEvent.EXP_BUY, bookId, sourceTag);
                        buyDialog.show(this);
                    } else {
                        reportEvent(ReportEvent.CLICK_DOWNLOAD_SINGLE, bookId, "");
                        ActivityLauncher.launch(BookDetailActivity.this, BatchDownloadActivity.createIntent(BookDetailActivity.this, bookId, "3001"));
                    }
                    break;
            }
        }
    }

    /**
     * Copies each field into the existing headerInfo instead of assigning the parameter, because
     * the adapter's items list and the click handlers hold that same object. The parameter shadows
     * the field, hence this.headerInfo on the left-hand side.
     */
    @Override
    public void showBookHeader(BookHeaderInfo headerInfo) {
        this.headerInfo.setBookID(headerInfo.getBookID());
        this.headerInfo.setBookName(headerInfo.getBookName());
        this.headerInfo.setWordsCount(headerInfo.getWordsCount());
        this.headerInfo.setPrice(headerInfo.getPrice());
        this.headerInfo.setPriceBefore(headerInfo.getPriceBefore());
        this.headerInfo.setPriceText(headerInfo.getPriceText());
        this.headerInfo.setPriceBeforeText(headerInfo.getPriceBeforeText());
        this.headerInfo.setIsTJ(headerInfo.getIsTJ());
        this.headerInfo.setIsXM(headerInfo.getIsXM());
        this.headerInfo.setPayType(headerInfo.getPayType());
        this.headerInfo.setImgUrl(headerInfo.getImgUrl());
        this.headerInfo.setOpenVip(headerInfo.getOpenVip());
        this.headerInfo.setIntroduction(headerInfo.getIntroduction());
        this.headerInfo.setBookStatue(headerInfo.getBookStatue());
        this.headerInfo.setUpdateDate(headerInfo.getUpdateDate());
        this.headerInfo.setUpdateDateText(headerInfo.getUpdateDateText());
        this.headerInfo.setLastUpdateChapterDate(headerInfo.getLastUpdateChapterDate());
        this.headerInfo.setLastUpdateChapterId(headerInfo.getLastUpdateChapterId());
        this.headerInfo.setLastUpdateChapterName(headerInfo.getLastUpdateChapterName());
        this.headerInfo.setCreateDate(headerInfo.getCreateDate());
        this.headerInfo.setDomainUrl(headerInfo.getDomainUrl());
        this.headerInfo.setAuthor(headerInfo.getAuthor());

        // The price goes to the buy dialog, and the download button is refreshed now that payType
        // is known.
        buyDialog.setPrice(headerInfo.getPrice());

        refreshDownloadButton();
        adapter.notifyDataSetChanged();

        // Reports the VIP-offer exposure only for a logged-in account whose cached user info is
        // not VIP; showVipFlag keeps that cached flag current.
        if(GlobalApp.getAccount()!=null&&!GlobalApp.getAccount().getUserInfo().getVipFlag()){
           reportEvent(ReportEvent.EXP_OPEN_VIP_URL,this.headerInfo.getBookID(),"");
        }
    }

    /**
     * The type argument is used only by the three four-argument report cases; the other cases
     * ignore it, and some ignore id as well.
     */
    private void reportEvent(ReportEvent event, String id, String type) {
        switch (event) {
            case EXP_BOOK_DETAIL:
                ReportManager.report("3001","",id,type);
                break;
            case EXP_OPEN_VIP_URL:
                ReportManager.report("3002","1-1","");
                break;
            case CLICK_OPEN_VIP_URL:
                ReportManager.report("3002","2-1","");
                break;
            case CLICK_DIR:
                ReportManager.report("3003","","");
                break;
            case CLICK_DOWNLOAD_ALL:
                ReportManager.report("3004","1-1",id);
                break;
            case CLICK_DOWNLOAD_SINGLE:
                ReportManager.report("3004","1-2",id);
                break;
            case CLICK_READ:
                ReportManager.report("3005","1-1",id);
                break;
            case CLICK_VIP_READ:
                ReportManager.report("3005","1-2",id);
                break;
            case CLICK_ADD_SHELF:
                ReportManager.report("3006","",id);
                break;
            case EXP_OTHER_BOOK:
                ReportManager.report("3007","","");
                break;
            case CLICK_CHANGE:
                ReportManager.report("3008","",id);
                break;
            case CLICK_SHARE:
                ReportManager.report("3009","",id,type);
                break;
            case EXP_BUY:
                ReportManager.report("3780","",id,type);
                break;
            case BUY_CHOICE_VOUCHER:
                ReportManager.report("3781","1-1",id);
                break;
            case BUY_TO_PAY:
                ReportManager.report("3781","2-1",id);
                break;
            case BUY_TO_TOP_UP:
                ReportManager.report("3781","2-2",id);
                break;
            case BUY_VIP:
                ReportManager.report("3781","3-1","");
                break;
            case BUY_CLOSE:
                ReportManager.report("3781","4-1","");
                break;
        }
    }

    @Override
    public void showOtherBooks(BaseBookOtherInfo otherInfo) {
        // For example, items [header, title0, other, title1, read] become [header, other, title1,
        // read] after the first remove(1), and [header, title1, read] after the second, which is
        // why both removals use index 1.
        if (otherInfo.getResult() == null || otherInfo.getResult().size() == 0) {
            // drop the "other books" title and its list
            items.remove(1);
            items.remove(1);
        } else {
            reportEvent(ReportEvent.EXP_OTHER_BOOK, "", "");
            // Only the list inside the shared otherInfo is swapped, so the adapter's reference to
            // that object stays valid.
            this.otherInfo.setResult(otherInfo.getResult());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showReadInfo(BaseBookReadInfo readInfo) {
        // Also reached after onTitleChangeClick reloads, replacing the shown list each time.
        this.readInfo.setResult(readInfo.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showVipFlag(VipFlagInfo flagInfo) {
        // The adapter gets the raw flag for its own rows, while this screen treats only the value
        // 1 as VIP and styles every other value as non-VIP.
        adapter.setVipState(flagInfo.getVipFlag());
        if (flagInfo.getVipFlag() == 1) {
            isVip = true;
            btnRead.setBackgroundResource(R.drawable.shape_btn_orange);
            btnRead.setText("");
            ivRead.setBackgroundResource(R.drawable.ic_orange_half_projection);
        } else {
            isVip = false;
            btnRead.setBackgroundResource(R.drawable.common_btn_nor);
            btnRead.setText("");
            ivRead.setBackgroundResource(R.drawable.ic_blue_half_projection);
        }
        if(GlobalApp.getAccount() != null ) {
            // Writes the flag as a string into the cached account, so the VIP check in
            // showBookHeader sees the latest value.
            GlobalApp.getAccount().getUserInfo().setVipFlag("" + flagInfo.getVipFlag());
        }
    }

    @Override
    public void showAmount(AllAmountInfo amountInfo) {
        // The balance and coupon count are reloaded in onResume, so they reflect a top-up done on
        // another screen.
        buyDialog.setBalance(amountInfo.getAmount());
        buyDialog.setCouponCount(amountInfo.getCouponNum());
    }

    @Override
    public void setDownloadInfo(BookDownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        refreshDownloadButton();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    /**
     * Called by the presenter; it disables the button whatever downloadInfo says, though a later
     * refreshDownloadButton with a state other than 1 enables it again.
     */
    @Override
    public void disableDownload() {
        btnDownload.setEnabled(false);
        btnDownload.setText("");
        ToastUtil.show("");
    }

    /**
     * Shows the message, then the confirm dialog whose confirm resends buyBook with buyCount and
     * vouchers.
     */
    @Override
    public void showPaymentError(String message) {
        ToastUtil.show(message);
        paymentDialog.show(this);
    }

    /**
     * Reloads the readers-also-read list with the same arguments as initContent; showReadInfo then
     * replaces the shown list.
     */
    @Override
    public void onTitleChangeClick() {
        reportEvent(ReportEvent.CLICK_CHANGE, bookId, "");
        ((BookDetailPresenter) mPresenter).loadReadBooks(bookId, 4);
    }

    /**
     * Ignores its parameter and builds the directory screen's extras from the activity's own
     * headerInfo.
     */
    @Override
    public void onNewDirClick(BookHeaderInfo headerInfo) {
        reportEvent(ReportEvent.CLICK_DIR, "", "");
        ActivityLauncher.launch(BookDetailActivity.this, CheckDirActivity.createIntent(this, bookId, this.headerInfo.getBookName(), this.headerInfo.getAuthor(), this.headerInfo.getIsXM(), this.headerInfo.getDomainUrl() + this.headerInfo.getImgUrl()));
    }

    /**
     * Opens a new detail screen for the chosen book on top of this one, passing the same tag
     * literal used elsewhere in this class.
     */
    @Override
    public void onReadBookClick(BookReadInfo readInfo) {
        ActivityLauncher.launch(this, BookDetailActivity.createIntent(this, readInfo.getBookid(),"3001"));
    }

    @Override
    public void onOtherBookClick(BookOtherInfo otherInfo) {
        ActivityLauncher.launch(this, BookDetailActivity.createIntent(this, otherInfo.getBookid(),"3001"));
    }
}
