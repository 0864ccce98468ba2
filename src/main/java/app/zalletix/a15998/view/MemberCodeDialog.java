/*
 * Shows one shared popup with the signed-in user's member code, fetches a payment code from the
 * server and draws it as a QR code and a barcode. show() binds the popup to an activity held
 * weakly in a static field, fills in the layout, raises screen brightness and then calls
 * loadMemberCode(), whose result is drawn into the image views that show() looked up. The popup,
 * the stored activity and the saved brightness live in the single instance and carry over between
 * calls. Closing clears the stored activity so that the next show() adopts the caller's activity,
 * and setPaused() keeps a late response from being drawn.
 */
package app.zalletix.a15998.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.utils.AppPreferenceUtils;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.Component.ZXingScanner.ZXingScanner;
import com.sylarix.androidframe.common.system.ScreenBrightnessUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 会员码弹框（二维码、条形码）
 */
public class MemberCodeDialog {
    /**
     * Static and weak, so the shared instance does not keep a closed activity in memory; it is set
     * to null by both close paths.
     */
    private static WeakReference<Activity> activityRef;

    /**
     * Volatile so that the double-checked locking in getInstance() never hands out a half-built
     * object to another thread.
     */
    private static volatile MemberCodeDialog instance = null;

    private AlertDialog dialog;
    private ImageView codeImage;
    private ImageView codeImage2;

    private String paymentCode;
    private Context context;

    /**
     * Screen brightness read just before the popup is shown, restored on dismiss; only overwritten
     * when the popup goes from hidden to shown, so repeated show() calls keep the first value.
     */
    private int savedStatusFlag = 0;

    /**
     * Set while the showing page is in the background: a code that arrives then is not drawn.
     */
    private boolean paused;

    private MemberCodeDialog() {
    }

    public static MemberCodeDialog getInstance() {
        if (instance == null) {
            synchronized (MemberCodeDialog.class) {
                if (instance == null) {
                    instance = new MemberCodeDialog();
                }
            }
        }
        return instance;
    }

    /**
     * Null or finishing activities are rejected, since showing a dialog on them would fail.
     */
    private static boolean isActivityValid(Activity activity) {
        if (activity == null) {
            LogUtil.debug("zzj", "activity == null");
            return false;
        }

        if (activity.isFinishing()) {
            LogUtil.debug("zzj", "activity is finishing");
            return false;
        }

        return true;
    }

    private static boolean isDialogShowing(AlertDialog dialog) {
        boolean isShow = false;
        if (dialog != null) {
            isShow = dialog.isShowing();
        }
        LogUtil.debug("zzj", ">------" + "isShow:" + isShow);
        return isShow;
    }

