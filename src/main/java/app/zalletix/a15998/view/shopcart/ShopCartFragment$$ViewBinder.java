/*
 * Binds the views of ShopCartFragment's layout: the toolbar, its title and right text, the cart
 * list, the free-delivery tip, the select-all layout and checkbox, the settle button, the amount
 * texts and their titles, and the settle footer. bind looks up each view by id and assigns it
 * straight to the target's field. unbind nulls each of those fields again. Because the fields are
 * assigned directly, they must stay non-private in ShopCartFragment, and their names and view
 * types must stay in step with this class.
 */
package app.zalletix.a15998.view.shopcart;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

/**
 * The type bound T extends ShopCartFragment, so subclasses of the fragment can use this binder
 * too.
 */
public class ShopCartFragment$$ViewBinder<T extends ShopCartFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the layout has no view with this id. The quoted field name
        // goes into the error message, so the missing view can be traced to its field.
        target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mRightTextCtv = finder.castView(finder.findRequiredView(source, R.id.right_text_ctv, "field 'mRightTextCtv'"), R.id.right_text_ctv, "field 'mRightTextCtv'");
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mCartListRv = finder.castView(finder.findRequiredView(source, R.id.cart_list_rv, "field 'mCartListRv'"), R.id.cart_list_rv, "field 'mCartListRv'");
        target.mFreeDeliveryFeeTipsTv = finder.castView(finder.findRequiredView(source, R.id.free_delivery_fee_tips_tv, "field 'mFreeDeliveryFeeTipsTv'"), R.id.free_delivery_fee_tips_tv, "field 'mFreeDeliveryFeeTipsTv'");
        target.mFullCheckLayout = finder.castView(finder.findRequiredView(source, R.id.full_check_layout, "field 'mFullCheckLayout'"), R.id.full_check_layout, "field 'mFullCheckLayout'");
        // castView converts the found view to the field's declared type. A layout view of another
        // type fails here, with the same field name in the message.
        target.mFullCheckCb = finder.castView(finder.findRequiredView(source, R.id.full_check_cb, "field 'mFullCheckCb'"), R.id.full_check_cb, "field 'mFullCheckCb'");
        target.mSettleBtn = finder.castView(finder.findRequiredView(source, R.id.settle_btn, "field 'mSettleBtn'"), R.id.settle_btn, "field 'mSettleBtn'");
        target.mTotalAmountTv = finder.castView(finder.findRequiredView(source, R.id.total_amount_tv, "field 'mTotalAmountTv'"), R.id.total_amount_tv, "field 'mTotalAmountTv'");
        target.mSaveAmountTv = finder.castView(finder.findRequiredView(source, R.id.save_amount_tv, "field 'mSaveAmountTv'"), R.id.save_amount_tv, "field 'mSaveAmountTv'");
        target.mTotalAmountTitleTv = finder.castView(finder.findRequiredView(source, R.id.total_amount_title_tv, "field 'mTotalAmountTitleTv'"), R.id.total_amount_title_tv, "field 'mTotalAmountTitleTv'");
        target.mSaveAmountTitleTv = finder.castView(finder.findRequiredView(source, R.id.save_amount_title_tv, "field 'mSaveAmountTitleTv'"), R.id.save_amount_title_tv, "field 'mSaveAmountTitleTv'");
        // Keep bind and unbind in step: a field added here also needs a null assignment in unbind.
        target.mFooterSettleCl = finder.castView(finder.findRequiredView(source, R.id.footer_settle_cl, "field 'mFooterSettleCl'"), R.id.footer_settle_cl, "field 'mFooterSettleCl'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, so the fragment drops its references to these views once
        // they are unbound.
        target.mToolbarTitle = null;
        target.mRightTextCtv = null;
        target.mToolbar = null;
        target.mCartListRv = null;
        target.mFreeDeliveryFeeTipsTv = null;
        target.mFullCheckLayout = null;
        target.mFullCheckCb = null;
        target.mSettleBtn = null;
        target.mTotalAmountTv = null;
        target.mSaveAmountTv = null;
        target.mTotalAmountTitleTv = null;
        target.mSaveAmountTitleTv = null;
        target.mFooterSettleCl = null;

    }
}
