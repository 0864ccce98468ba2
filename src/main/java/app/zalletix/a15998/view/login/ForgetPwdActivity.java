/*
 * Runs a two-step password reset: step one takes a phone number and an SMS code, step two hides
 * the account section and takes a new password. Confirming calls the presenter's
 * updateMobilePassword; on success getMobileUpatePwd logs in with the same phone, encrypted
 * password and code, and getMobileLoginResult starts authorization, shows a toast and closes the
 * screen. mIsNext records which step is showing, and both back and toolbar navigation return to
 * step one before closing. mPhoneAreaCode and mIsInternationPhone, set from the locale lookup or
 * the country picker, choose the phone validation and length limit and go with every server call.
 */
package app.zalletix.a15998.view.login;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.TBaoAuthUtil;
import app.zalletix.a15998.model.event.PhoneAreaChangeEvent;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.CountryCodeUtils;
import app.zalletix.a15998.view.phoneArea.ChoiceCountryActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.watcher.PasswordTextWatcher;
import com.sylarix.androidframe.common.system.InputMethodUtils;
import com.sylarix.androidframe.common.text.PhoneNumberValidator;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.crypto.AesEncryptor;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.common.JsonResponse;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwdActivity extends LdyBaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    @Bind({R.id.toolbar_title})
    TextView toolbarTitle;
    @Bind({R.id.toolbar})
    Toolbar toolbar;
    @Bind({R.id.country_name_tv})
    TextView countryNameTv;
    @Bind({R.id.country_code_tv})
    TextView countryCodeTv;
    @Bind({R.id.choice_country_rl})
    RelativeLayout choiceCountryRl;
    @Bind({R.id.phone_cet})
    ClearEditText phoneCet;
    @Bind({R.id.verify_cet})
    ClearEditText verifyCet;
    @Bind({R.id.verify_btn})
    Button verifyBtn;
    @Bind({R.id.protocol_ll})
    LinearLayout protocolLl;
    @Bind({R.id.next_btn})
    Button nextBtn;
    @Bind({R.id.account_ll})
    LinearLayout accountLl;
    @Bind({R.id.psw_cet})
    ClearEditText pswCet;
    @Bind({R.id.psw_ll})
    LinearLayout pswLl;
    @Bind(R.id.psw_iv)
    ImageView pswIv;
    @Bind({R.id.confirm_btn})
    Button confirmBtn;

    /**
     * Built on the first successful code request, reused afterwards, and cancelled in onDestroy.
     */
    private CountTimer mCountTimer;
    /**
     * Empty for code 86, otherwise the dialing code without the plus sign; it is passed to every
     * presenter call.
     */
    private String mPhoneAreaCode = "";
    private boolean mIsInternationPhone = false;//是否是国外手机号
    /**
     * True while the password step is visible; read by both back paths.
     */
    private boolean mIsNext = false;
    /**
     * One instance guards both onConfirm and the verify-code request.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_register_or_forgetpsw;
    }

    @Override
    @NonNull
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void setImmersion(){
        getImmersion().initToolbar(toolbar, true);
    }

    /**
     * Toolbar navigation repeats onBackPressed, but hides the keyboard first.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        toolbarTitle.setText("找回密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyBoard();
                if (mIsNext){
                    accountLl.setVisibility(View.VISIBLE);
                    pswLl.setVisibility(View.GONE);
                    mIsNext = false;
                }else {
                    finishAnimation();
                }
            }
        });
        initViews();
    }

    private void initViews(){
        // The telNo extra prefills the phone field.
        String tel = getIntent().getStringExtra("telNo");
        phoneCet.setText(tel);
        // The protocol row is hidden on this screen, and the next button is enabled from the start
        // rather than waiting for input.
        protocolLl.setVisibility(View.GONE);
        nextBtn.setClickable(true);
        nextBtn.setEnabled(true);
        // The country row and locale lookup apply only when the stored type is "1"; otherwise the
        // fields keep their defaults (empty area code, domestic validation) and no length filter
        // is set here.
        String areaCode = AppPreferenceUtils.getPhoneAreaCodeType(this);
        if (!StringUtils2.isBlank(areaCode) && areaCode.equals("1")) {
            choiceCountryRl.setVisibility(View.VISIBLE);
            initLocationByTelephony();
        }else {
            choiceCountryRl.setVisibility(View.GONE);
        }

        pswCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Go on the keyboard submits; returning false lets the default editor
                // handling continue.
                if (actionId== EditorInfo.IME_ACTION_GO){
                    onConfirm();
                }
                return false;
            }
        });
        pswCet.addTextChangedListener(new PasswordTextWatcher(pswCet, this));
        // Tag 0 means the password is masked; the psw_iv click toggles it between 0 and 1.
        pswIv.setTag(0);
    }


    /**
     * 根据当前的位置信息获取所在地区
     */
    private void initLocationByTelephony(){
        // Index 0 holds the dialing code and index 1 the country name. For example, a code of "44"
        // is stored as "44", switches to international validation and allows 20 characters, while
        // "86" stores an empty code and allows 11.
        String [] phoneInfo = CountryCodeUtils.resolveCountryCode(this, true);
        if ("86".equals(phoneInfo[0])){
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//中国手机号为11位
        }else {
            mPhoneAreaCode = phoneInfo[0];
            mIsInternationPhone = true;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        countryCodeTv.setText("+" + phoneInfo[0]);
        countryNameTv.setText(phoneInfo[1]);
    }


    private void onConfirm(){
        // Checks run in order (empty password, format, empty code). The confirm button is disabled
        // before the request and is re-enabled only by the failure branches of getMobileUpatePwd
        // and getMobileLoginResult.
        if (!mFastClickAvoider.isFastClick()){
            String pwd = pswCet.getText().toString().trim();
            if (StringUtils2.isEmpty(pwd)){
                showToast("请输入新密码");
            }else if (!PasswordTextWatcher.isValidPassword(pwd)){
                showToast("登录密码为6至16位数字、字母或特殊字符");
            }else if (StringUtils2.isEmpty(verifyCet.getText().toString())){
                showToast("请输入验证码");
            }else{
                confirmBtn.setEnabled(false);
                // The password goes to the presenter AES-encrypted.
                getPresenter().updateMobilePassword(phoneCet.getText().toString(), AesEncryptor.encrypt(pwd),
                        AppSession.getBusinessId(), verifyCet.getText().toString(),mPhoneAreaCode);
            }
        }
    }


    @OnClick({R.id.confirm_btn, R.id.choice_country_rl, R.id.verify_btn, R.id.next_btn, R.id.psw_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                onConfirm();
                break;
            case R.id.choice_country_rl://选择地区
                // Request code 0 is the one handled in onActivityResult.
                startActivityForResult(new Intent(this, ChoiceCountryActivity.class), 0);
                break;
            case R.id.verify_btn:
                // Domestic numbers must pass isMobileNumber and international ones
                // isInternationalNumber. The request is sent only if the click is not too fast,
                // and verifyBtn stays disabled until getVerifyCodeResult.
                String telp = phoneCet.getText().toString().trim();
                if (StringUtils2.isEmpty(telp)){
                    showToast("请输入手机号码");
                }else if (!PhoneNumberValidator.isMobileNumber(telp) && !mIsInternationPhone){
                    showToast("手机号码不正确");
                }else if (!PhoneNumberValidator.isInternationalNumber(telp) && mIsInternationPhone) {
                    showToast("手机号码不正确");
                }else if (!mFastClickAvoider.isFastClick()){
                    verifyBtn.setEnabled(false);
                    verifyCet.requestFocus();
                    InputMethodUtils.showKeyboard(verifyCet, this);
                    getPresenter().getVerifyCode(telp, 1, AppSession.getBusinessId(),mPhoneAreaCode);
                }
                break;
            case R.id.next_btn:
                String phone = phoneCet.getText().toString().trim();
                // Step one checks only the length for domestic numbers (exactly 11), not the
                // mobile pattern used for verify_btn, and only that the code is non-blank; the
                // code is not checked with the server before moving on.
                if (StringUtils2.isBlank(phone))
                    showToast("请输入手机号码");
                else if (phone.length() != 11 && !mIsInternationPhone)
                    showToast("手机号码不正确");
                else if (!PhoneNumberValidator.isInternationalNumber(phone) && mIsInternationPhone)
                    showToast("手机号码不正确");
                else if (StringUtils2.isBlank(verifyCet.getText().toString()))
                    showToast("请输入验证码");
                else{
                    mIsNext = true;
                    hideSoftKeyBoard();
                    accountLl.setVisibility(View.GONE);
                    pswLl.setVisibility(View.VISIBLE);
                    confirmBtn.setText("完成");
                }
                break;
            case R.id.psw_iv:
                // Tag 0 switches to a visible password with the open-eye icon; any other tag
                // restores masked input.
                if (((Integer)view.getTag()) == 0){
                    pswCet.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    view.setTag(1);
                    ((ImageView)view).setImageResource(R.drawable.ic_eyes_on);
                }else{
                    pswCet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    view.setTag(0);
                    ((ImageView)view).setImageResource(R.drawable.ic_eyes_off);
                }
                // Changing the input type can move the caret, so it is placed back at the end of
                // the trimmed text.
                pswCet.setSelection(pswCet.getText().toString().trim().length());
                break;
            default:
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned data with request code 0 is applied.
        switch (requestCode) {
            case 0: //选择地区
                if (data != null) {
                    String countryName = data.getStringExtra("CountryName");
                    String areaCode = data.getStringExtra("AreaCode");
                    countryNameTv.setText(countryName);
                    countryCodeTv.setText("+" + areaCode);
                    // The choice is saved to preferences and announced with PhoneAreaChangeEvent
                    // so other screens can react.
                    AppPreferenceUtils.setPhoneArea(countryName);
                    AppPreferenceUtils.setPhoneCode(areaCode);
                    EventBus.getDefault().post(new PhoneAreaChangeEvent());
                    mPhoneAreaCode = areaCode;
                    // As in initLocationByTelephony, 86 is stored as an empty code with the
                    // 11-character limit.
                    if (mPhoneAreaCode.equals("86")){
                        mPhoneAreaCode = "";
                        mIsInternationPhone = false;
                        phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    }else {
                        mIsInternationPhone = true;
                        phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                    // Stores the normalized value, so an empty string is saved for 86.
                    AppPreferenceUtils.setPhoneAreaCode(mPhoneAreaCode);
                }
                break;
        }
    }

    @Override
    public void getVisitorInfoResult(JsonResponse response) {

    }

    @Override
    public void getVerifyCodeResult(boolean success, JsonResponse response) {
        if (success){
            // The timer is created once and reused on later requests. With auto-enable turned on,
            // the timer re-enables verifyBtn when the countdown ends.
            if (mCountTimer == null) {
                mCountTimer = new CountTimer(verifyBtn);
                mCountTimer.setAutoEnable(true);
            }
            mCountTimer.start();
            // After a code is sent, the next button gets the main-color background; it was already
            // clickable from initViews.
            nextBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color);
        }else {
            // On failure the button is re-enabled at once so the user can retry without a
            // countdown.
            verifyBtn.setEnabled(true);
        }
    }

    @Override
    public void getMobileLoginResult(boolean success, JsonResponse response) {
        if (success){
            String tel = phoneCet.getText().toString().trim();
            String psw = pswCet.getText().toString().trim();
            // startAuth receives the response result, the phone and the plain password. The toast
            // and finishAnimation run right away and do not wait for the callback.
            TBaoAuthUtil.startAuth(this, new TBaoAuthUtil.TAuthCallBack() {
                @Override
                public void onSucess(int authType) {
                    // On authorization success, the result handler receives the auth type and the
                    // entered verification code.
                    TBaoAuthUtil.handleAuthResult(authType, ForgetPwdActivity.this,
                            0, verifyCet.getText().toString());
                }

                @Override
                public void onFailure() {}
            }, " ", response.getResult(), tel, psw);
            showToast("更改成功");
            finishAnimation();
        }else{
            // A failed login re-enables confirm so the user can submit again.
            confirmBtn.setEnabled(true);
        }
    }

    @Override
    public void getGuiderInfoSuccess(JsonResponse response) {

    }

    @Override
    public void getGuiderInfoByCodeSuccess() {

    }


    @Override
    public void getMobileUpatePwd(boolean success) {
        // After a successful update, mobileLogin signs in with the new credentials and its outcome
        // arrives in getMobileLoginResult; on failure, confirm is re-enabled.
        if (success){
            String phone = phoneCet.getText().toString().trim();
            String pwd = pswCet.getText().toString().trim();
            getPresenter().mobileLogin("", phone, 1,
                    AesEncryptor.encrypt(pwd), AppSession.getBusinessId(), verifyCet.getText().toString(),mPhoneAreaCode);
        }else {
            confirmBtn.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // During the password step, back returns to step one instead of closing.
        if (mIsNext){
            accountLl.setVisibility(View.VISIBLE);
            pswLl.setVisibility(View.GONE);
            mIsNext = false;
        }else {
            finishAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page label for Baidu statistics.
        StatService.onPageStart(this, "找回密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "找回密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the views are unbound, so the countdown stops referring to
        // verifyBtn.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
        ButterKnife.unbind(this);
    }

}
