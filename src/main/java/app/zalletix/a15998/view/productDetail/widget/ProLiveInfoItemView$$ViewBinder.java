/*
 * Connects the nine view fields of ProLiveInfoItemView to views found by resource id, and clears
 * them again. bind looks up each id through the Finder, casts the result to the field's declared
 * type and assigns it. unbind sets the same nine fields back to null. ButterKnife.bind in the
 * view's constructor runs bind right after the layout is inflated, so every id must exist in that
 * layout by then.
 */
package app.zalletix.a15998.view.productDetail.widget;

import android.view.View;

import app.zalletix.shop.R;

import butterknife.ButterKnife;

public class ProLiveInfoItemView$$ViewBinder<T extends ProLiveInfoItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails instead of yielding null when the id is absent; the quoted field
    // name is used in that failure message.
    view = finder.findRequiredView(source, R.id.live_pic_iv, "field 'livePicIv'");
    // castView converts the found view to the field's type (ImageView here), so a layout whose
    // view has a different type fails at this point.
    target.livePicIv = finder.castView(view, R.id.live_pic_iv, "field 'livePicIv'");
    view = finder.findRequiredView(source, R.id.live_title_tv, "field 'liveTitleTv'");
    target.liveTitleTv = finder.castView(view, R.id.live_title_tv, "field 'liveTitleTv'");
    view = finder.findRequiredView(source, R.id.twinkle_view, "field 'twinkleView'");
    target.twinkleView = finder.castView(view, R.id.twinkle_view, "field 'twinkleView'");
    view = finder.findRequiredView(source, R.id.live_status_tv, "field 'liveStatusTv'");
    target.liveStatusTv = finder.castView(view, R.id.live_status_tv, "field 'liveStatusTv'");
    view = finder.findRequiredView(source, R.id.status_ll, "field 'statusLl'");
    target.statusLl = finder.castView(view, R.id.status_ll, "field 'statusLl'");
    view = finder.findRequiredView(source, R.id.to_live_iv, "field 'toLiveIv'");
    target.toLiveIv = finder.castView(view, R.id.to_live_iv, "field 'toLiveIv'");
    view = finder.findRequiredView(source, R.id.live_anchor_circle_logo_iv, "field 'liveAnchorCircleLogoIv'");
    target.liveAnchorCircleLogoIv = finder.castView(view, R.id.live_anchor_circle_logo_iv, "field 'liveAnchorCircleLogoIv'");
    view = finder.findRequiredView(source, R.id.live_anchor_name_tv, "field 'liveAnchorNameTv'");
    target.liveAnchorNameTv = finder.castView(view, R.id.live_anchor_name_tv, "field 'liveAnchorNameTv'");
    view = finder.findRequiredView(source, R.id.item_live_info_fl, "field 'itemLiveInfoFl'");
    target.itemLiveInfoFl = finder.castView(view, R.id.item_live_info_fl, "field 'itemLiveInfoFl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the references to the inflated views; the fields cannot be used again until
    // bind runs.
    target.livePicIv = null;
    target.liveTitleTv = null;
    target.twinkleView = null;
    target.liveStatusTv = null;
    target.statusLl = null;
    target.toLiveIv = null;
    target.liveAnchorCircleLogoIv = null;
    target.liveAnchorNameTv = null;
    target.itemLiveInfoFl = null;
  }
}
