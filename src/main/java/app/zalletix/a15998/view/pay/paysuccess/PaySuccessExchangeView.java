/*
 * Shows the result screen for an exchange order. setData keeps only the order id, and
 * onViewClicked uses it to open the order detail, or else starts IntegralParadiseActivity and
 * closes this page. The constructor inflates the layout and binds the two buttons, and destroy
 * unbinds them.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.pay.PaySuccessBean;
import app.zalletix.a15998.view.integral.IntegralParadiseActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class PaySuccessExchangeView extends LinearLayout implements IPaySucceedView{

    private String orderId = "";
    private Context mContext;

    public PaySuccessExchangeView(Context context) {
        this(context, null);
    }

    public PaySuccessExchangeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PaySuccessExchangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.view_pay_success_exchange, this);
        ButterKnife.bind(this);
    }

    @Override
    public void destroy(){
        ButterKnife.unbind(this);
    }

    @Override
    public void setData(PaySuccessBean paySuccessBean){
        // Only the order id is kept; nothing else from the bean is displayed on this view.
        orderId = paySuccessBean.getOrderId();
    }

    @OnClick({R.id.btn_OrderDetail, R.id.btn_ShowOtherProduct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_OrderDetail:
                PageRouter.openOrderDetail(mContext, orderId);
                break;
            case R.id.btn_ShowOtherProduct:
                // Starts the activity with FLAG_ACTIVITY_NEW_TASK and then finishes the current
                // page, which requires mContext to be an Activity.
                Intent intent=new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(mContext, IntegralParadiseActivity.class);
                mContext.startActivity(intent);
                ((Activity)mContext).finish();
                break;
        }
    }
}
