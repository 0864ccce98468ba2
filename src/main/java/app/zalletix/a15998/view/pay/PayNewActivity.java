/*
 * Payment screen for one order. It reads the order from the launching intent, asks the presenter
 * for the order's allowed pay methods and its waiting-payment details, and builds the page in
 * initPage once both replies are stored. The user picks full balance, balance plus a third-party
 * method, or a third-party method alone, and getPayType folds the checkbox state,
 * mIsSelectBalancePay and mOtherPayType into one numeric pay type. Pressing pay fetches the
 * waiting-payment details again, and that second reply is compared with the stored one before
 * anything is submitted. Results lead to result pages, web pages or a PayManager call, and server
 * error codes map to dialogs whose type decides what their confirm button does.
 */
package app.zalletix.a15998.view.pay;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.homepage.AvailableGoodsBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.pay.BusinessPayMethodBean;
import app.zalletix.a15998.model.javabean.pay.WaitPayInfoBean;
import app.zalletix.a15998.sdk.pay.PayManager;
import app.zalletix.a15998.sdk.pay.PayNavigator;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.customView.ConfirmDialog;
import app.zalletix.a15998.view.customView.ProductListDialog;
import app.zalletix.a15998.view.customer.ModifyPayPwdActivity;
import app.zalletix.a15998.view.shopcart.param.EnabledFlag;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.crypto.CryptoUtil;
import com.sylarix.androidframe.common.text.crypto.DigestUtil;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 新支付页面
 */
