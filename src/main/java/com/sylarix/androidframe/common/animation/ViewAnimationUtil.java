/*
 * Starts an endless pulse: the view scales from 1x to 1.2x about its own centre in 500 ms and
 * back, a full pulse each second.
 */
package com.sylarix.androidframe.common.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 控件动画
 */
public class ViewAnimationUtil {

    /**
     * 脉动：以中心缩放，无限往复
     */
    public static void pulseAnimation(View view) {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
