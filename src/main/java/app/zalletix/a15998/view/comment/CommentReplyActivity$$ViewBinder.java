/*
 * Copies four views found by id in the activity's layout into the activity's fields, and clears
 * them again on unbind. findRequiredView fails with an error naming the field if an id is missing,
 * and castView casts to the field's type, so the layout must hold all four ids with matching view
 * classes.
 */
package app.zalletix.a15998.view.comment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentReplyActivity$$ViewBinder<T extends CommentReplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mToolbarTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbar = finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mRecycleView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.comment_reply_recy, "field 'mRecycleView'"), R.id.comment_reply_recy, "field 'mRecycleView'");
        target.mRefreshLayout = finder.castView((android.view.View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    /**
     * Nulling the fields drops the references, so the activity no longer holds these views once it
     * is unbound.
     */
    @Override
    public void unbind(T target) {
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mRecycleView = null;
        target.mRefreshLayout = null;
    }
}