    /**
     * 判断 activityRef 否持有Activity
     */
    private static boolean isActivityAlive(WeakReference<Activity> activityRef) {
        boolean isActivityAlive = false;
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                if (!activity.isFinishing()) {
                    isActivityAlive = true;
                }
            }
        }

        return isActivityAlive;
    }

    /**
     * Does nothing unless cancel is true and the popup is currently showing; then it closes it and
     * forgets the stored activity, like the close button does.
     */
    public void dismissDialog(boolean cancel) {
        if (isDialogShowing(this.dialog) && cancel) {
            dialog.dismiss();
            dialog = null;
            activityRef.clear();
            activityRef = null;
        }
    }

    /**
     * The context must be an Activity (cast below), and for loadMemberCode() an
     * RxAppCompatActivity. this.context keeps the caller's context even when the stored activity
     * is reused below.
     */
    public void show(Context context, boolean isShowPay, final OnPayListener listener) {
        this.context = context;
        // Each show re-enables drawing, so a pause from an earlier display does not block the new
        // code.
        paused = false;

        if (!isActivityValid((Activity) context)) {
            return;
        }

        // The stored activity is replaced only after a close or once it is gone. A later call with
        // a different activity keeps using the stored one while it is alive.
        if (!isActivityAlive(activityRef)) {
            activityRef = new WeakReference<Activity>((Activity) context);
            dialog = null;
        }
        // From here on the local context is the stored activity, which may differ from the one
        // passed in.
        context = activityRef.get();
        if (null == dialog) {
            dialog = new AlertDialog.Builder(context).create();
        }
        // Only a hidden popup is shown again and has brightness raised to 200; if it is already
        // visible, only its content is rebuilt below.
        if (!dialog.isShowing()) {
            dialog.dismiss();
            if (isActivityValid((Activity) context)) {
                dialog.show();
                savedStatusFlag = ScreenBrightnessUtils.getCurrentBrightness(context);
                ScreenBrightnessUtils.setWindowBrightness(context, 200);
            }
        }

        // setContentView replaces the whole content on every call, so all views below are looked
        // up again and listeners re-attached.
        if (isShowPay) {
            //去支付
            dialog.getWindow().setContentView(R.layout.dialog_integral_record_code);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.integral_exchange_dialog_bg);

            TextView tv_pay = (TextView) dialog.getWindow().findViewById(R.id.tv_pay);
            tv_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPayListener();
                }
            });
        } else {
            dialog.getWindow().setContentView(R.layout.dialog_voucher_code);
        }

        codeImage = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_code_image);//二维码
        codeImage2 = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_code2_image);//条形码
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.dialog_code_title_tv);
        tv_title.setText("我的会员码");
        TextView tv_exchange_code = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_exchange_code);
        tv_exchange_code.setPadding(0, 20, 0, 0);

        //1为国际化区号方式,获取区号
        String phoneAreaCodeType = AppPreferenceUtils.getPhoneAreaCodeType(context);
        // Type "1" means international area codes: with code "852" the text becomes "会员码：(852)"
        // followed by the mobile number; a blank code or any other type shows the number alone.
        if ("1".equals(phoneAreaCodeType)) {
            String code = AppPreferenceUtils.getPhoneAreaCode(context);
            if (StringUtils2.isBlankOrNull(code)) {
                tv_exchange_code.setText("会员码：" + AppSession.currentUser.getMobile());
            } else {
                tv_exchange_code.setText("会员码：(" + code + ")" + AppSession.currentUser.getMobile());
            }
        } else {
            tv_exchange_code.setText("会员码：" + AppSession.currentUser.getMobile());
        }

        TextView tv_tag = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_tag);
        tv_tag.setText("结算时向店员出示二维码，立即享受会员权益");
        ImageView iv_close = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing activityRef here lets the next show() bind to whichever activity calls
                // it.
                if (isDialogShowing(dialog) && isActivityAlive(activityRef)) {
                    dialog.dismiss();
                    dialog = null;
                    activityRef.clear();
                    activityRef = null;
                }
            }
        });
        // Captured per call, so brightness is restored on the activity the popup was shown on.
        final Activity activity = (Activity) context;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ScreenBrightnessUtils.setWindowBrightness(activity, savedStatusFlag);
            }
        });
        // Started after the views exist, because the response handler writes straight into
        // codeImage and codeImage2.
        loadMemberCode();

    }

    /**
     * Wraps the callback-style API in an Observable bound to the activity's lifecycle, so a
     * response arriving after the activity ends is dropped instead of touching its views.
     */
    public void loadMemberCode() {

        Observable.create(new Observable.OnSubscribe<ScanPayCodeBean>() {
            @Override
            public void call(final Subscriber<? super ScanPayCodeBean> subscriber) {

                // The device identifier is sent; the callback is built with this.context, i.e. the
                // most recent caller of show().
                EasySupportApi.getInstance().getCustomerPaymentCode(App.getContext().deviceUniqueIndentify, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // Only a successful response emits; on failure nothing is emitted and the
                        // stream never completes, leaving the images empty.
                        if (response.isSuccess()) {
                            ScanPayCodeBean bean = JsonUtil.getInstance().fromJson(response.getResult(), ScanPayCodeBean.class);
                            subscriber.onNext(bean);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onResult(JsonResponse response) {

                    }

                    @Override
                    public void onFinish(int requestType) {

                    }

                });

            }
        }).compose(RxTransformers.bindLifecycle(((RxAppCompatActivity) context))).subscribe(new Action1<ScanPayCodeBean>() {
            @Override
            public void call(ScanPayCodeBean scanPayCodeBean) {

                // Set through setPaused() while the page is in the background; the code is then
                // discarded rather than cached.
                if (paused) {
                    return;
                }
                paymentCode = scanPayCodeBean.getPaymentCode();
                // The barcode view is made visible only once there is a code to draw into it.
                codeImage2.setVisibility(View.VISIBLE);

                ZXingScanner mBcCreator = new ZXingScanner();
                // Both images are rendered into a 144 dp square, converted to pixels for the
                // current screen.
                mBcCreator.setSize(DensityUtil.dip2px(context, 144), DensityUtil.dip2px(context, 144));

                mBcCreator.createQrCodeWithMargin(paymentCode, codeImage);
                mBcCreator.createBarCode(paymentCode, codeImage2);

            }
        }, new Action1<Throwable>() {
            // Errors are ignored; the popup stays open with whatever images it had.
            @Override
            public void call(Throwable throwable) {

            }
        });

    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Called when the pay button in the pay layout is tapped; the listener passed to show() is
     * used without a null check.
     */
    public interface OnPayListener {
        void onPayListener();
    }


}
