/*
 * Connects a BranceAdapter store cell to its layout. bind finds the image, name and distance views
 * and routes taps on the image through a DebouncingOnClickListener to onViewClicked, so a repeat
 * tap that arrives before the debounce resets is dropped. unbind clears the three fields.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AllBranceViewHolder$BranceAdapter$MViewHolder$$ViewBinder<T extends AllBranceViewHolder.BranceAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One lookup serves both the field and the click binding, which is why the missing-view
        // message names both.
        View view = (View) finder.findRequiredView(source, R.id.store_image_tv, "field 'storeImageTv' and method 'onViewClicked'");
        target.storeImageTv = finder.castView(view, R.id.store_image_tv, "field 'storeImageTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.storeNameTv = finder.castView((View) finder.findRequiredView(source, R.id.store_name_tv, "field 'storeNameTv'"), R.id.store_name_tv, "field 'storeNameTv'");
        target.storeDistanceTv = finder.castView((View) finder.findRequiredView(source, R.id.store_distance_tv, "field 'storeDistanceTv'"), R.id.store_distance_tv, "field 'storeDistanceTv'");
    }

    @Override
    public void unbind(T t) {
        t.storeImageTv = null;
        t.storeNameTv = null;
        t.storeDistanceTv = null;
    }
}
