/*
 * Binds the views of a CustomPageFragment layout to the fragment's fields by resource id and
 * routes clicks on six views to the fragment's single onClick method. bind looks up each view,
 * casts it to the field's type and stores it, and adds a click listener where one is wanted.
 * unbind later clears the same twelve fields that bind assigned.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.NoScrollViewPager;

/**
 * Generic over T so one binder serves CustomPageFragment and its subclasses. bind has to run
 * before the fragment reads any bound field, and after unbind those fields are null again.
 */
public class CustomPageFragment$$ViewBinder<T extends CustomPageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at once when the id is missing from source, and the quoted text names
   * the field or method in that error. castView then converts the found View to the declared type
   * of the target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.home_header_title_tv, "field 'homeHeaderTitleTv' and method 'onClick'");
    target.homeHeaderTitleTv = finder.castView(view, R.id.home_header_title_tv, "field 'homeHeaderTitleTv'");
    // Title, location, scan and search views each get a debouncing listener, so a burst of rapid
    // taps reaches onClick as one call and opens no duplicate popup or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_arrow_iv, "field 'titleArrowIv'");
    target.titleArrowIv = finder.castView(view, R.id.title_arrow_iv, "field 'titleArrowIv'");
    view = finder.findRequiredView(source, R.id.headlayout, "field 'mHeadlayout'");
    // mHeadlayout is declared as a plain View, so the found view is stored without a cast;
    // mHeadOldLayout below is handled the same way.
    target.mHeadlayout = view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.sliding_tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.location_iv, "field 'locationIv' and method 'onClick'");
    target.locationIv = finder.castView(view, R.id.location_iv, "field 'locationIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_iv, "field 'scanIv' and method 'onClick'");
    target.scanIv = finder.castView(view, R.id.scan_iv, "field 'scanIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onClick'");
    target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.location_bg_tv, "field 'locationBgTv'");
    target.locationBgTv = finder.castView(view, R.id.location_bg_tv, "field 'locationBgTv'");
    view = finder.findRequiredView(source, R.id.headlayoutold, "field 'mHeadOldLayout'");
    target.mHeadOldLayout = view;
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    view = finder.findRequiredView(source, R.id.head_llyt, "field 'mHeadLlyt'");
    target.mHeadLlyt = finder.castView(view, R.id.head_llyt, "field 'mHeadLlyt'");
    // header_left_iv and header_right_iv only forward clicks and are kept in no field, so unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are reset; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.homeHeaderTitleTv = null;
    target.titleArrowIv = null;
    target.mHeadlayout = null;
    target.tabLayout = null;
    target.locationIv = null;
    target.scanIv = null;
    target.searchIv = null;
    target.locationBgTv = null;
    target.mHeadOldLayout = null;
    target.headerTitleTv = null;
    target.mHeadLlyt = null;
  }
}
