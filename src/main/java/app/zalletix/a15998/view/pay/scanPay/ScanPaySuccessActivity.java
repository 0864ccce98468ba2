/*
 * Shows the paid amount, taken from the "payment" extra and prefixed with ¥, along with a finish
 * button. On creation it posts a CloseBarCodeEvent, which a subscribed QrCodeActivity answers by
 * finishing.
 */
package app.zalletix.a15998.view.pay.scanPay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import com.sylarix.androidframe.common.text.StringUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码付支付成功
 */
public class ScanPaySuccessActivity extends LdyBaseActivity {

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_scan_pay_success;
    }

    @Override
    protected void onCreate() {
        setU1cityBaseToolBar((Toolbar) findViewById(R.id.toolbar), "支付成功");
        // The amount is shown exactly as passed in; no formatting is applied here.
        StringUtils2.setText((TextView) findViewById(R.id.tv_payment), "¥" + getIntent().getStringExtra("payment"));
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish button only closes this screen.
                finishAnimation();
            }
        });
        // 已支付, 放大的付款码页面一并关闭
        EventBus.getDefault().post(new CloseBarCodeEvent());
    }
}
