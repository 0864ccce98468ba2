package app.zalletix.a15998.view.customizedView;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks side pages toward a 0.9 scale and pivots them on the edge nearest the center page.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    public static final float DEFAULT_CENTER = 0.5f;
    private static final float DEFAULT_MIN_SCALE = 0.9f;
    private float mMinScale = DEFAULT_MIN_SCALE;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        // Integer division, so an odd size pivots half a pixel off center.
        page.setPivotY(pageHeight/2);
        page.setPivotX(pageWidth/2);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) {
                //position逐渐变成-1
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Scale the page down (between DEFAULT_MIN_SCALE and 1)
                //position逐渐变成-1
                page.setPivotX(pageWidth * (-DEFAULT_CENTER * position + DEFAULT_CENTER));

            } else {
                //position逐渐变成1
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Scale the page down (between DEFAULT_MIN_SCALE and 1)
                //position逐渐变成1
                page.setPivotX(pageWidth * (DEFAULT_CENTER * (1 - position)));

            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }
}
