/*
 * Attaches ServerModelLookMoreActivity's four views from source to the target's fields. It throws
 * an exception naming the field if any id is missing from the layout. The back button also gets a
 * listener that forwards to onClick, and unbind clears all four fields.
 */
package app.zalletix.a15998.view.storeService;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.loading.WelreVioSwipeRefreshLayout;

public class ServerModelLookMoreActivity$$ViewBinder<T extends ServerModelLookMoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.refreshLayout = (WelreVioSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        View view = (View) finder.findRequiredView(source, R.id.ibt_back, "field 'backIv' and method 'onClick'");
        target.backIv = (ImageButton) finder.castView(view, R.id.ibt_back, "field 'backIv'");
        // A rapid second tap on back does not call onClick again until the main thread has run
        // after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'"), R.id.tv_title, "field 'titleTv'");
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind in the activity's onDestroy.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.backIv = null;
        target.titleTv = null;
    }
}
