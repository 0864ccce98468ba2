/*
 * Shows a centred dialog with a purchase code, its bar-code and QR-code images, and an optional
 * tip, and outside taps do not close it. The caller either passes the four values to show directly
 * or calls showWithOrderId, which fetches them for an order and opens the dialog only when the
 * request succeeds. Both paths reuse the views that init looks up once.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class VerificationCodeDialog extends Dialog {

    private View view;
    private Context mContext;
    private TextView codeTv;
    private ImageView barCodeIv;
    private ImageView qrCodeIv;
    private TextView tipsTv;

    /**
     * Only this constructor runs init, so show and showWithOrderId depend on the dialog being
     * created through it. mContext is assigned before init because init inflates the layout with
     * it.
     */
    public VerificationCodeDialog(Context context) {
        this(context, android.R.style.Theme_Dialog);
        mContext = context;
        init();
    }

    public VerificationCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    protected VerificationCodeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init() {
        // A transparent window background lets the inflated layout's own background define what
        // the visible dialog looks like.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_verification_code, null);
        setContentView(view);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width leaves 70 dp of total horizontal margin, so on a 1080 px screen where 70 dp is
        // 210 px the dialog is 870 px wide.
        layoutParams.width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 70);


        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        // Outside taps do not close the dialog, but the close icon dismisses it and the back key
        // is still allowed.
        setCanceledOnTouchOutside(false);
        codeTv = (TextView) view.findViewById(R.id.code_tv);
        barCodeIv = (ImageView)view.findViewById(R.id.bar_code_iv);
        qrCodeIv = (ImageView) view.findViewById(R.id.qr_code_iv);
        tipsTv = (TextView) view.findViewById(R.id.tips_tv);

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void show(final String code, final String qrCode, final String barCode, final String tips) {

        // Appending "" turns a null code into the literal text "null".
        codeTv.setText(code + "");
        if (StringUtils2.isEmpty(tips)) {
            tipsTv.setText("");
        } else {
            tipsTv.setText(tips);
        }

        ImageLoader.getInstance().displayImage(barCode, barCodeIv);
        ImageLoader.getInstance().displayImage(qrCode, qrCodeIv);
        show();

    }


    public void showWithOrderId(String orderId) {
        EasySupportApi.getInstance().getScanPurchaseCodeByOrderId(orderId, new ApiRequestCallback(mContext) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // A response that reaches onSuccess without being flagged successful leaves the
                // dialog closed and shows nothing.
                if (response.isSuccess()) {
                    // The four fields are read from the result by key, and the same text and image
                    // rules as show apply to them.
                    String purchaseCode = response.getResultString("scanPurchaseCode");
                    String scanPurchaseQrCodeUrl = response.getResultString("scanPurchaseQrCodeUrl");
                    String scanPurchaseBarCodeUrl = response.getResultString("scanPurchaseBarCodeUrl");
                    String summary = response.getResultString("scanPurchaseSummary");

                    codeTv.setText(purchaseCode + "");
                    if (StringUtils2.isEmpty(summary)) {
                        tipsTv.setText("");
                    } else {
                        tipsTv.setText(summary);
                    }
                    ImageLoader.getInstance().displayImage(scanPurchaseBarCodeUrl, barCodeIv);
                    ImageLoader.getInstance().displayImage(scanPurchaseQrCodeUrl, qrCodeIv);
                    VerificationCodeDialog.this.show();
                }
            }

            @Override
            public void onFinish(int rspCode) {
            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // A warning response shows a toast and closes the dialog if it is already open,
                // while other outcomes get only the base handling.
                if (response.isWarning()) {
                    ToastUtils.show(mContext, "");
                    if (VerificationCodeDialog.this.isShowing()) {
                        VerificationCodeDialog.this.dismiss();
                    }
                }
            }

        });
    }
}
