/*
 * Binds the views of the store service detail screen to fields of the activity and routes their
 * clicks to its onViewClicked method, in ButterKnife's ViewBinder form. bind looks up each id in
 * the source with findRequiredView, which throws if the view is absent, then casts it to the
 * field's type with castView; the string passed with each lookup names the field in the failure
 * message. Six clickable views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, so the activity must tell them apart by the clicked view's id. unbind
 * nulls the same fields, and bind must run before the activity reads any of them.
 */
package app.zalletix.a15998.view.storeService;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.sdk.IM.IMUnReadView;
import app.zalletix.a15998.view.productDetail.MultiLineTextView;
import app.zalletix.a15998.view.productDetail.TouchWebView;
import app.zalletix.a15998.view.productDetail.widget.SlideDetailsLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets this binder serve the activity or any subclass of it, since it uses only
 * the fields and onViewClicked.
 */
public class StoreServiceDetailActivity$$ViewBinder<T extends StoreServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field takes two steps, a lookup and then a cast; a layout view whose type does not
        // match the field's declared type fails in castView, with the field named in the message,
        // rather than later in the activity.
        target.detailErrorInfoTv = finder.castView((View) finder.findRequiredView(source, R.id.detail_error_info_tv, "field 'detailErrorInfoTv'"), R.id.detail_error_info_tv, "field 'detailErrorInfoTv'");
        target.proEmptyLl = finder.castView((View) finder.findRequiredView(source, R.id.pro_empty_ll, "field 'proEmptyLl'"), R.id.pro_empty_ll, "field 'proEmptyLl'");
        target.proDetailImgVp = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_img_vp, "field 'proDetailImgVp'"), R.id.pro_detail_img_vp, "field 'proDetailImgVp'");
        target.proImgPageTv = finder.castView((View) finder.findRequiredView(source, R.id.pro_img_page_tv, "field 'proImgPageTv'"), R.id.pro_img_page_tv, "field 'proImgPageTv'");
        target.proDetailBannerRl = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_banner_rl, "field 'proDetailBannerRl'"), R.id.pro_detail_banner_rl, "field 'proDetailBannerRl'");
        target.serviceDetailTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.service_detail_title_tv, "field 'serviceDetailTitleTv'"), R.id.service_detail_title_tv, "field 'serviceDetailTitleTv'");
        target.serviceDetailSummaryTv = finder.castView((View) finder.findRequiredView(source, R.id.service_detail_summary_tv, "field 'serviceDetailSummaryTv'"), R.id.service_detail_summary_tv, "field 'serviceDetailSummaryTv'");
        target.serviceDetailPriceTv = finder.castView((View) finder.findRequiredView(source, R.id.service_detail_price_tv, "field 'serviceDetailPriceTv'"), R.id.service_detail_price_tv, "field 'serviceDetailPriceTv'");
        target.serviceDetailSellNumTv = finder.castView((View) finder.findRequiredView(source, R.id.service_detail_sell_num_tv, "field 'serviceDetailSellNumTv'"), R.id.service_detail_sell_num_tv, "field 'serviceDetailSellNumTv'");
        target.proLabelMultiLineView = finder.castView((View) finder.findRequiredView(source, R.id.pro_label_multi_line_view, "field 'proLabelMultiLineView'"), R.id.pro_label_multi_line_view, "field 'proLabelMultiLineView'");
        target.serviceDetailShopNameTv = finder.castView((View) finder.findRequiredView(source, R.id.service_detail_shop_name_tv, "field 'serviceDetailShopNameTv'"), R.id.service_detail_shop_name_tv, "field 'serviceDetailShopNameTv'");
        target.serviceDetailShopAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.service_detail_shop_address_tv, "field 'serviceDetailShopAddressTv'"), R.id.service_detail_shop_address_tv, "field 'serviceDetailShopAddressTv'");
        target.serviceDetailLocationTv = finder.castView((View) finder.findRequiredView(source, R.id.service_detail_location_tv, "field 'serviceDetailLocationTv'"), R.id.service_detail_location_tv, "field 'serviceDetailLocationTv'");
        // The field name and the id differ here; the failure message uses the field name, so
        // search by field when it reports this binding.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.service_detail_explain_ry, "field 'recyclerView'"), R.id.service_detail_explain_ry, "field 'recyclerView'");
        target.proDetailScrollView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_scroll_view, "field 'proDetailScrollView'"), R.id.pro_detail_scroll_view, "field 'proDetailScrollView'");
        target.proDetailWebView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_web_view, "field 'proDetailWebView'"), R.id.pro_detail_web_view, "field 'proDetailWebView'");
        target.guiderAliasTv = finder.castView((View) finder.findRequiredView(source, R.id.guider_alias_tv, "field 'guiderAliasTv'"), R.id.guider_alias_tv, "field 'guiderAliasTv'");
        // One local View is reused for each binding that also takes a listener, because those
        // views are needed twice, once for the field and once for setOnClickListener.
        View view;
        // The message names both the field and onViewClicked, since an absent view would break
        // both the field and the click handling.
        view = (View) finder.findRequiredView(source, R.id.contact_guider_rl, "field 'contactGuiderRl' and method 'onViewClicked'");
        target.contactGuiderRl = finder.castView(view, R.id.contact_guider_rl, "field 'contactGuiderRl'");
        // DebouncingOnClickListener ignores clicks that arrive while a previous click is still
        // being dispatched, so a rapid double tap reaches onViewClicked only once; it passes the
        // clicked view so one method can serve every clickable id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only the enclosing collect_rl layout gets a listener; the text view inside it is bound
        // as a plain field.
        target.collectTv = finder.castView((View) finder.findRequiredView(source, R.id.collect_tv, "field 'collectTv'"), R.id.collect_tv, "field 'collectTv'");
        view = (View) finder.findRequiredView(source, R.id.collect_rl, "field 'collectRl' and method 'onViewClicked'");
        target.collectRl = finder.castView(view, R.id.collect_rl, "field 'collectRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The buy button shares onViewClicked with the other clickable views, so the activity
        // decides between buying and the other actions by switching on the view id.
        view = (View) finder.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onViewClicked'");
        target.buyBtn = finder.castView(view, R.id.buy_btn, "field 'buyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.addCartBuyLl = finder.castView((View) finder.findRequiredView(source, R.id.add_cart_buy_ll, "field 'addCartBuyLl'"), R.id.add_cart_buy_ll, "field 'addCartBuyLl'");
        target.proDetailFooterLl = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_footer_ll, "field 'proDetailFooterLl'"), R.id.pro_detail_footer_ll, "field 'proDetailFooterLl'");
        target.activityProDetailNew = finder.castView((View) finder.findRequiredView(source, R.id.activity_pro_detail_new, "field 'activityProDetailNew'"), R.id.activity_pro_detail_new, "field 'activityProDetailNew'");
        target.productDetailImNoticeTv = finder.castView((View) finder.findRequiredView(source, R.id.product_detail_im_notice_tv, "field 'productDetailImNoticeTv'"), R.id.product_detail_im_notice_tv, "field 'productDetailImNoticeTv'");
        target.serviceDetailTelephoneLine = finder.castView((View) finder.findRequiredView(source, R.id.service_detail_telephone_line, "field 'serviceDetailTelephoneLine'"), R.id.service_detail_telephone_line, "field 'serviceDetailTelephoneLine'");
        // The telephone row is clickable, while the line bound just above it is bound only as a
        // field.
        view = (View) finder.findRequiredView(source, R.id.service_detail_telephone, "field 'serviceDetailTelephone' and method 'onViewClicked'");
        target.serviceDetailTelephone = finder.castView(view, R.id.service_detail_telephone, "field 'serviceDetailTelephone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The label row is the fifth view routed to onViewClicked; adding a clickable view means
        // adding a case for its id in the activity's handler.
        view = (View) finder.findRequiredView(source, R.id.service_detail_label_ll, "field 'serviceDetailLabelLl' and method 'onViewClicked'");
        target.serviceDetailLabelLl = finder.castView(view, R.id.service_detail_label_ll, "field 'serviceDetailLabelLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.serviceDetailShuoming = finder.castView((View) finder.findRequiredView(source, R.id.service_detail_shuoming, "field 'serviceDetailShuoming'"), R.id.service_detail_shuoming, "field 'serviceDetailShuoming'");
        // These two fields are declared as View, so the cast is skipped; the lookup alone still
        // throws if the id is absent.
        target.serviceDetailShuomingLine = (View) finder.findRequiredView(source, R.id.service_detail_shuoming_line, "field 'serviceDetailShuomingLine'");
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.serviceShuomingView = finder.castView((View) finder.findRequiredView(source, R.id.service_shuoming_view, "field 'serviceShuomingView'"), R.id.service_shuoming_view, "field 'serviceShuomingView'");
        target.tvRmb = finder.castView((View) finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'"), R.id.tv_rmb, "field 'tvRmb'");
        // The location row is the sixth and last clickable view; its text,
        // service_detail_location_tv, was bound earlier without a listener.
        view = (View) finder.findRequiredView(source, R.id.service_location_ll, "field 'serviceLocationLl' and method 'onViewClicked'");
        target.serviceLocationLl = finder.castView(view, R.id.service_location_ll, "field 'serviceLocationLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining fields, from the slide layout to the title bar, are plain bindings with no
        // listeners.
        target.sdlService = finder.castView((View) finder.findRequiredView(source, R.id.sdl_service, "field 'sdlService'"), R.id.sdl_service, "field 'sdlService'");
        target.tvProductdetail = finder.castView((View) finder.findRequiredView(source, R.id.tv_productdetail, "field 'tvProductdetail'"), R.id.tv_productdetail, "field 'tvProductdetail'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivShare = finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'"), R.id.iv_share, "field 'ivShare'");
        target.toolbarRightLayout = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_layout, "field 'toolbarRightLayout'"), R.id.toolbar_right_layout, "field 'toolbarRightLayout'");
        target.rlTitle = finder.castView((View) finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'"), R.id.rlTitle, "field 'rlTitle'");
    }

    /**
     * Sets each field that bind assigned back to null, in the same order; the click listeners are
     * left on the views and only the activity's references are cleared.
     */
    @Override
    public void unbind(T target) {
        target.detailErrorInfoTv = null;
        target.proEmptyLl = null;
        target.proDetailImgVp = null;
        target.proImgPageTv = null;
        target.proDetailBannerRl = null;
        target.serviceDetailTitleTv = null;
        target.serviceDetailSummaryTv = null;
        target.serviceDetailPriceTv = null;
        target.serviceDetailSellNumTv = null;
        target.proLabelMultiLineView = null;
        target.serviceDetailShopNameTv = null;
        target.serviceDetailShopAddressTv = null;
        target.serviceDetailLocationTv = null;
        target.recyclerView = null;
        target.proDetailScrollView = null;
        target.proDetailWebView = null;
        target.guiderAliasTv = null;
        target.contactGuiderRl = null;
        target.collectTv = null;
        target.collectRl = null;
        target.buyBtn = null;
        target.addCartBuyLl = null;
        target.proDetailFooterLl = null;
        target.activityProDetailNew = null;
        target.productDetailImNoticeTv = null;
        target.serviceDetailTelephoneLine = null;
        target.serviceDetailTelephone = null;
        target.serviceDetailLabelLl = null;
        target.serviceDetailShuoming = null;
        target.serviceDetailShuomingLine = null;
        target.line = null;
        target.serviceShuomingView = null;
        target.tvRmb = null;
        target.serviceLocationLl = null;
        target.sdlService = null;
        target.tvProductdetail = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.toolbarRightLayout = null;
        // A field added to bind needs a matching null here, otherwise the activity keeps holding
        // that view after unbind.
        target.rlTitle = null;
    }
}
