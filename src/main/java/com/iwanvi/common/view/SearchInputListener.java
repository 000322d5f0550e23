/*
 * Callbacks for the title bar's search input: one per edit and one for the keyboard confirm.
 */
package com.iwanvi.common.view;

public interface SearchInputListener {
    void onTextChanged(String value);

    void onInputConfirmed(String value);
}
