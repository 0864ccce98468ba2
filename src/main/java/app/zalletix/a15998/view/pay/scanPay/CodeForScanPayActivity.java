/*
 * Runs the pay-by-code screen: on create it asks the presenter for a payment code for this device,
 * and the presenter answers by calling one of the view methods. The answer can draw the code, show
 * a customer or seller "not opened" panel, or start device binding. Binding goes unBindMachine →
 * bindNewDevice dialog plus check-code request → setCheckCode countdown → bindMachine →
 * bindMachineSuccess, which fetches again. While a code is shown the presenter polls for a payment
 * result, and polling is switched off when the code is paused and in onDestroy. EventBus stays
 * registered from onCreateMvp until onDestroy and can replace the stored code at any time.
 */
package app.zalletix.a15998.view.pay.scanPay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.a15998.presenter.pay.ScanPayContract;
import app.zalletix.a15998.presenter.pay.ScanPayPresenter;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customView.ConfirmDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.sylarix.androidframe.Component.ZXingScanner.ZXingScanner;
import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 扫码付
 */

public class CodeForScanPayActivity extends LdyBaseMvpActivity<ScanPayContract.View,ScanPayPresenter> implements OnClickListener,ScanPayContract.View{

    @Bind(R.id.llyt_scan_code)
    LinearLayout scanCodeLayout;
    @Bind(R.id.llyt_seller_no_open)
    LinearLayout sellerNoOpenLayout;
    @Bind(R.id.llyt_customer_no_open)
    LinearLayout customerNoOpenLayout;
    @Bind(R.id.tv_open_scan_pay)
    TextView openScanPayTv;
    @Bind(R.id.iv_qr_code)
    ImageView qrCodeIv;
    @Bind(R.id.iv_bar_code)
    ImageView barCodeIv;
    @Bind(R.id.tv_account_amount)
    TextView accountAmountTv;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    private AlertDialog bindMachineDialog;
    private CloseScanPayDialog closeDialog;
    private Subscription sub;
    /**
     * Gates the open button: cleared when tapped and set again by a 60-second timer, so
     * OpenScanPayActivity cannot be launched twice in a row.
     */
    private boolean isOpen = true;
    /**
     * Brightness read before the screen first changes it; hideAll writes it back.
     */
    private int brightness;
    private String paymentCode;
    private String qrCodeUrl;
    private String barCodeUrl;
    private String mobile;
    private String phoneAreaCode="";
    /**
     * True while a check-code request or its countdown is running, so the resend link cannot fire
     * a second request.
     */
    private boolean isGetCode=false;
    /**
     * Only assigned when bindNewDevice inflates the dialog, so setCheckCode relies on that dialog
     * having been built first.
     */
    private TextView getCodeTv;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops result polling so the presenter does not keep reporting to a destroyed screen.
        if (getPresenter()!=null){
            getPresenter().setPolling(false);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收付款码更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanPayCodeBean coder) {
        // Only the stored values change; the drawn images stay as they are, but later taps on them
        // in showCode pass the new code.
        paymentCode = coder.getPaymentCode();
        qrCodeUrl = coder.getQrCodeUrl();
        barCodeUrl = coder.getBarCodeUrl();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_scan_pay_code;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @NonNull
    @Override
    public ScanPayPresenter createPresenter() {
        return new ScanPayPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // Captured before any show* method can raise it, so it holds the user's own setting.
        brightness = SystemUtils.getScreenBrightness(this);
        mobile = AppSession.currentUser.getMobile();
        // An empty stored area code leaves phoneAreaCode empty, which later selects the
        // unmasked-prefix message in bindNewDevice.
        if (!StringUtils2.isEmpty(AppPreferenceUtils.getPhoneAreaCode(this))) {
            phoneAreaCode = AppPreferenceUtils.getPhoneAreaCode(this);
        } else {
            phoneAreaCode = "";
        }
        mToolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        mToolbarRightIv.setImageResource(R.drawable.ic_article_goods_ellipsize);
        // Registered before initData, so a code update posted during the first fetch is not
        // missed.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * 用户没有开通扫码付能力
     */
    @Override
    public void showCustomerNoOpen() {
        hideAll();
        mToolbarTitle.setText("");
        mToolbarRightIv.setVisibility(View.GONE);
        // While the 60-second lockout runs, the button keeps its greyed colour instead of being
        // reset.
        if (isOpen) {
            openScanPayTv.setTextColor(getResources().getColor(R.color.main_color));
        }
        customerNoOpenLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示付款码生成界面
     */
    @Override
    public void showPayCode(ScanPayCodeBean coder) {
        // hideAll also restores the saved brightness, which is why the brighter value is set only
        // after it.
        hideAll();
        // A fixed, brighter level so the code is easier for a scanner to read; any other state
        // brings the saved level back through hideAll.
        SystemUtils.setScreenBrightness(this, 200);
        scanCodeLayout.setVisibility(View.VISIBLE);
        paymentCode = coder.getPaymentCode();
        barCodeUrl = coder.getBarCodeUrl();
        qrCodeUrl = coder.getQrCodeUrl();
        ZXingScanner scanner = new ZXingScanner();
        // Both codes are drawn at 144 dp square, converted to pixels for this screen's density.
        scanner.setSize(DensityUtil.dip2px(mContext, 144.0F), DensityUtil.dip2px(mContext, 144.0F));
        // The same payment code is encoded as both the QR image and the bar code image.
        scanner.createQrCode(paymentCode, qrCodeIv);
        scanner.createBarCode(paymentCode, barCodeIv);
        StringUtils2.setText(accountAmountTv, "" + coder.getAccountAmount() + ")");
        // 开启支付结果轮询
        getPresenter().pollPayResult(coder.getPaymentCode());
    }

    /**
     * 初始化
     */
    private void initData() {
        // The device identifier lets the presenter decide whether this device is bound, which can
        // lead to unBindMachine instead of a code.
        getPresenter().fetchPayCode(App.getContext().deviceUniqueIndentify);
    }


    /**
     * 企业用户没有开通扫码付能力
     */
    @Override
    public void showSellerNoOpen() {
        hideAll();
        mToolbarRightIv.setVisibility(View.GONE);
        sellerNoOpenLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 未绑定设备
     */
    @Override
    public void unBindMachine() {
        DefaultDialogFactory.getInstance().createConfirmBuilder(mContext)
                .content("为保障你的账户安全，当前设备需进行身份验证后可支持扫码付，通过后下次无需验。")
                .positiveText("").cancelable(false).onPositive(
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The dialog is built before requesting a code, so getCodeTv exists when
                        // the presenter calls setCheckCode.
                        bindNewDevice();
                        isGetCode=true;
                        getPresenter().requestCheckCode();
                    }
                }).onNegative(
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The confirm dialog cannot be dismissed by tapping outside it, so
                        // declining closes the whole screen.
                        finishAnimation();
                    }
                }).show();
    }

