/*
 * Formats a character count, switching to units of ten thousand with one decimal once the count
 * reaches 10000.
 */
package com.iwanvi.common.utils;

public class CountFormatUtil {

    /**
     * 9800 gives "9800字", 123456 gives "12.3万字".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return count + "字";
        }
        return String.format("%.1f万字", count / 10000f);
    }
}
