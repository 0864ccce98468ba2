/*
 * A ViewFlipper that cycles through the views given to setViews every 3000 ms, using the default
 * in and out slide animations. Each child's tap is forwarded to the registered OnItemClickListener
 * with that child's index. setViews replaces the children and starts the flipping.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import app.zalletix.a15998.R;

import java.util.List;

/**
 * Desc：翻转 view
 */

public class RollingCarouselView extends ViewFlipper {
    /**
     * When true, animDuration (500 ms) overrides the durations defined in the animation resources.
     */
    private boolean isSetAnimDuration = false;
    private Context mContext;
    private int interval = 3000;
    private int animDuration = 500;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public RollingCarouselView(Context context) {
        super(context);
    }

    public RollingCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    private void initView(final Context mContext, AttributeSet attrs, int defStyle) {
        this.mContext = mContext;
        setFlipInterval(interval);

        // Set default animations
        Animation inAnimation = AnimationUtils
                .loadAnimation(mContext, R.anim.rolling_carouse_in_defaule);
        if (isSetAnimDuration) inAnimation.setDuration(animDuration);

        setInAnimation(inAnimation);
        Animation outAnimation = AnimationUtils
                .loadAnimation(mContext, R.anim.rolling_carouse_out_defaul);
        if (isSetAnimDuration) outAnimation.setDuration(animDuration);

        setOutAnimation(outAnimation);

    }


    /**
     * A null or empty list returns without touching the current children or the flipping state.
     * Otherwise all old children are removed before the new ones are added.
     */
    public void setViews(final List<View> views) {
        if (views != null && views.size() != 0) {
            removeAllViews();
            for (int i = 0; i < views.size(); i++) {
                // Copying i into a final local gives each listener its own index. The first view
                // reports 0, the second 1, and so on.
                final int position = i;
                views.get(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at tap time, so a listener set after setViews
                        // still receives clicks.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position, views.get(position));
                        }
                    }
                });
                addView(views.get(i));
            }
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
