/*
 * Starts an endless blink: alpha goes from 1 to 0 in 500 ms and back, one blink a second, until
 * the view's animation is cleared or replaced.
 */
package com.sylarix.androidframe.common.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 动画工具
 */
public class AnimationHelper {

    /**
     * 闪烁：透明度在1和0之间无限往复
     */
    public static void startTwinkle(View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
