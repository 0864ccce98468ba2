/*
 * Full-width dialog that shows an offline order's store pick-up code as text and as bar-code and
 * QR-code images. show(OrderBean) saves the current screen brightness, then raises it and fills
 * the code text. It puts placeholders in both images and asks the server for the two image URLs,
 * then displays the dialog. The dismiss listener set in init restores the saved brightness. Only
 * the one-argument constructor runs init, which inflates the layout and binds views with
 * ButterKnife. destroy undoes that binding.
 */
package app.zalletix.a15998.view.order.offlineOrder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.OrderBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.system.ScreenBrightnessUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class OrderOffGoodsCodeDialog extends Dialog {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.bar_code_iv)
    ImageView barCodeIv;
    @Bind(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @Bind(R.id.goods_code_tv)
    TextView goodsCodeTv;

    /**
     * Holds the context given to the one-argument constructor. It is used for inflating, toasts,
     * brightness calls and API callbacks.
     */
    private Context mContext;
    /**
     * The brightness read when the dialog opens, kept so that onDismiss can put it back.
     */
    private int brightness;

    /**
     * Uses the dialog_fullscreen theme, then saves the context before init. init inflates with
     * mContext, so this order matters.
     */
    public OrderOffGoodsCodeDialog(@NonNull Context context) {
        this(context, R.style.dialog_fullscreen);
        mContext = context;
        init();
    }

    protected OrderOffGoodsCodeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public OrderOffGoodsCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Layout settings apply to the window before ButterKnife.bind. The fields are filled only
     * after setContentView has added the views.
     */
    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_offline_goods_code, null);
        setContentView(view);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width leaves a 32dp margin, split across both sides by the centre gravity. On a
        // 1080px-wide screen at density 3, 32dp becomes 96px, so the dialog is 984px wide.
        lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);

        titleTv.setText("");

        // Runs on every dismissal, whether from the close icon or from a touch outside, so the
        // brightness saved in show is always restored.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ScreenBrightnessUtils.setWindowBrightness(mContext, brightness);
            }
        });
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    /**
     * Does nothing if the dialog is already open or the order is null. This keeps a second call
     * from overwriting the saved brightness with the raised value.
     */
    public void show(OrderBean orderBean) {
        if (isShowing() || orderBean == null)
            return;
        if (StringUtils2.isEmpty(orderBean.getStorePickedUpCode())) {
            ToastUtils.show(mContext, "");
        } else {
            // The current brightness is read before it is changed. Reversing these two calls would
            // save the raised level, and dismissal would no longer restore the original.
            brightness = ScreenBrightnessUtils.getCurrentBrightness(mContext);
            ScreenBrightnessUtils.setWindowBrightness(mContext, 200);
            goodsCodeTv.setText("" + orderBean.getStorePickedUpCode());
            // Placeholders replace any images from a previous order until the new URLs load.
            barCodeIv.setImageResource(R.drawable.list_loading_goods2);
            qrCodeIv.setImageResource(R.drawable.list_loading_goods2);
            // The request runs before show(), but the image views are already bound, so a late
            // response still fills the visible dialog.
            getQRCodeUrl(orderBean.getStorePickedUpCode());
            show();
        }
    }

    private void getQRCodeUrl(String storePickedUpCode) {
        // When no user is logged in, no request is sent and both images keep their placeholder.
        if (AppSession.isLogin()) {
            EasySupportApi.getInstance().getQrCodeUrl(storePickedUpCode
                    , new ApiRequestCallback(mContext) {
                        @Override
                        public void onSuccess(JsonResponse response) throws Exception {
                            String barCodeUrl = response.getResultString("barCodeUrl");
                            String qrCodeUrl = response.getResultString("qrCodeUrl");
                            // The same placeholder drawable is used while each remote image loads.
                            ImageLoader.getInstance().loadImageWithPlaceholder(barCodeUrl, R.drawable.list_loading_goods2, barCodeIv);
                            ImageLoader.getInstance().loadImageWithPlaceholder(qrCodeUrl, R.drawable.list_loading_goods2, qrCodeIv);
                        }

                        @Override
                        public void onFinish(int code) {

                        }
                    });
        }
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }
}