public class PayNewActivity extends LdyBaseMvpActivity<PayContract.View, PayPresenter> implements PayContract.View {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.btn_send_verify_code)
    Button btnSendVerifyCode;
    @Bind(R.id.tv_switch_vefication_code)
    TextView tvSwitchVeficationCode;
    @Bind(R.id.vip_explain_tv)
    TextView vipExplainTv;
    @Bind(R.id.black_vip_top_iv)
    ImageView blackVipTopIv;
    @Bind(R.id.line5)
    View line5;
    @Bind(R.id.llyt_other_pay_select)
    LinearLayout llytOtherPaySelect;
    @Bind(R.id.et_balance_pwd)
    EditText etBalancePwd;
    @Bind(R.id.iv_cod_select)
    ImageView ivCodSelect;
    @Bind(R.id.sv_anim_scroll)
    ScrollView svAnimScroll;
    @Bind(R.id.rlyt_use_balance_password)
    RelativeLayout rlytUseBalancePassword;
    @Bind(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;
    @Bind(R.id.rlyt_alipay)
    RelativeLayout rlytAlipay;
    @Bind(R.id.iv_wechatpay_select)
    ImageView ivWechatpaySelect;
    @Bind(R.id.rlyt_pay_wechat)
    RelativeLayout rlytPayWechat;
    @Bind(R.id.rlyt_cod)
    RelativeLayout rlytCod;
    @Bind(R.id.llyt_balance_pay)
    LinearLayout llytBalancePay;
    @Bind(R.id.iv_lakalapay_select)
    ImageView ivLakalapaySelect;
    @Bind(R.id.rlyt_pay_lakala)
    RelativeLayout rlytPayLakala;
    @Bind(R.id.iv_onlinebankpay_select)
    ImageView ivOnlinebankpaySelect;
    @Bind(R.id.rlyt_pay_onlinebank)
    RelativeLayout rlytPayOnlinebank;
    @Bind(R.id.iv_unionpay_select)
    ImageView ivUnionpaySelect;
    @Bind(R.id.rlyt_pay_unionpay)
    RelativeLayout rlytPayUnionpay;
    @Bind(R.id.rlyt_pay_failure)
    LinearLayout rlytPayFailure;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.llyt_amount)
    LinearLayout llytAmount;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_pay_method)
    TextView tvPayMethod;
    @Bind(R.id.tv_verify_code_remark)
    TextView tvVerifyCodeRemark;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.ckb_balance_box)
    CheckBox ckbBalanceBox;
    @Bind(R.id.tv_balance_pay)
    TextView tvBalancePay;
    @Bind(R.id.tv_balance_amount)
    TextView tvBalanceAmount;
    @Bind(R.id.tv_amount2)
    TextView tvAmount2;
    @Bind(R.id.ckb_balance)
    CheckBox ckbBalance;
    @Bind(R.id.rlyt_verification_code)
    RelativeLayout rlytVerificationCode;
    @Bind(R.id.tv_other_pay_text)
    TextView tvOtherPayText;
    @Bind(R.id.tv_other_pay_amount)
    TextView tvOtherPayAmount;
    @Bind(R.id.ckb_other_pay)
    CheckBox ckbOtherPay;
    @Bind(R.id.tv_balance_pay2)
    TextView tvBalancePay2;
    @Bind(R.id.tv_pay_countdown)
    TextView tvPayCountdown;
    @Bind(R.id.tv_pay_countdown2)
    TextView tvPayCountdown2;
    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;
    @Bind(R.id.tv_canUseDepositTips)
    TextView tvCanUseDepositTips;
    @Bind(R.id.rlyt_use_verification_code)
    RelativeLayout rlytUseVerificationCode;

    private AlertDialog mAlertDialog;
    /**
     * mShouldPay gates the pay button: it is cleared when a payment attempt starts and set back by
     * dialogs, errors, method changes and onResume. mIsFirstLoading makes the next waiting-payment
     * reply rebuild the page instead of submitting. mIsFinished is set in onDestroy.
     * mIsBalancePwdPay picks the password over the SMS code for balance checks, and mIsBlackVIP
     * comes from the intent.
     */
    private boolean mIsFirstLoading = true, mShouldPay = true, mIsStartCountdown = false, mIsBalanceEnough = false, mIsFinished = false,mIsBalancePwdPay = false , mIsBlackVIP;
    /**
     * Set true only just before PayManager starts an external payment, and cleared by
     * setBalanceSelect and the other-pay toggle; onResume reads it to decide whether to query the
     * order status after the app returns from the background.
     */
    public boolean mIsThirdPartyPayment = false;

    /**
     * Drawable for the selected pay method's icon; the black VIP branch in initView swaps in a
     * yellow variant.
     */
    private int mSelectImage;
    private WaitPayInfoBean mWaitPayInfoBean;
    private OrderBean mOrderBean;
    /**
     * mIsSelectBalancePay is 1 when balance is part of the payment and 0 otherwise. mOtherPayType
     * holds the method code 1 to 6 written by setOtherPaySelected, or 0 when none is chosen.
     * mIsOrderListInto decides in cancelOrderReturn whether to broadcast refreshes or open the
     * orders list.
     */
    private int mPageType, mIsOrderListInto, mIsSelectBalancePay, mOtherPayType;
    private BusinessPayMethodBean mPayMethodbean;
    private PayManager mPayAction;
    /**
     * mOrderNo starts as the order bean's trade id and is replaced by the server's order number
     * when a waiting-payment reply carries one. mBalancePwd holds the encrypted balance password
     * prepared by payCheck, or an empty string.
     */
    private String mOrderNo, mPhoneAreaCode, mBalancePwd;
    /**
     * Remaining pay time in milliseconds, computed as the end time minus the server time; it stays
     * 0 when the end time is empty or cannot be parsed.
     */
    private long mEndPayMillisecond;
    private ConfirmDialog mShouldGobackDialog;
    private FastClickAvoider mFastClickAvoider;
    /**
     * Set for black VIP orders. When true, a balance smaller than the payment disables balance pay
     * instead of allowing a balance-plus-third-party split.
     */
    private boolean mSingleMethod;

    {
        // Defaults until initView reads the intent: page type 0 is the normal pay page and 1 is
        // the failure page, and the order bean stays null until the intent provides it.
        mPageType = 0; //默认
        mIsOrderListInto = 1;// 默认
        mIsSelectBalancePay = 0;// 默认
        mOtherPayType = 0;// 默认
        mSelectImage = R.drawable.ic_shopping_cart_selected;// 默认
        mPhoneAreaCode = "";
        mBalancePwd = "";
        mOrderBean = null;
        mFastClickAvoider = new FastClickAvoider();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // showCheckDialog checks this flag, so a countdown finish or a late network reply after
        // destruction does not try to show a dialog.
        mIsFinished = true;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pay_new;
    }

    @NonNull
    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // initView must run before the two presenter calls, because both read the order id from
        // mOrderBean and initView loads it from the intent. The two requests run independently,
        // and each success callback calls initPage, which builds the page only once both results
        // are stored.
        setImmersion();
        toolbarTitle.setText("订单支付");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow asks for confirmation through showShouldGoBack instead of
                // leaving directly.
                showShouldGoBack();
            }
        });
        initView();
        getPresenter().getBusinessPayMethod(mOrderBean.getTid());
        getWaitPayOrderInfoByOrderId();
    }

    private void getWaitPayOrderInfoByOrderId() {
        getPresenter().getWaitPayOrderInfoByOrderId(mOrderBean.getTid());
    }

    /**
     * Asks the server to cancel this order; the reply lands in cancelOrderReturn, which refreshes
     * or opens the orders list and closes the screen.
     */
    private void submitCancleOrder() {
        getPresenter().submitCancleOrder(AppSession.getCustomerId(),mOrderBean.getTid());
    }

    private void submitPayOrderByOrderId(int payType) {
        // Sends the SMS code as typed and mBalancePwd as prepared by payCheck, so payCheck has to
        // run first for password-based balance pay. The reply arrives in submitPaySuccess or
        // submitPayError with the same payType.
        getPresenter().submitNewPayOrderByOrderId(
                AppSession.getCustomerId(),
                mOrderNo, 2,
                payType,
                etVerifyCode.getText().toString(),
                mBalancePwd
        );
    }

    /**
     * Reads the launch extras; missing extras fall back to page type 0, order-list entry 1 and
     * non-VIP. Everything below, including the checkbox listeners, is set up only when an order
     * bean was passed.
     */
    private void initView() {
        Intent intent = getIntent();
        mIsBlackVIP = intent.getBooleanExtra("isBlackVIP", false);
        mPageType = intent.getIntExtra("ORDER_PAY_PARAM_PAGETYPE", 0);
        mIsOrderListInto = intent.getIntExtra("IS_ORDERLIST_INTO_PAY", 1);
        mOrderBean = (OrderBean) intent.getSerializableExtra("model_order");
        if (mOrderBean != null) {
            mOrderNo = mOrderBean.getTaobaoTradeId();
            // 区号
            if (!StringUtils2.isEmpty(AppPreferenceUtils.getPhoneAreaCode(this))) {
                mPhoneAreaCode = AppPreferenceUtils.getPhoneAreaCode(this);
            } else {
                mPhoneAreaCode = "";
            }
            mShouldPay = true;
            //余额支付三个checkbox选择
            ckbBalanceBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The partial-balance checkbox toggles balance use, and the verification row
                    // shows only while it is checked and the no-password pay flag is off.
                    setBalanceSelect(isChecked);
                    if (isChecked) {
                        rlytVerificationCode.setVisibility(mPayMethodbean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
                    } else {
                        rlytVerificationCode.setVisibility(View.GONE);
                    }
                }
            });
            // The two full-pay checkboxes work as a pair: checking one unchecks the other through
            // setChecked. The mutual calls stop because CompoundButton only notifies its listener
            // when the checked state actually changes.
            ckbOtherPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking other pay turns balance off and opens the method list, and
                    // unchecking does the reverse, mirroring the ckbBalance listener below.
                    setBalanceSelect(!isChecked);
                    setSelectPayType(!isChecked);
                    ckbBalance.setChecked(!isChecked);
                }
            });
            ckbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking full balance hides the third-party list and sets mOtherPayType to 0
                    // in setSelectPayType. The following setOtherPaySelected(true, 0) then marks
                    // the first enabled method again, while getPayType still returns 4 as long as
                    // the balance is enough.
                    setBalanceSelect(isChecked);
                    setSelectPayType(isChecked);
                    ckbOtherPay.setChecked(!isChecked);
                    setOtherPaySelected(true, 0);
                }
            });
            // Black VIP orders get yellow selectors and buttons, a terms line with a coloured span
            // and a top image. They also set mSingleMethod, which blocks mixing balance with
            // another method in initPage.
            if (mIsBlackVIP) {
                ckbBalance.setBackgroundResource(R.drawable.bg_pay_balance_radio_selector_yellow);
                mSelectImage = R.drawable.ic_rounded_selected_yellow;
                btnSendVerifyCode.setBackgroundResource(R.drawable.bg_pay_al_yellow_btn);
                tvPay.setBackgroundResource(R.drawable.bg_pay_al_yellow_btn);
                vipExplainTv.setText(new SpanUtils().append("开通即视为同意").append("《黑卡会员权益说明》").setForegroundColor(Color.parseColor("#e3b857")).create());
                vipExplainTv.setVisibility(View.VISIBLE);
                blackVipTopIv.setVisibility(View.VISIBLE);
                mSingleMethod = true;
            }
        }
    }

    private void initPage() {
        // Runs from both data callbacks and from the type-0 dialog. It does nothing until both the
        // pay-method bean and the waiting-payment bean are set, so whichever reply arrives second
        // builds the page.
        if (mPayMethodbean != null && mWaitPayInfoBean != null) {
            // Page type 1, set by setPayFailure or by the intent, turns the screen into the
            // failure view with the amount block hidden.
            if(mPageType==0){
                toolbarTitle.setText("订单支付");
            }else if (mPageType==1){
                toolbarTitle.setText("支付失败");
                llytAmount.setVisibility(View.GONE);
                rlytPayFailure.setVisibility(View.VISIBLE);
            }
            //支付宝支付
            if (mPayMethodbean.isEnableAlipay()) {
                rlytAlipay.setVisibility(View.VISIBLE);
            } else {
                rlytAlipay.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                setOtherPaySelected(true, 0);
            }
            //微信支付
            if (mPayMethodbean.isEnableWechatpay()) {
                rlytPayWechat.setVisibility(View.VISIBLE);
            } else {
                rlytPayWechat.setVisibility(View.GONE);
                setOtherPaySelected(true, 0);
            }

            //拉卡拉支付
            if (mPayMethodbean.isEnableLakalaPay()) {
                rlytPayLakala.setVisibility(View.VISIBLE);
            } else {
                rlytPayLakala.setVisibility(View.GONE);
                setOtherPaySelected(true, 0);
            }

            //网银支付
            if (mPayMethodbean.isEnableOnlineBankPay()) {
                rlytPayOnlinebank.setVisibility(View.VISIBLE);
            } else {
                rlytPayOnlinebank.setVisibility(View.GONE);
                setOtherPaySelected(true, 0);
            }

            //银联支付
            if (mPayMethodbean.isEnableUnionPay()) {
                rlytPayUnionpay.setVisibility(View.VISIBLE);
            } else {
                rlytPayUnionpay.setVisibility(View.GONE);
                setOtherPaySelected(true, 0);
            }

            if (mPayMethodbean.isEnableCashOnDelivery()) {
                tvPayMethod.setText(mWaitPayInfoBean.getCashOnDeliveryTips());
                rlytCod.setVisibility(View.VISIBLE);
            } else {
                rlytCod.setVisibility(View.GONE);
                // With false and type 0, setOtherPaySelected clears every method icon and leaves
                // mOtherPayType unchanged.
                setOtherPaySelected(false, 0);
            }
            // The switch-to-password link appears only when the server enables balance-password
            // pay.
            if (mPayMethodbean.isOpenAccountBalancePwdPay()) {
                tvSwitchVeficationCode.setVisibility(View.VISIBLE);
            } else {
                tvSwitchVeficationCode.setVisibility(View.GONE);
            }
            if(!mPayMethodbean.isEnableAccountBalance()){
                llytBalancePay.setVisibility(View.GONE);
                setBalanceSelect(false);
            }else{
                llytBalancePay.setVisibility(View.VISIBLE);
                String mobile = AppSession.currentUser.getMobile();
                int mobileColor = ContextCompat.getColor(this, R.color.color_FF5C30);
                // Masks the middle of the mobile number. With an area code (type "1" and a saved
                // code), a 10-character number "0123456789" gives cut points 10/2-2 = 3 and 10/2+2
                // = 7, so it becomes "012****789" and is shown after the code in parentheses.
                // Numbers shorter than 6 characters leave the remark as it was.
                if("1".equals(AppPreferenceUtils.getPhoneAreaCodeType(this)) && !StringUtils2.isEmpty(mPhoneAreaCode)){
                    if (mobile != null && mobile.length() >= 6) {
                        mobile = mobile.substring(0,mobile.length()/2-2) + "****" + mobile.substring(mobile.length()/2+2);
                        tvVerifyCodeRemark.setText(new SpanUtils()
                                .append("余额支付需短信验证，验证码将发送至手机：")
                                .append("("+mPhoneAreaCode+")"+mobile).setForegroundColor(mobileColor)
                                .create());
                    }
                }else{
                    // Without an area code the first three characters and everything from index 7
                    // on are kept, so "12345678901" becomes "123****8901". Numbers of 8 characters
                    // or fewer leave the remark as it was.
                    if (mobile != null && mobile.length() > 8) {
                        mobile = mobile.substring(0,3) + "****" + mobile.substring(7);
                        tvVerifyCodeRemark.setText(new SpanUtils()
                                .append("余额支付需短信验证，验证码将发送至手机：")
                                .append(mobile).setForegroundColor(mobileColor)
                                .create());
                    }
                }
                //余额设置
                if (mWaitPayInfoBean.getAccountAmount() <= 0 || (mWaitPayInfoBean.getPayment() > mWaitPayInfoBean.getAccountAmount() && mSingleMethod)) {
                    mIsBalanceEnough = false;
                    ckbBalance.setEnabled(false);
                    tvBalancePay.setTextColor(Color.parseColor("#BBBBBB"));
                    tvBalanceAmount.setTextColor(Color.parseColor("#BBBBBB"));
                    rlytVerificationCode.setVisibility(View.GONE);
                    ckbOtherPay.setVisibility(View.GONE);
                    tvOtherPayText.setText("使用第三方平台支付");
                    llytOtherPaySelect.setVisibility(View.VISIBLE);
                    setOtherPaySelected(true, 0);
                    setBalanceSelect(false);

                } else if (mWaitPayInfoBean.getPayment() > mWaitPayInfoBean
                        .getAccountAmount() && mWaitPayInfoBean.getAccountAmount() != 0) {
                    mIsBalanceEnough = false;
                    // Checking the partial box fires its listener, which already runs
                    // setBalanceSelect and sets the code row; the explicit calls below repeat that
                    // for the same state.
                    ckbBalanceBox.setChecked(true);
                    ckbBalanceBox.setVisibility(View.VISIBLE);
                    tvBalancePay2.setVisibility(View.VISIBLE);
                    ckbBalance.setVisibility(View.GONE);
                    rlytVerificationCode.setVisibility(mPayMethodbean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
                    ckbOtherPay.setVisibility(View.GONE);
                    tvOtherPayText.setText("还需支付");
                    llytOtherPaySelect.setVisibility(View.VISIBLE);
                    setOtherPaySelected(true, 0);
                    setBalanceSelect(true);
                } else if (mWaitPayInfoBean.getPayment() <= mWaitPayInfoBean.getAccountAmount()) {
                    mIsBalanceEnough = true;
                    ckbBalance.setChecked(true);
                    rlytVerificationCode.setVisibility(mPayMethodbean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
                    ckbOtherPay.setVisibility(View.VISIBLE);
                    llytOtherPaySelect.setVisibility(View.GONE);
                    tvOtherPayAmount.setVisibility(View.GONE);
                    setBalanceSelect(true);
                }
            }

            // The deposit tip and its divider appear only when deposit use is off and the server
            // sent tip text; nothing here hides them again.
            if (mPayMethodbean.getIsCanUseDeposit() == 0 && !StringUtils2.isEmpty(mPayMethodbean.getCanUseDepositTips())) {
                tvCanUseDepositTips.setText(mPayMethodbean.getCanUseDepositTips());
                tvCanUseDepositTips.setVisibility(View.VISIBLE);
                findViewById(R.id.line17).setVisibility(View.VISIBLE);
            }
        }
    }

    private void showShouldGoBack() {
        // The confirm dialog is built once and then reused. Its width is five sixths of the
        // screen, for example 900 px on a 1080 px screen. The left button only closes it, and the
        // right button closes it and leaves the screen.
        if (mShouldGobackDialog == null) {
            int width = DensityUtils.getScreenWidth(this) * 5 / 6;
            mShouldGobackDialog = new ConfirmDialog(this, width);
            mShouldGobackDialog.getTitleView().setText("确定取消支付？");
            mShouldGobackDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShouldGobackDialog.dismiss();
                }
            });
            mShouldGobackDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShouldGobackDialog.dismiss();
                    finishAnimation();
                }
            });
        }
        mShouldGobackDialog.show();
    }

    /**
     * 支付倒计时
     *
     * @param textView
     */
    private void payCountdown(final TextView textView) {
        // Measures the time left against the server time in the reply rather than the device
        // clock. An end time of 10:30:00 and a server time of 10:00:00 on the same day give
        // 1,800,000 ms. Both strings must match the pattern, and a parse failure leaves the value
        // at 0.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mEndPayMillisecond = 0;
        boolean isComputeTime = !StringUtils2.isEmpty(mWaitPayInfoBean.getEndPayTime());
        if (isComputeTime) {
            try {
                Date endPayDate = dateFormat.parse(mWaitPayInfoBean.getEndPayTime());
                Date currentDate = dateFormat.parse(mWaitPayInfoBean.getServerTime());
                mEndPayMillisecond = endPayDate.getTime() - currentDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Only a positive remaining time starts the ticking text. On expiry, onFinish opens the
        // type-2 dialog, whose confirm cancels the order. mIsStartCountdown stops later replies
        // from starting a second countdown.
        if (mEndPayMillisecond > 0) {
            textView.setVisibility(View.VISIBLE);
            CountDownUtil countDownUtil = new CountDownUtil();
            countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(CharSequence time) {
                    textView.setText(new SpanUtils()
                            .append("请在 ").append(time).setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color))
                            .append(" 内完成支付，超时订单自动取消。")
                            .create());

                }

                @Override
                public void onTick(String str1, String str2, String str3, String str4, String str5) {
                }

                @Override
                public void onFinish() {
                    showCheckDialog(2, "支付期限过了，下次要早点哦~");
                }
            });
            countDownUtil.start(mEndPayMillisecond, 1000, 2);
            mIsStartCountdown = true;
        } else {
            // With no time left, the failure page shows a retry hint and the normal page hides the
            // countdown line.
            if (mPageType == 1) {
                textView.setText("你可以尝试再次支付哦~");
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置余额使用不使用
     *
     * @param isSelect
     */
    public void setBalanceSelect(boolean isSelect) {
        // Derives the figures for setTextValue from the current waiting-payment bean, so that bean
        // must already be set. When selected, payment 120 and balance 50 give (120, 50, 50, extra,
        // false), and payment 50 and balance 80 give (50, 80, 50, extra, true) and mark the
        // balance as enough. When unselected, the call is (payment, balance, 0, payment, false),
        // so the whole payment shows as the third-party amount.
        mIsThirdPartyPayment = false;
        if (isSelect) {
            mIsSelectBalancePay = 1;
            if (mWaitPayInfoBean.getAccountAmount() <= 0) {
                mIsBalanceEnough = false;
                setTextValue(mWaitPayInfoBean.getPayment(), 0, 0, mWaitPayInfoBean.getExtraAmount(), false);
            }
            if (mWaitPayInfoBean.getPayment() > mWaitPayInfoBean.getAccountAmount() && mWaitPayInfoBean.getAccountAmount() != 0) {
                mIsBalanceEnough = false;
                setTextValue(mWaitPayInfoBean.getPayment(), mWaitPayInfoBean.getAccountAmount(), mWaitPayInfoBean.getAccountAmount(), mWaitPayInfoBean.getExtraAmount(), false);
            } else if (mWaitPayInfoBean.getPayment() <= mWaitPayInfoBean.getAccountAmount()) {
                mIsBalanceEnough = true;
                setTextValue(mWaitPayInfoBean.getPayment(), mWaitPayInfoBean.getAccountAmount(), mWaitPayInfoBean.getPayment(), mWaitPayInfoBean.getExtraAmount(), mIsBalanceEnough);
            }
        } else {
            mIsSelectBalancePay = 0;
            setTextValue(mWaitPayInfoBean.getPayment(), mWaitPayInfoBean.getAccountAmount(), 0, mWaitPayInfoBean.getPayment(), false);
        }
    }

    /**
     * Formats any number with two decimals, for example 12.5 as "12.50" and 3 as "3.00", using
     * DecimalFormat's default half-even rounding.
     */
    public String getDigitsText(Object obj) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(obj);
    }

    /**
     * Payment goes to both amount labels, and balancePayment goes to the partial-balance label.
     * When isEnough is true, balancePayment is also shown in the coloured full-balance label.
     * otherPayment goes to the third-party amount, which is hidden when it is zero or less but
     * still receives its text.
     */
    public void setTextValue(double payment, double balance, double balancePayment, double otherPayment, boolean isEnough) {
        tvAmount.setText("应付金额: ¥" + getDigitsText(payment));
        tvAmount2.setText("¥" + getDigitsText(payment));
        if (isEnough) {
            String temp = getDigitsText(balancePayment);
            tvBalancePay.setText(new SpanUtils()
                    .append("余额支付: ")
                    .append("¥" + temp)
                    .setForegroundColor(Color.parseColor("#FF5C30")).create());
        } else {
            tvBalancePay.setText("余额支付");
        }
        tvBalanceAmount.setText("当前余额: ¥" + getDigitsText(balance));
        tvBalancePay2.setText("¥" + getDigitsText(balancePayment));
        if (otherPayment > 0) {
            tvOtherPayAmount.setVisibility(View.VISIBLE);
        } else {
            tvOtherPayAmount.setVisibility(View.GONE);
        }
        tvOtherPayAmount.setText("¥" + getDigitsText(otherPayment));
    }

    /**
     * 设置余额支付
     *
     * @param isEnoughBalance
     */
    public void setSelectPayType(boolean isEnoughBalance) {
        // True means the balance covers the order: the code row follows the no-password flag, the
        // third-party list is hidden and mOtherPayType becomes 0. False hides the code row, opens
        // the list and selects the first enabled method.
        if (isEnoughBalance) {
            rlytVerificationCode.setVisibility(mPayMethodbean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
            //余额足够 第三方支付隐藏
            llytOtherPaySelect.setVisibility(View.GONE);
            mOtherPayType = 0;
            ivAlipaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        } else {
            rlytVerificationCode.setVisibility(View.GONE);
            llytOtherPaySelect.setVisibility(View.VISIBLE);
            // The scroll runs 100 ms later so that the list just made visible has been laid out
            // and fullScroll reaches the new bottom.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    svAnimScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 100);
            setOtherPaySelected(true, 0);
        }
    }

    /**
     * 设置选中支付方式
     *
     * @param type 1：微信，2：支付宝，3：拉卡拉，4：网银，5：银联，6：货到付款
     */
    public void setOtherPaySelected(boolean isEnoughBalance, int type) {
        // With isEnoughBalance true, the given type is ignored and the first enabled method wins
        // in the order 2, 1, 3, 4, 5, 6. If none is enabled, the type stays as passed.
        if (isEnoughBalance) {
            if (mPayMethodbean.isEnableAlipay()) {
                type = 2;
            } else if (mPayMethodbean.isEnableWechatpay()) {
                type = 1;
            } else if (mPayMethodbean.isEnableLakalaPay()) {
                type = 3;
            } else if (mPayMethodbean.isEnableOnlineBankPay()) {
                type = 4;
            } else if (mPayMethodbean.isEnableUnionPay()) {
                type = 5;
            } else if (mPayMethodbean.isEnableCashOnDelivery()) {
                type = 6;
            }
        }
        // All icons are reset first, so at most one shows as selected. mOtherPayType is only
        // written for types 1 to 6, so any other type keeps the previous value and leaves the
        // button label at its pay text.
        ivWechatpaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivAlipaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivLakalapaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivOnlinebankpaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivUnionpaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivCodSelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        tvPay.setText("确认支付");
        if (type == 1) {
            mOtherPayType = 1;
            ivWechatpaySelect.setImageResource(mSelectImage);
        } else if (type == 2) {
            mOtherPayType = 2;
            ivAlipaySelect.setImageResource(mSelectImage);
        } else if (type == 3) {
            mOtherPayType = 3;
            ivLakalapaySelect.setImageResource(mSelectImage);
        } else if (type == 4) {
            mOtherPayType = 4;
            ivOnlinebankpaySelect.setImageResource(mSelectImage);
        } else if (type == 5) {
            mOtherPayType = 5;
            ivUnionpaySelect.setImageResource(mSelectImage);
        } else if (type == 6) {
            mOtherPayType = 6;
            ivCodSelect.setImageResource(mSelectImage);
            tvPay.setText("确认");
        }
    }

    /**
     * 获取支付方式
     *
     * @return
     */
    public int getPayType() {
        // Maps the screen state to the server's pay type. Full balance with enough funds gives 4.
        // With balance selected, methods 1, 2, 3, 4 and 5 give 5, 6, 8, 10 and 20. Without balance
        // they give 1, 2, 7, 9 and 19, and method 6 gives 21. Any other combination, such as
        // balance plus method 6, stays 0; partial balance with method 3 gives 8.
        int payType = 0;
        if (ckbBalance.isChecked() && mIsBalanceEnough) {
            //全额余额支付
            payType = 4;
        } else {
            if (mIsSelectBalancePay == 1) {
                //余额与第三方支付
                if (mOtherPayType == 1) {
                    payType = 5;
                } else if (mOtherPayType == 2) {
                    payType = 6;
                } else if (mOtherPayType == 3) {
                    payType = 8;
                } else if (mOtherPayType == 4) {
                    payType = 10;
                } else if (mOtherPayType == 5) {
                    payType = 20;
                }
            } else {
                //第三方支付
                if (mOtherPayType == 1) {
                    payType = 1;
                } else if (mOtherPayType == 2) {
                    payType = 2;
                } else if (mOtherPayType == 3) {
                    payType = 7;
                } else if (mOtherPayType == 4) {
                    payType = 9;
                } else if (mOtherPayType == 5) {
                    payType = 19;
                } else if (mOtherPayType == 6) {
                    payType = 21;
                }
            }
        }
        return payType;
    }

    /**
     * 弹出提示框
     *
     * @param type    1：支付失败      2:订单超时  3:接口提示信息  0：弹Tip重新获取数据
     * @param message
     */
    private void showCheckDialog(final int type, String message) {
        // Every dialog re-enables the pay button first, and nothing is shown once onDestroy has
        // run. When this activity is hosted in a parent, the parent is used as the dialog's
        // context.
        setShouldPay(true);
        if (!mIsFinished) {
            Activity appCompatActivity = null;
            if (getParent() != null) {
                appCompatActivity = getParent();
            } else {
                appCompatActivity = this;
            }
            // Type 2 always shows its own fixed expiry text in place of the message passed in.
            if (type == 2) {
                message = "支付期限过了，下次要早点哦。";
            }
            if (appCompatActivity != null) {
                // The custom layout is set on the window after show(). Touching outside does not
                // close the dialog, and clearing FLAG_ALT_FOCUSABLE_IM lets the window interact
                // with the input method.
                mAlertDialog = new AlertDialog.Builder(appCompatActivity).create();
                Window windowAlert = mAlertDialog.getWindow();
                mAlertDialog.show();
                mAlertDialog.setCanceledOnTouchOutside(false);
                windowAlert.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                windowAlert.setContentView(R.layout.dialog_refund_apply_success);
                TextView msg = (TextView) windowAlert.findViewById(R.id.tv_refund_apply_title);
                msg.setText(message);
                windowAlert.findViewById(R.id.tv_apply_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 rebuilds the page from the stored beans. Type 2 cancels the order
                        // and leaves this dialog to cancelOrderReturn, which dismisses
                        // mAlertDialog. Type 3 broadcasts an order-state refresh and leaves
                        // through cancelOrderReturn without a server call. Type 1 and any other
                        // type refresh order lists 0 and 1 and close the screen.
                        if (type == 0) {
                            initPage();
                            mAlertDialog.dismiss();
                        } else if (type == 2) {
                            submitCancleOrder();
                        } else if (type == 3) {
                            RefreshBroadcasts.sendOrderStateChangeRefresh(PayNewActivity.this);
                            cancelOrderReturn();
                        } else {
                            RefreshBroadcasts.sendOrderStateChangeRefresh(PayNewActivity.this);
                            RefreshBroadcasts.sendRefreshOrder(PayNewActivity.this, 0);
                            RefreshBroadcasts.sendRefreshOrder(PayNewActivity.this, 1);
                            mAlertDialog.dismiss();
                            finishAnimation();
                        }
                    }
                });
            }
        }
    }

    /**
     * Confirm submits the same pay type again, and cancel only re-enables the pay button.
     */
    public void showReGroupOnDialog(final int payType) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_confirm_pay);
        dialog.getWindow().findViewById(R.id.dialog_confirm_cancel_tv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setShouldPay(true);
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitPayOrderByOrderId(payType);
                dialog.dismiss();
            }
        });
    }

    /**
     * This dialog cannot be cancelled. Its single button cancels this order, posts EnabledFlag on
     * the EventBus, opens MainActivity and closes the screen.
     */
    public void showGroupFinishDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_group_finish);
        dialog.getWindow().findViewById(R.id.dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitCancleOrder();

                dialog.dismiss();
                EventBus.getDefault().post(new EnabledFlag());
                startActivity(new Intent(mContext, MainActivity.class));
                finishAnimation();
            }
        });
    }

    /**
     * 支付检测
     *
     * @return
     */
    public boolean payCheck() {
        // Checks run only when a balance checkbox is checked and the no-password flag is off;
        // otherwise the method returns true and mBalancePwd keeps its earlier value. In password
        // mode a blank entry fails, and a filled one is replaced by DigestUtil.digest of it passed
        // through CryptoUtil.desCrypt with the customer id. In SMS mode a blank code fails. Each
        // failure shows a toast and re-enables the pay button.
        if ((ckbBalanceBox.isChecked() || ckbBalance.isChecked()) && !mPayMethodbean.isOpenNoPwdPay()) {
            String verificationCode = etVerifyCode.getText().toString();
            mBalancePwd = mIsBalancePwdPay ? etBalancePwd.getText().toString() : "";
            if (mIsBalancePwdPay) {
                if(StringUtils2.isBlank(mBalancePwd)) {
                    setShouldPay(true);
                    showToastLong("请输入支付密码");
                    return false;
                } else {
                    mBalancePwd = CryptoUtil.desCrypt(AppSession.getCustomerId() + "", DigestUtil.digest(mBalancePwd),0);
                }
            } else {
                if(StringUtils2.isBlank(verificationCode)){
                    setShouldPay(true);
                    showToastLong("请输入短信验证码");
                    return false;
                }
            }
        }
        return true;
    }

    public void dealActivityInvaild(JsonResponse jsonResponse) {
        // An empty or missing list of still-available items sends the user to the order detail
        // page. Otherwise the items are offered in a dialog whose button adds them to the cart.
        try {
            List<AvailableGoodsBean> availableItemList = JsonUtil.getInstance()
                    .listFromJson(jsonResponse.getResultString("availableItemList"), AvailableGoodsBean.class);
            if (null == availableItemList || availableItemList.size() == 0) {
                showToast(jsonResponse.getMessage());
                PageRouter.openOrderDetailAndList(PayNewActivity.this, mOrderBean.getTid(), true, false);
                finishAnimation();

            } else {
                final StringBuffer itemIds = new StringBuffer();
                // Builds the cart request body by hand, with every value quoted. Two items give
                // {"ItemIds":
                // [{"itemId":"a","itemCount":"2","skuId":"s1"},{"itemId":"b","itemCount":"1","skuId":"s2"}]},
                // and only the first item skips the leading comma.
                itemIds.append("{ \"ItemIds\": [");
                for (int i = 0; i < availableItemList.size(); i++) {
                    if (i == 0) {
                        itemIds.append(String.format("{\"itemId\":\"%s\"", availableItemList.get(i).getLocalItemId()));
                        itemIds.append(String.format(",\"itemCount\":\"%s\"", availableItemList.get(i).getNum()));
                        itemIds.append(String.format(",\"skuId\":\"%s\"}", availableItemList.get(i).getSkuId()));
                    } else {
                        itemIds.append(String.format(",{\"itemId\":\"%s\"", availableItemList.get(i).getLocalItemId()));
                        itemIds.append(String.format(",\"itemCount\":\"%s\"", availableItemList.get(i).getNum()));
                        itemIds.append(String.format(",\"skuId\":\"%s\"}", availableItemList.get(i).getSkuId()));
                    }
                }
                itemIds.append("]}");
                LogUtil.error("-----------JsonItemIds:" + itemIds.toString());
                final ProductListDialog dialog = new ProductListDialog(this, availableItemList, ProductListDialog.DIALOGTYPE_PAY);

                dialog.setBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Success lands in batchAddShoppingCartSuccess, which opens the cart.
                        getPresenter().batchAddShoppingCart(
                                AppSession.getCustomerId()
                                ,itemIds.toString()
                        );
                    }
                });

                dialog.setIvCloseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        PageRouter.openOrderDetailAndList(PayNewActivity.this, mOrderBean.getTid(), true, false);
                        finishAnimation();
                    }
                });

                dialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBusinessPayMethodSuccess(BusinessPayMethodBean payMethodBean) {
        // When the business app type is positive and the account type is 0, the flag read by
        // isEnableWechatpay is cleared before the bean is stored, so method type 1 is neither
        // shown nor auto-selected.
        if (payMethodBean.getBusinessAppType() > 0 && payMethodBean.getBusinessAccountType() == 0) {
            payMethodBean.setEnableWechatpay("0");
        }
        mPayMethodbean = payMethodBean;
        initPage();
    }

    @Override
    public void getWaitPayOrderInfoSuccess(WaitPayInfoBean payInfoBean) {
        // The first reply stores the bean and builds the page. Later replies come from the pay
        // button and are compared with the stored bean before anything is submitted.
        if (payInfoBean == null) {
            showToast("待付款订单数据错误");
        } else {
            if (mIsFirstLoading) {
                mIsFirstLoading = false;
                mWaitPayInfoBean = payInfoBean;
                initPage();
            } else {
                int payType = getPayType();
                // Payments are compared with exact double equality. A changed payment shows the
                // type-0 dialog, whose confirm rebuilds the page from the new bean stored below.
                boolean isDisparity = (payInfoBean.getPayment() != mWaitPayInfoBean.getPayment());
                if (isDisparity) {
                    showCheckDialog(0, "订单金额已变更，已为您刷新最新订单信息！");
                } else if (payType == 4 || payType == 5 || payType == 6 || payType == 8 || payType == 10) {
                    if (payInfoBean.getAccountAmount() != mWaitPayInfoBean.getAccountAmount() && (payInfoBean.getPayment() > payInfoBean.getAccountAmount())) {
                        etVerifyCode.setText("");
                        if (payType == 4) {
                            showCheckDialog(0, "您的账户余额不足，请重新核对。");
                        } else {
                            showCheckDialog(0, "您的账户余额发生变动，请重新核对。");
                        }
                    } else if (payInfoBean.getIsReOpenGroup() == 1) {
                        showReGroupOnDialog(payType);
                    } else {
                        submitPayOrderByOrderId(payType);
                    }
                } else if (payInfoBean.getIsReOpenGroup() == 1) {
                    showReGroupOnDialog(payType);
                } else {
                    submitPayOrderByOrderId(payType);
                }
                // The newest reply always replaces the stored one, so later comparisons and type-0
                // page rebuilds use it.
                mWaitPayInfoBean = payInfoBean;
            }
            // The countdown starts on the first reply that has pay time left, and it uses the
            // label that belongs to the current page type.
            if (!mIsStartCountdown) {
                if (mPageType == 0) {
                    payCountdown(tvPayCountdown);
                } else if (mPageType == 1) {
                    payCountdown(tvPayCountdown2);
                }
            }
            // A non-empty order number from the server replaces the one from the intent for later
            // submissions and result pages.
            if (!StringUtils2.isEmpty(mWaitPayInfoBean.getOrderNo())) {
                mOrderNo = mWaitPayInfoBean.getOrderNo();
            }
        }
    }

    @Override
    public void getWaitPayOrderInfoError(JsonResponse jsonResponse) {
        String errorMsg = jsonResponse.getMessage();
        // Code "005" and unknown codes leave through cancelOrderReturn after the dialog, "004"
        // offers to cancel the order, and "006" shows the group-finished dialog.
        if ("005".equals(jsonResponse.getCode())) {
            showCheckDialog(3, errorMsg);
        } else if ("004".equals(jsonResponse.getCode())) {
            showCheckDialog(2, errorMsg);
        } else if("006".equals(jsonResponse.getCode())){
            showGroupFinishDialog();
        } else {
            showCheckDialog(3, errorMsg);
        }
    }

    @Override
    public void cancelOrderReturn() {
        // The default entry value 1 broadcasts refreshes for the order-state screen and for order
        // lists 0 and 1. Any other value opens the orders list at 1 instead. The last check
        // dialog, if any, is closed before the screen finishes.
        if (mIsOrderListInto == 1) {
            RefreshBroadcasts.sendOrderStateChangeRefresh(this);
            RefreshBroadcasts.sendRefreshOrder(this, 0);
            RefreshBroadcasts.sendRefreshOrder(this, 1);
        } else {
            PageRouter.openOrdersList(this,1);
        }
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        finishAnimation();
    }

    @Override
    public void getAccountVerifyCodeSuccess(String message) {

    }

    @Override
    public void getAccountVerifyCodeError(JsonResponse resultJson) {
        // Code "002" shows the type-2 dialog, which cancels the order; any other failure shows the
        // type-3 dialog, which closes the screen.
        if ("002".equals(resultJson.getCode())) {
            showCheckDialog(2, resultJson.getMessage());
        } else {
            showCheckDialog(3, resultJson.getMessage());
        }
    }

    @Override
    public void getOrderStatusSuccess(int state) {
        // Queried from onResume after an external payment. State 1 switches to the failure page
        // and reloads, and any other state goes to the pay-result route.
        if (state == 1) {
            setPayFailure();
        } else {
            PayNavigator.onPayResult(this,0,mOrderNo,mOrderBean.getTid());
        }
    }

    @Override
    public void batchAddShoppingCartSuccess() {
        PageRouter.openShopCart(PayNewActivity.this);
    }

    @Override
    public void submitPaySuccess(int payType, JsonResponse jsonResponse) {
        // Pay type 4 goes straight to the result route. Types 7 and 8, 9 and 10, and 19 and 20
        // each open a web page and close this one, and 21 opens the success page. The remaining
        // types, such as 1, 2, 5 and 6, go through one PayManager that is built on first use and
        // reused.
        if (payType == 4) {
            PayNavigator.onPayResult(this,0,mOrderNo, mOrderBean.getTid()+"");
        } else if (payType == 7 || payType == 8) {
            PageRouter.openH5Exchange(this, mOrderNo, mOrderBean.getTid() + "");
            finishAnimation();
        } else if (payType == 9 || payType == 10) {
            PageRouter.openH5Bind(this, mOrderNo, mOrderBean.getTid() + "");
            finishAnimation();
        } else if (payType == 19 || payType == 20) {
            PageRouter.openH5Unbind(this, mOrderNo, mOrderBean.getTid() + "");
            finishAnimation();
        }else if(payType==21){
            PageRouter.openPaySuccess(this,mOrderNo,0);
            finishAnimation();
        } else {
            if (mPayAction == null) {
                mPayAction = new PayManager(this, mOrderBean);
            }
            // Marked before handing over, so that onResume asks for the order status when the app
            // returns from the background.
            mIsThirdPartyPayment = true;
            mPayAction.pay(AppSession.getCustomerId(),
                    2,
                    payType,
                    mOrderNo,
                    0,
                    mBalancePwd,
                    etVerifyCode.getText().toString(),
                    jsonResponse);
        }
    }

    @Override
    public void submitPayError(int payType, JsonResponse jsonResponse) {
        // A warning for full-balance pay returns to the page in failure mode, and a warning for
        // any other type shows the type-1 dialog, which closes the screen. The listed codes choose
        // between dialogs, toasts, cancelling, the order detail page, the unavailable-items flow
        // and the group dialogs, with type 3 for anything else.
        if (jsonResponse.isWarning()) {
            if (payType == 4) {
                showToastLong(jsonResponse.getMessage());
                setPayFailure();
            } else {
                showCheckDialog(1, jsonResponse.getMessage());
            }
        } else if ("003".equals(jsonResponse.getCode())) {
            showCheckDialog(1, jsonResponse.getMessage());
        } else if ("004".equals(jsonResponse.getCode())) {
            showCheckDialog(1, jsonResponse.getMessage());
        } else if ("005".equals(jsonResponse.getCode())) {
            showCheckDialog(2, jsonResponse.getMessage());
        } else if ("006".equals(jsonResponse.getCode())) {
            showToastLong(jsonResponse.getMessage());
            submitCancleOrder();
        } else if ("007".equals(jsonResponse.getCode())) {
            showToastLong(jsonResponse.getMessage());
        } else if ("008".equals(jsonResponse.getCode())) {
            showToastLong(jsonResponse.getMessage());
            RefreshBroadcasts.sendRefreshOrder(this, 0);
            RefreshBroadcasts.sendRefreshOrder(this, 1);
            PageRouter.openOrderDetail(this, mOrderBean.getTid());
            finishAnimation();
        } else if ("0010".equals(jsonResponse.getCode())) {
            showToastLong(jsonResponse.getMessage());
        } else if ("0012".equals(jsonResponse.getCode())) {
            showToastLong(jsonResponse.getMessage());
        } else if ("0013".equals(jsonResponse.getCode())) {//商品失效
            dealActivityInvaild(jsonResponse);
        } else if ("0014".equals(jsonResponse.getCode())) {//拼团成功
            showGroupFinishDialog();
        } else if ("0015".equals(jsonResponse.getCode())) {//重新开团
            showReGroupOnDialog(payType);
        }else if("0016".equals(jsonResponse.getCode())){
            showToastLong(jsonResponse.getMessage());
        } else {
            showCheckDialog(3, jsonResponse.getMessage());
        }
        // Runs after every branch so the user can press pay again.
        setShouldPay(true);
    }

    @Override
    public void setShouldPay(boolean shouldPay) {
        mShouldPay = shouldPay;
    }

    /**
     * Only views whose ids appear in the annotation reach this method; a clicked view whose id
     * matches no case has no effect.
     */
    @OnClick({2131755774, 2131755789, 2131755794, 2131755799, 2131755804, 2131755809, 2131755759, 2131755782,
            2131755811, 2131755778, 2131755779, 2131755775, 2131755812})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cod_select:
                // Choosing pay on delivery drops balance use entirely and selects method 6, which
                // getPayType turns into 21.
                setShouldPay(true);
                ckbBalance.setChecked(false);
                setBalanceSelect(false);
                setSelectPayType(false);
                setOtherPaySelected(false, 6);
                break;
            case R.id.btn_send_verify_code:
                // The fast-click guard stops repeated requests. CountTimer runs on the button
                // itself while the presenter requests an SMS code for the order with the saved
                // area code, and failures arrive in getAccountVerifyCodeError.
                if (!mFastClickAvoider.isFastClick()) {
                    CountTimer timer = new CountTimer(btnSendVerifyCode);
                    timer.start();
                    getPresenter().getAccountVerifyCode(
                            mOrderBean.getTid()
                            ,AppPreferenceUtils.getPhoneAreaCode(this)
                    );
                }
                break;
            case R.id.tv_switch_vefication_code:
                // Switching modes only swaps the visible input rows; payCheck reads
                // mIsBalancePwdPay to decide which field is required.
                mIsBalancePwdPay = true;
                rlytUseBalancePassword.setVisibility(View.VISIBLE);
                rlytUseVerificationCode.setVisibility(View.GONE);
                break;
            case R.id.tv_switch_balance_pwd:
                mIsBalancePwdPay = false;
                rlytUseBalancePassword.setVisibility(View.GONE);
                rlytUseVerificationCode.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_forget_balance_pwd:
                startActivity(new Intent(this, ModifyPayPwdActivity.class), false);
                break;
            case R.id.tv_other_pay_text:
                // When the balance only partly covers the payment (payment above a non-zero
                // balance), the toggle is ignored. Otherwise it flips the other-pay checkbox and
                // updates balance use and the method list to match its new state.
                mIsThirdPartyPayment = false;
                boolean enableCheck = mWaitPayInfoBean.getPayment() > mWaitPayInfoBean.getAccountAmount() &&
                        mWaitPayInfoBean.getAccountAmount() != 0;
                if (enableCheck) {

                } else {
                    setBalanceSelect(!ckbOtherPay.isChecked());
                    setSelectPayType(!ckbOtherPay.isChecked());
                    ckbOtherPay.setChecked(!ckbOtherPay.isChecked());
                }
                break;
            case R.id.iv_alipay_select:
                // Picking a method directly sets its code without the auto-pick and leaves the
                // balance checkboxes as they are.
                setShouldPay(true);
                setOtherPaySelected(false, 2);
                break;
            case R.id.iv_wechatpay_select:
                setShouldPay(true);
                setOtherPaySelected(false, 1);
                break;
            case R.id.iv_lakalapay_select:
                setShouldPay(true);
                setOtherPaySelected(false, 3);
                break;
            case R.id.iv_onlinebankpay_select:
                setShouldPay(true);
                setOtherPaySelected(false, 4);
                break;
            case R.id.iv_unionpay_select:
                setShouldPay(true);
                setOtherPaySelected(false, 5);
                break;
            case R.id.tv_pay:
                // Pressing pay only fetches the waiting-payment details again; the submit happens
                // in getWaitPayOrderInfoSuccess after the amounts are compared. mShouldPay is
                // cleared here and set back by the dialog, error and resume paths.
                if(!mFastClickAvoider.isFastClick()) {
                    if (mShouldPay && payCheck()) {
                        setShouldPay(false);
                        getWaitPayOrderInfoByOrderId();
                    }
                }
                break;
        }
    }

    public void setPayFailure() {
        // Resets mIsFirstLoading so the reload rebuilds the page as the failure view instead of
        // being treated as a pay-button reply.
        mPageType = 1;
        setShouldPay(true);
        mIsFirstLoading = true;
        getWaitPayOrderInfoByOrderId();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the whole app inactive when this screen stops and no process of the app is in the
        // foreground; onResume uses the flag to detect a return from the background.
        if (!isAppOnForeground()) {
            //app 进入后台
            //全局变量isActive = false 记录当前已经进入后台
            App.getContext().setIsActive(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pay button is re-enabled on every resume. The order status is queried only when the
        // app comes back from the background and an external payment was started from this screen.
        MobclickAgent.onResume(this);
        setShouldPay(true);
        if (!App.getContext().getIsActive()) {
            //app 从后台唤醒，进入前台
            App.getContext().setIsActive(true);
            if (mIsThirdPartyPayment) {
                // The order id is converted with NumberUtils.toInt before the status query.
                getPresenter().getOrderStatusByOrderId(AppSession.getCustomerId(), NumberUtils.toInt(mOrderBean.getTid()));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 判断当前应用程序处于前台还是后台
     */
    public boolean isAppOnForeground() {

        // Looks for this package's process among the running processes with foreground importance;
        // a null process list counts as background.
        ActivityManager am = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }
}
