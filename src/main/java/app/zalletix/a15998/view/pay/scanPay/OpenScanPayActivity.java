/*
 * Opens scan pay in two steps. One button asks the server to send a verification code. The other
 * submits the entered code together with this device's identifier, OS release and model, and on
 * success returns RESULT_OK to the caller and closes.
 */
package app.zalletix.a15998.view.pay.scanPay;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.App;
import app.zalletix.utils.AppPreferenceUtils;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

/**
 * 开通扫码付: 短信验证码验证后为当前设备开通, 返回后付款码页面重新拉取
 */
public class OpenScanPayActivity extends LdyBaseActivity implements View.OnClickListener {

    private EditText codeEt;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_open_scan_pay;
    }

    @Override
    protected void onCreate() {
        setU1cityBaseToolBar((Toolbar) findViewById(R.id.toolbar), "开通扫码付");
        codeEt = (EditText) findViewById(R.id.et_verification_code);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.tv_open_scan_pay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // Sends request type 1 with the stored phone area code; on success the server's
                // message is shown as a toast.
                EasySupportApi.getInstance().getScanCodePayVerifyCode(1, AppPreferenceUtils.getPhoneAreaCode(this), new ApiRequestCallback(this) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        showToast(response.getMessage());
                    }

                    @Override
                    public void onFinish(int code) {

                    }
                });
                break;
            case R.id.tv_open_scan_pay:
                String code = codeEt.getText().toString().trim();
                // The length is checked after trimming, so "12345 " counts as 5 and is refused
                // before any request. Only the length is checked, not the characters.
                if (code.length() != 6) {
                    showToast("请输入6位验证码");
                    return;
                }
                EasySupportApi.getInstance().submitOpenScanCodePay(code, App.getContext().deviceUniqueIndentify,
                        Build.VERSION.RELEASE, Build.MODEL, new ApiRequestCallback(this, true) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                // RESULT_OK tells the caller it can reload; only a successful
                                // submit closes this screen.
                                setResult(RESULT_OK);
                                finishAnimation();
                            }

                            @Override
                            public void onFinish(int code) {

                            }
                        });
                break;
        }
    }
}
