/*
 * Lets the user type an invitation code on a custom keypad, or scan one, and looks it up on the
 * server. A completed entry or a scan result sends a request whose shared callback first stores
 * the returned alias. It then forwards the code to RegisterActivity when this screen was opened
 * from the scanner. Otherwise it opens BrandJoinActivity when the response carries positive
 * business and guider ids, or shows the invalid-code message and clears the keypad. mFrom, read
 * from the launching intent, picks between these paths and decides whether the scan icon shows. A
 * broadcast with action ACTION_CLOSE_GUIDER_CODE closes the screen.
 */
package app.zalletix.a15998.view.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.login.GuideBean;
import app.zalletix.a15998.model.jsonanalyis.login.GuiderCodeAnalyis;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.productList.ScannerCameraActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.KeyboardUtil;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

public class GuiderCodeActivity extends LdyBaseActivity {
    /**
     * Extra key used both to read how this screen was opened and to pass SCANNERCAMERA on to
     * RegisterActivity.
     */
    public static final String FROM = "flag";
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.llyt_input)
    LinearLayout llytInput;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    /**
     * Holds −1 when the launching intent has no such extra.
     */
    private int mFrom;
    private KeyboardUtil mKeyBoard;
    /**
     * mType and mVerifyCode are passed through unchanged to BrandJoinActivity.
     */
    private int mType = 0;
    private String mVerifyCode;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;


    /**
     * Both the code lookup and the scanned guider-id lookup use this callback, so their results
     * branch the same way.
     */
    private ApiRequestCallback callback = new ApiRequestCallback(this, false, false) {
        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            String guiderAlias = response.getResultString("guiderAlias");
            // The alias is saved before the bean is parsed, so it is stored even when parsing
            // yields null.
            AppPreferenceUtils.setGuiderAlias(GuiderCodeActivity.this.mContext,guiderAlias);
            String guiderCode = "";
            GuideBean bean = JsonUtil.getInstance().fromJson(response.getResult(), GuideBean.class);
            int guiderId = 0;
            String businessId = "";
            // When the bean is null, the ids stay at 0 and "", and the non-scanner path falls
            // through to the error branch.
            if(bean != null) {
                guiderId = bean.getGuiderId();
                businessId = bean.getBusinessId();
                guiderCode = bean.getGuiderCode();
                // Writes the code back into the keypad, so a code found by guider id shows as if
                // it had been typed.
                mKeyBoard.setInputText(guiderCode.trim());
            }
            if(mFrom == ScannerCameraActivity.SCANNERCAMERA) {
                Intent intent = new Intent(GuiderCodeActivity.this.mContext, RegisterActivity.class);
                intent.putExtra(FROM, ScannerCameraActivity.SCANNERCAMERA);
                // The "guiderId" extra carries the guider code string, not the numeric id.
                intent.putExtra("guiderId", guiderCode);
                startActivity(intent);
                finishAnimation();
            } else {
                // Both values must be positive. For example, businessId "12" with guiderId 5 opens
                // BrandJoinActivity, while businessId "0" shows the error.
                if (NumberUtils.toInt(businessId) > 0 && guiderId > 0) {
                    startBrandJoinActivity(bean);
                } else {
                    tvMsg.setVisibility(View.VISIBLE);
                    mKeyBoard.clearInput();
                }
            }
        }

        @Override
        public void onFinish(int TimesOfCalling) {

        }

        @Override
        public void onResult(JsonResponse response) {
            super.onResult(response);
            // After the base handling, any response code other than "000" shows the error and
            // clears the keypad.
            if (!"000".equals(response.getCode())) {
                tvMsg.setVisibility(View.VISIBLE);
                mKeyBoard.clearInput();
            }
        }
    };

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_guider_code;
    }

    @Override
    public void setImmersion() {
        getImmersion().initWithToolbar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        Intent intent = getIntent();
        mFrom = intent.getIntExtra(FROM, -1);
        mType = intent.getIntExtra("Type", 0);
        mVerifyCode = intent.getStringExtra("verifyCode");
        initTitle();
        initViews();
        // 注册广播，用以关闭本界面
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_CLOSE_GUIDER_CODE");
        // The filter is handed to the base activity, and onReceiveBroadCast below matches the
        // action case-insensitively.
        setIntentFilter(filter);
    }
    // 关闭本界面
    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        if("ACTION_CLOSE_GUIDER_CODE".equalsIgnoreCase(intent.getAction()))
            finishAnimation();
    }

    private void initTitle() {
        setImmersion();
        // No back arrow is shown in the toolbar. The back key is still handled in onBackPressed.
        toolbar.setNavigationIcon(null);
        toolbarTitle.setText("邀请码");
        // The scan icon is hidden when this screen was already reached from the scanner.
        if(mFrom != ScannerCameraActivity.SCANNERCAMERA) {
            toolbarRightIv.setImageResource(R.drawable.ic_title_scan);
            toolbarRightIv.setVisibility(View.VISIBLE);
        } else {
            toolbarRightIv.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        tvInfo.setText("请输入邀请码");
        tvMsg.setText("输入的邀请码无效");
        mKeyBoard = new KeyboardUtil(this, llytInput, new KeyboardUtil.InputListener() {
            @SuppressLint("NewApi")
            @Override
            public void inputIng(String passWord) {

            }

            @SuppressLint("NewApi")
            @Override
            public void inputHasOver(String onceCode) {
                // Coming from the scanner, a full entry always triggers the lookup. Otherwise it
                // does so only while AppSession.currentUser is set, and with no current user
                // nothing happens.
                if(mFrom == ScannerCameraActivity.SCANNERCAMERA) {
                    getGuiderInfoByGuiderCode();
                } else if (AppSession.currentUser != null){
                    getGuiderInfoByGuiderCode();
                }
            }
        });
        mKeyBoard.showKeyboard();
        // Tapping the input row reopens the keypad. Returning false leaves the touch to the row
        // itself.
        llytInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mKeyBoard.showKeyboard();
                return false;
            }
        });
    }

    private void getGuiderInfoByGuiderCode() {
        String guiderCode = mKeyBoard.getInputText().trim().toString();
        // Hides any earlier error before the new request starts.
        tvMsg.setVisibility(View.GONE);
        EasySupportApi.getInstance().getGuiderInfoByGuiderCode(guiderCode, callback);
    }

    private void startBrandJoinActivity(GuideBean bean) {

        Intent intent = new Intent(mContext, BrandJoinActivity.class);
        intent.putExtra("Type", mType);
        // Passing the bean as an extra requires GuideBean to be Serializable or Parcelable.
        intent.putExtra("EXTRA_GUIDE_MESSAGE",bean);
        intent.putExtra("verifyCode",mVerifyCode);
        // This screen is not finished here and stays underneath until the close broadcast arrives.
        startActivity(intent);
    }

    @OnClick(R.id.toolbar_right_iv)
    public void onViewClicked() {
        if(tvMsg.getVisibility() == View.VISIBLE)
            tvMsg.setVisibility(View.GONE);
        Intent intent = new Intent(mContext, ScannerCameraActivity.class);
        intent.putExtra("activityTag", "activityTag");
        // Request code 0. onActivityResult does not check the request code.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is only read on success, so a cancelled scan is ignored.
        if (resultCode == RESULT_OK) {
            new GuiderCodeAnalyis().parseGuiderCode(data.getStringExtra("code"), new GuiderCodeAnalyis.GuiderCodeAnalyisListener() {
                @Override
                public void onGetCode(int type, String guiderCode) {
                    if(!StringUtils2.isEmpty(guiderCode)) {
                        MobclickAgent.onEvent(mContext, "codeLoginByCode");
                        // A guide code fills the keypad and is looked up only with a current user.
                        // A guide id is queried directly regardless of login. Any other type, or
                        // an empty code, is ignored.
                        if (type == GuiderCodeAnalyis.TYPE_GUIDE_CODE) {
                            mKeyBoard.setInputText(guiderCode.trim());
                            if(AppSession.currentUser != null)
                                getGuiderInfoByGuiderCode();
                        }
                        else if(type == GuiderCodeAnalyis.TYPE_GUIDE_ID) {
                            EasySupportApi.getInstance().getGuiderInfoByGuiderId("", guiderCode, "", "", callback);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Reports RESULT_CANCELED with an empty intent before the default back handling finishes
        // the screen.
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start and end under the same page name in onResume and onPause.
        StatService.onPageStart(this, "邀请码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "邀请码");
    }
}
