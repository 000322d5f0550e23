/*
 * Builds a Call for each search request from UrlManager's addresses. The preset word and the ranks
 * carry no parameters; the other four carry one key each: word, word, name and categoryId. The
 * private get puts that single entry into RequestParams and passes it with the address to
 * RequestBuilder.
 */
package com.ixneren.search.mvp.model;

import com.ixneren.readerapi.network.UrlManager;
import com.ixneren.search.mvp.contract.SearchContract;
import com.iwanvi.common.net.HttpRequester;
import com.iwanvi.common.net.RequestBuilder;
import com.iwanvi.common.net.RequestParams;

import okhttp3.Call;

public class SearchModelImpl implements SearchContract.SearchModel {

    @Override
    public Call getPresetWord() {
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getPresetWord(), null));
    }

    @Override
    public Call getRankBooks() {
        return HttpRequester.newCall(RequestBuilder.buildRequest(UrlManager.getRankBooks(), null));
    }

    @Override
    public Call getAssociativeWords(String word) {
        return get(UrlManager.getAssociativeWords(), "word", word);
    }

    @Override
    public Call getSearchResult(String word) {
        return get(UrlManager.getSearchResult(), "word", word);
    }

    @Override
    public Call getAuthorBooks(String authorName) {
        return get(UrlManager.getAuthorBooks(), "name", authorName);
    }

    @Override
    public Call getCategoryBooks(int categoryId) {
        // The id goes out as text; for example, 12 becomes "12".
        return get(UrlManager.getCategoryBooks(), "categoryId", String.valueOf(categoryId));
    }

    /**
     * A null value is put into the parameters as given, without a check here.
     */
    private Call get(String url, String key, String value) {
        RequestParams params = new RequestParams();
        params.put(key, value);
        return HttpRequester.newCall(RequestBuilder.buildRequest(url, params));
    }
}
