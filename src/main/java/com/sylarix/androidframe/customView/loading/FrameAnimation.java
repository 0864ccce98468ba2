/*
 * Plays a sequence of drawable resources as an ImageView background by posting one Handler message
 * per frame, where the message's what field is the frame index. start posts frame 0, and each
 * handled message sets that frame and then posts the next index after frameDelay. After the last
 * index the handler either loops back to 0 or reports the end to the listener. stop clears the
 * pending messages, which breaks the chain.
 */
package com.sylarix.androidframe.customView.loading;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

public class FrameAnimation {
    private ImageView imageView;
    private int[] frameResIds;
    private int frameDelay;
    /**
     * Worked out once from the array length: for 4 resource ids it is 3, and reaching it decides
     * between looping and ending.
     */
    private int lastFrameIndex;
    private boolean repeat;
    private AnimationListener animationListener;
    private int[] frameIds;
    private int frameTotal;
    private boolean running;
     FrameHandler handler;

    public FrameAnimation(ImageView im,int[] frameResIds, int frameDelay, boolean repeat) {
        this.imageView = im;
        this.frameResIds = frameResIds;
        this.frameDelay = frameDelay;
        lastFrameIndex = frameResIds.length - 1;
        this.repeat = repeat;
        handler = new FrameHandler();
    }

    public void start() {
        // Looping is switched on here whatever the constructor was given, so the sequence repeats
        // until stop is called.
        repeat = true;
        sendFrame(0);
    }

    private void sendFrame(int frameIndex) {
        // Frame 0 is posted with no delay and every later frame waits frameDelay ms; frameResIds
        // must hold an id for every index that is posted.
        handler.sendEmptyMessageDelayed(frameIndex, frameIndex == 0 ? 0 : frameDelay);
    }

    public void stop() {
        repeat = false;
        // A null token removes every pending message of this handler, so no further frame is
        // posted.
        handler.removeCallbacksAndMessages(null);
    }

    private class FrameHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Log.e("bbb", "handleMessage: " + msg.what);
            // Frame 0 starts every pass, so the start callback fires once per loop as well as at
            // the first start.
            if (msg.what == 0 && animationListener != null) {
                animationListener.onAnimationStart();
            }
            imageView.setBackgroundResource(frameResIds[msg.what]);
            if (msg.what == lastFrameIndex) {

                if (repeat) {
                    if (animationListener != null) {
                        animationListener.onAnimationRepeat();
                    }
                    // When looping, the restart has no delay: with 3 frames and 100 ms, frames
                    // show at 0, 100 and 200 ms, then frame 0 again almost at once.
                    sendFrame(0);

                } else if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            } else {

                sendFrame(msg.what + 1);
            }
        }
    }

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    public interface AnimationListener {

        /**
         * 动画开始时回调
         */
        public void onAnimationStart();

        /**
         * 动画重复时回调
         */
        public void onAnimationRepeat();

        /**
         * 动画结束时回调（非repeat模式）
         */
        public void onAnimationEnd();
    }
}
