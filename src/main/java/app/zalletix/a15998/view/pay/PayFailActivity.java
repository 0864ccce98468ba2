/*
 * Shows the failure screen for a recharge or a balance payment, chosen by the int extra type read
 * in onCreate: 0 shows the recharge panel, and 1 shows the balance panel with the paid amount and
 * a button to the refund application. For type 1, showBalanceFail also reads the order id, money
 * id and payment extras and sends an order-state refresh broadcast. The back button, toolbar
 * navigation and system back all go through finishActivity, which for type 1 reopens the order
 * page first.
 */
package app.zalletix.a15998.view.pay;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;

public class PayFailActivity extends LdyBaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recharge_fail_ll)
    LinearLayout rechargeFailLl;
    @Bind(R.id.remind_tv)
    TextView remindTv;
    @Bind(R.id.balance_pay_fail_ll)
    LinearLayout balancePayFailLl;

    /**
     * Read from the type extra, defaulting to 0 when absent; any value other than 0 or 1 shows the
     * order-failure title but neither panel.
     */
    private int mType;
    /**
     * These three are filled only in showBalanceFail, so they stay null for type 0.
     */
    private String mOrderId;
    private String mMoneyId;
    private String mPayment;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pay_fail;
    }

    @Override
    public void setImmersion() {
        getImmersion().applyToolbar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();

        mType = getIntent().getIntExtra("type", 0);

        toolbarTitle.setText(mType == 0 ? "支付失败" : "订单失败");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });

        switch (mType) {
            case 0:
                showRechargeFail();
                break;
            case 1:
                showBalanceFail();
                break;
        }

    }

    /**
     * 充值失败
     */
    private void showRechargeFail() {
        rechargeFailLl.setVisibility(View.VISIBLE);
    }

    /**
     * 余额支付失败
     */
    private void showBalanceFail() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("order_id");
        mMoneyId = intent.getStringExtra("money_id");
        mPayment = intent.getStringExtra("payment");

        // The refresh broadcast goes out as soon as the balance-failure panel is prepared, before
        // the user chooses anything.
        RefreshBroadcasts.sendOrderStateChangeRefresh(this);
        balancePayFailLl.setVisibility(View.VISIBLE);
        // Only the amount is coloured: setForegroundColor applies to the span appended just before
        // it, the ¥ plus payment text, and a payment extra that is absent shows as ¥null.
        remindTv.setText(new SpanUtils()
                .append("您已使用第三方在线支付了")
                .append("¥" + mPayment)
                .setForegroundColor(ContextCompat.getColor(this, R.color.main_color))
                .append("。由于订单取消，已支付的金额需退还，请尽快完善退款信息。")
                .create());
    }


    @OnClick({R.id.back_btn, R.id.goto_refund_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.goto_refund_btn:
                // The + "" turns an absent money id into the text null; the 4 and the two booleans
                // are passed to PageRouter as they stand, and finishAnimation is called directly,
                // so the order page is not reopened on this path.
                PageRouter.openRefundApply(this, 4, mMoneyId + "", true, false);
                finishAnimation();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    private void finishActivity() {
        // Only the balance-failure case sends the user to the order detail and list page; type 0
        // just closes.
        if (mType == 1) {
            PageRouter.openOrderDetailAndList(this, mOrderId + "", true, false);
        }

        finishAnimation();
    }
}
