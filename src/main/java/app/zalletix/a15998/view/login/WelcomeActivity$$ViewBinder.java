/*
 * Binds WelcomeActivity's ad image and countdown label to its fields through ButterKnife. A tap on
 * the image goes to onAdClick and a tap on the label goes to onSkipAdClick, both through
 * debouncing listeners.
 */
package app.zalletix.a15998.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcome_ad_iv, "field 'welcomeAdIv' and method 'onAdClick'");
    target.welcomeAdIv = finder.castView(view, R.id.welcome_ad_iv, "field 'welcomeAdIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClick(p0);
      }
    });
    // The countdown label also serves as the skip button.
    view = finder.findRequiredView(source, R.id.ad_count_down_tv, "field 'adCountDownTv' and method 'onSkipAdClick'");
    target.adCountDownTv = finder.castView(view, R.id.ad_count_down_tv, "field 'adCountDownTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipAdClick(p0);
      }
    });
  }

  /**
   * Clears both fields; the click listeners attached in bind remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.welcomeAdIv = null;
    target.adCountDownTv = null;
  }
}
