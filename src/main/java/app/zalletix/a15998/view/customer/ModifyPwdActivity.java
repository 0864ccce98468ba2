/*
 * Screen for changing the login password after SMS verification, built on an MVP base. Input is
 * checked here, while ModifyPwdPresenter performs the requests and reports back through the
 * ModifyPwdContract.View callbacks. onCreateMvp loads the area code and the current mobile, then
 * initContentView wires the listeners and the masked notice. A successful code request starts the
 * countdown and enables confirm; confirm validates the input and hands the digested password to
 * the presenter, whose finish or error callback either closes the screen or re-enables confirm.
 */
package app.zalletix.a15998.view.customer;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.utils.AppPreferenceUtils;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.crypto.DigestUtil;
import com.sylarix.androidframe.common.watcher.PasswordTextWatcher;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;

public class ModifyPwdActivity extends LdyBaseMvpActivity<ModifyPwdContract.View,ModifyPwdPresenter> implements View.OnClickListener,ModifyPwdContract.View {

    @Bind(R.id.activity_modify_pwd_confirm_btn)
    Button mConfirmBtn;
    @Bind(R.id.activity_modify_pwd_next_et)
    ClearEditText mNextPwdEt;
    @Bind(R.id.activity_modify_pwd_tv)
    TextView mNotifyTv;
    /**
     * Mobile of AppSession.currentUser; it stays null when there is no current user and is used
     * both for the notice and for every presenter request.
     */
    private String mPhone;
    @Bind(R.id.activity_modify_pwd_input_type_iv)
    ImageView mPwdEyeIv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.activity_modify_pwd_verify_btn)
    Button mVerifyBtn;
    @Bind(R.id.activity_modify_pwd_verify_et)
    ClearEditText mVerifyEt;
    //手机区号
    private String mPhoneAreaCode = "";
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name in onResume and onPause lets the statistics service pair the page
        // start with its end.
        StatService.onPageStart(mContext, "修改登录密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(mContext, "修改登录密码");
    }

    @Override
    public void setImmersion() {
        getImmersion().applyToolbar(mToolbar,true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "修改登录密码");
        //获取手机区号
        if (!StringUtils2.isEmpty(AppPreferenceUtils.getPhoneAreaCode(mContext))) {
            mPhoneAreaCode = AppPreferenceUtils.getPhoneAreaCode(mContext);
        } else {
            mPhoneAreaCode = "";
        }
        AppSession.init();
        if (AppSession.currentUser != null) {
            mPhone = AppSession.currentUser.getMobile();
        }
        initContentView();
    }

    @NonNull
    @Override
    public ModifyPwdPresenter createPresenter() {
        return new ModifyPwdPresenter(mContext);
    }

    private void initContentView() {
        mVerifyBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        // Confirm stays off until getVerifyCodeFinish reports a sent code.
        mConfirmBtn.setEnabled(false);

        if (AppPreferenceUtils.getPhoneAreaCodeType(mContext).equals("1")) {
            if (!StringUtils2.isEmpty(mPhoneAreaCode)) { // 带区号显示
                //隐藏手机号中间四位
                String fakePhone = mPhone;
                // Uses the same middle mask as the payment screen, so 12345678901 gives
                // 123****8901. The notice is set only inside this check, so a missing or short
                // number leaves the layout's own text.
                if (mPhone != null && mPhone.length() >= 6) {
                    fakePhone = mPhone.substring(0, mPhone.length() / 2 - 2) + "****" + mPhone.substring(mPhone.length() / 2 + 2);
                    mNotifyTv.setText("我们会向您的手机号码：(" + mPhoneAreaCode + ")" + fakePhone + "，发送一条验证短信，验证通过后，可修改登录密码。");
                }
            } else {
                //隐藏手机号中间四位
                String fakePhone = mPhone;
                // This branch needs at least nine characters, and 123456789 becomes 123****89.
                if (mPhone != null && mPhone.length() > 8) {
                    fakePhone = mPhone.substring(0, 3) + "****" + mPhone.substring(7);
                    mNotifyTv.setText("我们会向您的手机号码：" + fakePhone + "，发送一条验证短信，验证通过后，可修改登录密码。");
                }
            }
        }else{
            String fakePhone = mPhone;
            if (mPhone != null && mPhone.length() > 8) {
                fakePhone = mPhone.substring(0, 3) + "****" + mPhone.substring(7);
                mNotifyTv.setText("我们会向您的手机号码：" + fakePhone + "，发送一条验证短信，验证通过后，可修改登录密码。");
            }
        }
        mNextPwdEt.addTextChangedListener(new PasswordTextWatcher(mNextPwdEt, mContext));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_modify_pwd_verify_btn:
                // Only taps not flagged by FastClickAvoider reach the request, which then disables
                // the button until the presenter answers.
                if (!mFastClickAvoider.isFastClick()){
                    getVerificationCode(mPhone, 1, mPhoneAreaCode);
                }
                break;
            case R.id.activity_modify_pwd_confirm_btn:
                String v_code = mVerifyEt.getText().toString().trim();
                String newPwd = mNextPwdEt.getText().toString().trim();
                if (v_code.isEmpty()) {
                    showToast("请输入验证码");
                    return;
                } else if (newPwd.isEmpty()) {
                    showToast("请输入新密码");
                    return;
                } else if (!PasswordTextWatcher.isValidPassword(newPwd)) {
                    showToast("登录密码为6至16位数字或字母或特殊符号");
                    return;
                }
                // Confirm stays disabled until upatePwdFinish closes the screen or upatePwdError
                // enables it again.
                mConfirmBtn.setEnabled(false);
                // The new password leaves this screen only as DigestUtil.digest of the typed text,
                // together with the phone, the code and the area code.
                updatePassword(mPhone, DigestUtil.digest(newPwd), v_code);
                break;
        }
    }

    /**
     * 切换输入框（普通输入<-->安全输入）
     */
    public void toggleInputType(View view) {
        // The tapped view is cast to ImageView so that its eye icon can follow the field's state.
        ImageView imageView = (ImageView) view;
        // Only the exact text-password combination counts as hidden, so any other type switches to
        // hidden; the text class is kept in both states.
        if (mNextPwdEt.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            mNextPwdEt.setInputType(InputType.TYPE_CLASS_TEXT);
            imageView.setImageResource(R.drawable.ic_eyes_on);
        } else {
            mNextPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imageView.setImageResource(R.drawable.ic_eyes_off);
        }
    }

    private void updatePassword(String mPhone, String password, String verification_code){
        getPresenter().updatePwd(mPhone, password, verification_code, mPhoneAreaCode);
    }

    @Override
    public void upatePwdFinish() {
        showToast("更改成功");
        finishAnimation();
    }

    @Override
    public void upatePwdError() {
        showToast("更改失败");
        mConfirmBtn.setEnabled(true);
    }

    public void getVerificationCode(String mPhone, int sendType, String phoneAreaCode) {
        // The button is disabled before the request so a second tap cannot send another;
        // getVerifyCodeError re-enables it, and on success the countdown takes over the button.
        mVerifyBtn.setEnabled(false);
        getPresenter().getVerifyCode(mPhone, sendType, phoneAreaCode);
    }

    @Override
    public void getVerifyCodeFinish(String message) {
        // The countdown starts only after the presenter confirms that a code was sent; the message
        // argument is not shown.
        new CountTimer(mVerifyBtn).start();
        mConfirmBtn.setEnabled(true);
        mConfirmBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color_3);
    }

    @Override
    public void getVerifyCodeError() {
        mVerifyBtn.setEnabled(true);
    }
}
