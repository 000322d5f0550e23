/*
 * Horizontal bar built in code: a left icon, a weighted centre slot shared by the title and the
 * search input, a right text and a right icon. One onClick serves all four clickable children and
 * routes taps to TitleBarListener. The search input reports edits and keyboard actions to a
 * separate SearchInputListener. The right text and right icon stay hidden until setTitleText with
 * place 1 or setRightDrawable shows them.
 */
package com.iwanvi.common.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: a left icon, the title (or a search input in its place), a right text and a right
 * icon. Without a listener the left icon closes the screen.
 */
public class TitleBarView extends LinearLayout implements View.OnClickListener {

    /**
     * Receiver for taps on the bar; BaseActivity registers itself automatically when it implements
     * this interface. The default methods let implementers skip the right-text and search-button
     * taps.
     */
    public interface TitleBarListener {
        void onLeftClicked();

        void onRightClicked();

        void onTitleClicked();

        default void onRightTextClicked() {
        }

        default void onSearchClicked() {
        }
    }

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final EditText etSearch;
    private final TextView tvRight;
    private final ImageView ivRight;
    private TitleBarListener listener;
    private SearchInputListener inputListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48 dp in pixels. It sets the bar's minimum height and both icon squares, and a quarter
        // of it pads the right text on each side: at density 3 that is 144 px and 36 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(size);
        ivLeft = new ImageView(context);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER);
        addView(ivLeft, new LayoutParams(size, size));
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(18);
        // Width 0 with weight 1 lets the title take all the space left between the side views.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        etSearch = new EditText(context);
        etSearch.setSingleLine();
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setVisibility(GONE);
        // Same weight as the title, so whichever of the two is visible fills the centre slot.
        addView(etSearch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvRight = new TextView(context);
        tvRight.setPadding(size / 4, 0, size / 4, 0);
        tvRight.setVisibility(GONE);
        addView(tvRight);
        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        ivRight.setVisibility(GONE);
        addView(ivRight, new LayoutParams(size, size));
        ivLeft.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputListener != null) {
                    inputListener.onTextChanged(s.toString());
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (inputListener != null) {
                    // Reports the current text for any editor action, not only the search key, and
                    // returns true to mark the action handled.
                    inputListener.onInputConfirmed(getSearchKeyword());
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps on anything but the left icon are ignored, and the left icon
        // closes the screen only when the context is an Activity.
        if (listener == null) {
            if (v == ivLeft && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (v == ivLeft) {
            listener.onLeftClicked();
        } else if (v == tvTitle) {
            listener.onTitleClicked();
        } else if (v == ivRight) {
            listener.onRightClicked();
        } else if (etSearch.getVisibility() == VISIBLE) {
            listener.onSearchClicked();
        } else {
            listener.onRightTextClicked();
        }
    }

    /**
     * Replaces any earlier listener; null restores the default where the left icon finishes the
     * Activity.
     */
    public void setOnTitleBarClickListener(TitleBarListener listener) {
        this.listener = listener;
    }

    public void setInputListener(SearchInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setLeftDrawable(int drawableRes) {
        ivLeft.setImageResource(drawableRes);
    }

    public void setRightDrawable(int drawableRes) {
        ivRight.setImageResource(drawableRes);
        ivRight.setVisibility(VISIBLE);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
        // Also colours the right text, so both texts match.
        tvRight.setTextColor(color);
    }

    /**
     * Place 0 is the title; place 1 is the text on the right, which is the search button while
     * the search input shows.
     */
    public void setTitleText(int textRes, int place) {
        // Any place other than 1 targets the title.
        TextView target = place == 1 ? tvRight : tvTitle;
        target.setText(textRes);
        // This is how the right text first appears, since it starts hidden.
        target.setVisibility(VISIBLE);
    }

    public void setTitleText(CharSequence text) {
        // Unlike the resource overload, this leaves the title's visibility alone, so the title
        // stays hidden while the search input shows.
        tvTitle.setText(text);
    }

    /**
     * Shows the search input, with the hint if one is given, in place of the title.
     */
    public void showSearchInput(String hint, boolean show) {
        // The hint is set even when the call hides the input.
        etSearch.setHint(hint);
        etSearch.setVisibility(show ? VISIBLE : GONE);
        tvTitle.setVisibility(show ? GONE : VISIBLE);
    }

    /**
     * Puts the text into the search input, or as its hint when asHint is true; cursorToEnd moves
     * the cursor behind the text.
     */
    public void setSearchText(String text, boolean cursorToEnd, boolean asHint) {
        if (asHint) {
            etSearch.setHint(text);
            return;
        }
        etSearch.setText(text);
        if (cursorToEnd) {
            // Puts the cursor after the last character, so typing continues the text.
            etSearch.setSelection(etSearch.length());
        }
    }

    public String getSearchKeyword() {
        return etSearch.getText().toString();
    }
}
