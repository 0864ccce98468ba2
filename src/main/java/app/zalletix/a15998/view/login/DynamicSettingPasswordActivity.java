/*
 * Lets a user who arrives with a phone number, area code, verification code and customer JSON in
 * the intent set an account password, or skip that step. Confirming through the button or the
 * keyboard Go action checks the trimmed input and disables the button. It then sends the
 * AES-encrypted password, device id and code through EasySupportApi. On success the TBaoAuthUtil
 * flow starts with the customer JSON, the phone and the plain password; the right toolbar text
 * starts the same flow with an empty string as password. Back and toolbar navigation open a dialog
 * whose OK button finishes the screen.
 */
package app.zalletix.a15998.view.login;

import android.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.TBaoAuthUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.watcher.PasswordTextWatcher;
import com.sylarix.androidframe.common.text.crypto.AesEncryptor;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicSettingPasswordActivity extends LdyBaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.pwd_cet)
    ClearEditText pwdCet;
    @Bind(R.id.show_password)
    ImageView showPassword;
    @Bind(R.id.blank_password)
    ImageView blankPassword;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * Both come from intent extras in onCreate and are sent with the update request; the area code
     * may be absent.
     */
    private String mPhone, mPhoneAreaCode;   // 手机号码,地区码
    /**
     * Shared by the button and the keyboard Go action, so one throttle covers both ways of
     * confirming.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    /**
     * Used twice: once in the password update request and once in handleAuthResult after auth
     * succeeds.
     */
    private String mVerifyCode;
    /**
     * Stays null if the extra does not parse, because the JSONException is only printed; it is
     * then passed to startAuth as it is.
     */
    private JSONObject mCuastomerResponse;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_dynamic_setting_password;
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar,true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        toolbarTitle.setText("");
        // Navigation asks for confirmation through the same dialog as the back key, instead of
        // closing directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutSettingPassword();
            }
        });
        toolbarRightTv.setText("");
        toolbarRightTv.setVisibility(View.VISIBLE);


        // Go runs the same checks as the confirm button; returning false leaves the action
        // unconsumed.
        pwdCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    onConfirmSetting();
                }
                return false;
            }
        });
        pwdCet.addTextChangedListener(new PasswordTextWatcher(pwdCet, this));
        mPhoneAreaCode = getIntent().getStringExtra("phoneAreaCode");
        mPhone = getIntent().getStringExtra("phone");
        mVerifyCode = getIntent().getStringExtra("verifyCode");
        // With an area code the text is code, ")", phone, e.g. "12" and "3456" give "12)3456".
        // Otherwise the concatenation prints "null" if the phone extra is missing.
        if (!StringUtils2.isEmpty(mPhoneAreaCode)) {
            phoneTv.setText(mPhoneAreaCode + ")" + mPhone);
        } else {
            phoneTv.setText("" + mPhone);

        }
        try {
            mCuastomerResponse=new JSONObject(getIntent().getStringExtra("cuastomerResponse"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only opens the leave dialog; false is returned for every key, and super is
        // never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLogoutSettingPassword();
        }
        return false;
    }

    /**
     * show() must run before setContentView, because AlertDialog builds its own content while
     * showing and would replace the custom layout. Cancel dismisses the dialog, and OK finishes
     * the activity.
     */
    private void showLogoutSettingPassword() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_setting_password);
        window.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The password is encrypted only for the request; the plain value is kept in the closure for
     * loadCustomerInfo.
     */
    private void settingPassword(final String password, String verifyCode) {
        String deviceId = AppSession.getDeviceId();
        showRequestLoading();
        EasySupportApi.getInstance().updatePasswordByMobile(mPhone,
                AesEncryptor.encrypt(password), deviceId, verifyCode
                , mPhoneAreaCode, new ApiRequestCallback(this, true) {
            @Override
            public void onSuccess(JsonResponse paramJsonResponse) throws Exception {
                // Guards against touching views after the activity is destroyed while the request
                // was in flight.
                if (!isDestroyed()) {
                    dismissRequestLoading();
                    showToast("账号密码设置成功");
                    // Re-enables the button that onConfirmSetting disabled, so a later tap can
                    // retry.
                    confirmBtn.setEnabled(true);
                    loadCustomerInfo(mCuastomerResponse,mPhone,password);
                }
            }

            @Override
            public void onFinish(int paramInt) {

            }

            // Runs super first, then shows the server message and restores the button and loading
            // state, as onSuccess does.
            @Override
            public void onResult(JsonResponse paramJsonResponse) {
                super.onResult(paramJsonResponse);
                if (!isDestroyed()) {
                    showToast(paramJsonResponse.getMessage());
                    dismissRequestLoading();
                    confirmBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Starts auth with a fixed " " argument, the customer JSON, the mobile and the password. On
     * success it hands the repeat count, this activity, 0 and the stored verify code to
     * handleAuthResult; failure does nothing.
     */
    private void loadCustomerInfo(JSONObject response, String mobile, String password) {
        TBaoAuthUtil.startAuth(mContext, new TBaoAuthUtil.TAuthCallBack() {
            @Override
            public void onSucess(int repeatCount) {
                TBaoAuthUtil.handleAuthResult(repeatCount,DynamicSettingPasswordActivity.this,0,mVerifyCode);
            }

            @Override
            public void onFailure() {

            }
        }," ",response,mobile,password);

    }

    /**
     * The checks run in order: throttle, empty, then format. Input "  ab  " is trimmed to "ab"
     * before both checks. Disabling the button before the request blocks a second request until a
     * callback turns it back on.
     */
    private void onConfirmSetting() {
        if (mFastClickAvoider.isFastClick()) {
            return;
        }
        String password = pwdCet.getText().toString().trim();
        if (StringUtils2.isEmpty(password)) {
            ToastUtils.show(this, "");
            return;
        }
        if (!PasswordTextWatcher.isValidPassword(password)) {
            ToastUtils.show(mContext,"");
            return;
        }
        confirmBtn.setEnabled(false);
        settingPassword(password,mVerifyCode);
    }

    @OnClick({R.id.show_password, R.id.blank_password, R.id.confirm_btn, R.id.toolbar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows the text and swaps the icons so only the hide icon is visible. The trimmed
            // length is never greater than the text length, so the cursor index stays in range.
            case R.id.show_password:
                // 显示密码
                pwdCet.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                blankPassword.setVisibility(View.VISIBLE);
                showPassword.setVisibility(View.GONE);
                pwdCet.setSelection(pwdCet.getText().toString().trim().length());
                break;
            // Restores masked text input and swaps the icons back. The cursor again goes to the
            // trimmed length.
            case R.id.blank_password:
                // 隐藏密码
                pwdCet.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                showPassword.setVisibility(View.VISIBLE);
                blankPassword.setVisibility(View.GONE);
                pwdCet.setSelection(pwdCet.getText().toString().trim().length());
                break;
            case R.id.confirm_btn:
                onConfirmSetting();
                break;
            // Logs an analytics event, then skips setting a password by starting auth with an
            // empty string.
            case R.id.toolbar_right_tv:
                MobclickAgent.onEvent(mContext,"loginJumpSettingEvent");
                loadCustomerInfo(mCuastomerResponse,mPhone,"");
                break;
        }
    }

    /**
     * Pairs with onPageEnd in onPause, so StatService records each visible span of this page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "");
    }

    /**
     * Clears the bound view fields through the generated binder once the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
