/*
 * Screen and unit helpers. getScreenSize reads the application's display metrics, so it needs no
 * Activity.
 */
package com.iwanvi.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

import com.ixneren.reader.ui.util.GlobalApp;

public class CommonUtils {

    /**
     * Width and height of the screen in pixels.
     */
    public static Pair<Integer, Integer> getScreenSize() {
        DisplayMetrics metrics = GlobalApp.getInstance().getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
