/*
 * Binds the row views of the small-picture news list and wires the row's click area to its
 * handler. Four fields get the view found by id, cast to their declared type. clickLayout stays a
 * plain View and receives a debouncing click listener that calls onViewClicked on the target.
 * unbind nulls the five fields, but the listener stays attached to the view.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StoreNewsWithSmallPicHolder$StoreAdapter$MViewHolder$$ViewBinder<T extends StoreNewsWithSmallPicHolder.StoreAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.picIv = finder.castView(finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'"),
                R.id.pic_iv, "field 'picIv'");
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"),
                R.id.title_tv, "field 'titleTv'");
        target.contentTv = finder.castView(finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'"),
                R.id.content_tv, "field 'contentTv'");
        target.tvShowmore = finder.castView(finder.findRequiredView(source, R.id.tv_showmore, "field 'tvShowmore'"),
                R.id.tv_showmore, "field 'tvShowmore'");
        // The description names both the field and the method, so a missing click_layout is
        // reported for both bindings.
        target.clickLayout = finder.findRequiredView(source, R.id.click_layout, "field 'clickLayout' and method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat taps before calling through. target is
        // final so the anonymous listener can capture it.
        target.clickLayout.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(
                    View p0) {
                    target.onViewClicked();
                }
            });
    }

    /**
     * Only the fields are cleared; the click listener set in bind stays on the view.
     */
    @Override
    public void unbind(T target) {
        target.picIv = null;
        target.titleTv = null;
        target.contentTv = null;
        target.tvShowmore = null;
        target.clickLayout = null;
    }
}
