/*
 * Binds a GuiderItemHolder's view fields to the child views of a layout, and later clears them.
 * bind looks up each required child by resource id within source through the ButterKnife finder,
 * casts it to the field's type and assigns it to the holder. unbind nulls the same ten fields.
 * bind must run before the holder reads any of these fields, and unbind only after the holder
 * stops using them.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.sdk.IM.IMUnReadView;

import butterknife.ButterKnife;

/**
 * T is bound to GuiderItemHolder so the same binder also serves its subclasses and can write the
 * inherited fields directly.
 */
public class GuiderItemHolder$$ViewBinder<T extends GuiderItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when no view has the id, and castView fails when the view is of
        // the wrong type; the quoted field name appears in that failure message to show which
        // binding broke.
        target.guiderMessageRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_message_rl, "field 'guiderMessageRl'"), R.id.item_home_shop_guide_message_rl, "field 'guiderMessageRl'");
        target.shopGuideRl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_rl, "field 'shopGuideRl'"), R.id.item_home_shop_guide_rl, "field 'shopGuideRl'");
        target.shopGuideIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_iv, "field 'shopGuideIv'"), R.id.item_home_shop_guide_iv, "field 'shopGuideIv'");
        target.guiderAliasTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_shop_guideralias_tv, "field 'guiderAliasTv'"), R.id.item_home_shop_guide_shop_guideralias_tv, "field 'guiderAliasTv'");
        target.shopNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_shop_name_tv, "field 'shopNameTv'"), R.id.item_home_shop_guide_shop_name_tv, "field 'shopNameTv'");
        target.shopGuideNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_name_tv, "field 'shopGuideNameTv'"), R.id.item_home_shop_guide_name_tv, "field 'shopGuideNameTv'");
        target.shopGuideDistanceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_distance_tv, "field 'shopGuideDistanceTv'"), R.id.item_home_shop_guide_distance_tv, "field 'shopGuideDistanceTv'");
        // This field is declared as a plain View, so the lookup result is assigned without a
        // castView step.
        target.shopGuideBorderView = (View) finder.findRequiredView(source, R.id.item_home_shop_guide_border_view, "field 'shopGuideBorderView'");
        target.unReadTv = (IMUnReadView) finder.castView((View) finder.findRequiredView(source, R.id.guider_contact_unread_tv, "field 'unReadTv'"), R.id.guider_contact_unread_tv, "field 'unReadTv'");
        target.contactIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guider_contact_iv, "field 'contactIv'"), R.id.guider_contact_iv, "field 'contactIv'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the fields set in bind, so a field added to bind must also be
        // nulled here, or the holder keeps its view after unbinding.
        target.guiderMessageRl = null;
        target.shopGuideRl = null;
        target.shopGuideIv = null;
        target.guiderAliasTv = null;
        target.shopNameTv = null;
        target.shopGuideNameTv = null;
        target.shopGuideDistanceTv = null;
        target.shopGuideBorderView = null;
        target.unReadTv = null;
        target.contactIv = null;
    }
}
