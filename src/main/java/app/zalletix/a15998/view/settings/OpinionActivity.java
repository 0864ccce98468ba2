/*
 * Collects a user's feedback, validates and encrypts it, and hands it with device details to the
 * presenter, which reports back through the success or fail callback with a toast. onCreateMvp
 * sets up the toolbar and the throttled submit click. onResume and onPause mark the page's start
 * and end for the stats service.
 */
package app.zalletix.a15998.view.settings;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.device.DeviceUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.crypto.AesEncryptor;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 意见反馈
 */
public class OpinionActivity extends LdyBaseMvpActivity<OpinionContract.View, OpinionPresenter> implements OpinionContract.View {

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_opinion;
    }

    /**
     * These fields are assigned by OpinionActivity$$ViewBinder, which looks each one up by the
     * same id.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_opinion_content)
    EditText content;
    @Bind(R.id.bt_submit)
    Button btSubmit;

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "意见反馈");
        bindEvent();
    }

    private void bindEvent() {
        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // trigger a single submission.
        RxView.clicks(btSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        saveData();
                    }
                });
    }

    private void saveData() {
        // Trimming first means whitespace-only input counts as empty, and surrounding spaces don't
        // count toward the limit.
        String content = this.content.getText().toString().trim();
        int customerId = AppSession.getCustomerId();
        if (StringUtils2.isEmpty(content)){
            showToast("请输入您的宝贵意见");
        }else if (content.length() >200){
            showToast("意见描述已超过200字");
        }else {
            // Only the text is encrypted; the model, OS release, fixed source type and device id
            // are sent as plain strings.
            String encodedContent = AesEncryptor.encrypt(content);

            String customerPhoneType = Build.MODEL;//手机型号
            String customerPhoneVersion = Build.VERSION.RELEASE;//系统版本
            String customerSourceType = "android";//手机系统
            String deviceId = DeviceUtils.getDeviceId(this);
            // The argument order puts the source type before the phone version, unlike the order
            // the local variables are declared in.
            getPresenter().submitCustomerAdvise(customerId, encodedContent, customerPhoneType, customerSourceType, customerPhoneVersion, deviceId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "意见反馈");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "意见反馈");
    }

    @Override
    public void submitCustomerAdviseSuccess() {
        showToast("提交成功!");
        // The screen closes only on success; after a failure it stays open with the text intact
        // for another try.
        finishAnimation();
    }

    @Override
    public void submitCustomerAdviseFail() {
        showToast("提交失败!");
    }

    @NonNull
    @Override
    public OpinionPresenter createPresenter() {
        return new OpinionPresenter(this);
    }
}
