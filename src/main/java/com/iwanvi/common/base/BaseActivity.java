/*
 * Base screen whose onCreate runs a fixed order: content view, ButterKnife binding, title bar
 * lookup and wiring, presenter creation, then initData. Because of that order, subclasses can use
 * mTitleBar and mPresenter inside initData. dispatchTouchEvent sees every touch before any view
 * does, and closes the screen after a rightward swipe that starts at the left edge.
 */
package com.iwanvi.common.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import butterknife.ButterKnife;

import com.iwanvi.common.view.TitleBarView;
import com.xinmiao.mfqbxs.R;

/**
 * Sets the content view, binds the views, finds the title bar and creates the presenter, then
 * calls initData. A swipe to the right from the left edge closes the screen while sliding is
 * enabled.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected BasePresenter mPresenter;
    /**
     * Null when the layout has no view with id title_bar; setTitle and the listener wiring both
     * check for this.
     */
    protected TitleBarView mTitleBar;

    private boolean slidingEnabled = true;
    /**
     * X of the ACTION_DOWN that may start an edge swipe, or -1 when the current gesture cannot
     * close the screen.
     */
    private float downX = -1;

    public abstract BasePresenter onCreatePresenter();

    public abstract int getLayout();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        mTitleBar = (TitleBarView) findViewById(R.id.title_bar);
        if (mTitleBar != null && this instanceof TitleBarView.TitleBarListener) {
            mTitleBar.setOnTitleBarClickListener((TitleBarView.TitleBarListener) this);
        }
        // Created before initData, so initData can already cast mPresenter and call it.
        mPresenter = onCreatePresenter();
        initData();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (mTitleBar != null) {
            // Copies the window title into the title bar's centre text (place 0).
            mTitleBar.setTitleText(titleId, 0);
        }
    }

    /**
     * Shows the adapter's rows in the list rv_common_list.
     */
    protected void initList(RecyclerView.Adapter<?> adapter) {
        // The layout must contain a RecyclerView with id rv_common_list.
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_common_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    public void setSlidingEnable(boolean enable) {
        slidingEnabled = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int width = getWindow().getDecorView().getWidth();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A gesture counts only if sliding is on and it starts in the leftmost tenth of the
            // window; with a width of 1080 the down X must be below 108.
            downX = slidingEnabled && ev.getX() < width / 10f ? ev.getX() : -1;
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downX >= 0 && ev.getX() - downX > width / 3f) {
            downX = -1;
            finish();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
