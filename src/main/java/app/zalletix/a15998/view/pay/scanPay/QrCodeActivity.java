/*
 * Shows a code full screen as a 260dp QR image at raised brightness. It redraws the image whenever
 * a new payment or member code is posted on the EventBus, and it closes on a CloseBarCodeEvent or
 * a tap. Brightness is saved before it is raised and put back in onDestroy, which also ends the
 * EventBus registration made in initView.
 */
package app.zalletix.a15998.view.pay.scanPay;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customer.CustomerCodeBean;
import app.zalletix.a15998.model.javabean.pay.ScanPayCodeBean;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.sylarix.androidframe.Component.ZXingScanner.ZXingScanner;
import com.sylarix.androidframe.common.system.ScreenBrightnessUtils;
import com.sylarix.module.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二维码放大
 */
public class QrCodeActivity extends BaseActivity {

    private ImageView qrCodeIv;
    private int brightness;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before the base onCreate builds the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        onCreate(savedInstanceState, R.layout.activity_qr_code, 0);
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // Saved before it is raised to 200, so onDestroy can restore the earlier level.
        brightness = ScreenBrightnessUtils.getScreenBrightness(this);
        ScreenBrightnessUtils.setScreenBrightness(this, 200);
        qrCodeIv = (ImageView) findViewById(R.id.iv_qr_code_big);
        findViewById(R.id.llyt_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        code = getIntent().getStringExtra("code");
        // qrCodeIv must be found before this call, because refresh draws straight into it.
        refresh();
    }

    @Override
    public void initData() {

    }

    /**
     * Delivered on the main thread because refresh touches the image view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanPayCodeBean payCodeBean) {
        code = payCodeBean.getPaymentCode();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerCodeBean codeBean) {
        code = codeBean.getCustomerCode();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseBarCodeEvent event) {
        finish();
    }

    private void refresh() {
        // A new generator is made on each call, and the image is redrawn from the current code at
        // 260dp square, converted to pixels for this screen.
        ZXingScanner qrCodeCreator = new ZXingScanner();
        qrCodeCreator.setSize(DensityUtil.dip2px(this, 260), DensityUtil.dip2px(this, 260));
        qrCodeCreator.createQrCode(code, qrCodeIv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ScreenBrightnessUtils.setScreenBrightness(this, brightness);
    }
}
