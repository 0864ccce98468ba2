/*
 * A subclass that only forwards its arguments to RoundBackgroundSpan, so it measures and draws
 * exactly the same way.
 */
package app.zalletix.a15998.view.customView;

/**
 * The rounded countdown box of the promotion pages: the same span as {@link RoundBackgroundSpan}.
 */
public class RoundedBorderSpan extends RoundBackgroundSpan {

    public RoundedBorderSpan(int radius, int padding, int solidColorRes, int strokeColorRes, int textColor) {
        super(radius, padding, solidColorRes, strokeColorRes, textColor);
    }
}
