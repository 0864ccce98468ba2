/*
 * Binds the service module's header views, the goods-more container, the ViewPager and its
 * LinePageIndicator onto ServiceFoldingCarouselViewHolder by id, and wires the goods-more click to
 * onViewClicked. Every lookup is required, so the layout must hold each id.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.LinePageIndicator;

public class ServiceFoldingCarouselViewHolder$$ViewBinder<T extends ServiceFoldingCarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modular_icon, "field 'modularIcon'");
    target.modularIcon = finder.castView(view, R.id.modular_icon, "field 'modularIcon'");
    view = finder.findRequiredView(source, R.id.modular_title, "field 'modularTitle'");
    target.modularTitle = finder.castView(view, R.id.modular_title, "field 'modularTitle'");
    view = finder.findRequiredView(source, R.id.more_btn, "field 'moreBtn'");
    target.moreBtn = finder.castView(view, R.id.more_btn, "field 'moreBtn'");
    // One lookup feeds both the goodsMore field and the click handler. The debounced listener
    // ignores clicks in quick succession, and whether a click reaches it at all depends on the
    // clickable flag that bindData sets on goodsMore.
    view = finder.findRequiredView(source, R.id.goods_more, "field 'goodsMore' and method 'onViewClicked'");
    target.goodsMore = finder.castView(view, R.id.goods_more, "field 'goodsMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  /**
   * Clears the six view fields; the click listener stays on the goods-more view.
   */
  @Override public void unbind(T target) {
    target.modularIcon = null;
    target.modularTitle = null;
    target.moreBtn = null;
    target.goodsMore = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
