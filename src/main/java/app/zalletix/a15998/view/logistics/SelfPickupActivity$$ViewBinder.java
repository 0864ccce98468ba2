/*
 * Binds the activity's title TextView and RecyclerView by id, and is reached through
 * ButterKnife.bind(this) in initView. It also sends clicks on the back button to onViewClicked
 * through a debouncing listener. unbind clears the two fields and leaves that listener in place.
 */
package app.zalletix.a15998.view.logistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SelfPickupActivity$$ViewBinder<T extends SelfPickupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mRecycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
        // The back button is looked up only to attach the click handler, so no field keeps a
        // reference to it.
        View view = (View) finder.findRequiredView(source, R.id.ibt_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mRecycleView = null;
    }
}
