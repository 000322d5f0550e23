/*
 * Builds each contract request from a UrlManager address and a RequestParams object through the
 * call helper, and returns the Call without sending it. Requests about one book start from book,
 * which puts bookid in the params; getVipFlag, getAccountAmount and getVouchers pass null params.
 * Every parameter value is sent as a string.
 */
package com.ixneren.bookdetail.mvp.model;

import com.ixneren.bookdetail.entity.SubCashInfo;
import com.ixneren.bookdetail.mvp.contract.BookDetailContract;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;

import java.util.List;

import okhttp3.Call;

public class DetailModelImpl implements BookDetailContract.Model {

    /**
     * Shared by every request, so any change to how requests are built or sent applies to all
     * seven.
     */
    private static Call call(String url, RequestParams params) {
        return HttpRequester.newCall(RequestBuilder.buildRequest(url, params));
    }

    /**
     * Returns a new params object on each call, so callers can add keys without affecting other
     * requests.
     */
    private static RequestParams book(String bookId) {
        RequestParams params = new RequestParams();
        params.put("bookid", bookId);
        return params;
    }

    @Override
    public Call getOtherBooks(String bookId) {
        return call(UrlManager.getOtherBooks(), book(bookId));
    }

    @Override
    public Call getReadBooks(String bookId, int count, int page) {
        RequestParams params = book(bookId);
        // Numbers are converted to strings; for example count 3 and page 0 are sent as "3" and
        // "0".
        params.put("count", String.valueOf(count));
        params.put("page", String.valueOf(page));
        return call(UrlManager.getReadBooks(), params);
    }

    @Override
    public Call getVipFlag() {
        return call(UrlManager.getVipFlag(), null);
    }

    @Override
    public Call getAccountAmount() {
        return call(UrlManager.getAccountAmount(), null);
    }

    @Override
    public Call getDownloadInfo(String bookId) {
        return call(UrlManager.getDownloadInfo(), book(bookId));
    }

    @Override
    public Call buyBook(int type, String bookId, int count, List<SubCashInfo> vouchers) {
        RequestParams params = book(bookId);
        params.put("type", String.valueOf(type));
        params.put("count", String.valueOf(count));
        // Joins the voucher ids with commas, adding a comma only once the builder is non-empty.
        // Ids a, b and c give "a,b,c"; an empty list sends an empty vouchers value.
        StringBuilder ids = new StringBuilder();
        for (SubCashInfo voucher : vouchers) {
            ids.append(ids.length() > 0 ? "," : "").append(voucher.getId());
        }
        params.put("vouchers", ids.toString());
        return call(UrlManager.buyBook(), params);
    }

    @Override
    public Call getVouchers() {
        return call(UrlManager.getVouchers(), null);
    }
}
