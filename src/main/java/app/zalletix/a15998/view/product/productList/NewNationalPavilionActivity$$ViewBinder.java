/*
 * Looks up seven views by id in the activity's layout and assigns each to the matching field of
 * the target activity. It also sends taps on the share icon to the activity's onViewClick handler.
 * The bind method runs before the activity touches any of these fields, and unbind clears them
 * again when the activity is destroyed.
 */
package app.zalletix.a15998.view.product.productList;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.widgets.ShoppingCarView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewNationalPavilionActivity$$ViewBinder<T extends NewNationalPavilionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, using the given description, if the layout has no view with
        // this id, so a renamed id fails at bind time instead of leaving a null field.
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        View view;
        // The share icon is fetched only once, and the result is used both for the field and for
        // the click listener.
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClick'");
        target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
        // The debouncing listener ignores taps that arrive too soon after the last one, so a quick
        // double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.rcvNational = finder.castView((View) finder.findRequiredView(source, R.id.rcv_national, "field 'rcvNational'"), R.id.rcv_national, "field 'rcvNational'");
        target.scrollTopIv = finder.castView((View) finder.findRequiredView(source, R.id.scroll_top_iv, "field 'scrollTopIv'"), R.id.scroll_top_iv, "field 'scrollTopIv'");
        target.shopCartView = finder.castView((View) finder.findRequiredView(source, R.id.shop_cart_view, "field 'shopCartView'"), R.id.shop_cart_view, "field 'shopCartView'");
        target.srlNational = finder.castView((View) finder.findRequiredView(source, R.id.srl_national, "field 'srlNational'"), R.id.srl_national, "field 'srlNational'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is reset to null here. That is why onEvent in the activity
        // checks shopCartView for null before it uses it.
        target.toolbarTitle = null;
        target.toolbarRightIv = null;
        target.toolbar = null;
        target.rcvNational = null;
        target.scrollTopIv = null;
        target.shopCartView = null;
        target.srlNational = null;
    }
}
