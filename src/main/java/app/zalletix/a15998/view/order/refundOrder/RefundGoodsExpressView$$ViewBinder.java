/*
 * Connects a RefundGoodsExpressView to its inflated layout. bind finds sixteen views by id and
 * casts each into the matching target field. It also attaches click listeners to three of those
 * views, and all three call target.onViewClicked with the clicked view. unbind clears the sixteen
 * fields but leaves the listeners on the views, so the target's fields are unusable until bind
 * runs again.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundGoodsExpressView$$ViewBinder<T extends RefundGoodsExpressView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails immediately when the layout lacks the id. The quoted text names
        // the field in that failure message.
        target.reimbursedExpressTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_express_info_tv, "field 'reimbursedExpressTitleTv'"), R.id.activity_refund_goods_detail_express_info_tv, "field 'reimbursedExpressTitleTv'");
        // For clickable views, the lookup is held in a local so the same view can be cast into the
        // field and also get a listener. The description names the method as well, so a missing
        // view is reported against both.
        View view = (View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_modify_express_tv, "field 'modifyExpressTv' and method 'onViewClicked'");
        target.modifyExpressTv = finder.castView(view, R.id.activity_refund_goods_detail_modify_express_tv, "field 'modifyExpressTv'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // One handler serves all three views; the target tells them apart by view id.
                target.onViewClicked(v);
            }
        });
        // No cast is needed here because the field is declared as a plain View.
        target.expressInfoBorderView = (View) finder.findRequiredView(source, R.id.express_info_border_view, "field 'expressInfoBorderView'");
        // Reusing the local does not affect the earlier view, which keeps its listener; it only
        // changes which view the next statements touch.
        view = (View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_express_title_rl, "field 'expressTitleRl' and method 'onViewClicked'");
        target.expressTitleRl = finder.castView(view, R.id.activity_refund_goods_detail_express_title_rl, "field 'expressTitleRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.reimbursedExpressTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_receivers_express_tv, "field 'reimbursedExpressTv'"), R.id.activity_refund_goods_detail_receivers_express_tv, "field 'reimbursedExpressTv'");
        target.oddNumberTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_odd_num_tv, "field 'oddNumberTv'"), R.id.activity_refund_goods_detail_odd_num_tv, "field 'oddNumberTv'");
        target.expressMainLl = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_express_main_ll, "field 'expressMainLl'"), R.id.activity_refund_goods_detail_express_main_ll, "field 'expressMainLl'");
        target.noSentAdressTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_no_receivers_tv, "field 'noSentAdressTv'"), R.id.activity_refund_goods_detail_no_receivers_tv, "field 'noSentAdressTv'");
        target.receiversTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_receivers_tv, "field 'receiversTv'"), R.id.activity_refund_goods_detail_receivers_tv, "field 'receiversTv'");
        target.receiverPhoneTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_receivers_phone_tv, "field 'receiverPhoneTv'"), R.id.activity_refund_goods_detail_receivers_phone_tv, "field 'receiverPhoneTv'");
        target.receiverAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_receivers_address_tv, "field 'receiverAddressTv'"), R.id.activity_refund_goods_detail_receivers_address_tv, "field 'receiverAddressTv'");
        target.receiverRemarkTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_receivers_receiver_remark_tv, "field 'receiverRemarkTv'"), R.id.activity_refund_goods_detail_receivers_receiver_remark_tv, "field 'receiverRemarkTv'");
        // Third clickable view, wired the same way as the two above.
        view = (View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_set_logistic_ll, "field 'setExpressRl' and method 'onViewClicked'");
        target.setExpressRl = finder.castView(view, R.id.activity_refund_goods_detail_set_logistic_ll, "field 'setExpressRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.writeExpressRl = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_no_logistic_ll, "field 'writeExpressRl'"), R.id.activity_refund_goods_detail_no_logistic_ll, "field 'writeExpressRl'");
        target.addressRl = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_receivers_rl, "field 'addressRl'"), R.id.activity_refund_goods_detail_receivers_rl, "field 'addressRl'");
        target.backInfoLl = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_back_info_ll, "field 'backInfoLl'"), R.id.activity_refund_goods_detail_back_info_ll, "field 'backInfoLl'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The three listeners stay attached, and each still
        // refers to target through the final parameter captured in bind.
        target.reimbursedExpressTitleTv = null;
        target.modifyExpressTv = null;
        target.expressInfoBorderView = null;
        target.expressTitleRl = null;
        target.reimbursedExpressTv = null;
        target.oddNumberTv = null;
        target.expressMainLl = null;
        target.noSentAdressTv = null;
        target.receiversTv = null;
        target.receiverPhoneTv = null;
        target.receiverAddressTv = null;
        target.receiverRemarkTv = null;
        target.setExpressRl = null;
        target.writeExpressRl = null;
        target.addressRl = null;
        target.backInfoLl = null;
    }
}
