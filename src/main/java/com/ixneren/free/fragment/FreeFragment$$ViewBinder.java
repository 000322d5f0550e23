/*
 * Looks up the rv_free and loading_layout views in the source and stores them in the fragment's
 * fields; unbind clears them.
 */
package com.ixneren.free.fragment;

import butterknife.ButterKnife;

import com.xinmiao.mfqbxs.R;

/**
 * FreeFragment$$ViewBinder
 * UI绑定类，使用ButterKnife生成
 */
public class FreeFragment$$ViewBinder<T extends FreeFragment> implements ButterKnife.ViewBinder<T> {
    
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent instead of leaving the field null.
        target.rvFree = finder.castView(finder.findRequiredView(source, R.id.rv_free, "field 'rvFree'"), R.id.rv_free, "field 'rvFree'");
        target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
    }
    
    @Override
    public void unbind(T target) {
        // Nulling lets the fragment drop its references to destroyed views.
        target.rvFree = null;
        target.loadingLayout = null;
    }
}
