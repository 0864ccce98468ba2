/*
 * Binds the views of a ProDetailMealUI's inflated layout to its fields, and wires click handling
 * for four of them. bind looks up each id in source with findRequiredView and casts it to the
 * field's type. For the two first thumbnails, the meal_pro_rl area and the top row, it installs a
 * DebouncingOnClickListener that forwards to one of the target's two onClick overloads. unbind
 * nulls the same eleven fields that bind set.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProDetailMealUI$$ViewBinder<T extends ProDetailMealUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, and the method where one applies, in the error
    // findRequiredView raises when the id is absent from source.
    view = finder.findRequiredView(source, R.id.total_meals_tv, "field 'totalMealsTv'");
    target.totalMealsTv = finder.castView(view, R.id.total_meals_tv, "field 'totalMealsTv'");
    // This id is both stored in a field and given a listener, so the same view reference is used
    // for the cast and for setOnClickListener.
    view = finder.findRequiredView(source, R.id.meal_pro_one_iv, "field 'mealProOneIv' and method 'onClick'");
    target.mealProOneIv = finder.castView(view, R.id.meal_pro_one_iv, "field 'mealProOneIv'");
    // The debouncing listener drops rapid repeat clicks. It passes the clicked view on so that
    // onClick(View) can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_pro_two_iv, "field 'mealProTwoIv' and method 'onClick'");
    target.mealProTwoIv = finder.castView(view, R.id.meal_pro_two_iv, "field 'mealProTwoIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // No listener is set on the third thumbnail, because the target's @OnClick id list does not
    // include it.
    view = finder.findRequiredView(source, R.id.meal_pro_three_iv, "field 'mealProThreeIv'");
    target.mealProThreeIv = finder.castView(view, R.id.meal_pro_three_iv, "field 'mealProThreeIv'");
    view = finder.findRequiredView(source, R.id.total_meal_pro_tv, "field 'totalMealProTv'");
    target.totalMealProTv = finder.castView(view, R.id.total_meal_pro_tv, "field 'totalMealProTv'");
    view = finder.findRequiredView(source, R.id.meal_pro_rl, "field 'mealProRl' and method 'onClick'");
    target.mealProRl = finder.castView(view, R.id.meal_pro_rl, "field 'mealProRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_save_money_tv, "field 'mealSaveMoneyTv'");
    target.mealSaveMoneyTv = finder.castView(view, R.id.meal_save_money_tv, "field 'mealSaveMoneyTv'");
    view = finder.findRequiredView(source, R.id.meal_name_tv, "field 'mealNameTv'");
    target.mealNameTv = finder.castView(view, R.id.meal_name_tv, "field 'mealNameTv'");
    view = finder.findRequiredView(source, R.id.pro_meal_top_rl, "field 'proMealTopRl' and method 'onClick'");
    target.proMealTopRl = finder.castView(view, R.id.pro_meal_top_rl, "field 'proMealTopRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // The top row calls the no-argument onClick overload, not the View one, matching its
        // separate @OnClick declaration on the target.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.meal_more_ll, "field 'mealMoreLl'");
    target.mealMoreLl = finder.castView(view, R.id.meal_more_ll, "field 'mealMoreLl'");
    view = finder.findRequiredView(source, R.id.meal_addicon_one_iv, "field 'mealAddiconOneIv'");
    target.mealAddiconOneIv = finder.castView(view, R.id.meal_addicon_one_iv, "field 'mealAddiconOneIv'");
  }

  /**
   * Clears every field bind assigned, so the target holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.totalMealsTv = null;
    target.mealProOneIv = null;
    target.mealProTwoIv = null;
    target.mealProThreeIv = null;
    target.totalMealProTv = null;
    target.mealProRl = null;
    target.mealSaveMoneyTv = null;
    target.mealNameTv = null;
    target.proMealTopRl = null;
    target.mealMoreLl = null;
    target.mealAddiconOneIv = null;
  }
}
