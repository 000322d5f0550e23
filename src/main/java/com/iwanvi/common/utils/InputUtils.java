/*
 * Keeps a submit button's enabled state in step with two text inputs through one shared
 * TextWatcher.
 */
package com.iwanvi.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class InputUtils {

    /**
     * The submit button is enabled only while both inputs hold text.
     */
    public static void watchInputs(final EditText first, final EditText second, final Button submit) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads both fields rather than the edited one, so the same watcher serves either
                // input.
                submit.setEnabled(first.length() > 0 && second.length() > 0);
            }
        };
        first.addTextChangedListener(watcher);
        second.addTextChangedListener(watcher);
        // Sets the initial state at once; the null argument is harmless because only the two
        // fields are read.
        watcher.afterTextChanged(null);
    }
}
