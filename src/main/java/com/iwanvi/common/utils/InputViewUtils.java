package com.iwanvi.common.utils;

import android.widget.Button;

import com.iwanvi.common.view.VerifyCodeView;

public class InputViewUtils {

    /**
     * The submit button is enabled only while the code input holds text.
     */
    public static void bindSubmitButton(VerifyCodeView input, Button submit) {
        InputUtils.watchInputs(input, input, submit);
    }
}
