/*
 * Runs the account-and-password login screen: it fills the phone field from the launching intent,
 * optionally lets the user pick a country code, checks the typed phone and password, and asks
 * LoginPresenter to log in. mPhoneAreaCode and mIsInternationPhone are set from CountryCodeUtils
 * or from the country picker result. They then decide which phone check login applies and what
 * area code is sent. A successful result from the presenter goes on to TBaoAuthUtil with the
 * customer JSON, while a failed login or failed auth re-enables the login button. A broadcast with
 * the ACTION_CLOSE_LOGIN_TAOBAO action closes the screen.
 */
package app.zalletix.a15998.view.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.TBaoAuthUtil;
import app.zalletix.a15998.model.event.CountryChangedEvent;
import app.zalletix.a15998.presenter.H5.WebPageLauncher;
import app.zalletix.a15998.view.phoneArea.ChoiceCountryActivity;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.CountryCodeUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.watcher.PasswordTextWatcher;
import com.sylarix.androidframe.common.text.PhoneNumberValidator;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.crypto.AesEncryptor;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the View side of the login contract; the presenter calls back into the get...Result
 * methods below, and only getMobileLoginResult does work here.
 */
public class LoginByAccountsActivity extends LdyBaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.country_name_tv)
    TextView countryNameTv;
    @Bind(R.id.country_code_tv)
    TextView countryCodeTv;
    @Bind(R.id.choice_country_rl)
    RelativeLayout choiceCountryRl;
    @Bind(R.id.phone_cet)
    ClearEditText phoneCet;
    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.show_password_iv)
    ImageView showPasswordIv;
    @Bind(R.id.blank_password_iv)
    ImageView blankPasswordIv;
    //从注册跳转登录时显示提示，否则置空
    @Bind(R.id.tip_tv)
    TextView tipTv;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.protocol_tv)
    TextView protocolTv;
    /**
     * Area code sent with the login request: it is kept empty for code 86 and holds the chosen
     * code otherwise, so for example 852 stays "852".
     */
    private String mPhoneAreaCode = "";
    /**
     * True when the selected code is not 86; login then validates with the international phone
     * check instead of the domestic one.
     */
    private boolean mIsInternationPhone = false;
    /**
     * One instance serves every login attempt, so the GO key and the login button pass through the
     * same rapid-click guard.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_login;
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().applyToolbar(toolbar, true);
    }

    /**
     * The action given to setIntentFilter is the one onReceiveBroadCast checks before finishing
     * the screen.
     */
    @Override
    protected void onCreateMvp() {
        setIntentFilter(new IntentFilter("ACTION_CLOSE_LOGIN_TAOBAO"));
        setImmersion();
        setU1cityBaseToolBar(toolbar, "账号密码登录");
        initIntent();
        protocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        protocolTv.getPaint().setAntiAlias(true);
        protocolTv.setText("《用户注册协议》");
        // 监听密码键盘回车
        passwordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是“GO”键
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    login();
                }
                // Returning false leaves the event unconsumed, so the keyboard's own handling of
                // the GO action still runs after login is attempted.
                return false;
            }
        });
        passwordEt.addTextChangedListener(new PasswordTextWatcher(passwordEt, this));

        // 只有配置国外手机登录的才显示出来
        String areaType = AppPreferenceUtils.getPhoneAreaCodeType(this);
        // Only the stored value "1" shows the country picker. An empty or any other value hides
        // it, leaving the area code empty and the phone check domestic.
        if (!StringUtils2.isEmpty(areaType) && areaType.equals("1")) {
            choiceCountryRl.setVisibility(View.VISIBLE);
            initLocationByTelephony();
        } else {
            choiceCountryRl.setVisibility(View.GONE);
        }


    }

    /**
     * Reads two extras. A non-empty "mobeil" prefills the phone field with the cursor at its end.
     * fromRegister equal to 1 shows the member password hint, and any other value or a missing
     * extra clears it.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String mobeil = intent.getStringExtra("mobeil");
            if (!StringUtils2.isEmpty(mobeil)) {
                phoneCet.setText(mobeil);
                phoneCet.setSelection(mobeil.length());
            }
            if (intent.getIntExtra("fromRegister", 0) == 1) {
                tipTv.setText("*如您通过网页或" + AppPreferenceUtils.getGuiderAlias(this) + "领取过会员身份，您可以收到的短信中查看会员密码");
            } else {
                tipTv.setText("");
            }
        }
    }


    /**
     * 初始化手机区域码 国家地区数据
     */
    private void initLocationByTelephony() {
        // Element 0 is the numeric code and element 1 the country name, as the two setText calls
        // below use them.
        String[] countryInfo = CountryCodeUtils.resolveCountryCode(this, true);
        // 86是默认的内地手机
        if ("86".equals(countryInfo[0])) {
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mPhoneAreaCode = countryInfo[0];
            mIsInternationPhone = true;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        countryCodeTv.setText("+" + countryInfo[0]);
        countryNameTv.setText(countryInfo[1]);
    }

    /**
     * One handler serves all six clickable ids; the binder forwards each view's click here, and
     * the switch on getId picks the action.
     */
    @OnClick({R.id.show_password_iv, R.id.blank_password_iv, R.id.login_btn, R.id.choice_country_rl, R.id.protocol_tv,R.id.forget_password_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_country_rl:
                Intent countryIntent = new Intent(this, ChoiceCountryActivity.class);
                // Request code 0 is the one onActivityResult matches to read the chosen country.
                startActivityForResult(countryIntent, 0);
                break;
            case R.id.show_password_iv://点击按钮密码变成可见，点击按钮密码变成不可见
                passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                blankPasswordIv.setVisibility(View.VISIBLE);
                showPasswordIv.setVisibility(View.GONE);
                // After the input type changes, the cursor is placed at the length of the trimmed
                // password.
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            case R.id.blank_password_iv:
                // Combining the text class with the password variation masks the text again, and
                // the two icons swap so only the one for the next action is visible.
                passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPasswordIv.setVisibility(View.VISIBLE);
                blankPasswordIv.setVisibility(View.GONE);
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            case R.id.forget_password_tv:
                MobclickAgent.onEvent(this, "loginForgotPwdEvent");
                //忘记密码
                Intent forgetPwdIntent = new Intent(this, ForgetPwdActivity.class);
                // Passes the trimmed phone text, which may be empty, to the next screen under the
                // key telNo.
                forgetPwdIntent.putExtra("telNo", phoneCet.getText().toString().trim());
                startActivity(forgetPwdIntent,true);
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.protocol_tv:
                //协议
                new WebPageLauncher(this).openPageByTag("用户注册协议");
                break;

        }
    }

    /**
     * 登录
     */
    private void login() {
        // A rapid repeat returns before any check, so it produces no toast and no request.
        if (mFastClickAvoider.isFastClick()) {
            //防止快速点击
            return;
        }
        String phone = phoneCet.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        if (StringUtils2.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (!PhoneNumberValidator.isMobileNumber(phone) && !mIsInternationPhone) {
            showToast("手机号码不正确");
        } else if (!PhoneNumberValidator.isInternationalMobileNumber(phone) && mIsInternationPhone) {
            showToast("手机号码不正确");
        } else if (StringUtils2.isEmpty(password)) {
            showToast("请输入密码");
        } else {
            // The password is encrypted with AesEncryptor before it leaves this screen, and
            // mPhoneAreaCode is empty for code 86. The answer arrives through
            // getMobileLoginResult.
            getPresenter().mobileLogin("", phone, 1, AesEncryptor.encrypt(password), AppSession.getBusinessId(), null, mPhoneAreaCode);
        }
    }

    /**
     * 获取客户信息后登录淘宝
     *
     * @param customer 用户
     */
    private void loadCustomerInfo(JSONObject customer) {
        // The trimmed phone and password are read from the fields again and handed to
        // TBaoAuthUtil.startAuth together with the customer JSON.
        String phone = phoneCet.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        TBaoAuthUtil.startAuth(LoginByAccountsActivity.this, new TBaoAuthUtil.TAuthCallBack() {
            @Override
            public void onSucess(int sucessCode) {
                // On success the result code goes to handleAuthResult with this activity; on
                // failure only the login button is enabled again so the user can retry.
                TBaoAuthUtil.handleAuthResult(sucessCode, LoginByAccountsActivity.this, 0, "");
            }

            @Override
            public void onFailure() {
                loginBtn.setEnabled(true);
            }
        }, " ", customer, phone, password);
    }

    /**
     * This screen leaves the visitor, verify-code, guider and password-update callbacks of the
     * contract empty.
     */
    @Override
    public void getVisitorInfoResult(JsonResponse jsonResponse) {

    }

    @Override
    public void getVerifyCodeResult(boolean isSucceed, JsonResponse jsonResponse) {

    }

    @Override
    public void getMobileLoginResult(boolean isSucceed, JsonResponse jsonResponse) {
        // Success passes the response JSON on as the customer for the auth step; failure
        // re-enables the login button.
        if (isSucceed) {
            loadCustomerInfo(jsonResponse.getJson());
        } else {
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
    public void getMobileUpatePwd(boolean isSucceed) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // The result is applied whenever data is present; the result code is not checked.
                if (data != null) {
                    String CountryName = data.getStringExtra("CountryName");
                    String AreaCode = data.getStringExtra("AreaCode");
                    countryNameTv.setText(CountryName);
                    countryCodeTv.setText("+" + AreaCode);
                    // The chosen name and code are saved to preferences and announced through
                    // EventBus with a CountryChangedEvent.
                    AppPreferenceUtils.setPhoneArea(CountryName);
                    AppPreferenceUtils.setPhoneCode(AreaCode);
                    EventBus.getDefault().post(new CountryChangedEvent());
                    mPhoneAreaCode = AreaCode;
                    // Same rule as initLocationByTelephony: "86" becomes an empty area code with
                    // an 11-character limit, and any other code is kept with a 20-character limit.
                    // setPhoneAreaCode stores the value after this rule, while setPhoneCode above
                    // kept the raw code.
                    if (mPhoneAreaCode.equals("86")) {
                        mPhoneAreaCode = "";
                        mIsInternationPhone = false;
                        phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else {
                        mIsInternationPhone = true;
                        phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                    AppPreferenceUtils.setPhoneAreaCode(mPhoneAreaCode);
                }
                break;
        }
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        if ("ACTION_CLOSE_LOGIN_TAOBAO".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        MobclickAgent.onEvent(this, "loginAccountBackEvent");
        // Back logs a counting event, then calls finishAnimation instead of super.onBackPressed.
        finishAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed to onPageStart matches the one onPause passes to onPageEnd, which
        // pairs the two calls for page timing.
        StatService.onPageStart(this, "账号密码登录");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "账号密码登录");
    }
}
