/*
 * Connects a GroupOnDetailHead to its layout through ButterKnife. bind looks up each required view
 * by id in the given source and casts it into the matching field of the target. It attaches
 * debounced click listeners to seven views, and every one of them calls the target's single
 * onViewClicked(View). unbind then clears the same view fields so the target stops pointing at the
 * views. bind must run before any code reads these fields, and the target has to tell clicks apart
 * by the view passed in.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.customizedView.RollingCarouselView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Parameterised on GroupOnDetailHead or any subtype, so one binder class serves every such target.
 */
public class GroupOnDetailHead$$ViewBinder<T extends GroupOnDetailHead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails if the id is absent from the
    // source, and castView then converts the found view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.pic_iv, "");
    target.picIv = finder.castView(view, R.id.pic_iv, "");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.group_price_tv, "field 'groupPriceTv'");
    target.groupPriceTv = finder.castView(view, R.id.group_price_tv, "field 'groupPriceTv'");
    view = finder.findRequiredView(source, R.id.original_price_tv, "field 'originalPriceTv'");
    target.originalPriceTv = finder.castView(view, R.id.original_price_tv, "field 'originalPriceTv'");
    view = finder.findRequiredView(source, R.id.count_people_tv, "field 'countPeopleTv'");
    target.countPeopleTv = finder.castView(view, R.id.count_people_tv, "field 'countPeopleTv'");
    view = finder.findRequiredView(source, R.id.time_count_view, "field 'timeCountView'");
    target.timeCountView = finder.castView(view, R.id.time_count_view, "field 'timeCountView'");
    view = finder.findRequiredView(source, R.id.timing_ll, "field 'timingLl'");
    target.timingLl = finder.castView(view, R.id.timing_ll, "field 'timingLl'");
    view = finder.findRequiredView(source, R.id.new_group_hint, "field 'newGroupHint'");
    target.newGroupHint = finder.castView(view, R.id.new_group_hint, "field 'newGroupHint'");
    view = finder.findRequiredView(source, R.id.surplus_num_tv, "field 'surplusNumTv'");
    target.surplusNumTv = finder.castView(view, R.id.surplus_num_tv, "field 'surplusNumTv'");
    view = finder.findRequiredView(source, R.id.cancel_reason_tv, "field 'cancelReasonTv'");
    target.cancelReasonTv = finder.castView(view, R.id.cancel_reason_tv, "field 'cancelReasonTv'");
    view = finder.findRequiredView(source, R.id.cancel_ll, "field 'cancelLl'");
    target.cancelLl = finder.castView(view, R.id.cancel_ll, "field 'cancelLl'");
    view = finder.findRequiredView(source, R.id.hint_tv, "field 'hintTv'");
    target.hintTv = finder.castView(view, R.id.hint_tv, "field 'hintTv'");
    view = finder.findRequiredView(source, R.id.success_tv, "field 'successTv'");
    target.successTv = finder.castView(view, R.id.success_tv, "field 'successTv'");
    // actionBtn is stored and made clickable. The listener goes on the found view, which is the
    // same object just cast into the field.
    view = finder.findRequiredView(source, R.id.action_btn, "field 'actionBtn' and method 'onViewClicked'");
    target.actionBtn = finder.castView(view, R.id.action_btn, "field 'actionBtn'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap does not call onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.success_button_ll, "field 'successButtonLl'");
    target.successButtonLl = finder.castView(view, R.id.success_button_ll, "field 'successButtonLl'");
    // moreGrouponTv, toOrderBtn and toMoreGroupBtn follow the same pattern and feed the same
    // handler, which receives clickedView to tell them apart.
    view = finder.findRequiredView(source, R.id.more_groupon_tv, "field 'moreGrouponTv' and method 'onViewClicked'");
    target.moreGrouponTv = finder.castView(view, R.id.more_groupon_tv, "field 'moreGrouponTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.share_hint_tv, "field 'shareHintTv'");
    target.shareHintTv = finder.castView(view, R.id.share_hint_tv, "field 'shareHintTv'");
    view = finder.findRequiredView(source, R.id.member_rv, "field 'memberRv'");
    target.memberRv = finder.castView(view, R.id.member_rv, "field 'memberRv'");
    view = finder.findRequiredView(source, R.id.info_ll, "field 'infoLl'");
    target.infoLl = finder.castView(view, R.id.info_ll, "field 'infoLl'");
    view = finder.findRequiredView(source, R.id.recommend_iv, "field 'recommendIv'");
    target.recommendIv = finder.castView(view, R.id.recommend_iv, "field 'recommendIv'");
    view = finder.findRequiredView(source, R.id.roll_customer_view, "field 'rollCustomerView'");
    target.rollCustomerView = finder.castView(view, R.id.roll_customer_view, "field 'rollCustomerView'");
    view = finder.findRequiredView(source, R.id.to_order_btn, "field 'toOrderBtn' and method 'onViewClicked'");
    target.toOrderBtn = finder.castView(view, R.id.to_order_btn, "field 'toOrderBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.to_more_group_btn, "field 'toMoreGroupBtn' and method 'onViewClicked'");
    target.toMoreGroupBtn = finder.castView(view, R.id.to_more_group_btn, "field 'toMoreGroupBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    // rule_desc_iv and goods_rl are not kept in any field. They are looked up only to receive the
    // shared click handler, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rule_desc_iv, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.goods_rl, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
  }

  /**
   * Clears only the fields set in bind. The click listeners stay on the views and keep a reference
   * to the target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.picIv = null;
    target.nameTv = null;
    target.groupPriceTv = null;
    target.originalPriceTv = null;
    target.countPeopleTv = null;
    target.timeCountView = null;
    target.timingLl = null;
    target.newGroupHint = null;
    target.surplusNumTv = null;
    target.cancelReasonTv = null;
    target.cancelLl = null;
    target.hintTv = null;
    target.successTv = null;
    target.actionBtn = null;
    target.successButtonLl = null;
    target.moreGrouponTv = null;
    target.shareHintTv = null;
    target.memberRv = null;
    target.infoLl = null;
    target.recommendIv = null;
    target.rollCustomerView = null;
    target.toOrderBtn = null;
    target.toMoreGroupBtn = null;
  }
}
