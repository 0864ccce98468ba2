/*
 * Generated-style binder that wires the views of one guider-info layout into a GuiderInfoHolder
 * and releases them again. bind looks up each view by its resource id in the given source and
 * assigns it to the matching field of the target, while unbind clears the same eleven fields.
 * Calling bind before the holder touches any of its views is required, since every field starts
 * out unset.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class GuiderInfoHolder$$ViewBinder<T extends GuiderInfoHolder> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.quick_grid_rv, "field 'recyclerView'"), R.id.quick_grid_rv, "field 'recyclerView'");
        target.guiderMessageRl = finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_message_rl, "field 'guiderMessageRl'"), R.id.item_home_shop_guide_message_rl, "field 'guiderMessageRl'");
        target.shopGuideRl = finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_rl, "field 'shopGuideRl'"), R.id.item_home_shop_guide_rl, "field 'shopGuideRl'");
        target.shopGuideIv = finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_iv, "field 'shopGuideIv'"), R.id.item_home_shop_guide_iv, "field 'shopGuideIv'");
        target.guiderAliasTv = finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_shop_guideralias_tv, "field 'guiderAliasTv'"), R.id.item_home_shop_guide_shop_guideralias_tv, "field 'guiderAliasTv'");
        target.shopNameTv = finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_shop_name_tv, "field 'shopNameTv'"), R.id.item_home_shop_guide_shop_name_tv, "field 'shopNameTv'");
        target.shopGuideNameTv = finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_name_tv, "field 'shopGuideNameTv'"), R.id.item_home_shop_guide_name_tv, "field 'shopGuideNameTv'");
        target.shopGuideDistanceTv = finder.castView((View) finder.findRequiredView(source, R.id.item_home_shop_guide_distance_tv, "field 'shopGuideDistanceTv'"), R.id.item_home_shop_guide_distance_tv, "field 'shopGuideDistanceTv'");
        // No cast is needed here because the target field is declared as a plain View.
        target.shopGuideBorderView = finder.findRequiredView(source, R.id.item_home_shop_guide_border_view, "field 'shopGuideBorderView'");
        target.unReadTv = finder.castView((View) finder.findRequiredView(source, R.id.guider_contact_unread_tv, "field 'unReadTv'"), R.id.guider_contact_unread_tv, "field 'unReadTv'");
        target.contactIv = finder.castView((View) finder.findRequiredView(source, R.id.guider_contact_iv, "field 'contactIv'"), R.id.guider_contact_iv, "field 'contactIv'");
    }

    @Override 
    public void unbind(T target) {
        target.recyclerView = null;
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
