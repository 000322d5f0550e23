/*
 * Holds the single preset word that requestPresetWord passes to the view.
 */
package com.ixneren.search.entity;

public class PresetWordInfo {
    private String presetWord;

    public String getPresetWord() {
        return presetWord;
    }
}
