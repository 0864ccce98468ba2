/*
 * Runs the checkout screen for one pending service order. It reads the order id and pay mode from
 * the launching Intent, asks the presenter for the order's payment info, and lays out balance and
 * WeChat/Alipay choices from the amount due, the account balance and the supported methods.
 * Tapping pay checks the balance credentials and then fetches the order info again;
 * getWaitPayOrderInfoSuccess compares the new figures with those captured on first load and either
 * shows a refresh dialog or submits using the code from getPayType. A balance-only payment (type
 * 4) opens the success page directly, while other types hand the server reply to PayManager.
 * onResume polls the order status after a third-party payment, and the flags mIsFirstLoading,
 * mIsPaying and mIsThirdPartyPayment carry state between these callbacks.
 */
package app.zalletix.a15998.view.pay;

import android.app.Activity;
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
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.storeService.WaitPayServiceOrderInfoBean;
import app.zalletix.a15998.sdk.pay.IPayCallBack;
import app.zalletix.a15998.sdk.pay.PayManager;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.a15998.view.customView.ConfirmDialog;
import app.zalletix.a15998.view.customer.ModifyPayPwdActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.crypto.CryptoUtil;
import com.sylarix.androidframe.common.text.crypto.DigestUtil;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.common.JsonResponse;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Description:支付页
 */

