/*
 * Connects each row view of a goods list item to its holder and routes its clicks. bind looks up
 * each required view by id in the source, casts it to the holder field's type and stores it there.
 * The whole-row layout and the add-to-cart layout also get debounced click listeners that both
 * call the holder's click method, which tells them apart by view id. unbind later clears every
 * field that bind set, so the holder stops referring to views from the row.
 */
package app.zalletix.a15998.view.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.customizedView.DiscountView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound on T lets this binder write straight into the holder's package-private fields and call
 * its click method without reflection.
 */
public class GoodsRcyAdapter$GoodsViewHolder$$ViewBinder<T extends GoodsRcyAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the given description when the id is missing
        // from source, and castView fails when the found view does not match the field's type. A
        // layout change that drops or retypes any of these ids therefore fails at bind time rather
        // than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.item_goods_iv, "field 'goodsIv'");
        target.goodsIv = finder.castView(view, R.id.item_goods_iv, "field 'goodsIv'");
        view = (View) finder.findRequiredView(source, R.id.item_goods_title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.item_goods_title_tv, "field 'titleTv'");
        view = (View) finder.findRequiredView(source, R.id.goods_state, "field 'goodsStateIv'");
        target.goodsStateIv = finder.castView(view, R.id.goods_state, "field 'goodsStateIv'");
        view = (View) finder.findRequiredView(source, R.id.discount_view, "field 'dv'");
        target.dv = finder.castView(view, R.id.discount_view, "field 'dv'");
        view = (View) finder.findRequiredView(source, R.id.item_national_tag, "field 'tagIv'");
        target.tagIv = finder.castView(view, R.id.item_national_tag, "field 'tagIv'");
        // The description mentions both the field and the method because this one view is stored
        // on the holder and is also made clickable.
        view = (View) finder.findRequiredView(source, R.id.item_goods_rl, "field 'goodsRl' and method 'click'");
        target.goodsRl = finder.castView(view, R.id.item_goods_rl, "field 'goodsRl'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // click reads the position tag from the view, so the adapter must set that tag
                // while binding each row before a click can be handled.
                target.click(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llyt_not_add_car_style, "field 'notAddCarStyleLayout'");
        target.notAddCarStyleLayout = finder.castView(view, R.id.llyt_not_add_car_style, "field 'notAddCarStyleLayout'");
        view = (View) finder.findRequiredView(source, R.id.item_goods_price_tv, "field 'priceTv'");
        target.priceTv = finder.castView(view, R.id.item_goods_price_tv, "field 'priceTv'");
        view = (View) finder.findRequiredView(source, R.id.item_goods_old_price_tv, "field 'oldPriceTv'");
        target.oldPriceTv = finder.castView(view, R.id.item_goods_old_price_tv, "field 'oldPriceTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_rmb, "field 'rmbTv'");
        target.rmbTv = finder.castView(view, R.id.tv_rmb, "field 'rmbTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_vip_level, "field 'svipLableTv'");
        target.svipLableTv = finder.castView(view, R.id.tv_vip_level, "field 'svipLableTv'");
        view = (View) finder.findRequiredView(source, R.id.rlyt_style_has_add_car, "field 'addCarStyleLayout'");
        target.addCarStyleLayout = finder.castView(view, R.id.rlyt_style_has_add_car, "field 'addCarStyleLayout'");
        view = (View) finder.findRequiredView(source, R.id.item_goods_price_tv_1, "field 'priceTv1'");
        target.priceTv1 = finder.castView(view, R.id.item_goods_price_tv_1, "field 'priceTv1'");
        view = (View) finder.findRequiredView(source, R.id.item_goods_old_price_tv_1, "field 'oldPriceTv1'");
        target.oldPriceTv1 = finder.castView(view, R.id.item_goods_old_price_tv_1, "field 'oldPriceTv1'");
        view = (View) finder.findRequiredView(source, R.id.tv_rmb_1, "field 'rmbTv1'");
        target.rmbTv1 = finder.castView(view, R.id.tv_rmb_1, "field 'rmbTv1'");
        view = (View) finder.findRequiredView(source, R.id.tv_vip_level_1, "field 'svipLableTv1'");
        target.svipLableTv1 = finder.castView(view, R.id.tv_vip_level_1, "field 'svipLableTv1'");
        view = (View) finder.findRequiredView(source, R.id.llyt_add_car, "field 'addCarLayout' and method 'click'");
        target.addCarLayout = finder.castView(view, R.id.llyt_add_car, "field 'addCarLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_add_car, "field 'addCarIv'");
        target.addCarIv = finder.castView(view, R.id.iv_add_car, "field 'addCarIv'");
        view = (View) finder.findRequiredView(source, R.id.brandrefecture_goods_video_iv, "field 'mIvVideoIcon'");
        target.mIvVideoIcon = finder.castView(view, R.id.brandrefecture_goods_video_iv, "field 'mIvVideoIcon'");

    }

    @Override
    public void unbind(T target) {
        target.goodsIv = null;
        target.titleTv = null;
        target.goodsStateIv = null;
        target.dv = null;
        target.tagIv = null;
        target.goodsRl = null;
        target.notAddCarStyleLayout = null;
        target.priceTv = null;
        target.oldPriceTv = null;
        target.rmbTv = null;
        target.svipLableTv = null;
        target.addCarStyleLayout = null;
        target.priceTv1 = null;
        target.oldPriceTv1 = null;
        target.rmbTv1 = null;
        target.svipLableTv1 = null;
        target.addCarLayout = null;
        target.addCarIv = null;
        target.mIvVideoIcon = null;
    }
}
