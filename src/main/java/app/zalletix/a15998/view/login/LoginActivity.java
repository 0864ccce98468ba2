/*
 * Runs the phone-number and SMS-code login screen. onCreateMvp resets the stored area to mainland
 * 86, may show a message dialog, may reveal the country picker, and asks the presenter for visitor
 * info. Tapping verification_tv calls the presenter's getVerifyCode, and getVerifyCodeResult
 * starts a CountTimer; login calls mobileLogin, and getMobileLoginResult either opens the
 * password-setting page or starts the authorization in loadCustomerInfo. mPhoneAreaCode and
 * mIsInternationPhone are set by initLocationByTelephony, onEvent and onActivityResult. Validation
 * and the presenter calls read them. EventBus registration runs from onCreateMvp to onDestroy.
 */
package app.zalletix.a15998.view.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.TBaoAuthUtil;
import app.zalletix.a15998.model.event.LoginCancelEvent;
import app.zalletix.a15998.model.event.PhoneAreaChangedEvent;
import app.zalletix.a15998.presenter.H5.WebPageLauncher;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.CountryCodeUtils;
import app.zalletix.a15998.view.phoneArea.ChoiceCountryActivity;
import app.zalletix.a15998.view.productList.ScannerCameraActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.gyf.barlibrary.OnKeyboardListener;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.system.InputMethodUtils;
import com.sylarix.androidframe.common.text.PhoneNumberValidator;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends LdyBaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View, CountTimer.OnBacllkCountTimer {
    public String TAG = LoginActivity.class.getSimpleName();
    @Bind(R.id.tourist_tv)
    TextView touristTv;
    @Bind(R.id.tourist_line_view)
    View touristLineTv;
    @Bind(R.id.protocol_tv)
    TextView protocolTv;
    @Bind(R.id.register_tv)
    TextView registerTv;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.country_name_tv)
    TextView countryNameTv;
    @Bind(R.id.country_code_tv)
    TextView countryCodeTv;
    @Bind(R.id.choice_county_rl)
    RelativeLayout choiceCountyRl;

    @Bind(R.id.phone_cet)
    ClearEditText phoneCet;
    @Bind(R.id.verification_code_cet)
    ClearEditText verificationCodeCet;
    @Bind(R.id.verification_tv)
    TextView verificationTv;
    @Bind(R.id.login_root)
    View loginRoot;

    /**
     * Kept as a field so its own button handler and onDestroy can dismiss it.
     */
    private AlertDialog mLogoutTipsdialog;
    /**
     * Read from the "flag" extra; only the value 1 lets the "msg" extra show as a dialog.
     */
    private int mFlag;
    /**
     * Created on the first successful code request and reused after that; onDestroy cancels it.
     */
    private CountTimer mCountTimer;
    /**
     * 区号
     */
    private String mPhoneAreaCode = "";

    //是否是国际号码格式
    private boolean mIsInternationPhone = false;
    /**
     * One instance is shared by login, the code request, register and the account-login link, so
     * all four consult the same avoider.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_login_new;
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setStatusBarColor(R.color.background_color, true);
        getImmersion().keyboardEnable();
        // While the soft keyboard is showing, loginRoot is GONE; it becomes VISIBLE again when the
        // keyboard closes.
        getImmersion().setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    loginRoot.setVisibility(View.GONE);
                } else {
                    loginRoot.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // Needed for onEvent to receive PhoneAreaChangedEvent; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // The base class delivers matching broadcasts to onReceiveBroadCast, which finishes this
        // screen.
        this.setIntentFilter(new IntentFilter("ACTION_CLOSE_LOGIN_TAOBAO"));
        // Every time the screen opens, the stored area name and code are reset to mainland
        // defaults, before any region detection below.
        AppPreferenceUtils.setPhoneArea("中国大陆");
        AppPreferenceUtils.setPhoneCode("86");
        protocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        protocolTv.getPaint().setAntiAlias(true);//抗锯齿
        protocolTv.setText("《用户注册协议》");

        mFlag = getIntent().getIntExtra("flag", 0);
        String msg = getIntent().getStringExtra("msg");
        // With any other flag, or an empty msg, no dialog is shown.
        if (mFlag == 1) {
            if (!StringUtils2.isEmpty(msg)) {
                mLogoutTipsdialog = new AlertDialog.Builder(this).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLogoutTipsdialog.dismiss();
                    }
                }).setMessage(msg).create();
                mLogoutTipsdialog.show();
            }
        }

        // The IME "Go" action on the code field starts login; returning false still lets the
        // default editor handling run.
        verificationCodeCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                        login();
                        break;
                }
                return false;
            }
        });

        String mobile = getIntent().getStringExtra("mobile");  //手机号
        // Prefills the phone field only when a non-empty "mobile" extra was passed.
        if (!StringUtils2.isEmpty(mobile)) {
            phoneCet.setText(mobile);
        }

        // Only a parsed type of 1 shows the country picker and detects the region; otherwise the
        // defaults stay, an empty area code and domestic validation.
        if (NumberUtils.parseInt(AppPreferenceUtils.getPhoneAreaCodeType(LoginActivity.this)) == 1) {
            choiceCountyRl.setVisibility(View.VISIBLE);
            initLocationByTelephony();
        } else {
            choiceCountyRl.setVisibility(View.GONE);
        }
        // The answer arrives in getVisitorInfoResult, which decides whether the tourist entry is
        // shown.
        getPresenter().getVisitorInfo(AppSession.getAppVersion(), AppSession.getBusinessId());
    }

    /**
     * 初始化国家区号及手机号长度限制
     */
    public void initLocationByTelephony() {
        // Element 0 is the dialing code and element 1 the country name. For "86" the area code
        // becomes "" and input is capped at 11 chars; for "44" the area code is "44", the number
        // counts as international and the cap is 20.
        String[] mCountryCodeAndName = CountryCodeUtils.resolveCountryCode(LoginActivity.this, false);
        if ("86".equals(mCountryCodeAndName[0])) {
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mPhoneAreaCode = mCountryCodeAndName[0];
            mIsInternationPhone = true;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        countryCodeTv.setText("+" + mCountryCodeAndName[0]);
        countryNameTv.setText(mCountryCodeAndName[1]);
    }

    private void login() {
        // The login is dropped when the avoider reports isBlocked() as true.
        if (mFastClickAvoider.isBlocked()) {
            return;
        }
        String phoneNumber = phoneCet.getText().toString().trim();
        String verificationCode = verificationCodeCet.getText().toString().trim();

        // The first failing check shows a toast and returns: blank phone, then the domestic or
        // international pattern chosen by mIsInternationPhone, then a blank code. For example,
        // domestic mode with phone "123" fails isValidPhone and shows "手机号码不正确".
        if (StringUtils2.isBlank(phoneNumber)) {
            showToast("请输入手机号码");
            return;
        } else if (!PhoneNumberValidator.isValidPhone(phoneNumber) && !mIsInternationPhone) {
            showToast("手机号码不正确");
            return;
        } else if (!PhoneNumberValidator.isValidInternationalPhone(phoneNumber) && mIsInternationPhone) {
            showToast("手机号码不正确");
            return;
        } else if (StringUtils2.isBlank(verificationCode)) {
            showToast("请输入验证码");
            return;
        }

        // Nothing is disabled here; the result comes back in getMobileLoginResult, which may
        // re-enable loginBtn.
        getPresenter().mobileLogin("", phoneNumber, 2, "", AppSession.getBusinessId(), verificationCode, mPhoneAreaCode);
    }


    /**
     * 手机验证登录
     *
     * @param json 客户信息
     */
    private void loadCustomerInfo(JSONObject json) {
        // Both fields are read now and captured as finals, so the callback uses the values entered
        // when the login succeeded.
        final String verificationCode = verificationCodeCet.getText().toString().trim();
        final String phoneNumber = phoneCet.getText().toString().trim();

        // On failure loginBtn is enabled again; on success the result goes to handleAuthResult
        // with the same type 2 and code that mobileLogin used.
        TBaoAuthUtil.startAuth(LoginActivity.this, new TBaoAuthUtil.TAuthCallBack() {
            @Override
            public void onSucess(int result) {
                TBaoAuthUtil.handleAuthResult(result, LoginActivity.this, 2, verificationCode);
            }

            @Override
            public void onFailure() {
                loginBtn.setEnabled(true);
            }
        }, " ", json, phoneNumber, verificationCode);
    }

    @OnClick({R.id.login_btn, R.id.protocol_tv, R.id.choice_county_rl, R.id.verification_tv, R.id.tourist_tv, R.id.register_tv, R.id.dynamic_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn://登录
                login();
                break;
            case R.id.protocol_tv: //用户协议
                new WebPageLauncher(this).openPageByTag("用户注册协议");
                break;

            case R.id.choice_county_rl://切换国家
                Intent intent = new Intent(LoginActivity.this, ChoiceCountryActivity.class);
                // Request code 0 is the one onActivityResult checks for the picker's answer.
                startActivityForResult(intent, 0);
                break;
            case R.id.verification_tv: //获取验证码
                // Repeats the phone checks from login, without the code check.
                String phone = phoneCet.getText().toString().trim();
                if (StringUtils2.isBlank(phone)) {
                    showToast("请输入手机号码");
                    return;
                }

                if (!PhoneNumberValidator.isValidPhone(phone) && !mIsInternationPhone) {
                    showToast("手机号码不正确");
                    return;
                }

                if (!PhoneNumberValidator.isValidInternationalPhone(phone) && mIsInternationPhone) {
                    showToast("手机号码不正确");
                    return;
                }
                // verificationTv stays disabled until getVerifyCodeResult fails or the timer ends
                // in endTimerTvColor. Focus and the keyboard move to the code field in advance.
                if (!mFastClickAvoider.isBlocked()) {
                    verificationTv.setEnabled(false);
                    verificationCodeCet.requestFocus();
                    InputMethodUtils.showKeyboard(verificationCodeCet, this);
                    getPresenter().getVerifyCode(phone, 2, AppSession.getBusinessId(), mPhoneAreaCode);
                }
                break;

            case R.id.tourist_tv://游客
                Intent intent2 = new Intent(LoginActivity.this, ScannerCameraActivity.class);
                // Opens the scanner with the "activityTag" extra set to "login".
                intent2.putExtra("activityTag", "login");
                startActivity(intent2);
                break;

            case R.id.register_tv://注册
                if (!mFastClickAvoider.isBlocked()) {
                    MobclickAgent.onEvent(this, "loginRegisterEvent");
                    startActivity(new Intent(this, RegisterActivity.class));
                }
                break;

            case R.id.dynamic_login_tv://账号密码登录
                if (!mFastClickAvoider.isBlocked()) {
                    MobclickAgent.onEvent(this, "loginAccountEvent");
                    Intent loginIntent = new Intent(LoginActivity.this, LoginByAccountsActivity.class);
                    // The trimmed phone is passed under the key "mobeil", which the receiving
                    // screen has to read with that exact spelling.
                    loginIntent.putExtra("mobeil", phoneCet.getText().toString().trim());
                    startActivity(loginIntent);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void getVisitorInfoResult(JsonResponse jsonResponse) {
        // Starts at 0, so a null response or a JSONException leaves the tourist entry hidden.
        int isOpenScanCode = 0;
        if (jsonResponse != null) {
            try {
                isOpenScanCode = jsonResponse.getInt("isOpenStoreScanCode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (isOpenScanCode == 1) {
            touristTv.setVisibility(View.VISIBLE);
            touristLineTv.setVisibility(View.VISIBLE);
            // When the tourist entry is shown, registerTv gets a 100dp bottom margin; in the
            // hidden case its margins are left as they are.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) registerTv.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(100.0F));
            registerTv.setLayoutParams(layoutParams);
        } else {
            touristTv.setVisibility(View.GONE);
            touristLineTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getVerifyCodeResult(boolean isSuccess, JsonResponse jsonResponse) {
        if (isSuccess) {
            // The timer is bound to verificationTv with this as its listener once; later successes
            // restart that same timer.
            if (mCountTimer == null) {
                mCountTimer = new CountTimer(verificationTv);
                mCountTimer.setDefaultColorEnabled(false);
                mCountTimer.setOnCountTimerListener(this);
            }
            mCountTimer.start();
        } else {
            // On failure the button is enabled again at once, so the user can retry without
            // waiting.
            verificationTv.setEnabled(true);
        }
        loginBtn.setEnabled(true);
    }

    @Override
    public void getMobileLoginResult(boolean isSuccess, JsonResponse jsonResponse) {
        if (isSuccess) {
            try {
                // The "Result" field holds a JSON string, which is parsed again into its own
                // object.
                JSONObject object = new JSONObject(jsonResponse.getJson().getString("Result"));
                int setting = 0;
                // If the key is missing, setting stays 0 and the flow goes to the password-setting
                // page.
                if (object.toString().contains("isSettingPassword")) {
                    setting = object.getInt("isSettingPassword");
                }
                //       0 未设置密码    1 已设置密码
                if (setting == 0) {
                    // 密码设置页面
                    hideSoftKeyBoard();
                    String verificationCode = verificationCodeCet.getText().toString().trim();
                    String phoneNumber = phoneCet.getText().toString().trim();
                    PageRouter.openDynamicSettingPassword(this, jsonResponse.getJson(), phoneNumber, mPhoneAreaCode, verificationCode);

                } else {
                    //直接登录
                    loadCustomerInfo(jsonResponse.getJson());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Any failed login makes the button usable again.
            loginBtn.setEnabled(true);
        }
    }

    @Override
    public void getGuiderInfoSuccess(JsonResponse jsonResponse) {

    }

    @Override
    public void getGuiderInfoByCodeSuccess() {

    }

    @Override
    public void getMobileUpatePwd(boolean isSuccess) {

    }

    /**
     * 倒数开始时，验证码textview 颜色
     */
    @Override
    public void startTimerTvColor() {
        // CountTimer calls this when counting starts, and endTimerTvColor when it finishes.
        verificationTv.setTextColor(getResources().getColor(R.color.light_text_color));
    }

    /**
     * 倒数结束后
     */
    @Override
    public void endTimerTvColor() {
        // The end of the countdown is the normal point where verificationTv is enabled again after
        // a successful code request.
        verificationTv.setEnabled(true);
        verificationTv.setTextColor(getResources().getColor(R.color.tab_press_color));
    }


    /**
     * 接收手机区号变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneAreaChangedEvent event) {
        //重置手机区号
        if (!StringUtils2.isEmpty(AppPreferenceUtils.getRegisterPhone(this))) {
            phoneCet.setText(AppPreferenceUtils.getRegisterPhone(this));
        }
        // Changes apply only when both the area name and the code are non-empty; the 86 rule here
        // matches initLocationByTelephony.
        if (!StringUtils2.isEmpty(AppPreferenceUtils.getPhoneArea(this)) && !StringUtils2.isEmpty(AppPreferenceUtils.getPhoneCode(this))) {
            countryNameTv.setText(AppPreferenceUtils.getPhoneArea(this));
            countryCodeTv.setText("+" + AppPreferenceUtils.getPhoneCode(this));
            if (AppPreferenceUtils.getPhoneCode(this).equals("86")) {  //国内手机
                mPhoneAreaCode = "";
                mIsInternationPhone = false;
                phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                mPhoneAreaCode = AppPreferenceUtils.getPhoneCode(this);
                mIsInternationPhone = true;
                phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
        }
    }

    @Override
    public void onReceiveBroadCast(Context mContext, Intent intent) {
        super.onReceiveBroadCast(mContext, intent);
        // Only the "ACTION_CLOSE_LOGIN_TAOBAO" action closes the screen; other broadcasts go just
        // to the base class.
        if ("ACTION_CLOSE_LOGIN_TAOBAO".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Other subscribers learn that login was abandoned.
        EventBus.getDefault().post(new LoginCancelEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the window goes away, and the timer is cancelled so it
        // stops updating verificationTv.
        if (mLogoutTipsdialog != null) {
            if (mLogoutTipsdialog.isShowing()) {
                mLogoutTipsdialog.dismiss();
            }
            mLogoutTipsdialog = null;
        }
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
        // ButterKnife.unbind runs last, because the dialog and timer cleanup above do not need the
        // bound fields, and unbind nulls them.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * 返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this screen and then closes the whole app through
        // AppUtils.exitApp; super is never called, and every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            com.blankj.utilcode.util.AppUtils.exitApp();
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Data is null when the picker returns nothing, and then the area state stays
                // unchanged.
                if (data != null) {
                    //回调国家名称
                    String name = data.getStringExtra("CountryName");
                    //回调国家区号
                    String code = data.getStringExtra("AreaCode");
                    countryNameTv.setText(name);
                    countryCodeTv.setText("+" + code);
                    AppPreferenceUtils.setPhoneArea(name);
                    AppPreferenceUtils.setPhoneCode(code);

                    // The event is posted before the local fields change; onEvent here then
                    // rereads the same saved values.
                    EventBus.getDefault().post(new PhoneAreaChangedEvent());
                    mPhoneAreaCode = code;
                    // For example, "852" stays as the area code with a 20-char cap, while "86"
                    // becomes "" with an 11-char cap.
                    if (mPhoneAreaCode.equals("86")) {  //国内手机
                        mPhoneAreaCode = "";
                        mIsInternationPhone = false;
                        phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else {
                        mIsInternationPhone = true;
                        phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                    // The normalized code is stored, so mainland is saved as "".
                    AppPreferenceUtils.setPhoneAreaCode(mPhoneAreaCode);

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts and ends under the same name in onResume and onPause, so the two
        // calls stay paired.
        StatService.onPageStart(this, "动态密码登录");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "动态密码登录");
    }
}
