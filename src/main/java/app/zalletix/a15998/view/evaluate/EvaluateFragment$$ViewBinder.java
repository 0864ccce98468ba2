/*
 * Connects the three view fields of an EvaluateFragment to views in its layout by id, and clears
 * them again. bind looks up each view in source as required, then casts it to the field's type;
 * unbind sets all three fields to null.
 */
package app.zalletix.a15998.view.evaluate;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class EvaluateFragment$$ViewBinder<T extends app.zalletix.a15998.view.evaluate.EvaluateFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted field name is only used in the error message when the view is missing or has
		// the wrong type.
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
		view = finder.findRequiredView(source, R.id.tv_max_point, "field 'tvMaxPoint'");
		target.tvMaxPoint = finder.castView(view, R.id.tv_max_point, "field 'tvMaxPoint'");
	}

	@Override
	public void unbind(T target) {
		target.mRecyclerView = null;
		target.mRefreshLayout = null;
		target.tvMaxPoint = null;
	}
}
