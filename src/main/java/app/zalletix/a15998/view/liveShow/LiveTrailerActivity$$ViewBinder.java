/*
 * Connects LiveTrailerActivity's view fields to its layout. bind looks up ten views by id in the
 * source and stores each in the matching field of the target. For four of those views it also
 * installs a click listener that forwards to target.onClick. unbind clears all ten fields again;
 * the activity's ButterKnife.bind and ButterKnife.unbind calls reach this class.
 */
package app.zalletix.a15998.view.liveShow;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T extends LiveTrailerActivity so subclasses can share it, and it writes the
 * package-visible fields directly because it sits in the same package.
 */
public class LiveTrailerActivity$$ViewBinder<T extends LiveTrailerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without one of these views breaks at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.trailer_close_iv, "field 'trailerCloseIv' and method 'onClick'");
    target.trailerCloseIv = finder.castView(view, R.id.trailer_close_iv, "field 'trailerCloseIv'");
    // DebouncingOnClickListener drops a further click that comes before the previous one has been
    // processed, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in one expression, since no listener needs
    // the local variable.
    target.trailerTitleTv = finder.castView(finder.findRequiredView(source, R.id.trailer_title_tv, "field 'trailerTitleTv'"), R.id.trailer_title_tv, "field 'trailerTitleTv'");
    target.trailerAnchorHeaderIv = finder.castView(finder.findRequiredView(source, R.id.trailer_anchor_header_iv, "field 'trailerAnchorHeaderIv'"), R.id.trailer_anchor_header_iv, "field 'trailerAnchorHeaderIv'");
    target.trailerAnchorNickTv = finder.castView(finder.findRequiredView(source, R.id.trailer_anchor_nick_tv, "field 'trailerAnchorNickTv'"), R.id.trailer_anchor_nick_tv, "field 'trailerAnchorNickTv'");
    // The local variable is reused because this same instance also gets a listener below.
    view = finder.findRequiredView(source, R.id.trailer_anchor_info_ll, "field 'trailerAnchorInfoLl' and method 'onClick'");
    target.trailerAnchorInfoLl = finder.castView(view, R.id.trailer_anchor_info_ll, "field 'trailerAnchorInfoLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.trailerLiveCoverIv = finder.castView(finder.findRequiredView(source, R.id.trailer_live_cover_iv, "field 'trailerLiveCoverIv'"), R.id.trailer_live_cover_iv, "field 'trailerLiveCoverIv'");
    target.trailerCoverRl = finder.castView(finder.findRequiredView(source, R.id.trailer_cover_rl, "field 'trailerCoverRl'"), R.id.trailer_cover_rl, "field 'trailerCoverRl'");
    target.trailerBeginTimeTv = finder.castView(finder.findRequiredView(source, R.id.trailer_begin_time_tv, "field 'trailerBeginTimeTv'"), R.id.trailer_begin_time_tv, "field 'trailerBeginTimeTv'");
    view = finder.findRequiredView(source, R.id.trailer_set_notice_btn, "field 'trailerSetNoticeBtn' and method 'onClick'");
    target.trailerSetNoticeBtn = finder.castView(view, R.id.trailer_set_notice_btn, "field 'trailerSetNoticeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.trailer_has_notice_tv, "field 'trailerHasNoticeTv' and method 'onClick'");
    target.trailerHasNoticeTv = finder.castView(view, R.id.trailer_has_notice_tv, "field 'trailerHasNoticeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls every field set in bind so the activity keeps no view references; the listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.trailerCloseIv = null;
    target.trailerTitleTv = null;
    target.trailerAnchorHeaderIv = null;
    target.trailerAnchorNickTv = null;
    target.trailerAnchorInfoLl = null;
    target.trailerLiveCoverIv = null;
    target.trailerCoverRl = null;
    target.trailerBeginTimeTv = null;
    target.trailerSetNoticeBtn = null;
    target.trailerHasNoticeTv = null;
  }
}
