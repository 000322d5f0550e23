package com.iwanvi.common.utils;

import android.os.SystemClock;

public class ClickUtils {

    private static final long INTERVAL = 500;
    private static int lastId;
    private static long lastTime;

    /**
     * True for a second tap on the same view within half a second, which the caller ignores.
     */
    public static boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = viewId == lastId && now - lastTime < INTERVAL;
        lastId = viewId;
        lastTime = now;
        return fast;
    }
}
