/*
 * Runs a two-step phone registration screen: the first panel takes the phone number, SMS
 * verification code, an optional invitation code and agreement to the protocol, and the second
 * takes the password. Clicks go through onViewClicked, which checks the input and then asks
 * LoginPresenter for a verification code, a guider lookup or the final mobileLogin call. The
 * presenter answers through the LoginContract.View callbacks such as getVerifyCodeResult,
 * getGuiderInfoByCodeSuccess and getMobileLoginResult. mIsNext records which panel is showing and
 * decides whether back opens a confirm dialog or leaves the screen. mPhoneAreaCode and
 * mIsInternationPhone come from the device's resolved country or the country picker, and they
 * decide which phone checks apply.
 */
package app.zalletix.a15998.view.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.PhoneInfoChangedEvent;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.jsonanalyis.login.GuiderCodeAnalyis;
import app.zalletix.a15998.presenter.H5.WebPageLauncher;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.CountryCodeUtils;
import app.zalletix.a15998.view.phoneArea.ChoiceCountryActivity;
import app.zalletix.a15998.view.productList.ScannerCameraActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.system.InputMethodUtils;
import com.sylarix.androidframe.common.text.PhoneNumberValidator;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.crypto.AesEncryptor;
import com.sylarix.androidframe.common.watcher.PasswordTextWatcher;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import welrevio.amapcenter.AmapLocation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class RegisterActivity extends LdyBaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    /**
     * Intent extra key read into mFlag; when it equals ScannerCameraActivity.SCANNERCAMERA,
     * registration sends the guiderId extra instead of the typed invitation code and skips the
     * bind-guider page after success.
     */
    public static final String FLAG = "flag";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.choice_country_rl)
    RelativeLayout choiceCountryRl;
    /**
     * 手机号
     */
    @Bind(R.id.phone_cet)
    ClearEditText phoneCet;
    /**
     * 验证码
     */
    @Bind(R.id.verify_cet)
    ClearEditText verifyCet;
    /**
     * 获取验证码
     */
    @Bind(R.id.verify_btn)
    Button verifyBtn;
    /**
     * 下一步按钮
     */
    @Bind(R.id.next_btn)
    Button nextBtn;
    /**
     * 密码
     */
    @Bind(R.id.psw_cet)
    ClearEditText pswCet;
    /**
     * 确认按钮
     */
    @Bind(R.id.confirm_btn)
    Button confirmBtn;

    @Bind(R.id.inviter_tv)
    TextView inviterTv;

    @Bind(R.id.protocol_tv)
    TextView protocolTv;

    @Bind(R.id.account_ll)
    LinearLayout accountLl;
    @Bind(R.id.psw_ll)
    LinearLayout pswLl;

    @Bind(R.id.inviter_ll)
    LinearLayout inviterLl;

    @Bind(R.id.psw_iv)
    ImageView pswIv;

    @Bind(R.id.inviter_iv)
    ImageView inviterIv;
    /**
     * 邀请码输入框
     */
    @Bind(R.id.guider_code_fl)
    FrameLayout guiderCodeFl;
    /**
     * 接受用户注册协议
     */
    @Bind(R.id.accept_protocol_iv)
    ImageView acceptProtocolIv;

    /**
     * 邀请码输入框
     */
    @Bind(R.id.guider_code_cet)
    ClearEditText guiderCodeCet;

    /**
     * Created on the first successful code request and reused by later ones; cancelled and cleared
     * in onDestroy.
     */
    private CountTimer mCountTimer;

    /**
     * Stays -1 when the launching intent carries no FLAG extra.
     */
    private int mFlag = -1;

    @Bind(R.id.country_code_tv)
    TextView countryCodeTv;
    @Bind(R.id.country_name_tv)
    TextView countryNameTv;

    /**
     * Taken from the "guiderId" extra and sent to the presenter only when mFlag equals
     * SCANNERCAMERA.
     */
    private String mGuiderCode;

    /**
     * Held empty for the "86" code, so the presenter then receives an empty area code; otherwise
     * holds the numeric code without the "+".
     */
    private String mPhoneAreaCode = "";  //电话国际区域码

    /**
     * True selects PhoneNumberValidator.isInternationalNumber and a 20-character limit; false
     * selects the isMobileNumber or 11-character checks and an 11-character limit.
     */
    private boolean mIsInternationPhone = false;

    /**
     * True while the password panel is visible; next() sets it and backPreSetting() clears it.
     */
    private boolean mIsNext = false; //点击下一步

    /**
     * 接受协议状态
     */
    private boolean mIsSelected = true;
    /**
     * 打开邀请码开关状态
     */
    private boolean mIsOpen = false;

    /**
     * One instance is shared by onConfirm and the verify-code branch, so both consult the same
     * click history.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_register_or_forgetpsw;
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar, true);//沉浸式
    }

    @Override
    protected void onCreateMvp() {
        mFlag = getIntent().getIntExtra(FLAG, -1);
        mGuiderCode = getIntent().getStringExtra("guiderId");
        setImmersion();
        toolbarTitle.setText("注册");
        // The toolbar back arrow behaves like onKeyDown: on the password panel it asks for
        // confirmation, otherwise it logs the analytics back event and closes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyBoard();
                if (mIsNext) {
                    showLogoutSettingPassword();
                } else {
                    MobclickAgent.onEvent(RegisterActivity.this, "loginRegisterBackEvent");
                    finishAnimation();
                }
            }
        });
        initLocation();
        initViews();
    }

    private void initLocation() {
        LbsLocator.requestLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation amapLocation) {

            }
        });

    }

    /**
     * 初始化界面
     */
    private void initViews() {
        protocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        protocolTv.getPaint().setAntiAlias(true);//抗锯齿

        protocolTv.setText("用户注册协议");
        if (AppSession.isInviterEnabled()) {
            inviterLl.setVisibility(View.VISIBLE);
        } else {
            inviterLl.setVisibility(View.GONE);
        }
        // The country row and device-based area code apply only when the stored area code type is
        // "1"; otherwise mPhoneAreaCode stays "" and mIsInternationPhone stays false, so the
        // 11-character rules apply.
        if ("1".equals(AppPreferenceUtils.getPhoneAreaCodeType(this))) {//国际化
            choiceCountryRl.setVisibility(View.VISIBLE);
            initLocationByTelephony();
        } else {
            choiceCountryRl.setVisibility(View.GONE);
        }
        pswCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME "Go" action on the password field submits the same way as the confirm
                // button; returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    onConfirm();
                }
                return false;
            }
        });
        pswCet.addTextChangedListener(new PasswordTextWatcher(pswCet, this));
        // Tag 0 means the password is hidden, and the psw_iv click toggles it between 0 and 1; it
        // is set here because that click casts the tag to Integer.
        pswIv.setTag(0);
    }

    /**
     * 初始化国际手机区域码
     */
    public void initLocationByTelephony() {
        // resolveCountryCode returns {code, name}. For {"86", name}, mPhoneAreaCode becomes ""
        // with an 11-character limit; for {"44", name}, mPhoneAreaCode becomes "44" with a
        // 20-character limit. The label shows "+" before the code.
        String[] countryCodeAndName = CountryCodeUtils.resolveCountryCode(this, true);
        if ("86".equals(countryCodeAndName[0])) {
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mPhoneAreaCode = countryCodeAndName[0];
            mIsInternationPhone = true;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        countryCodeTv.setText("+" + countryCodeAndName[0]);
        countryNameTv.setText(countryCodeAndName[1]);
    }

    /**
     * 设置返回上一级密码找回的弹框
     */
    private void showLogoutSettingPassword() {

        // The dialog is shown first so that the custom layout set on its window afterwards is the
        // content the user sees; both buttons are then looked up inside that layout.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_setting_password);
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK returns to the phone panel and clears the password; cancel only closes the
                // dialog, leaving the password panel in place.
                backPreSetting();
                dialog.dismiss();
            }
        });
    }

    /**
     * 返回上一步
     */
    private void backPreSetting() {
        // Only the password is cleared; the phone, verification and invitation fields keep their
        // text, so next can be pressed again without retyping.
        mIsNext = false;
        accountLl.setVisibility(View.VISIBLE);
        pswLl.setVisibility(View.GONE);
        pswCet.setText("");
    }

    /**
     * 下一步
     */
    private void next() {
        mIsNext = true;
        hideSoftKeyBoard();
        accountLl.setVisibility(View.GONE);
        pswLl.setVisibility(View.VISIBLE);
    }

    /**
     * 已经注册的弹框
     */
    private void showPhoneAlreadyRegister() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_phone_already_register);

        TextView titleTv = (TextView) dialog.getWindow().findViewById(R.id.tv_title);

        SpanUtils phoneSpannable = new SpanUtils();//生产手机号数据
        phoneSpannable.append("手机号");
        // The bare number is shown unless the area code type is "1" and a stored area code exists.
        // Example: stored code "852" and number "12345678" give "(852)12345678".
        if (!"1".equals(AppPreferenceUtils.getPhoneAreaCodeType(this))||StringUtils2.isEmpty(AppPreferenceUtils.getPhoneAreaCode(this))) {
            phoneSpannable.append(phoneCet.getText().toString()).setForegroundColor(ContextCompat.getColor(this, R.color.color_FF5C30));
        }else {
            phoneSpannable.append("("+AppPreferenceUtils.getPhoneAreaCode(this)+")" + phoneCet.getText().toString()).setForegroundColor(ContextCompat.getColor(this, R.color.color_FF5C30));
        }
        phoneSpannable.append("已经是会员账号，您可以直接登录！");

        titleTv.setText(phoneSpannable.create());

        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the number and posts a sticky PhoneInfoChangedEvent, so a subscriber that
                // registers later still receives it, then opens LoginActivity with "mobile" and
                // fromRegister = 1.
                finish();
                AppPreferenceUtils.setRegisterPhone(phoneCet.getText().toString());
                EventBus.getDefault().postSticky(new PhoneInfoChangedEvent());
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                intent.putExtra("mobile", phoneCet.getText().toString());
                intent.putExtra("fromRegister", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * 注册按钮点击
     */
    private void onConfirm() {
        if (mFastClickAvoider.isFastClick()) {
            return;
        }

        // The password is trimmed but the code is not; the isBlank check still rejects a code made
        // only of spaces.
        String password = pswCet.getText().toString().trim();
        String verificationCode = verifyCet.getText().toString();

        if (StringUtils2.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (!PasswordTextWatcher.isPasswordLengthValid(password)) {
            showToast("登录密码至少为6至16位");
            return;
        }
        if (StringUtils2.isBlank(verificationCode)) {
            showToast("请输入验证码");
            return;
        }
        // Stays disabled until getMobileLoginResult re-enables it on failure; on success the
        // screen is closed.
        confirmBtn.setEnabled(false);
        String channel = AppSession.getBusinessId();
        // The scan flow sends mGuiderCode from the intent; otherwise the typed invitation code is
        // sent, which may be empty. The password is passed through AesEncryptor.encrypt before it
        // reaches the presenter.
        if (mFlag == ScannerCameraActivity.SCANNERCAMERA) {
            getPresenter().mobileLogin(mGuiderCode, phoneCet.getText().toString(), 0, AesEncryptor.encrypt(password), channel, verificationCode, mPhoneAreaCode);
        } else {
            getPresenter().mobileLogin(guiderCodeCet.getText().toString(), phoneCet.getText().toString(), 0, AesEncryptor.encrypt(password), channel, verificationCode, mPhoneAreaCode);
        }
    }

    @OnClick({R.id.confirm_btn, R.id.choice_country_rl, R.id.protocol_tv
            , R.id.verify_btn, R.id.accept_protocol_iv, R.id.inviter_title_ll, R.id.scan_code_iv, R.id.next_btn, R.id.psw_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                onConfirm();
                break;
            case R.id.choice_country_rl:
                // Request code 0 is matched in onActivityResult to apply the chosen country.
                startActivityForResult(new Intent(this, ChoiceCountryActivity.class), 0);
                break;
            case R.id.protocol_tv:
                new WebPageLauncher(this).openPageByTag("用户注册协议");
                break;
            case R.id.verify_btn:
                String phone = phoneCet.getText().toString().trim();
                if (StringUtils2.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                // Only one of the two checks applies, chosen by mIsInternationPhone: domestic mode
                // needs isMobileNumber, international mode needs isInternationalNumber.
                if (!PhoneNumberValidator.isMobileNumber(phone) && !mIsInternationPhone) {
                    showToast("手机号码不正确");
                    return;
                }

                if (!PhoneNumberValidator.isInternationalNumber(phone) && mIsInternationPhone) {
                    showToast("手机号码不正确");
                    return;
                }

                //防止重复点击
                if (mFastClickAvoider.isFastClick()) {
                    return;
                }

                // verifyBtn stays disabled until getVerifyCodeResult: on success CountTimer takes
                // the button over, on failure it is re-enabled.
                verifyBtn.setEnabled(false);
                verifyCet.requestFocus();
                InputMethodUtils.showKeyboard(verifyCet, this);

                getPresenter().getVerifyCode(phone, 0, AppSession.getBusinessId(), mPhoneAreaCode);
                break;
            case R.id.accept_protocol_iv:
                // Only the flag and the look of the next button change here; the next_btn branch
                // enforces the agreement.
                if (mIsSelected) {
                    mIsSelected = false;
                    nextBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_gray);
                    acceptProtocolIv.setImageResource(R.drawable.ic_choose_no);
                } else {
                    nextBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color);
                    acceptProtocolIv.setImageResource(R.drawable.ic_choose);
                    mIsSelected = true;
                }
                break;
            case R.id.inviter_title_ll:
                // Collapsing only hides the field; text left in it is still checked and sent by
                // next_btn and onConfirm.
                mIsOpen = !mIsOpen;
                if (mIsOpen) {
                    guiderCodeFl.setVisibility(View.VISIBLE);
                    inviterIv.setImageResource(R.drawable.ic_fanhui);
                    inviterTv.setText("收起");
                } else {
                    guiderCodeFl.setVisibility(View.GONE);
                    inviterIv.setImageResource(R.drawable.ic_fanhui1);
                    inviterTv.setText("完善邀请人信息");
                }
                break;
            case R.id.scan_code_iv:
                Intent intent = new Intent(this, ScannerCameraActivity.class);
                intent.putExtra("activityTag", "activityTag");
                // Request code 999 is matched in onActivityResult, which parses the scanned code.
                startActivityForResult(intent, 999);
                break;
            case R.id.next_btn:
                String phoneNumber = phoneCet.getText().toString().trim();
                String guiderCode = guiderCodeCet.getText().toString().trim();
                if (phoneNumber.isEmpty()) {
                    showToast("请输入手机号码");
                    return;
                }
                // Domestic mode only checks that the trimmed number has 11 characters, whereas
                // verify_btn uses isMobileNumber.
                if (phoneNumber.length() != 11 && !mIsInternationPhone) {
                    showToast("手机号码不正确");
                    return;
                }
                if (!PhoneNumberValidator.isInternationalNumber(phoneNumber) && mIsInternationPhone) {
                    showToast("手机号码不正确");
                    return;
                }

                if (StringUtils2.isBlank(verifyCet.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                // The invitation code is optional, but when present it must be exactly 6
                // characters; for example "12345" is rejected.
                if (!StringUtils2.isEmpty(guiderCode) && guiderCode.length() != 6) {
                    showToast("邀请码格式错误");
                    return;
                }
                if (!mIsSelected) {
                    showToast("请勾选用户注册协议");
                    return;
                }
                //        如果guiderCode不为空，请求推荐人信息，否则进入
                if (!StringUtils2.isEmpty(guiderCode)) {
                    getPresenter().getGuiderInfoByCode(guiderCode);
                } else {
                    next();
                }
                break;
            case R.id.psw_iv:
                // Tag 0 switches to visible text and tag 1 back to masked text. The cursor is then
                // moved to the end, because changing the input type moves it.
                if ((Integer) view.getTag() == 0) {
                    pswCet.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    view.setTag(1);
                    ((ImageView) view).setImageResource(R.drawable.ic_eyes_on);
                } else {
                    pswCet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    view.setTag(0);
                    ((ImageView) view).setImageResource(R.drawable.ic_eyes_off);
                }
                pswCet.setSelection(pswCet.getText().toString().trim().length());//焦点移动到最后
                break;
        }
    }

    @Override
    public void getVisitorInfoResult(JsonResponse response) {

    }

    @Override
    public void getVerifyCodeResult(boolean success, JsonResponse response) {
        if (success) {
            // The timer is built once, with its background changes turned off, and restarted on
            // each later success.
            if (mCountTimer == null) {
                mCountTimer = new CountTimer(verifyBtn);
                mCountTimer.setChangeBackground(false);
            }
            mCountTimer.start();
            nextBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color);
        } else {
            verifyBtn.setEnabled(true);

            // A warning response opens the already-registered dialog, which offers to go to login
            // with this number.
            if (response != null && response.isWarning()) {
                showPhoneAlreadyRegister();
            }
        }
    }

    @Override
    public void getMobileLoginResult(boolean success, JsonResponse response) {
        if (success) {
            // The result is parsed into a UserBean; when parsing yields one, the typed mobile and
            // password are set on it before AppSession.saveUser.
            PreferencesUtils.putBoolean(this, "is_first_visit", true);
            UserBean userBean = JsonUtil.getGson().fromJson(response.getResult(), UserBean.class);
            if (userBean != null) {
                userBean.setMobile(phoneCet.getText().toString());
                userBean.setPassword(pswCet.getText().toString());

                AppSession.saveUser(userBean);
            }

            showToast("注册成功");

            // The bind-guider page opens only when the guider id is 0 (or no user was parsed) and
            // the scan flow is not active. Example: guiderId 0 and mFlag -1 go to the bind page;
            // mFlag SCANNERCAMERA always goes home.
            if ((userBean != null ? userBean.getGuiderId() : 0) == 0 && mFlag != ScannerCameraActivity.SCANNERCAMERA) {
                PageRouter.startBindGuiderPage(this, verifyCet.getText().toString());
                finishAnimation();
            } else {
                PageRouter.startHomePage(this);
                finishAnimation();
            }

            // Sent after either route, once the user has registered.
            sendBroadcast(new Intent("ACTION_CLOSE_LOGIN_TAOBAO"));
        } else {
            confirmBtn.setEnabled(true);
        }
    }

    @Override
    public void getGuiderInfoSuccess(JsonResponse response) {
        try {
            // The "guiderCode" from the response fills the invitation field; on JSONException the
            // stack trace is printed and the field is left as it was.
            StringUtils2.setText(guiderCodeCet, response.getResultString("guiderCode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getGuiderInfoByCodeSuccess() {
        // The presenter accepted the invitation code, so the password panel is shown.
        next();
    }

    @Override
    public void getMobileUpatePwd(boolean success) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanned guide code fills the field directly. A guide id instead triggers
        // getGuiderInfo, whose answer fills the field through getGuiderInfoSuccess.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            GuiderCodeAnalyis guiderCodeAnalyis = new GuiderCodeAnalyis();
            guiderCodeAnalyis.parseGuiderCode(data.getStringExtra("code"), new GuiderCodeAnalyis.GuiderCodeAnalyisListener() {
                @Override
                public void onGetCode(int type, String code) {
                    if (!StringUtils2.isEmpty(code)) {
                        if (type == GuiderCodeAnalyis.TYPE_GUIDE_CODE) {
                            guiderCodeCet.setText(code);
                        } else if (type == GuiderCodeAnalyis.TYPE_GUIDE_ID) {
                            //导购码
                            getPresenter().getGuiderInfo("", code, "", "");
                        }
                    }
                }
            });
        }
        // Runs for any request 0 result that carries data, whatever the resultCode, and applies
        // the same "86" rule as initLocationByTelephony.
        if (requestCode == 0 && data != null) {
            String countryName = data.getStringExtra("CountryName");
            String countryCode = data.getStringExtra("AreaCode");

            countryNameTv.setText(countryName);
            countryCodeTv.setText("+" + countryCode);

            // The raw name and code are stored, and PhoneInfoChangedEvent is posted as a
            // non-sticky event so current subscribers refresh.
            AppPreferenceUtils.setPhoneArea(countryName);
            AppPreferenceUtils.setPhoneCode(countryCode);
            EventBus.getDefault().post(new PhoneInfoChangedEvent());

            mPhoneAreaCode = countryCode;
            if ("86".equals(mPhoneAreaCode)) {
                mPhoneAreaCode = "";
                mIsInternationPhone = false;
                phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                mIsInternationPhone = true;
                phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            }
            // Saved after mapping, so choosing "86" stores "" while choosing "44" stores "44".
            AppPreferenceUtils.setPhoneAreaCode(mPhoneAreaCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the toolbar arrow; every key returns false.
        if (mIsNext && keyCode == KeyEvent.KEYCODE_BACK) {
            showLogoutSettingPassword();
        } else if (!mIsNext && keyCode == KeyEvent.KEYCODE_BACK) {
            MobclickAgent.onEvent(this, "loginRegisterBackEvent");
            finishAnimation();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible period is
        // timed.
        StatService.onPageStart(this, "用户注册");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "用户注册");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled before unbinding views so that the timer stops updating verifyBtn once the
        // screen is destroyed.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }

        ButterKnife.unbind(this);
    }

}
