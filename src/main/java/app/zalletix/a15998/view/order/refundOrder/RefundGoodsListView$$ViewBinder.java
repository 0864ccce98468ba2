/*
 * Finds the message text view, the overview container and the goods list by id in the source,
 * stores each in the matching field of the target, and gives the message text a debounced click
 * listener that calls onViewClicked; unbind clears the same three fields.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundGoodsListView$$ViewBinder<T extends RefundGoodsListView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description when the id is not in the
    // inflated layout, so each id here must exist in the target's layout.
    view = finder.findRequiredView(source, R.id.activity_refund_goods_detail_goods_message_tv, "field 'goodsMessageTv' and method 'onViewClicked'");
    target.goodsMessageTv = finder.castView(view, R.id.activity_refund_goods_detail_goods_message_tv, "field 'goodsMessageTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_overview_container, "field 'goodsOverviewContainer'");
    target.goodsOverviewContainer = finder.castView(view, R.id.ll_goods_overview_container, "field 'goodsOverviewContainer'");
    view = finder.findRequiredView(source, R.id.goods_list_rv, "field 'goodsListRv'");
    target.goodsListRv = finder.castView(view, R.id.goods_list_rv, "field 'goodsListRv'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays on the view.
    target.goodsMessageTv = null;
    target.goodsOverviewContainer = null;
    target.goodsListRv = null;
  }
}
