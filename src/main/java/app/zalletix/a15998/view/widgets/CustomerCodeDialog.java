/*
 * Shows the member code as a QR code and a barcode in a single shared dialog and polls for a
 * scan-pay result while it is open. showDialog must run first: it stores the context, builds the
 * dialog on a live activity, binds the views and click handlers, then calls loadCustomerCode.
 * loadCustomerCode fetches the code, draws both images and, when the bean allows scan pay with
 * balance, starts submitPaymentCode. That method resubmits every two seconds while the enabled
 * flag holds. The dismiss paths and the dismiss listener share the dialog, activityRef,
 * subscription and enabled state to stop polling and restore brightness.
 */
package app.zalletix.a15998.view.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.customer.CustomerCodeBean;
import app.zalletix.a15998.view.pay.scanPay.BarCodeActivity;
import app.zalletix.a15998.view.pay.scanPay.QrCodeActivity;
import app.zalletix.a15998.view.pay.scanPay.ScanPayEvent;
import app.zalletix.a15998.view.pay.scanPay.ScanPaySuccessActivity;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.Component.ZXingScanner.ZXingScanner;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.system.ScreenBrightnessUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.rx.RxLifecycleUtil;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class CustomerCodeDialog {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CustomerCodeDialog instance = null;

    private TextView tagText;

    private ImageView codeImage;

    private ImageView codeImage2;

    private ImageView closeButton;

    /**
     * The last context passed to showDialog, which may be a different activity from the one in
     * activityRef; the API callbacks and intents use it, and loadCustomerCode casts it to
     * RxAppCompatActivity.
     */
    private Context context;

    /**
     * Filled by loadCustomerCode; both image click handlers ignore taps while it is empty.
     */
    private String customerCode;

    /**
     * Handle of the latest two-second retry timer; each retry overwrites it, and the dismiss
     * listener and the reload branch unsubscribe it.
     */
    private Subscription subscription;

    private String paymentCodeTips = "";

    /**
     * Activity that hosts the dialog, held weakly so the singleton does not keep it from being
     * collected; dismissal clears it.
     */
    private static WeakReference<Activity> activityRef;

    private AlertDialog dialog;
    //屏幕亮度
    private int savedBrightness = 0;

    /**
     * One avoider with a 1000 ms window is shared by both code images, so a tap on one blocks a
     * tap on the other within that second.
     */
    private FastClickAvoider clickThrottle = new FastClickAvoider(1000L);

    //为 false 时停止轮询支付结果
    private boolean enabled = true;
    /**
     * Read by the retry timers' filter when they fire; a false value drops the pending
     * resubmission, which ends the polling loop.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads from
     * each creating one.
     */
    public static CustomerCodeDialog getInstance() {
        if (instance == null) {
            synchronized (CustomerCodeDialog.class) {
                if (instance == null) {
                    instance = new CustomerCodeDialog();
                }
            }
        }
        return instance;
    }

    private CustomerCodeDialog() {
    }

    /**
     * Returns false for a null or finishing activity and logs which case applied.
     */
    private static boolean isActivityAlive(Activity activity) {
        boolean isAlive = false;
        if (activity == null) {
            LogUtil.debug("abc", "activity == null");
        } else if (activity.isFinishing()) {
            LogUtil.debug("abc", "activity is finishing");
        } else {
            isAlive = true;
        }
        return isAlive;
    }

    private static boolean isDialogShowing(AlertDialog dialog) {
        boolean isShow = dialog != null && dialog.isShowing();
        LogUtil.debug("abc", ">------isShow:" + isShow);
        return isShow;
    }

    /**
     * False when the reference is null, already cleared, or points to a finishing activity.
     */
    private static boolean isReferenceAlive(WeakReference<Activity> activityRef) {
        boolean isAlive = false;
        if (null != activityRef) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                isAlive = true;
            }
        }
        return isAlive;
    }

    /**
     * Acts only when the dialog is showing and isForceDismiss is true; with false it does nothing
     * at all. Dismissing also fires the listener set in showDialog.
     */
    public void dismissDialog(boolean isForceDismiss) {
        if (isDialogShowing(dialog) ) {
            if(isForceDismiss){
                dialog.dismiss();
                dialog = null;
                activityRef.clear();
                activityRef = null;
            }
        }
    }

    /**
     * The context must be an Activity because of the cast, and later an RxAppCompatActivity for
     * loadCustomerCode; a null or finishing one makes the call do nothing.
     */
    public void showDialog(Context context) {
        this.context = context;
        if (isActivityAlive((Activity) context)) {
            // The first live activity is kept until dismissal or until it is gone or finishing; a
            // later call with another activity still builds the dialog on the stored one while it lives.
            if (activityRef == null || !isReferenceAlive(activityRef)) {
                activityRef = new WeakReference<>((Activity) context);
                // The old dialog belonged to the previous activity, so it is dropped and rebuilt
                // on the new one.
                dialog = null;
            }
            Context refContext = activityRef.get();
            if (dialog == null) {
                dialog = new AlertDialog.Builder(refContext).create();
            }
            if (!dialog.isShowing()) {
                dialog.dismiss();
                // Checks the stored activity, which may differ from the context argument, before
                // showing on it.
                if (isActivityAlive((Activity) refContext)) {
                    dialog.show();
                    // 保存原来状态
                    savedBrightness = ScreenBrightnessUtils.getScreenBrightness(refContext);
                    // The brightness read just before is what the dismiss listener restores.
                    ScreenBrightnessUtils.setScreenBrightness(refContext, 200);
                }
            }
            // The layout is applied on every call, even when the dialog was already showing, so
            // the view fields and click handlers always point at the current views.
            dialog.getWindow().setContentView(R.layout.dialog_my_customer_code);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.integral_exchange_dialog_bg);
            tagText = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_tag);
            codeImage = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_code_image);
            codeImage2 = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_code2_image);
            ((TextView) dialog.getWindow().findViewById(R.id.dialog_code_title_tv)).setText("我的会员码");
            closeButton = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_close);
            final Activity activity = (Activity) refContext;
            // Cancels any pending retry, disables polling, posts ScanPayEvent, restores brightness
            // and clears both the dialog and activityRef. It runs for every dismissal path.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (subscription != null) subscription.unsubscribe();
                    setEnabled(false);
                    EventBus.getDefault().post(new ScanPayEvent());
                    ScreenBrightnessUtils.setScreenBrightness(activity, savedBrightness);
                    CustomerCodeDialog.this.dialog = null;
                    activityRef = null;
                }
            });
            // Binding comes before loading so that taps are handled once customerCode arrives.
            bindClickListeners();


            loadCustomerCode();
        }
    }

    private void bindClickListeners() {
        // Each stream drops clicks within one second; clickThrottle adds its own one-second check
        // on top.
        RxView.clicks(codeImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (StringUtils2.isNotEmpty(customerCode))
                            if (!clickThrottle.isFastClick()) {
                                // The intent starts from the last context passed in, not
                                // necessarily the activity that hosts the dialog.
                                Intent intent = new Intent(context, QrCodeActivity.class);
                                intent.putExtra("code", customerCode);
                                context.startActivity(intent);
                            }
                    }
                });
        RxView.clicks(codeImage2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (StringUtils2.isNotEmpty(customerCode))
                            if (!clickThrottle.isFastClick()) {
                                Intent intent = new Intent(context, BarCodeActivity.class);
                                intent.putExtra("code", customerCode);
                                intent.putExtra("isNewPosMember", true);
                                intent.putExtra("paymentCodeTips", paymentCodeTips);
                                context.startActivity(intent);
                            }
                    }
                });
        RxView.clicks(closeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Closes only if the dialog is showing and its activity is alive;
                        // otherwise the tap is ignored.
                        if(isDialogShowing(dialog) && isReferenceAlive(activityRef)){
                            dialog.dismiss();
                            dialog = null;
                            activityRef.clear();
                            activityRef = null;
                        }
                    }
                });
    }

    /**
     * Wraps the code request in an Observable tied to the context's lifecycle through
     * RxLifecycleUtil. Only a successful response emits a bean, so a failed request leaves the
     * images unchanged. The "001" branch of submitPaymentCode also calls this method to refresh
     * the code.
     */
    public void loadCustomerCode() {
        rx.Observable.create(new rx.Observable.OnSubscribe<CustomerCodeBean>() {
            @Override
            public void call(final Subscriber<? super CustomerCodeBean> subscriber) {
                EasySupportApi.getInstance().getCustomerCode(new ApiRequestCallback(context,false,false){
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        if (response.isSuccess()) {
                            CustomerCodeBean bean = JsonUtil.getInstance().fromJson(response.getResult(), CustomerCodeBean.class);
                            subscriber.onNext(bean);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                    }

                    @Override
                    public void onFinish(int requestSign) {

                    }
                });
            }
        }).compose(RxLifecycleUtil.bindLifecycle(((RxAppCompatActivity) context))).subscribe(new Action1<CustomerCodeBean>() {
            @Override
            public void call(CustomerCodeBean bean) {

                customerCode = bean.getCustomerCode();
                LogUtil.debug("abc","bean.getCustomerCode() received");
                paymentCodeTips = bean.getPaymentCodeTips();

                ZXingScanner zXingHelper = new ZXingScanner();
                // Both codes are drawn into a 144 dp square, converted to pixels for the current
                // screen.
                int widthPix = DensityUtil.dip2px(context, 144.0F);
                int height = DensityUtil.dip2px(context, 144.0F);
                zXingHelper.setSize(widthPix, height);
                zXingHelper.createQrCode(customerCode, codeImage);
                zXingHelper.createBarCode(customerCode, codeImage2);
                tagText.setText(bean.getBottomLabel());

                // Polling starts only when both flags are true; otherwise the code is only
                // displayed.
                if(bean.getIsOpenScanCodePay()&&bean.getIsOpenAccountBalance()){
                    EventBus.getDefault().post(bean);
                    submitPaymentCode(customerCode);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * Sends one payment query for the code. Enabled becomes true only while the dialog is showing.
     * If the dialog is hidden, enabled is false, so a "002" reply schedules a timer whose filter
     * drops it after two seconds and the loop ends.
     */
    public void submitPaymentCode(final String paymentCode){
        LogUtil.debug("abc","paymentCode submitted");
        if((dialog!=null) && dialog.isShowing()){
            setEnabled(true);
        }else {
            setEnabled(false);
        }
        EasySupportApi.getInstance().getCustomerCodePaymentInfo(paymentCode, new ApiRequestCallback(context,false,false){
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // A null dialog means it was already dismissed, so the result is ignored.
                // Otherwise it opens the success screen, posts ScanPayEvent and force-dismisses.
                if(dialog != null) {
                    String payment = response.getResultString("payment");
                    Intent intent1 = new Intent(context, ScanPaySuccessActivity.class);
                    intent1.putExtra("payment", payment);
                    context.startActivity(intent1);
                    EventBus.getDefault().post(new ScanPayEvent());
                    dismissDialog(true);
                }
            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // "002" and "003" both schedule a resubmit of the same code after two seconds.
                // "001" cancels the timer and reloads the code, and the reload may restart polling
                // with the new code. Any other code schedules nothing, so polling stops.
                switch (response.getCode()){
                    case "002" :
                        // 再次调用并保持防抖
                        subscription = Observable.timer(2, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
                            @Override
                            public Boolean call(Long aLong) {
                                return getEnabled();
                            }
                        }).subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                submitPaymentCode(paymentCode);
                            }
                        });
                        break;
                    case "001" :
                        // 重新获取code再调用并保持防抖
                        if (subscription != null) subscription.unsubscribe();
                        setEnabled(false);
                        loadCustomerCode();
                        break;
                    case "003" :
                        //调用
                        subscription = Observable.timer(2, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
                            @Override
                            public Boolean call(Long aLong) {
                                return getEnabled();
                            }
                        }).subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                submitPaymentCode(paymentCode);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onFinish(int requestSign) {

            }
        });
    }

}
