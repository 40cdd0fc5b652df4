/*
 * Debounces clicks with one process-wide timestamp shared by all callers and views.
 */
package com.ixvera.commoncore.utils;

/**
 * Guards against repeated clicks.
 */
public class OnClickEventUtils {

    /**
     * Clicks closer together than this (ms) count as one.
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime = 0;

    /**
     * True when this click follows the last accepted click within MIN_CLICK_DELAY_TIME; the
     * caller then ignores it.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // 0 means no click accepted yet; rejected clicks leave the timestamp alone, so clicks at
        // t, t+300 and t+600 ms accept the first and third, since 600 is at least 500.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
