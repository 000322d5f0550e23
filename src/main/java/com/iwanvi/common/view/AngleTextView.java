package com.iwanvi.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Answer text of a help question, drawn on a light box.
 */
public class AngleTextView extends TextView {

    public AngleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2F4F8);
    }
}