public class ServicePayNewActivity extends LdyBaseMvpActivity<ServicePayContract.View, ServicePayPresenter> implements ServicePayContract.View {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.amount_tv)
    TextView amountTv;
    @Bind(R.id.verify_code_remark_tv)
    TextView verifyCodeRemarkTv;
    @Bind(R.id.verify_code_et)
    EditText verifyCodeEt;
    @Bind(R.id.send_verify_code_btn)
    Button sendVerifyCodeBtn;
    @Bind(R.id.switch_verify_code_tv)
    TextView switchVerifyCodeTv;
    @Bind(R.id.verification_code_ll)
    LinearLayout verificationCodeLl;
    @Bind(R.id.balance_cb)
    CheckBox balanceCb;
    @Bind(R.id.balance_title_rl)
    RelativeLayout balanceTitleRl;
    @Bind(R.id.balance_psw_et)
    EditText balancePswEt;
    @Bind(R.id.balance_psw_rl)
    RelativeLayout balancePswRl;
    @Bind(R.id.balance_content_ll)
    LinearLayout balanceContentLl;
    @Bind(R.id.other_title_tv)
    TextView otherTitleTv;
    @Bind(R.id.other_pay_tv)
    TextView otherPayTv;
    @Bind(R.id.wechat_select_iv)
    ImageView wechatSelectIv;
    @Bind(R.id.wechat_divide_v)
    View wechatDivideV;
    @Bind(R.id.wechat_rl)
    RelativeLayout wechatRl;
    @Bind(R.id.alipay_select_iv)
    ImageView alipaySelectIv;
    @Bind(R.id.alipay_ll)
    LinearLayout alipayLl;
    @Bind(R.id.other_content_ll)
    LinearLayout otherContentLl;
    @Bind(R.id.balance_pay_tv)
    TextView balancePayTv;
    @Bind(R.id.balance_amount_tv)
    TextView balanceAmountTv;
    @Bind(R.id.balance_cb02)
    CheckBox balanceCb02;
    @Bind(R.id.other_cb)
    CheckBox otherCb;
    @Bind(R.id.pay_countdown_tv)
    TextView payCountdownTv;
    @Bind(R.id.balance_pay_tv02)
    TextView balancePayTv02;
    @Bind(R.id.main_sv)
    ScrollView mainSv;

    /**
     * Read from the Intent extra "OrderId"; when it is empty, onCreateMvp finishes before any view
     * setup or request.
     */
    private String mOrderId;//订单id
    /**
     * Passed unchanged to the presenter on both the info fetch and the submit.
     */
    private String mPayMode;//支付方式

    /**
     * initPage replaces this with a masked copy for display in the SMS remark.
     */
    private String mMobile = "";//手机号
    /**
     * getPayType reads this to choose the combined balance-plus-third-party codes 5 and 6.
     */
    private int mIsSelectBalancePay = 0;//是否选择用余额支付 0未选择 1选择
    /**
     * Written by setOtherPaySelected and reset to 0 by setSelectPayType(true).
     */
    private int mOtherPayType = 0;//选择其他方式支付的类型 0未选择 1微信 2支付宝
    /**
     * Set to true on first load when the supported method list contains method 2, and never reset;
     * it drives Alipay's visibility and default selection.
     */
    private boolean mIsAlipay;
    private boolean mIsWechatpay;
    /**
     * Recomputed in initPage and setBalanceSelect; getPayType returns 4 only while this is true
     * and balanceCb02 is checked.
     */
    private boolean mIsBalanceEnough = false;//余额是否足够支付
    /**
     * While true, the next order-info response rebuilds the page and captures the amounts. Once
     * false, a response is treated as the pre-submit check. setPayFailure sets it back to true.
     */
    private boolean mIsFirstLoading = true;//第一次加载
    /**
     * Blocks repeated pay taps until it is cleared by showCheckDialog, setPayFailure,
     * submitPayOrderSuccess or the toast-only error codes.
     */
    private boolean mIsPaying; //是否正在支付（支付流程）
    /**
     * Toggled by the two switch links; payCheck uses it to choose between the password and the SMS
     * code.
     */
    private boolean mIsBalancePwdPay = false;//是否用余额密码支付
    /**
     * Keeps payCountdown from restarting the timer each time order info is fetched again.
     */
    private boolean mIsStartCountdown = false;//计时器是否开启
    /**
     * Set just before handing off to PayManager so that onResume queries the order status;
     * changing the payment method clears it again.
     */
    public boolean mIsThirdPartyPayment = false;//是否调用过第三方支付  false没有 true有

    /**
     * mPayAmount and mAccountAmount are captured on first load; later responses are compared
     * against them to detect changes.
     */
    private double mPayAmount = 0;//需要支付的金额
    private double mAccountAmount = 0;//账户余额

    private WaitPayServiceOrderInfoBean mBean;//待付款订单信息

    /**
     * payCheck fills this with the encrypted password in password mode and sets it to empty in SMS
     * mode.
     */
    private String mBalancePwd = "";//账户余额支付密码

    /**
     * Created once in payCountdown and cancelled in onDestroy so that its finish callback cannot
     * open a dialog on a dead activity.
     */
    private CountDownUtil mCountDownUtil;//订单从生成到支付的倒计时

    private ConfirmDialog mShouldGobackDialog;//询问用户是否取消支付对话框

    private String mPhoneAreaCode = "";//手机区号

    /**
     * Created on the first non-balance submit; its result callback is registered only at that
     * moment.
     */
    private PayManager mPayAction;//第三方支付整合类

    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();// 防止快速重复点击

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_pay_new;
    }

    @NonNull
    @Override
    public ServicePayPresenter createPresenter() {
        return new ServicePayPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);// 设置状态栏的颜色 ( true 沉浸 ,  false 不沉浸)
    }

    /**
     * Routes the back key through the confirmation dialog instead of closing the screen right
     * away.
     */
    @Override
    public void onBackPressed() {
        showShouldGoBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only while the app-level active flag is false and sets it back to true, so the
        // check runs once per return to the foreground. If a third-party payment was launched, the
        // server status is requested and handled in getOrderStatusSuccess.
        if (!App.getContext().getIsActive()) {
            App.getContext().setIsActive(true);
            if (mIsThirdPartyPayment) {
                getPresenter().getServiceOrderStatusByOrderId(AppSession.getCustomerId(), mOrderId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
            mCountDownUtil = null;
        }
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreateMvp() {
        // The order id and pay mode come from Intent extras, and the mobile number comes from the
        // logged-in user.
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("OrderId");
        mPayMode = intent.getStringExtra("PayMode");
        mMobile = AppSession.currentUser.getMobile();
        if (StringUtils2.isEmpty(mOrderId)) {
            showToast("数据错误");
            finish();
        } else {
            setImmersion();
            toolbarTitle.setText("订单支付");
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShouldGoBack();
                }
            });
            // initViews runs before the fetch so that the checkbox listeners already exist when
            // initPage changes the boxes.
            initViews();
            getWaitPayServiceOrderInfoByOrderId();
        }

    }

    /**
     * 根据订单id获取待付款订单信息
     */
    private void getWaitPayServiceOrderInfoByOrderId() {
        // The reply arrives in getWaitPayOrderInfoSuccess or getWaitPayOrderInfoError. The same
        // call serves both the initial load and the pre-submit refresh, and mIsFirstLoading tells
        // them apart.
        getPresenter().getWaitPayServiceOrderInfoByOrderId(mOrderId, mPayMode);
    }

    /**
     * 提交购买订单
     */
    private void submitPayOrderByOrderId(int payType) {
        // The code is sent as typed and may be empty in password mode. mBalancePwd holds whatever
        // payCheck last stored.
        String verifyCode = verifyCodeEt.getText().toString();

        getPresenter().submitPayServiceOrderByOrderId(mOrderId, payType, mBalancePwd, verifyCode, mPayMode);
    }

    /**
     * 控件相关设置
     */
    private void initViews() {
        // The empty default is replaced only when a non-empty area code is stored.
        if (!StringUtils2.isEmpty(AppPreferenceUtils.getPhoneAreaCode(this))) {
            mPhoneAreaCode = AppPreferenceUtils.getPhoneAreaCode(ServicePayNewActivity.this);
        }
        // 余额支付-->验证码或者密码支付
        this.balanceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setBalanceSelect(isChecked);
                if (isChecked) {
                    balanceContentLl.setVisibility(mBean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
                } else {
                    balanceContentLl.setVisibility(View.GONE);
                }
            }
        });
        // balanceCb02 is the box for paying in full from the balance. Its state is mirrored into
        // otherCb, and a default third-party method is then picked again so that one is marked
        // when the user switches over.
        this.balanceCb02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setBalanceSelect(isChecked);
                setSelectPayType(isChecked);
                otherCb.setChecked(!isChecked);

                setOtherPaySelected(true, 0);
            }
        });
        // 其它支付方式
        this.otherCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setBalanceSelect(!isChecked);
                setSelectPayType(!isChecked);
                balanceCb02.setChecked(!isChecked);
            }
        });
    }

    /**
     * 页面显示设置
     */
    public void initPage() {
        // Each unsupported third-party row is hidden and the default selection is chosen again, so
        // a method that is not offered is never left selected.
        if (!mIsAlipay) {
            alipayLl.setVisibility(View.GONE);
            wechatDivideV.setVisibility(View.GONE);
            setOtherPaySelected(true, 0);
        } else {
            alipayLl.setVisibility(View.VISIBLE);
        }

        if (!mIsWechatpay) {
            wechatRl.setVisibility(View.GONE);
            setOtherPaySelected(true, 0);
        } else {
            wechatRl.setVisibility(View.VISIBLE);
        }

        // The link to switch to password entry appears only when the order reports balance
        // password payment as enabled (value 1).
        if (mBean.getIsOpenAccountBalancePwdPay() == 1) {
            switchVerifyCodeTv.setVisibility(View.VISIBLE);
        } else {
            switchVerifyCodeTv.setVisibility(View.GONE);
        }

        // When the balance is disabled, both balance sections are hidden and the amounts are shown
        // as fully third-party.
        if (mBean.getEnableAccountBalance() == 0) {
            balanceTitleRl.setVisibility(View.GONE);
            balanceContentLl.setVisibility(View.GONE);
            setBalanceSelect(false);
        } else {
            balanceTitleRl.setVisibility(View.VISIBLE);
            balanceContentLl.setVisibility(View.VISIBLE);
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("余额支付需短信验证，验证码将发送至手机：");
            // Masking works like this: with an area code type of "1" and a stored area code, the
            // middle four characters around the half-length point become stars; for example,
            // "0912345678" becomes "091****678". Otherwise characters 3 to 6 are replaced, so
            // "13800001111" becomes "138****1111".
            if (AppPreferenceUtils.getPhoneAreaCodeType(this).equals("1") && !StringUtils2.isEmpty(mPhoneAreaCode)) {
                mMobile = mMobile.substring(0, mMobile.length() / 2 - 2) + "****" + mMobile.substring(mMobile.length() / 2 + 2);
                spanUtils.append("(" + mPhoneAreaCode + ")" + mMobile).setForegroundColor(ContextCompat.getColor(this, R.color.main_color));
            } else {
                mMobile = mMobile.substring(0, 3) + "****" + mMobile.substring(7);
                spanUtils.append(mMobile).setForegroundColor(ContextCompat.getColor(this, R.color.main_color));
            }

            verifyCodeRemarkTv.setText(spanUtils.create());
            // Example with no balance: the balance box is disabled and greyed, and only the
            // third-party section is shown, under a changed title.
            if (mAccountAmount <= 0) {
                mIsBalanceEnough = false;
                balanceCb02.setEnabled(false);
                balancePayTv.setTextColor(Color.parseColor("#BBBBBB"));
                balanceAmountTv.setTextColor(Color.parseColor("#BBBBBB"));
                balanceContentLl.setVisibility(View.GONE);
                otherCb.setVisibility(View.GONE);
                otherTitleTv.setText("使用第三方平台支付");
                otherContentLl.setVisibility(View.VISIBLE);
                setOtherPaySelected(true, 0);
                setBalanceSelect(false);
            }
            // Example with a partial balance: paying 100 with a balance of 30 checks balanceCb,
            // which fires its listener, and the third-party section titled for the remainder stays
            // open.
            if (mPayAmount > mAccountAmount && mAccountAmount != 0) {
                mIsBalanceEnough = false;
                balanceCb.setChecked(true);
                balanceCb.setVisibility(View.VISIBLE);
                balancePayTv02.setVisibility(View.VISIBLE);
                balanceCb02.setVisibility(View.GONE);
                balanceContentLl.setVisibility(mBean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
                otherCb.setVisibility(View.GONE);
                otherTitleTv.setText("还需支付");
                otherContentLl.setVisibility(View.VISIBLE);
                setOtherPaySelected(true, 0);
                setBalanceSelect(true);
            }
            // Example with enough balance: paying 100 with a balance of 150 checks balanceCb02 and
            // collapses the third-party section, which the otherCb toggle can reopen.
            if (mPayAmount <= mAccountAmount) {
                mIsBalanceEnough = true;
                balanceCb02.setChecked(true);
                // 开启免密支付则隐藏余额验证区域
                balanceContentLl.setVisibility(mBean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
                otherCb.setVisibility(View.VISIBLE);
                otherContentLl.setVisibility(View.GONE);
                otherPayTv.setVisibility(View.GONE);
                setBalanceSelect(true);
            }
        }
    }

    /**
     * 设置余额支付方式是否选中
     *
     * @param balanceChecked 账户余额选项是否选中
     */
    public void setBalanceSelect(boolean balanceChecked) {
        // Clearing this on any method change means onResume will not poll for a payment the user
        // has since moved away from.
        mIsThirdPartyPayment = false;
        if (balanceChecked) {// 选择余额支付方式
            // Example: paying 100 with a balance of 30 leads to setTextValue(100, 30, 30, extra).
            // The remainder comes from the server's extraAmount and is not computed here.
            mIsSelectBalancePay = 1;
            if (mAccountAmount <= 0) {
                mIsBalanceEnough = false;
                // 余额账户金额为0
                setTextValue(mPayAmount, 0, 0, mBean.getExtraAmount(), mIsBalanceEnough);
            }
            if (mPayAmount > mAccountAmount && mAccountAmount != 0) {
                mIsBalanceEnough = false;
                // 余额账户不足
                setTextValue(mPayAmount, mAccountAmount, mAccountAmount, mBean.getExtraAmount(), mIsBalanceEnough);
            } else if (mPayAmount <= mAccountAmount) {
                mIsBalanceEnough = true;
                // 余额账户金额充足
                setTextValue(mPayAmount, mAccountAmount, mPayAmount, mBean.getExtraAmount(), mIsBalanceEnough);
            }
        } else {
            mIsSelectBalancePay = 0;
            // With the balance unselected, the balance part is 0 and the whole amount is shown as
            // the third-party payment.
            setTextValue(mPayAmount, mAccountAmount, 0, mPayAmount, false);
        }
    }

    /**
     * 界面显示价格相关设置
     *
     * @param payAmount     需要支付的金额
     * @param accountAmount 账户余额金额
     * @param balancePay    余额需要支付金额
     * @param extraAmount   额外需要支付金额
     * @param isChecked     如果为true  则显示 balancePayTv
     */
    public void setTextValue(double payAmount, double accountAmount, double balancePay, double extraAmount, boolean isChecked) {
        // Every amount goes through getDigitsText. balancePayTv shows a value only when isChecked
        // is true, and otherPayTv keeps its text updated even while it is hidden for a
        // non-positive extraAmount.
        amountTv.setText("应付金额: ¥" + getDigitsText(payAmount));
        if (isChecked) {
            String moneyText = getDigitsText(balancePay);
            balancePayTv.setText(new SpanUtils().append("余额支付:").append("¥" + moneyText)
                    .setForegroundColor(ContextCompat.getColor(ServicePayNewActivity.this, R.color.main_color))
                    .create());
        } else {
            balancePayTv.setText("余额支付");
        }

        balanceAmountTv.setText("当前余额: ¥" + getDigitsText(accountAmount));

        balancePayTv02.setText("¥" + getDigitsText(balancePay));
        if (extraAmount > 0) {
            otherPayTv.setVisibility(View.VISIBLE);
        } else {
            otherPayTv.setVisibility(View.GONE);
        }
        otherPayTv.setText("¥" + getDigitsText(extraAmount));

    }

    /**
     * 获取保留两位小数的字符串
     */
    public String getDigitsText(Object money) {
        // The pattern "0.00" always prints two decimals, so 3 becomes "3.00" and 12.5 becomes
        // "12.50". DecimalFormat.format requires a Number, and the doubles passed here are
        // autoboxed.
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(money);
    }


    /**
     * @param isChecked 该参数为false时显示用第三方支付的布局
     */
    public void setSelectPayType(boolean isChecked) {
        // Choosing balance-only also clears mOtherPayType, although later calls to
        // setOtherPaySelected(true, 0) may set it again.
        if (isChecked) {
            // 选择余额支付 则只显示余额支付对应项
            balanceContentLl.setVisibility(mBean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
            otherContentLl.setVisibility(View.GONE);
            alipaySelectIv.setImageResource(R.drawable.ic_shopping_cart_unselected);
            mOtherPayType = 0;
        } else {
            // 选择第三方支付，显示第三方支付方式
            balanceContentLl.setVisibility(View.GONE);
            otherContentLl.setVisibility(View.VISIBLE);
            // Posting the scroll with a 100 ms delay lets the newly shown third-party section be
            // laid out before the ScrollView jumps to the bottom.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainSv.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 100);
            setOtherPaySelected(true, 0);
        }
    }

    /**
     * 设置其它支付方式选中效果
     *
     * @param hasPayType 为true时按可用的支付方式自动选择（优先支付宝）
     * @param payType    1微信 2支付宝
     */

    public void setOtherPaySelected(boolean hasPayType, int payType) {
        // Automatic choice prefers Alipay (2) over WeChat (1). If neither is supported, payType
        // stays 0, both icons are cleared and mOtherPayType is left as it was.
        if (hasPayType) {
            if (mIsAlipay) {
                payType = 2;
            } else if (mIsWechatpay) {
                payType = 1;
            }
        }
        wechatSelectIv.setImageResource(R.drawable.ic_shopping_cart_unselected);
        alipaySelectIv.setImageResource(R.drawable.ic_shopping_cart_unselected);
        if (payType == 1) {
            mOtherPayType = 1;
            wechatSelectIv.setImageResource(R.drawable.ic_shopping_cart_selected);
        } else if (payType == 2) {
            mOtherPayType = 2;
            alipaySelectIv.setImageResource(R.drawable.ic_shopping_cart_selected);
        }
    }

    /**
     * 提示信息框
     *
     * @param type 0表示重新刷新加载, 2表示订单过期, 3表示提示信息
     * @param msg  提示信息
     */
    private void showCheckDialog(final int type, String msg) {
        // mIsPaying is cleared first so that the pay button works again whichever dialog is shown.
        mIsPaying = false;
        if (!isDestroyed()) {
            Activity parent;
            // When the activity is hosted inside another activity, the dialog is built on the
            // parent.
            if (getParent() != null) {
                parent = getParent();
            } else {
                parent = this;
            }
            // Type 2 always shows its own fixed expiry text in place of the caller's message.
            if (type == 2) {
                msg = "支付期限过了，下次要早点哦。";
            }
            if (parent != null) {
                final AlertDialog dialog = new AlertDialog.Builder(parent).create();
                Window window = dialog.getWindow();
                // The custom layout is set after show(), because showing an AlertDialog installs
                // its own content, which would otherwise replace it.
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setContentView(R.layout.dialog_refund_apply_success);
                TextView tvPrompt = (TextView) window.findViewById(R.id.tv_refund_apply_title);
                tvPrompt.setText(msg);
                final String promptMsg = msg;
                window.findViewById(R.id.tv_apply_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 rebuilds the page from the current fields, which callers update
                        // first. Type 2 closes the screen. Type 3 closes it only when the message
                        // contains either of two keywords. Any other type, such as 1, only
                        // dismisses the dialog.
                        if (type == 0) {
                            initPage();
                            dialog.dismiss();
                        } else if (type == 2) {
                            finishAnimation();
                            dialog.dismiss();
                        } else if (type == 3) {
                            if (!StringUtils2.isEmpty(promptMsg) && (promptMsg.contains("下架") || promptMsg.contains("过期"))) {
                                finishAnimation();
                            }
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * 获取支付方式类型
     *
     * @return 返回支付方式
     */
    public int getPayType() {
        // The codes are 4 for full balance, 5 or 6 for balance plus WeChat or Alipay, 1 or 2 for
        // WeChat or Alipay alone, and 0 when nothing is chosen. They are checked in order, so a
        // checked balanceCb02 with enough balance wins over everything else. Example: with
        // balanceCb checked for a partial balance and Alipay selected, the result is 6.
        int result = 0;
        if (balanceCb02.isChecked() && mIsBalanceEnough) {
            result = 4;
        } else if (mIsSelectBalancePay == 1) {
            if (mOtherPayType == 1) {
                result = 5;
            } else if (mOtherPayType == 2) {
                result = 6;
            }
        } else if (mOtherPayType == 1) {
            result = 1;
        } else if (mOtherPayType == 2) {

            result = 2;
        }
        return result;
    }


    /**
     * 支付的时候询问用户是否取消支付的对话框
     */
    private void showShouldGoBack() {
        // The dialog is built once, at five sixths of the screen width (1080 px gives 900 px), and
        // reused afterwards. Its right button closes the screen.
        if (mShouldGobackDialog == null) {
            int width = DensityUtils.getScreenWidth((Context) this) * 5 / 6;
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
     */
    private void payCountdown() {
        // The remaining time is measured against the server's clock rather than the device's.
        // Example: an end time of 12:30:00 and a server time of 12:00:00 give 1,800,000 ms.
        String endPayTime = mBean.getEndPayTime();
        String serverTime = mBean.getServerTime();
        if (!StringUtils2.isEmpty(endPayTime) && !StringUtils2.isEmpty(serverTime)) {
            long exactTime = 0;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date endPayDate = sdf.parse(endPayTime);
                Date serverDate = sdf.parse(serverTime);
                exactTime = endPayDate.getTime() - serverDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (exactTime > 0) {
                payCountdownTv.setVisibility(View.VISIBLE);
                if (mCountDownUtil == null) {
                    mCountDownUtil = new CountDownUtil();
                    mCountDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                        @Override
                        public void onTick(CharSequence order) {
                            payCountdownTv.setText(new SpanUtils().append("请在 ")
                                    .append(order)
                                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color))
                                    .append(" 内完成支付，超时订单自动取消。")
                                    .create());
                        }

                        @Override
                        public void onTick(String s, String s1, String s2, String s3, String s4) {

                        }

                        @Override
                        public void onFinish() {
                            // When time runs out, a type 2 dialog is shown, which closes the
                            // screen once confirmed.
                            showCheckDialog(2, "支付期限过了，下次要早点哦~");
                        }
                    });
                }
                mCountDownUtil.start(exactTime, 1000, 2);
                mIsStartCountdown = true;
            } else {
                payCountdownTv.setVisibility(View.GONE);
            }
        } else {
            payCountdownTv.setVisibility(View.GONE);
        }
    }

    /**
     * 购买前的判断
     *
     * @return true  可以支付
     */
    public boolean payCheck() {
        // 获取余额选项是否选中
        boolean blanceCb = balanceCb.isChecked();
        // Credentials are needed only when a balance box is checked and no-password payment is
        // off; otherwise the check passes at once.
        boolean blanceCb02 = balanceCb02.isChecked();
        if ((blanceCb || blanceCb02) && !mBean.isOpenNoPwdPay()) {

            String verificationCode = verifyCodeEt.getText().toString();
            mBalancePwd = mIsBalancePwdPay ? balancePswEt.getText().toString() : "";
            if (mIsBalancePwdPay) {
                if (StringUtils2.isBlank(mBalancePwd)) {
                    showToast("请输入支付密码");
                    return false;
                } else {
                    // The password is digested, then encrypted with the customer id as the key,
                    // before being stored for the submit.
                    mBalancePwd = CryptoUtil.desCrypt("" + AppSession.getCustomerId(), DigestUtil.digest(mBalancePwd), 0);
                }
            } else {
                if (StringUtils2.isBlank(verificationCode)) {
                    showToast("请输入短信验证码");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 支付失败
     */
    public void setPayFailure() {
        // Setting mIsFirstLoading back makes the fresh fetch rebuild the page and capture new
        // amounts, instead of acting as a pre-submit check.
        mIsPaying = false;
        mIsFirstLoading = true;
        getWaitPayServiceOrderInfoByOrderId();
    }

    @Override
    public void getWaitPayOrderInfoSuccess(WaitPayServiceOrderInfoBean bean) {
        // A null bean only shows a toast and leaves mIsPaying set.
        if (bean == null) {
            showToast("获取待付款订单信息失败");
        } else {
            mBean = bean;

            if (!mIsStartCountdown) {
                payCountdown();
            }
            // On first load, the amounts and supported methods are captured once and the layout is
            // built. Later loads are the refresh started by the pay button.
            if (mIsFirstLoading) {
                mIsFirstLoading = false;
                mPayAmount = mBean.getPayment();
                mAccountAmount = mBean.getAccountAmount();
                ArrayList<WaitPayServiceOrderInfoBean.PayMethodBean> payMethodBeans = mBean.getSupportPayMethodList();
                if (payMethodBeans != null && payMethodBeans.size() > 0) {
                    for (WaitPayServiceOrderInfoBean.PayMethodBean methodBean : payMethodBeans) {
                        if (methodBean.getPayMethod() == 1) {
                            mIsWechatpay = true;
                        }
                        if (methodBean.getPayMethod() == 2) {
                            mIsAlipay = true;
                        }
                    }
                }
                initPage();
            } else {
                int payType = getPayType();
                // A changed amount is stored and a type 0 dialog rebuilds the page when confirmed;
                // nothing is submitted.
                if (mBean.getPayment() != mPayAmount) {

                    mPayAmount = mBean.getPayment();
                    showCheckDialog(0, "订单金额已变更，已为您刷新最新订单信息！");
                } else if ((payType == 4 || payType == 5 || payType == 6 || payType == 8 || payType == 10)
                        && mBean.getAccountAmount() != mAccountAmount) {

                    if (mPayAmount > mBean.getAccountAmount()) {
                        verifyCodeEt.setText("");
                        mAccountAmount = mBean.getAccountAmount();
                        if (payType == 4) {
                            showCheckDialog(0, "您的账户余额不足，请重新核对。");
                        } else {
                            showCheckDialog(0, "您的账户余额发生变动，请重新核对。");
                        }
                    } else {
                        submitPayOrderByOrderId(payType);
                    }
                } else {
                    submitPayOrderByOrderId(payType);
                }
            }
        }
    }

    @Override
    public void getWaitPayOrderInfoError(JsonResponse error) {
        // "005" and any unmatched code both show a type 3 dialog; only "004" uses type 2, which
        // closes the screen.
        if ("005".equals(error.getCode())) {
            showCheckDialog(3, error.getMessage());
        } else if ("004".equals(error.getCode())) {
            // 订单过期
            showCheckDialog(2, error.getMessage());
        } else {
            showCheckDialog(3, error.getMessage());
        }
    }

    @Override
    public void getVerifyCodeSuccess(JsonResponse error) {
        // Only a failed reply is handled. "002" uses the type 2 dialog that closes the screen, and
        // any other code uses type 3.
        if (!error.isSuccess()) {
            if ("002".equals(error.getCode())) {
                showCheckDialog(2, error.getMessage());
            } else {
                showCheckDialog(3, error.getMessage());
            }
        }
    }

    @Override
    public void submitPayOrderSuccess(int payType, JsonResponse error) {
        // 余额支付
        if (payType == 4) {
            // A balance-only payment needs no external step, so the success page opens right away.
            PageRouter.openServiceSubscribeSuccess(mContext, mOrderId);
            finishAnimation();
        } else {  // 第三方支付
            if (mPayAction == null) {
                mPayAction = new PayManager(this);

                mPayAction.setPayCallBack(new IPayCallBack() {
                    @Override
                    public void payCallBack(int code) {
                        // Result codes are 0 for success, which opens the success page, -2 for
                        // cancel and -1 for failure; any other code is ignored.
                        switch (code) {
                            case 0:
                                PageRouter.openServiceSubscribeSuccess(mContext, mOrderId);
                                finishAnimation();
                                break;
                            case -2:
                                showToast("取消支付");
                                break;
                            case -1:
                                showToast("支付失败");
                                break;
                        }
                    }
                });
            }
            // This is set before launching so that the foreground check in onResume knows to poll
            // the order status.
            mIsThirdPartyPayment = true;
            mPayAction.pay(AppSession.getCustomerId(), 2, payType, "", 0, "", "", error);
        }
        mIsPaying = false;
    }

    @Override
    public void submitPayOrderError(int payType, JsonResponse error) {
        // A warning on a balance payment shows a long toast and rebuilds the page through
        // setPayFailure. Warnings on other types show a type 1 dialog that only dismisses.
        if (error.isWarning()) {
            if (payType == 4) {
                showToastLong(error.getMessage());
                setPayFailure();
            } else {
                showCheckDialog(1, error.getMessage());
            }
        } else {
            if ("003".equals(error.getCode())) {
                showCheckDialog(1, error.getMessage());
            } else if ("004".equals(error.getCode())) {
                showCheckDialog(1, error.getMessage());
            } else if ("005".equals(error.getCode())) {
                // 订单过期
                showCheckDialog(2, error.getMessage());
            } else if ("007".equals(error.getCode())) {
                // For "007" and "0010", a toast is shown without a dialog, so mIsPaying is cleared
                // here directly.
                mIsPaying = false;
                showToastLong(error.getMessage());
            } else if ("0010".equals(error.getCode())) {
                mIsPaying = false;
                showToastLong(error.getMessage());
            } else {
                showCheckDialog(3, error.getMessage());
            }
        }
    }

    @Override
    public void getOrderStatusSuccess(int status) {
        // Status 1 leads to a fresh fetch and rebuild. Status 3 or 4 opens the success page. Any
        // other status is ignored.
        if (status == 1) {
            // 订单未完成支付
            setPayFailure();
        }if(status == 3||status == 4){
            // 跳转支付成功页
            PageRouter.openServiceSubscribeSuccess(mContext, mOrderId);
            finishAnimation();
        }
    }


    @OnClick({R.id.send_verify_code_btn, R.id.switch_verify_code_tv, R.id.switch_balance_psw_tv, R.id.foret_psw_tv,R.id.other_title_tv,R.id.alipay_select_iv, R.id.wechat_select_iv, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_verify_code_btn:
                // 发送验证码
                if (!mFastClickAvoider.isFastClick()) {
                    // CountTimer runs on the send button itself, and the fast-click guard prevents
                    // duplicate SMS requests; the reply arrives in getVerifyCodeSuccess.
                    new CountTimer(sendVerifyCodeBtn).start();
                    getPresenter().getServiceAccountVerifyCode(AppSession.getCustomerId(),mOrderId+"",AppPreferenceUtils.getPhoneAreaCode(ServicePayNewActivity.this));
                }
                break;
            case R.id.switch_verify_code_tv:
                // The password and SMS sections are mutually exclusive; payCheck follows
                // mIsBalancePwdPay to decide which input it validates.
                mIsBalancePwdPay = true;
                balancePswRl.setVisibility(View.VISIBLE);
                verificationCodeLl.setVisibility(View.GONE);
                break;
            case R.id.switch_balance_psw_tv:
                mIsBalancePwdPay = false;
                balancePswRl.setVisibility(View.GONE);
                verificationCodeLl.setVisibility(View.VISIBLE);
                break;
            case R.id.foret_psw_tv:
                // 忘记密码
                startActivity(new Intent(ServicePayNewActivity.this, ModifyPayPwdActivity.class), false);
                break;
            case R.id.other_title_tv:
                mIsThirdPartyPayment = false;
                // Tapping the title toggles the third-party section only when the balance does not
                // cover everything, meaning there is an extra amount or the balance is disabled.
                if (mBean != null && (mBean.getExtraAmount() > 0||!mBean.isEnableAccountBalance())) {
                    setBalanceSelect(!otherCb.isChecked());
                    setSelectPayType(!otherCb.isChecked());
                    boolean checked=!otherCb.isChecked();
                    // This flips otherCb, which fires its listener. The listener applies the
                    // opposite selection and updates balanceCb02, so the final state is the
                    // listener's.
                    otherCb.setChecked(otherCb.isChecked()?false:checked);
                }
                break;
            case R.id.alipay_select_iv:
                // 支付宝选择支付
                setOtherPaySelected(false, 2);
                break;
            case R.id.wechat_select_iv:
                // 微信选择支付
                setOtherPaySelected(false, 1);
                break;
            case R.id.pay_btn:
                // 提交订单之前先获取最新订单信息
                // 防重复提交的处理
                if (!mFastClickAvoider.isFastClick()) {
                    // Three guards must pass in order: no fast click, no payment in progress, and
                    // valid credentials. Only then is order info fetched again, and the actual
                    // submit happens in getWaitPayOrderInfoSuccess.
                    if (!mIsPaying) {
                        if (payCheck()) {
                            mIsPaying = true;
                            getWaitPayServiceOrderInfoByOrderId();
                        }
                    }
                }
                break;
        }
    }
}
