/*
 * Connects the NewGuiderTalkingActivity fields to the views of its layout. bind looks up each view
 * in source by resource id through the ButterKnife finder, casts it to the field's type and stores
 * it on target; unbind sets those same fields back to null. Seven of the views, one of them kept
 * in no field, get a click listener that forwards to target.onClick, so the activity tells them
 * apart by the view passed in. bind must run before the activity touches any of these fields, and
 * after unbind they are all null again.
 */
package app.zalletix.a15998.view.guiderTalking;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

/**
 * The type parameter lets the binder serve NewGuiderTalkingActivity and any subclass of it, since
 * it only reaches fields and onClick declared there.
 */
public class NewGuiderTalkingActivity$$ViewBinder<T extends app.zalletix.a15998.view.guiderTalking.NewGuiderTalkingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener has to be attached right after
        // its own lookup, before view is reassigned.
        View view;
        // findRequiredView throws if the id is absent from source, naming the field or method from
        // the description string. A layout change that drops an id therefore fails here at bind
        // rather than later as a null field.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        // castView throws with the same kind of message if the found view is not of the field's
        // type.
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        // The description names both the field and onClick because this view is stored and also
        // gets a listener.
        view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onClick'");
        target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one's
        // handling has re-enabled it, so a quick repeat tap does not call onClick twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                // Every listener in this binder forwards to the same onClick with the clicked
                // view, leaving the dispatch by id to the activity.
                target.onClick(v);
            }
        });
        // Each lookup finds its id on its own, so the order of these lookups has no effect on
        // which view a field receives.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rcv_guider_dynamic, "field 'rcvGuiderDynamic'");
        target.rcvGuiderDynamic = finder.castView(view, R.id.rcv_guider_dynamic, "field 'rcvGuiderDynamic'");
        view = finder.findRequiredView(source, R.id.rcv_guider_album, "field 'rcvGuiderAlbum'");
        target.rcvGuiderAlbum = finder.castView(view, R.id.rcv_guider_album, "field 'rcvGuiderAlbum'");
        view = finder.findRequiredView(source, R.id.srl_guider_talking_dynamic, "field 'srlGuiderTalkingDynamic'");
        target.srlGuiderTalkingDynamic = finder.castView(view, R.id.srl_guider_talking_dynamic, "field 'srlGuiderTalkingDynamic'");
        view = finder.findRequiredView(source, R.id.srl_guider_talking_album, "field 'srlGuiderTalkingAlbum'");
        target.srlGuiderTalkingAlbum = finder.castView(view, R.id.srl_guider_talking_album, "field 'srlGuiderTalkingAlbum'");
        // Like the toolbar icon, the top image is both kept in a field and made clickable.
        view = finder.findRequiredView(source, R.id.head_shop_guide_top_iv, "field 'headShopGuideTopIv' and method 'onClick'");
        target.headShopGuideTopIv = finder.castView(view, R.id.head_shop_guide_top_iv, "field 'headShopGuideTopIv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.head_shop_guide_background_iv, "field 'headShopGuideBackgroundIv'");
        target.headShopGuideBackgroundIv = finder.castView(view, R.id.head_shop_guide_background_iv, "field 'headShopGuideBackgroundIv'");
        view = finder.findRequiredView(source, R.id.head_shop_guide_background_overlay_iv, "field 'headShopGuideBackgroundOverlayIv'");
        target.headShopGuideBackgroundOverlayIv = finder.castView(view, R.id.head_shop_guide_background_overlay_iv, "field 'headShopGuideBackgroundOverlayIv'");
        // The photo, title, path and content views bound below are each clickable as well, all
        // through the same onClick.
        view = finder.findRequiredView(source, R.id.head_shop_guide_photo_riv, "field 'headShopGuidePhotoRiv' and method 'onClick'");
        target.headShopGuidePhotoRiv = finder.castView(view, R.id.head_shop_guide_photo_riv, "field 'headShopGuidePhotoRiv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.head_shop_guide_title_tv, "field 'headShopGuideTitleTv' and method 'onClick'");
        target.headShopGuideTitleTv = finder.castView(view, R.id.head_shop_guide_title_tv, "field 'headShopGuideTitleTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.head_shop_name_tv, "field 'headShopNameTv'");
        target.headShopNameTv = finder.castView(view, R.id.head_shop_name_tv, "field 'headShopNameTv'");
        view = finder.findRequiredView(source, R.id.head_shop_guide_path_tv, "field 'headShopGuidePathTv' and method 'onClick'");
        target.headShopGuidePathTv = finder.castView(view, R.id.head_shop_guide_path_tv, "field 'headShopGuidePathTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.center_rl, "field 'centerRl'");
        target.centerRl = finder.castView(view, R.id.center_rl, "field 'centerRl'");
        view = finder.findRequiredView(source, R.id.head_shop_guide_content_tv, "field 'headShopGuideContentTv' and method 'onClick'");
        target.headShopGuideContentTv = finder.castView(view, R.id.head_shop_guide_content_tv, "field 'headShopGuideContentTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.head_shop_guide_im_note_tv, "field 'headShopGuideImNoteTv'");
        target.headShopGuideImNoteTv = finder.castView(view, R.id.head_shop_guide_im_note_tv, "field 'headShopGuideImNoteTv'");
        view = finder.findRequiredView(source, R.id.temp_v, "field 'tempV'");
        // No castView here: the view is assigned as it is, so the field takes a plain View.
        target.tempV = view;
        view = finder.findRequiredView(source, R.id.head_shop_guide_background_fl, "field 'headShopGuideBackgroundFl'");
        target.headShopGuideBackgroundFl = finder.castView(view, R.id.head_shop_guide_background_fl, "field 'headShopGuideBackgroundFl'");
        view = finder.findRequiredView(source, R.id.temp_view, "field 'tempView'");
        target.tempView = view;
        view = finder.findRequiredView(source, R.id.head_shop_guide_welfare_tv, "field 'headShopGuideWelfareTv'");
        target.headShopGuideWelfareTv = finder.castView(view, R.id.head_shop_guide_welfare_tv, "field 'headShopGuideWelfareTv'");
        view = finder.findRequiredView(source, R.id.head_shop_guide_number_tv, "field 'headShopGuideNumberTv'");
        target.headShopGuideNumberTv = finder.castView(view, R.id.head_shop_guide_number_tv, "field 'headShopGuideNumberTv'");
        view = finder.findRequiredView(source, R.id.head_shop_guide_rl, "field 'headShopGuideRl'");
        target.headShopGuideRl = finder.castView(view, R.id.head_shop_guide_rl, "field 'headShopGuideRl'");
        view = finder.findRequiredView(source, R.id.head_shop_guide_dynamic_tv, "field 'headShopGuideDynamicTv'");
        target.headShopGuideDynamicTv = finder.castView(view, R.id.head_shop_guide_dynamic_tv, "field 'headShopGuideDynamicTv'");
        view = finder.findRequiredView(source, R.id.head_shop_guide_dynamic_indicator_view, "field 'headShopGuideDynamicIndicatorView'");
        // The two indicator views, view00 and the stick bottom border view are likewise stored as
        // plain View without a cast.
        target.headShopGuideDynamicIndicatorView = view;
        view = finder.findRequiredView(source, R.id.head_shop_guide_dynamic_rl, "field 'headShopGuideDynamicRl'");
        target.headShopGuideDynamicRl = finder.castView(view, R.id.head_shop_guide_dynamic_rl, "field 'headShopGuideDynamicRl'");
        view = finder.findRequiredView(source, R.id.head_shop_guide_photos_tv, "field 'headShopGuidePhotosTv'");
        target.headShopGuidePhotosTv = finder.castView(view, R.id.head_shop_guide_photos_tv, "field 'headShopGuidePhotosTv'");
        view = finder.findRequiredView(source, R.id.head_shop_guide_photos_indicator_view, "field 'headShopGuidePhotosIndicatorView'");
        target.headShopGuidePhotosIndicatorView = view;
        view = finder.findRequiredView(source, R.id.head_shop_guide_photos_rl, "field 'headShopGuidePhotosRl'");
        target.headShopGuidePhotosRl = finder.castView(view, R.id.head_shop_guide_photos_rl, "field 'headShopGuidePhotosRl'");
        view = finder.findRequiredView(source, R.id.llyt_operate, "field 'llytOperate'");
        target.llytOperate = finder.castView(view, R.id.llyt_operate, "field 'llytOperate'");
        view = finder.findRequiredView(source, R.id.view00, "field 'view00'");
        target.view00 = view;
        view = finder.findRequiredView(source, R.id.head_shop_guide_stick_bottom_border_view, "field 'headShopGuideStickBottomBorderView'");
        target.headShopGuideStickBottomBorderView = view;
        view = finder.findRequiredView(source, R.id.head_shop_guide_stick_ll, "field 'headShopGuideStickLl'");
        target.headShopGuideStickLl = finder.castView(view, R.id.head_shop_guide_stick_ll, "field 'headShopGuideStickLl'");
        view = finder.findRequiredView(source, R.id.ctl_guider_talking, "field 'ctlGuiderTalking'");
        target.ctlGuiderTalking = finder.castView(view, R.id.ctl_guider_talking, "field 'ctlGuiderTalking'");
        view = finder.findRequiredView(source, R.id.tab_guider_talking, "field 'tabGuiderTalking'");
        target.tabGuiderTalking = finder.castView(view, R.id.tab_guider_talking, "field 'tabGuiderTalking'");
        // The app bar is the last view stored in a field; the lookup after it only binds a click.
        view = finder.findRequiredView(source, R.id.appBar_guider_talking, "field 'appBarGuiderTalking'");
        target.appBarGuiderTalking = finder.castView(view, R.id.appBar_guider_talking, "field 'appBarGuiderTalking'");
        // center_v is needed only for its click, so it is looked up but stored in no field, and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.center_v, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbarRightIv = null;
        target.toolbar = null;
        target.rcvGuiderDynamic = null;
        target.rcvGuiderAlbum = null;
        target.srlGuiderTalkingDynamic = null;
        target.srlGuiderTalkingAlbum = null;
        target.headShopGuideTopIv = null;
        target.headShopGuideBackgroundIv = null;
        target.headShopGuideBackgroundOverlayIv = null;
        target.headShopGuidePhotoRiv = null;
        target.headShopGuideTitleTv = null;
        target.headShopNameTv = null;
        target.headShopGuidePathTv = null;
        target.centerRl = null;
        target.headShopGuideContentTv = null;
        target.headShopGuideImNoteTv = null;
        target.tempV = null;
        target.headShopGuideBackgroundFl = null;
        target.tempView = null;
        target.headShopGuideWelfareTv = null;
        target.headShopGuideNumberTv = null;
        target.headShopGuideRl = null;
        target.headShopGuideDynamicTv = null;
        target.headShopGuideDynamicIndicatorView = null;
        target.headShopGuideDynamicRl = null;
        target.headShopGuidePhotosTv = null;
        target.headShopGuidePhotosIndicatorView = null;
        target.headShopGuidePhotosRl = null;
        target.llytOperate = null;
        target.view00 = null;
        target.headShopGuideStickBottomBorderView = null;
        target.headShopGuideStickLl = null;
        target.ctlGuiderTalking = null;
        target.tabGuiderTalking = null;
        // From here until the next bind, any use of these fields sees null.
        target.appBarGuiderTalking = null;
    }
}
