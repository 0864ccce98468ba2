/*
 * Extends CountDownTimer. The first onTick switches the view into its counting look, each tick
 * writes the seconds left, and onFinish restores the text, colour and background captured in the
 * constructor. The four flags choose which of those changes happen. The listener hears the start
 * and the end after the built-in changes, so it can override the colours.
 */
package com.sylarix.androidframe.customView;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.sylarix.androidframe.R;

/**
 * Sixty-second countdown on a "send verification code" button: while it runs the button shows the
 * seconds left and is disabled; at the end the button gets its text back and is enabled again.
 */
public class CountTimer extends CountDownTimer {
    /**
     * Sixty seconds, counted in ticks of one second.
     */
    private static final long MILLIS_IN_FUTURE = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;

    private final TextView mView;
    private final CharSequence mDefaultText;
    private final int mDefaultTextColor;
    private final Drawable mDefaultBackground;
    /** The timer disables the view when it starts. */
    private boolean mAutoDisable = true;
    /** The timer enables the view when it ends. */
    private boolean mAutoEnable = true;
    /** The view's background turns grey while counting. */
    private boolean mChangeBackground = true;
    /** The view's text turns grey while counting. */
    private boolean mDefaultColorEnabled = true;
    private OnBacllkCountTimer mListener;
    private boolean mCounting;

    public CountTimer(TextView view) {
        super(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
        mView = view;
        // The defaults are captured once here, so text or colours changed on the view after
        // construction are not the ones restored.
        mDefaultText = view.getText();
        mDefaultTextColor = view.getCurrentTextColor();
        mDefaultBackground = view.getBackground();
    }

    public void setAutoDisable(boolean autoDisable) {
        mAutoDisable = autoDisable;
    }

    public void setAutoEnable(boolean autoEnable) {
        mAutoEnable = autoEnable;
    }

    public void setChangeBackground(boolean changeBackground) {
        mChangeBackground = changeBackground;
    }

    public void setDefaultColorEnabled(boolean defaultColorEnabled) {
        mDefaultColorEnabled = defaultColorEnabled;
    }

    public void setOnCountTimerListener(OnBacllkCountTimer listener) {
        mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // mCounting makes the setup run once per run, and onFinish clears it so a later start()
        // sets the view up again.
        if (!mCounting) {
            mCounting = true;
            if (mAutoDisable) {
                mView.setEnabled(false);
            }
            if (mChangeBackground) {
                mView.setBackgroundResource(R.drawable.fwviews_count_timer_counting);
            }
            if (mDefaultColorEnabled) {
                mView.setTextColor(ContextCompat.getColor(mView.getContext(), R.color.fwviews_count_timer_counting_text));
            }
            if (mListener != null) {
                mListener.startTimerTvColor();
            }
        }
        // Adding 500 rounds to the nearest second, so 59,520 ms left shows 60 and 58,990 ms left
        // shows 59.
        mView.setText(mView.getContext().getString(R.string.fwviews_count_timer_tick,
                (int) ((millisUntilFinished + 500) / 1000)));
    }

    @Override
    public void onFinish() {
        mCounting = false;
        mView.setText(mDefaultText);
        if (mAutoEnable) {
            mView.setEnabled(true);
        }
        if (mChangeBackground) {
            // The saved background object itself is put back; if the original background was null,
            // the view is left without one.
            mView.setBackground(mDefaultBackground);
        }
        if (mDefaultColorEnabled) {
            mView.setTextColor(mDefaultTextColor);
        }
        if (mListener != null) {
            mListener.endTimerTvColor();
        }
    }

    /** Told when the countdown starts and ends, to colour the view itself. */
    public interface OnBacllkCountTimer {
        /**
         * Called on the first tick, after the built-in disable and colour changes.
         */
        void startTimerTvColor();

        void endTimerTvColor();
    }
}
