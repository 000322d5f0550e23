/*
 * Full-size white overlay with a centred column of spinner, state image and message. Every public
 * show method except showContent goes through show(), which makes the overlay visible and swaps
 * the spinner for the image. showContent hides the whole overlay instead. The overlay's own click
 * handler forwards to stateClickListener only while the spinner is hidden, so taps during loading
 * do nothing.
 */
package com.iwanvi.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers the content while it loads, when it is empty or when loading failed; a tap on the empty
 * or error state calls the state click listener. showContent hides the layout.
 */
public class CommonLoadingLayout extends FrameLayout {

    private final ProgressBar progressBar;
    private final ImageView ivState;
    private final TextView tvState;
    private View.OnClickListener stateClickListener;

    public CommonLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The opaque background hides the content beneath while the overlay is visible.
        setBackgroundColor(0xFFFFFFFF);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        ivState = new ImageView(context);
        tvState = new TextView(context);
        box.addView(progressBar);
        box.addView(ivState);
        box.addView(tvState);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner's visibility tells which state is showing: hidden means the empty or
                // error state.
                if (progressBar.getVisibility() != VISIBLE && stateClickListener != null) {
                    stateClickListener.onClick(v);
                }
            }
        });
    }

    public void setStateClickListener(View.OnClickListener listener) {
        stateClickListener = listener;
    }

    public void showLoading() {
        // Drawable 0 is never applied, because show skips the image while loading.
        show(true, 0, "加载中…");
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showEmpty(int drawableRes, String msg) {
        show(false, drawableRes, msg);
    }

    /**
     * Behaves the same as showEmpty; the two differ only in what the caller passes.
     */
    public void showError(int drawableRes, String msg) {
        show(false, drawableRes, msg);
    }

    private void show(boolean loading, int drawableRes, String msg) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        ivState.setVisibility(loading ? GONE : VISIBLE);
        if (!loading) {
            ivState.setImageResource(drawableRes);
        }
        // The message shows in every state, including the fixed loading text.
        tvState.setText(msg);
    }
}
