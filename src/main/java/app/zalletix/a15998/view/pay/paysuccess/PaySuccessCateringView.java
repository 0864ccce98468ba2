/*
 * A result view for an order that has a take-food number. It inflates its layout into itself,
 * binds fields and shows the number passed to setData. It offers two buttons: one closes the host
 * activity and one opens the order detail for the stored order id. The host calls setData after
 * adding it and destroy when the host is destroyed.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.pay.PaySuccessBean;
import app.zalletix.center.PageRouter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils2;

public class PaySuccessCateringView extends LinearLayout implements IPaySucceedView {
    @Bind(R.id.tv_catering_pay_succeed)
    TextView tvCateringPaySucceed;
    @Bind(R.id.tv_catering_code)
    TextView numberTv;

    private Context   mContext;
    private String    orderId = "";

    public PaySuccessCateringView(Context context) {
        this(context, null);
    }

    public PaySuccessCateringView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySuccessCateringView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating must come before ButterKnife.bind, since binding looks up the layout's
        // children.
        inflate(context, R.layout.view_pay_success_catering, this);
        ButterKnife.bind(this);
    }

    @Override
    public void destroy() {
        ButterKnife.unbind(this);
    }

    @Override
    public void setData(PaySuccessBean data) {
        // Kept for the check-order button; until setData runs it stays "", and an empty take-food
        // number leaves the layout's text unchanged.
        orderId = data.getOrderId();
        if (!StringUtils2.isEmpty(data.getTakeFoodNumber()))
            numberTv.setText(data.getTakeFoodNumber());
    }

    @OnClick({R.id.btn_catering_shopping, R.id.btn_catering_check_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_catering_shopping: {
                ((Activity) mContext).finish();
                break;
            }
            case R.id.btn_catering_check_order: {
                PageRouter.openOrderDetail(mContext, orderId);
                break;
            }
        }
    }
}
