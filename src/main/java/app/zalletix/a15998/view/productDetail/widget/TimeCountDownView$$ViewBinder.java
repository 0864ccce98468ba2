/*
 * Wires the ten view fields of a TimeCountDownView to the children of its inflated layout, and
 * releases them again. bind looks up each id in the source through the ButterKnife finder and
 * casts the view to the field's declared type. unbind nulls the same fields so the widget stops
 * holding its children. The quoted field names are used only in error messages.
 */
package app.zalletix.a15998.view.productDetail.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.ButterKnife;

public class TimeCountDownView$$ViewBinder<T extends TimeCountDownView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails rather than returning null when an id is absent, so every field is
    // non-null once bind returns.
    target.tvHour = finder.castView((View) finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'"), R.id.tv_hour, "field 'tvHour'");
    target.tvMinute = finder.castView((View) finder.findRequiredView(source, R.id.tv_minute, "field 'tvMinute'"), R.id.tv_minute, "field 'tvMinute'");
    target.tvSecond = finder.castView((View) finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'"), R.id.tv_second, "field 'tvSecond'");
    target.llTimeHour = finder.castView((View) finder.findRequiredView(source, R.id.ll_time_hour, "field 'llTimeHour'"), R.id.ll_time_hour, "field 'llTimeHour'");
    target.tvMili = finder.castView((View) finder.findRequiredView(source, R.id.tv_mili, "field 'tvMili'"), R.id.tv_mili, "field 'tvMili'");
    target.tvPromotionHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_hint, "field 'tvPromotionHint'"), R.id.tv_promotion_hint, "field 'tvPromotionHint'");
    target.tvHourPoint = finder.castView((View) finder.findRequiredView(source, R.id.tv_hour_point, "field 'tvHourPoint'"), R.id.tv_hour_point, "field 'tvHourPoint'");
    target.tvMinutePoint = finder.castView((View) finder.findRequiredView(source, R.id.tv_minute_point, "field 'tvMinutePoint'"), R.id.tv_minute_point, "field 'tvMinutePoint'");
    target.tvSecondPoint = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_point, "field 'tvSecondPoint'"), R.id.tv_second_point, "field 'tvSecondPoint'");
    target.tvGroupHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_hint, "field 'tvGroupHint'"), R.id.tv_group_hint, "field 'tvGroupHint'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind sets, so any field added there must also be cleared
    // here.
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llTimeHour = null;
    target.tvMili = null;
    target.tvPromotionHint = null;
    target.tvHourPoint = null;
    target.tvMinutePoint = null;
    target.tvSecondPoint = null;
    target.tvGroupHint = null;
  }
}
