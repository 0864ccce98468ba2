/*
 * Binds the more card's LinearLayout, found by its id, into MoreViewHolder.layout_main, and unbind
 * sets it back to null. bindMoreHolder later resizes this view and attaches its click listener.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class PromotionWithLeftSlideHolder$PromotionWithLeftSlideAdapter$MoreViewHolder$$ViewBinder<T extends PromotionWithLeftSlideHolder.PromotionWithLeftSlideAdapter.MoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.layout_main = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layout_main'"), R.id.layout_main, "field 'layout_main'");
    }

    @Override
    public void unbind(T target) {
        target.layout_main = null;
    }
}
