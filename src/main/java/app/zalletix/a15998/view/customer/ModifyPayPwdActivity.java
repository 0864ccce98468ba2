/*
 * Screen for changing the payment password after SMS verification. initViews, run from onCreate,
 * loads the area code and the current user's mobile, shows a masked number in the notice and keeps
 * confirm disabled. A verify tap asks EasySupportApi for a code, and only a successful answer
 * enables confirm. A confirm tap checks the code and a six-character password, encrypts the
 * password with the customer id and submits it through updatePassword, whose callback either
 * closes the screen or shows the server message.
 */
package app.zalletix.a15998.view.customer;

import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.utils.AppPreferenceUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.crypto.CryptoUtil;
import com.sylarix.androidframe.common.text.crypto.DigestUtil;
import com.sylarix.androidframe.common.watcher.PasswordTextWatcher;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class ModifyPayPwdActivity extends LdyBaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.modify_pwd_tv)
    TextView modifyPwdTv;
    @Bind(R.id.verify_cet)
    ClearEditText verifyCet;
    @Bind(R.id.verify_btn)
    Button verifyBtn;
    @Bind(R.id.new_pwd_cet)
    ClearEditText newPwdCet;
    @Bind(R.id.input_type_iv)
    ImageView inputTypeIv;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * Mobile of AppSession.currentUser; it stays null when there is no current user.
     */
    private String mPhone;
    //手机区号
    private String mPhoneAreaCode = "";
    /**
     * One instance is kept for the screen so that successive verify taps are checked against each
     * other.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public void setImmersion() {
        getImmersion().applyToolbar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "修改支付密码");
        initViews();
    }

    private void initViews() {
        //获取手机区号
        if (!StringUtils2.isEmpty(AppPreferenceUtils.getPhoneAreaCode(this))) {
            mPhoneAreaCode = AppPreferenceUtils.getPhoneAreaCode(this);
        } else {
            mPhoneAreaCode = "";
        }
        AppSession.init();
        if (AppSession.currentUser != null) {
            mPhone = AppSession.currentUser.getMobile();
        }
        // Confirm stays off until the code request in getVerificationCode succeeds.
        confirmBtn.setEnabled(false);
        // The number is shown with the code in brackets only when the stored area-code type equals
        // "1" and an area code exists; every other case uses the fixed three-and-four mask below.
        if (AppPreferenceUtils.getPhoneAreaCodeType(this).equals("1")) {
            if (!StringUtils2.isEmpty(mPhoneAreaCode)) { // 带区号显示
                //隐藏手机号中间四位
                String fakePhone = mPhone;
                if (StringUtils2.isNotEmpty(mPhone) && mPhone.length() >= 6) {
                    // Masks the four characters around the middle. For 12345678901 the length is
                    // 11 and half is 5, so 0..3 gives 123 and index 7 onward gives 8901, producing
                    // 123****8901; for 123456 it gives 1****6. Shorter or empty numbers are shown
                    // as they are.
                    fakePhone = mPhone.substring(0, mPhone.length() / 2 - 2) + "****" + mPhone.substring(mPhone.length() / 2 + 2);
                }
                modifyPwdTv.setText("我们会向您的手机号码：(" + mPhoneAreaCode + ")" + fakePhone + "，发送一条验证短信，验证通过后，可修改支付密码。");
            } else {
                //隐藏手机号中间四位
                String fakePhone = mPhone;
                if (StringUtils2.isNotEmpty(mPhone) && mPhone.length() >= 8) {
                    // Keeps the first three characters and everything from index 7, so 12345678
                    // becomes 123****8.
                    fakePhone = mPhone.substring(0, 3) + "****" + mPhone.substring(7);
                }
                modifyPwdTv.setText("我们会向您的手机号码："+fakePhone+"，发送一条验证短信，验证通过后，可修改支付密码。");
            }
        }else{
            String fakePhone = mPhone;
            if (StringUtils2.isNotEmpty(mPhone) && mPhone.length() >= 8) {
                fakePhone = mPhone.substring(0, 3) + "****" + mPhone.substring(7);
            }
            modifyPwdTv.setText("我们会向您的手机号码："+fakePhone+"，发送一条验证短信，验证通过后，可修改支付密码。");
        }
        newPwdCet.addTextChangedListener(new PasswordTextWatcher(newPwdCet, this));
    }

    //切换新密码的明文/密文显示
    public void toggleInputType() {
        // Only the exact numeric-password combination counts as hidden, so any other input type
        // switches to hidden. The number class is kept in both states, so the numeric keyboard
        // stays.
        if (newPwdCet.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            newPwdCet.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputTypeIv.setImageResource(R.drawable.ic_eyes_on);
        } else {
            newPwdCet.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            inputTypeIv.setImageResource(R.drawable.ic_eyes_off);
        }
    }

    @OnClick({R.id.verify_btn, R.id.input_type_iv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_btn:
                // The countdown on the button starts on every tap, but the code request is sent
                // only when FastClickAvoider does not report a fast click.
                CountTimer timer = new CountTimer(verifyBtn);
                timer.start();
                if (!mFastClickAvoider.isFastClick()){
                    getVerificationCode(mPhone);
                }
                break;
            case R.id.input_type_iv:
                toggleInputType();
                break;
            case R.id.confirm_btn:
                String code = verifyCet.getText().toString().trim();
                String newPwd = newPwdCet.getText().toString().trim();
                if (code.isEmpty()) {
                    showToast("请输入验证码");
                    return;
                } else if (newPwd.isEmpty()) {
                    showToast("请输入新密码");
                    return;
                } else if (newPwd.length() != 6){
                    showToast("支付密码为6位数字");
                    return;
                }
                // Confirm is disabled while the request runs, and the onResult callback enables it
                // again.
                confirmBtn.setEnabled(false);
                //以用户Id加密新密码
                String originUserIdData = "" + AppSession.getCustomerId();
                // The customer id as a string and the digest of the new password go to
                // CryptoUtil.desCrypt with 0 as the third argument. Only that result reaches
                // updatePassword, never the typed password.
                String encryptedData = CryptoUtil.desCrypt(originUserIdData, DigestUtil.digest(newPwd), 0);
                updatePassword(encryptedData);
                break;
        }
    }

    /**
     * 提交新的支付密码
     */
    public void updatePassword(String encryptedData) {
        showRequestLoading();
        // The request sends the customer id, the encrypted password and the code read again from
        // verifyCet.
        EasySupportApi.getInstance().submitModifyPayPwd(
                AppSession.getCustomerId(), encryptedData, verifyCet.getText().toString().trim(),
                new ApiRequestCallback(this,false,false) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                dismissRequestLoading();
                showToast("更改成功");
                finishAnimation();
            }

            @Override
            public void onFinish(int resultStatus) {

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                // The base handling runs first; then the loading dialog is dismissed, the server
                // message is shown and confirm is re-enabled.
                super.onResult(jsonResponse);
                dismissRequestLoading();
                showToast(jsonResponse.getMessage());
                confirmBtn.setEnabled(true);
            }
        });
    }


    /**
     * 获取短信验证码
     */
    public void getVerificationCode(String mPhone) {
        showRequestLoading();
        EasySupportApi.getInstance().getModifyPayPwdVerifyCode(
                AppSession.getCustomerId(), mPhone, mPhoneAreaCode, new ApiRequestCallback(this) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                dismissRequestLoading();
                // A code was sent, so confirm becomes usable and switches to the main-colour
                // background.
                confirmBtn.setEnabled(true);
                confirmBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color_3);
            }

            @Override
            public void onFinish(int resultStatus) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause, so the statistics service can pair the page start
        // with its end.
        StatService.onPageStart(this, "修改支付密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "修改支付密码");
    }
}