    /**
     * 绑定新设备倒计时
     */
    @Override
    public void setCheckCode(String message) {
        // interval emits 0, 1, 2 … once per second. The filter keeps 0 to 60 and map turns them
        // into 60 down to 0. For example, tick 0 shows 60 and tick 60 shows 0, which ends the
        // countdown. The ticks run on io and the text is set on the main thread.
        sub = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return aLong <= 60;
                    }
                })
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return new Integer((int) (60 - aLong));
                    }
                })
                //每秒发出从60递减到0的倒计时数字
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer num) {
                        // At zero the link is re-enabled by clearing isGetCode, and the
                        // subscription is dropped so the timer stops.
                        if (num == 0) {
                            //倒计时结束
                            getCodeTv.setTextColor(getResources().getColor(R.color.dark_text_color));
                            getCodeTv.setText("");
                            isGetCode=false;
                            if (sub != null) {
                                sub.unsubscribe();
                            }
                        } else {
                            getCodeTv.setTextColor(getResources().getColor(R.color.light_text_color));
                            getCodeTv.setText("(" + num + "");
                        }
                    }
                });
    }

    /**
     * 绑定新设备成功，重新拉取数据
     */
    @Override
    public void bindMachineSuccess() {
        showToast("");
        // Closes the binding dialog and stops any running countdown before fetching again, so the
        // now-bound device can receive its code.
        if (bindMachineDialog != null) {
            bindMachineDialog.dismiss();
        }
        if (sub != null) {
            sub.unsubscribe();
        }
        initData();
    }

    @Override
    public void bindMachineErroe() {
        ToastUtils.show(this, "");
    }

    /**
     * 取消扫码付成功
     */
    @Override
    public void cannelScanPaySuccess() {
        // Fetches again so the screen shows whatever state follows the pause, and stops polling
        // for the paused code.
        initData();
        getPresenter().setPolling(false);
    }

    /**
     * 支付成功界面
     */
    @Override
    public void paySuccess(String payment) {
        Intent intent = new Intent(this, ScanPaySuccessActivity.class);
        intent.putExtra("payment", payment);
        startActivity(intent, true);
        // Other subscribers are told of the payment through EventBus, in addition to the success
        // screen being opened.
        EventBus.getDefault().post(new ScanPaySuccessEvent());
    }

    /**
     * 隐藏所有布局
     */
    private void hideAll() {
        // Every show* method begins here, so only one of the three panels is visible at a time.
        mToolbarTitle.setText("");
        SystemUtils.setScreenBrightness(this, brightness);
        scanCodeLayout.setVisibility(View.GONE);
        sellerNoOpenLayout.setVisibility(View.GONE);
        customerNoOpenLayout.setVisibility(View.GONE);
    }


    /**
     * 绑定新设备
     */
    private void bindNewDevice() {
        // The dialog is built once and reused; later calls only show it again, with its listeners
        // and message unchanged.
        if (bindMachineDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_bind_machine, null);
            TextView positiveTv = (TextView) view.findViewById(R.id.tv_positive);
            getCodeTv = (TextView) view.findViewById(R.id.tv_get_code);
            final EditText codeEt = (EditText) view.findViewById(R.id.et_verification_code);
            ImageView closeIv = (ImageView) view.findViewById(R.id.iv_close);
            closeIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog cannot be cancelled, so the close icon leaves the screen instead
                    // of just dismissing it.
                    finishAnimation();
                }
            });
            positiveTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = codeEt.getText().toString().trim();
                    // Only a code of exactly six characters after trimming is sent; for example, "
                    // 123456 " becomes "123456" and is accepted.
                    if (code.length() == 6) {
                        getPresenter().bindMachine(App.getContext().deviceUniqueIndentify, code);
                    } else {
                        showToast("");
                    }
                }
            });
            getCodeTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isGetCode){
                        isGetCode=true;
                        getPresenter().requestCheckCode();
                    }
                }
            });

            TextView tipTv = (TextView) view.findViewById(R.id.tv_text);
            //验证短信是否存在国际区号
            if (AppPreferenceUtils.getPhoneAreaCodeType(this).equals("1")) {
                if (!StringUtils2.isEmpty(phoneAreaCode)) {
                    if (mobile != null && mobile.length() >= 6) {
                        //中间四位用*号遮盖
                        mobile = mobile.substring(0, mobile.length() / 2 - 2) + "****" + mobile.substring(mobile.length() / 2 + 2);
                        tipTv.setText("已将短信验证码发送至您的会员手机号：(" + phoneAreaCode + ")" + mobile + "");
                    }
                } else {
                    if (mobile != null && mobile.length() > 8) {
                        tipTv.setText("已将短信验证码发送至您的会员手机号：" + AppSession.currentUser.getMobile().replaceAll("", "$1****$2") + "");
                    }
                }
            } else {
                if (mobile != null && mobile.length() > 8) {
                    tipTv.setText("已将短信验证码发送至您的会员手机号：" + AppSession.currentUser.getMobile().replaceAll("", "$1****$2") + "");
                }
            }
            // Not cancelable, so the dialog closes only through its own buttons or on success.
            bindMachineDialog = new AlertDialog.Builder(mContext).setView(view).setCancelable(false).create();
        }
        bindMachineDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when launching OpenScanPayActivity; whatever the result
        // code, the screen fetches again.
        if (requestCode == 1) {
            initData();
        }
    }


    @OnClick({R.id.tv_open_scan_pay, R.id.toolbar_right_iv})
    public void openScanPay(View view) {
        switch (view.getId()) {
            case R.id.tv_open_scan_pay:
                if (isOpen) {
                    isOpen = false;
                    openScanPayTv.setTextColor(getResources().getColor(R.color.light_text_color));
                    openScanPayTv.setBackground(getResources().getDrawable(R.drawable.bg_unscan_pay));
                    // The map step sets isOpen back to true on the computation thread after 60
                    // seconds. Restyling the button then happens on the main thread.
                    Observable.timer(60, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).map(new Func1<Long, Boolean>() {
                        @Override
                        public Boolean call(Long aLong) {
                            isOpen = true;
                            return isOpen;
                        }
                    }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean b) {
                            openScanPayTv.setTextColor(getResources().getColor(R.color.main_color));
                            openScanPayTv.setBackground(getResources().getDrawable(R.drawable.bg_open_scan_pay));
                        }
                    });
                    startActivityForResult(new Intent(mContext, OpenScanPayActivity.class), 1, false);
                }
                break;
            case R.id.toolbar_right_iv:
                // The menu dialog is created once and its three buttons report to this activity's
                // onClick; after that it is only re-shown if it is hidden.
                if (closeDialog == null) {
                    closeDialog = new CloseScanPayDialog(CodeForScanPayActivity.this, R.layout.dialog_cannel_scan_pay);
                    closeDialog.getView(R.id.tv_use_instruction).setOnClickListener(this);
                    closeDialog.getView(R.id.tv_cannel_scan_pay).setOnClickListener(this);
                    closeDialog.getView(R.id.tv_cannel).setOnClickListener(this);
                    closeDialog.show();
                } else {
                    if (!closeDialog.isShowing()) {
                        closeDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //使用说明
            case R.id.tv_use_instruction:
                // Opens the instructions page for the current user's business id, then closes the
                // menu.
                PageRouter.openH5Url(this, AppSession.currentUser.getBusinessId());
                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
                break;
            //关闭扫码付
            case R.id.tv_cannel_scan_pay:
                // Pausing asks for confirmation first; only the right button calls cancelScanPay,
                // and the presenter reports back through cannelScanPaySuccess.
                final ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.getTitleView().setText("是否暂停使用付款码");
                confirmDialog.setLeftButtonListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setRightButtonListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().cancelScanPay();
                        confirmDialog.dismiss();
                    }
                });
                // The menu is closed before the confirmation appears, so the two dialogs do not
                // stack.
                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
                confirmDialog.show();
                break;
            case R.id.tv_cannel:
                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
                break;
        }
    }

    @OnClick({R.id.iv_qr_code, R.id.iv_bar_code})
    public void showCode(View v) {
        switch (v.getId()) {
            //显示二维码
            case R.id.iv_qr_code:
                Intent intent = new Intent(this, QrCodeActivity.class);
                // Passes the code stored by showPayCode or the latest EventBus update to the
                // full-screen view.
                intent.putExtra("code", paymentCode);
                startActivity(intent);
                break;
            //显示条形码
            case R.id.iv_bar_code:
                Intent intent1 = new Intent(this, BarCodeActivity.class);
                intent1.putExtra("code", paymentCode);
                startActivity(intent1, false);
                break;
        }
    }
}
