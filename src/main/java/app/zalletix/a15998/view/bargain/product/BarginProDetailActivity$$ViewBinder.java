/*
 * Wires the detail screen's views to the activity's fields. For each resource id it finds the view
 * in source, casts it to the field's type and assigns it. The share, contact-guider, left, right
 * and video-close views also get a click listener that forwards to the activity's onViewClicked.
 * Because every lookup is required, bind can only run once the activity's layout holds all these
 * ids. unbind later nulls the same fields.
 */
package app.zalletix.a15998.view.bargain.product;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T, so the same binder serves the activity or any subclass of it, and the subclass
 * keeps the field names.
 */
public class BarginProDetailActivity$$ViewBinder<T extends BarginProDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in the order written. One missing id or a view of the wrong class stops binding
     * there, so earlier fields end up set and later ones stay unset. target is final because the
     * anonymous listeners capture it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.detailErrorInfoTv = finder.castView(finder.findRequiredView(source, R.id.detail_error_info_tv, "field 'detailErrorInfoTv'"), R.id.detail_error_info_tv, "field 'detailErrorInfoTv'");
        target.barginEmptyLl = finder.castView(finder.findRequiredView(source, R.id.bargin_empty_ll, "field 'barginEmptyLl'"), R.id.bargin_empty_ll, "field 'barginEmptyLl'");
        target.barginProDetailHeadView = finder.castView(finder.findRequiredView(source, R.id.bargin_pro_detail_head_view, "field 'barginProDetailHeadView'"), R.id.bargin_pro_detail_head_view, "field 'barginProDetailHeadView'");
        target.barginProDetailInfoView = finder.castView(finder.findRequiredView(source, R.id.bargin_pro_detail_info_view, "field 'barginProDetailInfoView'"), R.id.bargin_pro_detail_info_view, "field 'barginProDetailInfoView'");
        target.barginDetailEvaluateInfoView = finder.castView(finder.findRequiredView(source, R.id.bargin_detail_evaluate_info_view, "field 'barginDetailEvaluateInfoView'"), R.id.bargin_detail_evaluate_info_view, "field 'barginDetailEvaluateInfoView'");
        target.barginDetailScrollView = finder.castView(finder.findRequiredView(source, R.id.bargin_detail_scroll_view, "field 'barginDetailScrollView'"), R.id.bargin_detail_scroll_view, "field 'barginDetailScrollView'");
        target.barginProDetailWebView = finder.castView(finder.findRequiredView(source, R.id.bargin_pro_detail_web_view, "field 'barginProDetailWebView'"), R.id.bargin_pro_detail_web_view, "field 'barginProDetailWebView'");
        target.sdlBargin = finder.castView(finder.findRequiredView(source, R.id.sdl_bargin, "field 'sdlBargin'"), R.id.sdl_bargin, "field 'sdlBargin'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // One local is reused for each clickable view. The found view can then be both cast into
        // its field and given a listener without a second lookup.
        View view;
        // The description names both the field and the handler, so the error for a missing id
        // reports both.
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        // The debouncing listener drops a click that comes in before the previous one has been
        // handled. This keeps a quick double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views call the same handler. The passed view is all it
                // receives to tell them apart.
                target.onViewClicked(v);
            }
        });
        target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'"), R.id.rlTitle, "field 'rlTitle'");
        target.guiderAliasTv = finder.castView(finder.findRequiredView(source, R.id.guider_alias_tv, "field 'guiderAliasTv'"), R.id.guider_alias_tv, "field 'guiderAliasTv'");
        // The field name and the id differ here. The error text uses the field name, so a missing
        // view is reported as 'cardGuiderMessage'.
        target.cardGuiderMessage = finder.castView(finder.findRequiredView(source, R.id.bargin_guider_message, "field 'cardGuiderMessage'"), R.id.bargin_guider_message, "field 'cardGuiderMessage'");
        view = finder.findRequiredView(source, R.id.contact_guider_rl, "field 'contactGuiderRl' and method 'onViewClicked'");
        target.contactGuiderRl = finder.castView(view, R.id.contact_guider_rl, "field 'contactGuiderRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.barginDetailFooterLl = finder.castView(finder.findRequiredView(source, R.id.bargin_detail_footer_ll, "field 'barginDetailFooterLl'"), R.id.bargin_detail_footer_ll, "field 'barginDetailFooterLl'");
        target.barginProDetailDeliveryView = finder.castView(finder.findRequiredView(source, R.id.bargin_pro_detail_delivery_view, "field 'barginProDetailDeliveryView'"), R.id.bargin_pro_detail_delivery_view, "field 'barginProDetailDeliveryView'");
        target.barginDetailPromotionInfoView = finder.castView(finder.findRequiredView(source, R.id.bargin_detail_promotion_info_view, "field 'barginDetailPromotionInfoView'"), R.id.bargin_detail_promotion_info_view, "field 'barginDetailPromotionInfoView'");
        target.tvProductdetail = finder.castView(finder.findRequiredView(source, R.id.tv_productdetail, "field 'tvProductdetail'"), R.id.tv_productdetail, "field 'tvProductdetail'");
        target.toolbarRightLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_layout, "field 'toolbarRightLayout'"), R.id.toolbar_right_layout, "field 'toolbarRightLayout'");
        target.controllerProgressBar = finder.castView(finder.findRequiredView(source, R.id.controller_progress_bar, "field 'controllerProgressBar'"), R.id.controller_progress_bar, "field 'controllerProgressBar'");
        // The video close button is the fifth and last clickable view. Its listener is set before
        // the remaining video fields are bound.
        view = finder.findRequiredView(source, R.id.iv_video_close, "field 'ivVideoClose' and method 'onViewClicked'");
        target.ivVideoClose = finder.castView(view, R.id.iv_video_close, "field 'ivVideoClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four video fields use ids that do not follow their field names: rlyt_float_video,
        // video_texture_group, video_texture_view and media_controller.
        target.mFloatVideoRlyt = finder.castView(finder.findRequiredView(source, R.id.rlyt_float_video, "field 'mFloatVideoRlyt'"), R.id.rlyt_float_video, "field 'mFloatVideoRlyt'");
        target.mFloatVideoTextureGroup = finder.castView(finder.findRequiredView(source, R.id.video_texture_group, "field 'mFloatVideoTextureGroup'"), R.id.video_texture_group, "field 'mFloatVideoTextureGroup'");
        target.mFloatPLVideoTextureView = finder.castView(finder.findRequiredView(source, R.id.video_texture_view, "field 'mFloatPLVideoTextureView'"), R.id.video_texture_view, "field 'mFloatPLVideoTextureView'");
        target.mFloatPortraitMC = finder.castView(finder.findRequiredView(source, R.id.media_controller, "field 'mFloatPortraitMC'"), R.id.media_controller, "field 'mFloatPortraitMC'");
        target.llBarginProDetail = finder.castView(finder.findRequiredView(source, R.id.ll_bargin_pro_detail, "field 'llBarginProDetail'"), R.id.ll_bargin_pro_detail, "field 'llBarginProDetail'");
    }

    /**
     * Mirrors bind: each of the 28 fields set there is nulled so the activity drops its view
     * references. The click listeners installed in bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.detailErrorInfoTv = null;
        target.barginEmptyLl = null;
        target.barginProDetailHeadView = null;
        target.barginProDetailInfoView = null;
        target.barginDetailEvaluateInfoView = null;
        target.barginDetailScrollView = null;
        target.barginProDetailWebView = null;
        target.sdlBargin = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.rlTitle = null;
        target.guiderAliasTv = null;
        target.cardGuiderMessage = null;
        target.contactGuiderRl = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.barginDetailFooterLl = null;
        target.barginProDetailDeliveryView = null;
        target.barginDetailPromotionInfoView = null;
        target.tvProductdetail = null;
        target.toolbarRightLayout = null;
        target.controllerProgressBar = null;
        target.ivVideoClose = null;
        target.mFloatVideoRlyt = null;
        target.mFloatVideoTextureGroup = null;
        target.mFloatPLVideoTextureView = null;
        target.mFloatPortraitMC = null;
        target.llBarginProDetail = null;
    }
}
