/*
 * Shows the result screen after a regular payment. setData takes a PaySuccessBean and fills the
 * bound text views with the order number, amount, points and hint, plus either a store pickup code
 * or a tip line. It also adds a refund notice when the order was overpaid. Clicks from the binder
 * all land in onViewClicked, which reads the orderId and bean stored by setData and routes to
 * refund, order detail or out of the page. The constructor inflates and binds, destroy unbinds,
 * and the context must be an Activity for the branches that cast it.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.EventPoster;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.model.javabean.pay.PaySuccessBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;

public class PaySuccessCommonView extends LinearLayout implements IPaySucceedView{

    @Bind(R.id.tv_excessPaymentText)
    TextView tvExcessPaymentText;
    @Bind(R.id.tv_pay_succeed)
    TextView tvPaySucceed;
    @Bind(R.id.tv_orderid_pay_succeed)
    TextView orderIdTv;
    @Bind(R.id.tv_money_pay_succeed)
    TextView paymentTv;
    @Bind(R.id.tv_points_pay_succeed)
    TextView exchangePoint;
    @Bind(R.id.tv_mind2_pay_succeed)
    TextView tvPaySucceedHint;

    @Bind(R.id.tv_mind_pay_succeed)
    TextView tipsTv;
    @Bind(R.id.pay_succeed_store_code_tv)
    TextView storeCodeTv;
    @Bind(R.id.pay_succeed_store_code_check_tv)
    TextView checkStoreCodeTv;
    /**
     * Formats the payment with exactly two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private String orderId = "";


    private PaySuccessBean paySuccessBean;
    private Context mContext;

    public PaySuccessCommonView(Context context) {
        this(context, null);
    }

    public PaySuccessCommonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PaySuccessCommonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // inflate adds the layout's children to this LinearLayout first, so the ids already exist
        // when ButterKnife.bind looks them up.
        inflate(context, R.layout.view_pay_success_common, this);

        ButterKnife.bind(this);
    }

    @Override
    public void destroy(){
        ButterKnife.unbind(this);
    }

    @Override
    public void setData(PaySuccessBean paySuccessBean){
        this.paySuccessBean = paySuccessBean;
        orderId = paySuccessBean.getOrderId();
        if (paySuccessBean.isCashOnDelivery()){
            // For cash on delivery the headline changes to "order confirmed successfully";
            // otherwise the layout's own text stays.
            tvPaySucceed.setText("订单确认成功");
        }

        int isExcessPayment = paySuccessBean.getIsExcessPayment();
        // Only the value 1 shows the notice. Refund method 1 asks the user to complete refund
        // details, and any other method asks them to check the refund.
        if (isExcessPayment==1){
            tvExcessPaymentText.setVisibility(VISIBLE);
            String string = "";
            if (paySuccessBean.getRefundMethod()==1){
                string = "订单实际金额已修改，多余的支付金额将退款。请及时完善退款信息>>";
            }else{
                string = "订单实际金额已修改，多余的支付金额将退款。请及时查看>>";
            }
            SpannableString msp = new SpannableString(string);
            // Both messages share the same first 21 characters, ending at the full stop, so the
            // span from index 21 to the end colors only the trailing call to action.
            msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)),21,string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvExcessPaymentText.setText(msp);
        }


        int darkTextColor = ContextCompat.getColor(mContext, R.color.dark_text_color);
        // SpanUtils applies setForegroundColor to the most recent append, so only the order number
        // is dark and the label keeps its default color.
        orderIdTv.setText(new SpanUtils().append("订单编号：").append(paySuccessBean.getOrderNo()).setForegroundColor(darkTextColor).create());
        paymentTv.setText(new SpanUtils().append("订单金额：").append("¥" + df.format(paySuccessBean.getPayment())).setForegroundColor(darkTextColor).create());
        // The points row is hidden for a zero or negative count and is made visible again for a
        // positive one.
        if(paySuccessBean.getPointNum() > 0){
            exchangePoint.setVisibility(View.VISIBLE);
            exchangePoint.setText(new SpanUtils().append("购物积分：").append(""+paySuccessBean.getPointNum()).setForegroundColor(darkTextColor).create());
        }else{
            exchangePoint.setVisibility(View.GONE);
        }
        tvPaySucceedHint.setText(paySuccessBean.getPointNumTips()+"");


        //设置自提码
        if(StringUtils2.isEmpty(paySuccessBean.getStorePickedUpCode())){
            // With no pickup code, the tip line shows and both code views are hidden; with a code,
            // it is the reverse.
            tipsTv.setVisibility(View.VISIBLE);
            storeCodeTv.setVisibility(View.GONE);
            checkStoreCodeTv.setVisibility(View.GONE);
        }else{
            // The prefix is 8 characters long, so coloring from index 8 to the end highlights just
            // the code; a four-character code, for example, covers indices 8 to 11.
            String code = "您的门店自提码为" + paySuccessBean.getStorePickedUpCode();
            checkStoreCodeTv.setVisibility(View.VISIBLE);
            storeCodeTv.setVisibility(View.VISIBLE);
            tipsTv.setVisibility(View.GONE);
            storeCodeTv.setText(SpannableTextUtil.buildColorSpan(code, getResources().getColor(R.color.main_color), 8, code.length()));
        }
    }

    @OnClick({R.id.tv_excessPaymentText, R.id.btn_shopping_pay_succeed, R.id.btn_order_pay_succeed, R.id.pay_succeed_store_code_check_tv})
    public void onViewClicked(View view) {
        // Expects setData to have run first: the refund branch reads paySuccessBean, and the order
        // branches pass the orderId stored there.
        switch (view.getId()) {
            //多余支付金额
            case R.id.tv_excessPaymentText:
                // Uses the same refund-method rule as setData. Method 1 opens the refund
                // application for the money id, and anything else opens the refund list for it.
                if (paySuccessBean.getRefundMethod()==1){
                    PageRouter.openRefundApply((Activity) mContext,4,paySuccessBean.getMoneyId()+"",true,true);
                }else{
                    //退款列表
                    PageRouter.openRefundOrderList(mContext,paySuccessBean.getMoneyId()+"",true);
                }
                break;
            //查看门店自提码
            case R.id.pay_succeed_store_code_check_tv:
                // The pickup-code check link and the order button both open the same order detail
                // page.
                PageRouter.openOrderDetail(mContext, orderId);
                break;
            case R.id.btn_order_pay_succeed:
                PageRouter.openOrderDetail(mContext, orderId);
                break;
            case R.id.btn_shopping_pay_succeed:
                // Before finishing the Activity, it broadcasts a product-detail refresh and posts
                // a cart-change event so other screens can update.
                RefreshBroadcasts.sendRefreshProDetailInfo((Activity) mContext);
                EventPoster.getInstance().postCartChange();
                ((Activity) mContext).finish();
                break;
        }
    }
}
