/*
 * Debounces clicks with one stored timestamp: isFastClick compares the current wall-clock time
 * with the last accepted click and records the time only when a click is accepted, so rejected
 * taps do not extend the wait.
 */
package com.sylarix.androidframe.common.click;

/**
 * 防止快速重复点击
 */
public class FastClickAvoider {

    private static final long DEFAULT_INTERVAL = 1000L;

    private final long interval;

    /**
     * Zero until the first accepted click, so the first call returns false for any interval
     * smaller than the current epoch time.
     */
    private long lastClickTime;

    public FastClickAvoider() {
        this(DEFAULT_INTERVAL);
    }

    public FastClickAvoider(long interval) {
        this.interval = interval;
    }

    /**
     * 距上次有效点击不足间隔时返回true；否则记下本次点击时间并返回false
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public boolean isBlocked() {
        return isFastClick();
    }

    public boolean isRapidClick() {
        return isFastClick();
    }
}
