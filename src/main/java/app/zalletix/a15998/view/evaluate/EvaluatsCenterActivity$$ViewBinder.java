/*
 * Connects the activity's tab strip, pager, toolbar and two count labels to their views by id, and
 * clears the same five fields on unbind. Each binding looks the view up in source as required and
 * then casts it to the field's type. The quoted field name appears in the error message when a
 * view is missing or has the wrong type.
 */
package app.zalletix.a15998.view.evaluate;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class EvaluatsCenterActivity$$ViewBinder<T extends app.zalletix.a15998.view.evaluate.EvaluatsCenterActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.activity_evaluate_tabstrip, "field 'pagerSlidingTabStrip'");
		target.pagerSlidingTabStrip = finder.castView(view, R.id.activity_evaluate_tabstrip, "field 'pagerSlidingTabStrip'");
		view = finder.findRequiredView(source, R.id.activity_evaluate_viewpager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.activity_evaluate_viewpager, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.activity_to_evaluate_tv, "field 'noEvaluateTv'");
		target.noEvaluateTv = finder.castView(view, R.id.activity_to_evaluate_tv, "field 'noEvaluateTv'");
		view = finder.findRequiredView(source, R.id.activity_evaluated_tv, "field 'evaluatedTv'");
		target.evaluatedTv = finder.castView(view, R.id.activity_evaluated_tv, "field 'evaluatedTv'");
	}

	@Override
	public void unbind(T target) {
		// Setting the fields to null drops the activity's view references once it is unbound.
		target.pagerSlidingTabStrip = null;
		target.viewPager = null;
		target.toolbar = null;
		target.noEvaluateTv = null;
		target.evaluatedTv = null;
	}
}
