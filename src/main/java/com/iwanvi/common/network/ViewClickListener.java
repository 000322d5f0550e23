/*
 * Click listener that drops a repeat tap on the same view, identified by its hashCode, within
 * ClickUtils' interval; other taps go to onViewClick.
 */
package com.iwanvi.common.network;

import android.view.View;

import com.iwanvi.common.utils.ClickUtils;

public abstract class ViewClickListener implements View.OnClickListener {

    public abstract void onViewClick(View v);

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastClick(v.hashCode())) {
            onViewClick(v);
        }
    }
}
