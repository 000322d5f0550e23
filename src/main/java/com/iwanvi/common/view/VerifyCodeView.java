/*
 * Plain text input whose getEditContent returns the entered text with leading and trailing
 * whitespace removed.
 */
package com.iwanvi.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class VerifyCodeView extends EditText {

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getEditContent() {
        return getText().toString().trim();
    }
}
