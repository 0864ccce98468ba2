/*
 * Changes the login mobile number in two passes of this same screen, chosen by the pageType extra.
 * In pass 1 the user enters the old number and a code sent to it, and confirming starts a second
 * instance with pageType 2 and that code as oldVerifyCode. In pass 2 the user enters the new
 * number and its code, confirms in a dialog, and both codes, the number and the area code go to
 * ModifyAccountPresenter, which answers through the contract callbacks. Success posts
 * AccountModifiedEvent and cancelling the dialog posts ModifyAccountCancelEvent; both passes
 * subscribe to both events, so either one closes the whole flow.
 */
package app.zalletix.a15998.view.settings;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.AccountModifiedEvent;
import app.zalletix.a15998.model.event.ModifyAccountCancelEvent;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.CountryCodeUtils;
import app.zalletix.a15998.view.customView.ConfirmDialog;
import app.zalletix.a15998.view.phoneArea.ChoiceCountryActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.PhoneNumberValidator;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.watcher.PhoneNumberTextWatcher;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.CountTimer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通过验证码修改帐号
 */
public class ModifyAccountActivity extends LdyBaseMvpActivity<ModifyAccountContract.View, ModifyAccountPresenter> implements View.OnClickListener, ModifyAccountContract.View {


    @Bind(R.id.activity_modify_account_tv)
    TextView mModifyAccountTv;
    @Bind(R.id.activity_old_account_et)
    ClearEditText mOldAccountEt;
    @Bind(R.id.activity_modify_account_verify_btn)
    Button mModifyAccountVerifyBtn;
    @Bind(R.id.activity_modify_account_verify_et)
    ClearEditText mModifyAccountVerifyEt;
    @Bind(R.id.activity_modify_account_confirm_btn)
    Button modifyAccountConfirmBtn;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.country_name_tv)
    TextView mCountryNameTv;
    @Bind(R.id.country_code_tv)
    TextView mCountryCodeTv;
    @Bind(R.id.choice_county_rl)
    RelativeLayout mChoiceCountyRl;
    private String mCountryName;
    /**
     * When it reports a rapid click, the code request is skipped.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    private String mPhoneNum;
    /**
     * Decides hints, button text, which request the presenter makes and what confirm does.
     */
    private int mPageType = 1;   //当页的状态 1是验证原手机号  2操作修改手机号
    /**
     * Code entered in pass 1, read from the intent in pass 2; it stays empty in pass 1.
     */
    private String oldVerifyCode = "";
    /**
     * Request code for the country picker, matched by case 0 in onActivityResult.
     */
    private int mRequestCode = 0;
    private String mPhoneCode;
    /**
     * Area code sent to the presenter; it stays empty when the code is 86, which this class treats
     * as domestic.
     */
    private String mPhoneAreaCode = "";
    /**
     * Chooses between the domestic and the international validator and between the 11 and 20
     * character input limits.
     */
    private boolean mIsInternationPhone = false;

    /**
     * Reported under the same page name as the end call in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(mContext, "修改登录账号");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(mContext, "修改登录账号");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancelling the confirm dialog closes every open pass, not just the top one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyAccountCancelEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountModifiedEvent event) {
        finish();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionToolbar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "修改登录账号");
        initContentView();

        // Registered after the views are set up; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_modify_account;
    }

    @NonNull
    @Override
    public ModifyAccountPresenter createPresenter() {
        return new ModifyAccountPresenter(mContext);
    }

    private void initContentView() {
        // A missing extra counts as pass 1.
        mPageType = getIntent().getIntExtra("pageType", 1);
        if (1 == mPageType) {
            oldVerifyCode = "";
            modifyAccountConfirmBtn.setText("下一步");
            mOldAccountEt.setHint("请输入原手机号码");
            mModifyAccountTv.setText("为保障您的账号安全，需验证您的旧手机号码");
        } else {
            oldVerifyCode=getIntent().getStringExtra("oldVerifyCode");
            modifyAccountConfirmBtn.setText("确定");
            mOldAccountEt.setHint("请输入新手机号码");
            mModifyAccountTv.setText("请输入您的新手机号码，修改成功后将使用新的手机号码登录，原消费记录将保留到新的手机账号。");
        }

        mModifyAccountVerifyBtn.setOnClickListener(this);
        modifyAccountConfirmBtn.setOnClickListener(this);
        modifyAccountConfirmBtn.setEnabled(true);

        // PhoneNumberTextWatcher gets both the input and this activity.
        mOldAccountEt.addTextChangedListener(new PhoneNumberTextWatcher(mOldAccountEt, this));
        mChoiceCountyRl.setOnClickListener(this);
        String phoneAreaCodeType = AppPreferenceUtils.getPhoneAreaCodeType(this);
        // The country row appears only when the saved type is exactly "1"; otherwise the area code
        // stays empty and numbers are checked as domestic.
        if (StringUtils2.isEmpty(phoneAreaCodeType) || !phoneAreaCodeType.equals("1")) {
            mChoiceCountyRl.setVisibility(View.GONE);
        } else {
            mChoiceCountyRl.setVisibility(View.VISIBLE);
            initLocationByTelephony();
        }
    }

    public void initLocationByTelephony() {
        // As used here, str[0] is the dialling code without a plus and str[1] is the country name.
        String[] str = CountryCodeUtils.resolveCountryCode(this, true);
        if ("86".equals(str[0])) {
            mPhoneAreaCode = "";
            mIsInternationPhone = false;
            mOldAccountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            mPhoneAreaCode = str[0];
            mIsInternationPhone = true;
            // Example: code 852 stores mPhoneAreaCode "852", allows 20 characters and shows
            // "+852".
            mOldAccountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        mCountryCodeTv.setText("+" + str[0]);
        mCountryNameTv.setText(str[1]);
    }

    @Override
    public void onClick(View view) {
        // Read before the switch, so it is refreshed on every click, including taps on the country
        // row.
        mPhoneNum = mOldAccountEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.choice_county_rl://选择区域
                startActivityForResult(new Intent(mContext, ChoiceCountryActivity.class), mRequestCode);
                break;
            case R.id.activity_modify_account_verify_btn://获取验证码
                // Checks run in order: empty, then the domestic validator when not international,
                // then the international validator when international.
                if (mPhoneNum.isEmpty()) {
                    showToast("请输入手机号码");
                    return;
                } else if (!PhoneNumberValidator.isValidChinaMobile(mPhoneNum) && !mIsInternationPhone) {
                    showToast("手机号码输入有误");
                    return;
                } else if (!PhoneNumberValidator.isValidInternationalMobile(mPhoneNum) && mIsInternationPhone) {
                    showToast("手机号码输入有误");
                    return;
                }

                // The button stays disabled until getVerifyCodeError re-enables it or the
                // countdown started in getVerifyCodeFinish2 takes over.
                if (!mFastClickAvoider.isRapidClick()) {
                    mModifyAccountVerifyBtn.setEnabled(false);
                    getVerificationCode(mPhoneNum);
                }

                break;
            case R.id.activity_modify_account_confirm_btn:
                String verifyCode = mModifyAccountVerifyEt.getText().toString().trim();

                // The two passes differ only in the prompt; a number and a code are required in
                // both.
                if (1 == mPageType) {
                    if (StringUtils2.isEmpty(mOldAccountEt.getText().toString().trim())) {
                        showToast("请输入原手机号码");
                        return;
                    }
                } else {
                    if (StringUtils2.isEmpty(mOldAccountEt.getText().toString().trim())) {
                        showToast("请输入新手机号码");
                        return;
                    }
                }
                if (verifyCode.isEmpty()) {
                    showToast("请输入验证码");
                    return;
                }

                // The pass-1 code is not sent to the presenter here; it travels to pass 2 and is
                // submitted with the new code.
                if (1 == mPageType) {//进入修改手机页面
                    startActivity(new Intent(mContext, ModifyAccountActivity.class)
                            .putExtra("pageType", 2)
                            .putExtra("oldVerifyCode", verifyCode));
                } else {//确定修改手机流程
                    updateAccount(mPhoneNum);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (data != null) {
                    mCountryName = data.getStringExtra("CountryName");
                    mPhoneCode = data.getStringExtra("AreaCode");
                    mCountryNameTv.setText(mCountryName);
                    mCountryCodeTv.setText("+" + mPhoneCode);
                    AppPreferenceUtils.setPhoneArea(mCountryName);
                    AppPreferenceUtils.setPhoneCode(mPhoneCode);

                    // A picked 86 becomes an empty area code with the 11-character limit; any
                    // other code, such as 852, is kept and allows 20 characters.
                    mPhoneAreaCode = mPhoneCode;
                    if (mPhoneAreaCode.equals("86")) {
                        mPhoneAreaCode = "";
                        mIsInternationPhone = false;
                        mOldAccountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else {
                        mIsInternationPhone = true;
                        mOldAccountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                    // Saves the same value sent to the presenter, so 86 is stored as empty.
                    AppPreferenceUtils.setPhoneAreaCode(mPhoneAreaCode);

                }
                break;
            default:
                break;
        }
    }

    public void updateAccount(final String phone) {
        // The dialog takes five sixths of the screen width, e.g. 900 px on a 1080 px screen.
        int popWidth = DensityUtils.getScreenWidth(mContext) * 5 / 6;
        final ConfirmDialog dialog = new ConfirmDialog(this, popWidth);
        SpannableStringBuilder spannableStringBuilder;
        // The area code appears only when the country row is enabled and a non-domestic code is
        // set, e.g. (852)91234567; otherwise only the number is shown.
        if (AppPreferenceUtils.getPhoneAreaCodeType(this).equals("1")) {
            if (!StringUtils2.isEmpty(mPhoneAreaCode)) {
                spannableStringBuilder = new SpanUtils().append("确定将登陆账号修改为")
                        .appendLine("(" + mPhoneAreaCode + ")" + phone).setForegroundColor(getResources().getColor(R.color.main_color)).append("修改后需新登陆").create();
            } else {
                spannableStringBuilder = new SpanUtils().append("确定将登陆账号修改为")
                        .appendLine(phone).setForegroundColor(getResources().getColor(R.color.main_color)).append("修改后需新登陆").create();
            }
        } else {
            spannableStringBuilder = new SpanUtils().append("确定将登陆账号修改为")
                    .appendLine(phone).setForegroundColor(getResources().getColor(R.color.main_color)).append("修改后需新登陆").create();
        }
        dialog.getTitleView().setText(spannableStringBuilder);
        dialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                EventBus.getDefault().post(new ModifyAccountCancelEvent());
            }
        });
        // modifyAccount runs before dismiss and checks the code again, so an empty code shows a
        // toast and sends nothing.
        dialog.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyAccount(phone);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void getVerifyCodeError(String msg) {
        showToast(msg);
        mModifyAccountVerifyBtn.setEnabled(true);
    }

    public void modifyAccount(String mPhoneNum) {
        final String verifyCode = mModifyAccountVerifyEt.getText().toString().trim();
        if (verifyCode.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        // Sends the new number, the pass-1 code, the new code and the area code in one request.
        getPresenter().submitModifyMobile(mPhoneNum, oldVerifyCode, verifyCode, mPhoneAreaCode);
    }

    @Override
    public void submitModifyMobileFinish() {
        showToast("修改成功!");
        EventBus.getDefault().post(new AccountModifiedEvent());
        AppSession.saveMobile(mContext, "");
    }

    @Override
    public void submitModifyMobileError(String msg) {
        showToast(msg);
    }

    public void getVerificationCode(String mPhoneNum) {
        // mPageType tells the presenter whether the code is for the old or the new number.
        getPresenter().getVerifyCode(mPageType, mPhoneNum,mPhoneAreaCode);
    }

    @Override
    public void getVerifyCodeFinish2(String msg) {
        CountTimer mCountTimer = new CountTimer(mModifyAccountVerifyBtn);
        mCountTimer.setAutoDisable(false);
        mCountTimer.start();

        modifyAccountConfirmBtn.setBackgroundResource(R.drawable.bg_btn_corners_main_color_3);
    }
}
