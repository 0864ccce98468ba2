/*
 * Connects the fields of SelfPickUpRecyAdapter.ViewHolder to views in a row layout for
 * ButterKnife, and is reached through ButterKnife.bind(this, view) in the holder constructor. bind
 * looks up each required view by id in source, casts it to the field's type and stores it. For the
 * three clickable views it also attaches a debouncing listener, and each of these forwards to the
 * holder's single onViewClicked. unbind sets the same nine fields back to null.
 */
package app.zalletix.a15998.view.logistics;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SelfPickUpRecyAdapter$ViewHolder$$ViewBinder<T extends SelfPickUpRecyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the layout lacks the id. The quoted field name is only used to
        // describe that failure.
        target.tvJian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jian, "field 'tvJian'"), R.id.tv_jian, "field 'tvJian'");
        target.tvSelfTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.self_title, "field 'tvSelfTitle'"), R.id.self_title, "field 'tvSelfTitle'");
        target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'"), R.id.tv_shop_address, "field 'tvShopAddress'");
        // For each clickable view, one lookup serves both the field and the click listener. The
        // local view variable is then reused for the next one.
        View view = (View) finder.findRequiredView(source, R.id.tv_shop_tel, "field 'tvShopTel' and method 'onViewClicked'");
        target.tvShopTel = (TextView) finder.castView(view, R.id.tv_shop_tel, "field 'tvShopTel'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // trigger two callbacks.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                // All three listeners call the same handler, which tells the views apart by their
                // id.
                target.onViewClicked(view);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.tv_shop_distance, "field 'tvShopDistance' and method 'onViewClicked'");
        target.tvShopDistance = (TextView) finder.castView(view, R.id.tv_shop_distance, "field 'tvShopDistance'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layout' and method 'onViewClicked'");
        target.layout = (RelativeLayout) finder.castView(view, R.id.layout_main, "field 'layout'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        // The two divider lines are stored as plain Views, so no cast is needed and no listener is
        // attached.
        target.vLineTop = (View) finder.findRequiredView(source, R.id.line_top, "field 'vLineTop'");
        target.vLineBottom = (View) finder.findRequiredView(source, R.id.line_bottom, "field 'vLineBottom'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The click listeners set in bind stay on the
        // views.
        target.tvJian = null;
        target.tvSelfTitle = null;
        target.tvShopName = null;
        target.tvShopAddress = null;
        target.tvShopTel = null;
        target.tvShopDistance = null;
        target.layout = null;
        target.vLineTop = null;
        target.vLineBottom = null;
    }
}
