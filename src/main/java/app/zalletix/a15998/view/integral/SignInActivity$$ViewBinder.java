/*
 * Binds the three views SignInActivity needs (toolbar, toolbar title and recycler view) by
 * resource id from the source into the activity's package-visible fields. unbind clears the same
 * three fields again, so the activity keeps no view references after it.
 */
package app.zalletix.a15998.view.integral;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

/**
 * SignInActivity$$ViewBinder
 */

public class SignInActivity$$ViewBinder<T extends app.zalletix.a15998.view.integral.SignInActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws with the given field description if the id is absent from the
        // source; castView then casts the found view to the field's declared type. Each of the
        // three lines repeats this pattern.
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        // After unbind these fields are null, so any code that runs later must not touch them.
        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mRecyclerView = null;
    }
}
