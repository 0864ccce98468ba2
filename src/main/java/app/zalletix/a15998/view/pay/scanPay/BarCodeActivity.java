/*
 * Shows a payment or customer code full screen, as digits spaced into groups plus a barcode image.
 * The image is either loaded from a URL or generated locally from the code. initView saves the
 * current screen brightness, raises it to 200, reads the intent extras and registers with
 * EventBus. onDestroy undoes the brightness change and the registration. Code events replace the
 * stored values and redraw through refresh, and a close event or a tap on the layout finishes the
 * screen.
 */
package app.zalletix.a15998.view.pay.scanPay;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customer.CustomerCodeBean;
import app.zalletix.a15998.model.javabean.pay.ScanPayCodeBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.sylarix.androidframe.Component.ZXingScanner.ZXingScanner;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.system.ScreenBrightnessUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 付款码大
 */
public class BarCodeActivity extends BaseActivity {

    @Bind(R.id.iv_barcode)
    ImageView barCodeIv;
    @Bind(R.id.tv_code)
    TextView codeTv;
    @Bind(R.id.tv_tips)
    TextView tipsTv;
    private int brightness;
    private String code;
    private String url;
    private String paymentCode;
    private boolean isOnceCard;
    private String paymentCodeTips;
    private boolean isNewPosMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        onCreate(savedInstanceState, R.layout.activity_bar_code, 0);
    }

    @Override
    public void initView() {
        super.initView();

        EventBus.getDefault().register(this);

        // The previous level is kept so onDestroy can restore it after the forced brightness of
        // 200.
        brightness = ScreenBrightnessUtils.getScreenBrightness(this);
        ScreenBrightnessUtils.setScreenBrightness(this, 200);
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("code");
        url = getIntent().getStringExtra("url");
        isOnceCard = getIntent().getBooleanExtra("isOnceCard",false);
        paymentCodeTips = getIntent().getStringExtra("paymentCodeTips");
        isNewPosMember=getIntent().getBooleanExtra("isNewPosMember",false);
        // paymentCode is filled only when no URL is given, so refresh generates the barcode
        // locally. With a URL, paymentCode stays null and only the image is loaded.
        if (StringUtils2.isEmpty(url)) {
            paymentCode = getIntent().getStringExtra("code");
        }
        refresh();

        // The tips text is replaced only for a once-card or a new POS member that has non-empty
        // tips. Otherwise the layout's own text remains.
        if (isOnceCard && StringUtils2.isNotEmpty(paymentCodeTips)){
            tipsTv.setText(paymentCodeTips);
        }
        if (isNewPosMember && StringUtils2.isNotEmpty(paymentCodeTips)){
            tipsTv.setText(paymentCodeTips);
        }
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanPayCodeBean payCodeBean) {
        code = payCodeBean.getPaymentCode();
        // A new, empty barcode URL makes refresh switch to generating the barcode from
        // paymentCode.
        url = payCodeBean.getBarCodeUrl();
        paymentCode = payCodeBean.getPaymentCode();

        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerCodeBean payCodeBean) {
        // url is left unchanged here, so refresh still prefers any URL set earlier.
        code = payCodeBean.getCustomerCode();
        paymentCode = payCodeBean.getCustomerCode();

        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

        EventBus.getDefault().unregister(this);
        ScreenBrightnessUtils.setScreenBrightness(this, brightness);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseBarCodeEvent event) {
        finish();
    }

    private void refresh() {
        if (StringUtils2.isNotEmpty(code)) {
            // group the digits in blocks of four for readability
            StringBuffer sb = new StringBuffer(code);
            // num counts the gaps needed. For example, 12 digits give 12/4 = 3 groups, reduced to
            // 2 gaps, producing "1234  5678  9012". 10 digits give 2 gaps: "1234  5678  90".
            int num = code.length() / 4;
            if (code.length() % 4 == 0) {
                num -= 1;
            }
            // Inserting from the rightmost gap first keeps the lower offsets valid, since each
            // insertion only shifts characters after it.
            for (; num > 0; --num) {
                sb.insert(num * 4, "  ");
            }
            codeTv.setText(sb.toString());
        }
        if (StringUtils2.isNotEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, barCodeIv);
        } else {
            ZXingScanner barCodeCreator = new ZXingScanner();
            // The barcode is sized at 525 by 127 dp, converted to pixels for this device's
            // density.
            barCodeCreator.setSize(DensityUtil.dip2px(this,525), DensityUtil.dip2px(this,127));
            barCodeCreator.createBarCode(paymentCode, barCodeIv);
        }
    }

    @OnClick(R.id.linearLayout1)
    public void back() {
        finish();
    }

}
