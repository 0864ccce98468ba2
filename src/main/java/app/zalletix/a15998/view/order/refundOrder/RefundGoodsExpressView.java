/*
 * Shows the return-shipping part of a returned-goods order: either the parcel's courier and
 * tracking number or a prompt to enter them, plus the address the goods go back to. setOrderData
 * stores the order. For return status 1 with express display on, it shows the title row and asks
 * the host activity for express data. setExpressInfo switches the rows between an entry state and
 * a filled state and fills the return address. Taps on the title row, the modify link or the entry
 * row open RefundModifyExpressInfoActivity with the stored order and express data.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.ExpressInfoBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.view.order.refundAction.RefundModifyExpressInfoActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

public class RefundGoodsExpressView extends LinearLayout {

    @Bind(R.id.activity_refund_goods_detail_express_title_rl)
    LinearLayout expressTitleRl;
    @Bind(R.id.activity_refund_goods_detail_set_logistic_ll)
    LinearLayout setExpressRl;
    @Bind(R.id.activity_refund_goods_detail_no_logistic_ll)
    LinearLayout writeExpressRl;
    @Bind(R.id.activity_refund_goods_detail_express_main_ll)
    LinearLayout expressMainLl;
    @Bind(R.id.activity_refund_goods_detail_receivers_rl)
    RelativeLayout addressRl;
    @Bind(R.id.activity_refund_goods_detail_back_info_ll)
    LinearLayout backInfoLl;
    @Bind(R.id.activity_refund_goods_detail_no_receivers_tv)
    TextView noSentAdressTv;
    @Bind(R.id.activity_refund_goods_detail_receivers_express_tv)
    TextView reimbursedExpressTv;
    @Bind(R.id.activity_refund_goods_detail_receivers_tv)
    TextView receiversTv;
    @Bind(R.id.activity_refund_goods_detail_receivers_address_tv)
    TextView receiverAddressTv;
    @Bind(R.id.activity_refund_goods_detail_receivers_phone_tv)
    TextView receiverPhoneTv;
    @Bind(R.id.activity_refund_goods_detail_receivers_receiver_remark_tv)
    TextView receiverRemarkTv;
    @Bind(R.id.activity_refund_goods_detail_odd_num_tv)
    TextView oddNumberTv;
    @Bind(R.id.activity_refund_goods_detail_express_info_tv)
    TextView reimbursedExpressTitleTv;
    @Bind(R.id.activity_refund_goods_detail_modify_express_tv)
    TextView modifyExpressTv;
    @Bind(R.id.express_info_border_view)
    View expressInfoBorderView;
    /**
     * Taken by casting the constructor's context. It supplies the return status and the express
     * display flag that both setters read.
     */
    private RefundGoodsOrderDetailsActivity mActivity;
    /**
     * Kept only to pass on in the click intent; it is null until setOrderData runs.
     */
    private OrderBean mOrderBean;
    /**
     * Holds the last value given to setExpressInfo, possibly null, and is passed on unchanged in
     * the click intent.
     */
    private ExpressInfoBean mExpressInfoBean;

    public RefundGoodsExpressView(Context context) {
        this(context, null);
    }

    public RefundGoodsExpressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundGoodsExpressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (RefundGoodsOrderDetailsActivity)context;
        inflate(context, R.layout.view_refund_goods_express, this);
        ButterKnife.bind(this);
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    public void setOrderData(OrderBean orderBean) {
        mOrderBean = orderBean;
        // Status 1 with display on shows the title and requests express data. Any other status, or
        // display off, hides the title and requests nothing.
        if(mActivity.getReturnGoodsStatus() == 1 && mActivity.isShowExpress()){
            expressTitleRl.setVisibility(VISIBLE);
            mActivity.getExpressInfo();
        }else{
            expressTitleRl.setVisibility(GONE);
        }
    }

    public void setExpressInfo(ExpressInfoBean model){
        mExpressInfoBean = model;
        // This is the entry state: no data, no tracking number, or display off. The title is
        // re-enabled but hidden, the detail block and its border are hidden, and the entry row is
        // shown.
        if(model == null || StringUtils2.isEmpty(model.getExpressNo()) || !mActivity.isShowExpress()){
            expressTitleRl.setVisibility(GONE);
            expressTitleRl.setEnabled(true);
            reimbursedExpressTitleTv.setText("填写退货物流");
            expressMainLl.setVisibility(GONE);
            writeExpressRl.setVisibility(VISIBLE);
            expressInfoBorderView.setVisibility(GONE);
            modifyExpressTv.setVisibility(GONE);
        }else{
            // This is the filled state. A disabled title row no longer passes taps to
            // onViewClicked, so the modify link is left as the way to edit. The title keeps
            // whatever visibility setOrderData gave it.
            expressTitleRl.setEnabled(false);
            reimbursedExpressTitleTv.setText("退货物流");
            expressMainLl.setVisibility(VISIBLE);
            expressInfoBorderView.setVisibility(VISIBLE);
            writeExpressRl.setVisibility(GONE);
            modifyExpressTv.setVisibility(VISIBLE);
            setText(reimbursedExpressTv, model.getExpressName(), "退货快递：", getResources().getColor(R.color.dark_text_color));
            setText(oddNumberTv, model.getExpressNo(), "快递单号：", getResources().getColor(R.color.dark_text_color));
        }
        // The return-address block uses the same status and flag test as the title, whether or not
        // express data exists.
        if(mActivity.getReturnGoodsStatus() == 1 && mActivity.isShowExpress()){
            backInfoLl.setVisibility(VISIBLE);
            // With no data or no address, the no-address message is shown instead of the address
            // rows.
            if(model == null || StringUtils2.isEmpty(model.getReceiverAddress())){
                addressRl.setVisibility(GONE);
                noSentAdressTv.setVisibility(VISIBLE);
            }else{
                addressRl.setVisibility(VISIBLE);
                noSentAdressTv.setVisibility(GONE);
                StringUtils2.setText(receiversTv, model.getReceiverName());
                StringUtils2.setText(receiverPhoneTv, model.getReceiverMobile());
                StringUtils2.setText(receiverAddressTv, model.getReceiverAddress());
                // The remark row appears only when there is remark text, and it then carries its
                // label prefix.
                if(StringUtils2.isEmpty(model.getReceiverRemark())){
                    receiverRemarkTv.setVisibility(GONE);
                }else{
                    receiverRemarkTv.setVisibility(VISIBLE);
                    StringUtils2.setText(receiverRemarkTv, "退货说明：" + model.getReceiverRemark());
                }
            }
        }else{
            backInfoLl.setVisibility(GONE);
        }
    }

    /**
     * Uses the same label-plus-data rule as the basic-info view. Empty data leaves only the label;
     * otherwise the label length is passed as the split point, for example 5 for "快递单号：".
     */
    private void setText(TextView view, String dateText, String hintText, int color){
        if(! StringUtils2.isEmpty(dateText) ){
            view.setText(SpannableTextUtil.getSpannableText(hintText + dateText, color, hintText.length()));
        }else{
            view.setText(hintText);
        }
    }

    @OnClick({R.id.activity_refund_goods_detail_express_title_rl,
        R.id.activity_refund_goods_detail_modify_express_tv,
        R.id.activity_refund_goods_detail_set_logistic_ll
    })
    public void onViewClicked(View view) {
        // All three ids take the same branch, so the title row, the modify link and the entry row
        // all open the same editor.
        switch (view.getId()) {
            case R.id.activity_refund_goods_detail_express_title_rl:
            case R.id.activity_refund_goods_detail_modify_express_tv:
            case R.id.activity_refund_goods_detail_set_logistic_ll:
                Intent refundModifyExpressInfoIntent = new Intent(mActivity, RefundModifyExpressInfoActivity.class);
                // Either extra is null if its setter has not run yet; whatever values are stored
                // at tap time are sent.
                refundModifyExpressInfoIntent.putExtra("model_order", mOrderBean);
                refundModifyExpressInfoIntent.putExtra("expressInfoBean", mExpressInfoBean);
                mActivity.startActivity(refundModifyExpressInfoIntent, false);
                break;
        }
    }
}
