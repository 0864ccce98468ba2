/*
 * Shows the payment success screen for a scan-to-buy code. setData fills the summary and the
 * redemption code, loads the bar code and QR code images from their URLs, and keeps the order id.
 * The order button then opens that order's detail. destroy unbinds the fields.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.pay.PaySuccessBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

/**
 *
 * Describe : 购物消费码 支付成功展示视图
 *
 */
public class PaySuccessScanPurchaseView extends LinearLayout implements IPaySucceedView {

    @Bind(R.id.tv_scan_summary)
    TextView scanSummaryTv;
    @Bind(R.id.iv_bar_code)
    ImageView barCodeIv;
    @Bind(R.id.iv_qr_code)
    ImageView qrCodeIv;
    @Bind(R.id.tv_scan_code)
    TextView scanCodeTv;

    private Context mContext;
    /**
     * Stays empty until setData runs; onViewClicked passes whatever value it holds.
     */
    private String orderId = "";

    public PaySuccessScanPurchaseView(Context context) {
        this(context, null);
    }

    public PaySuccessScanPurchaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySuccessScanPurchaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.view_pay_success_scan_purchase, this);
        ButterKnife.bind(this);
    }

    @Override
    public void destroy() {
        ButterKnife.unbind(this);
    }

    @Override
    public void setData(PaySuccessBean paySuccessBean) {
        // Stored so the click handler, which gets no bean, can still reach the order.
        orderId = paySuccessBean.getOrderId();
        scanSummaryTv.setText(paySuccessBean.getScanPurchaseSummary());
        scanCodeTv.setText("核销码：" + paySuccessBean.getScanPurchaseCode());
        // Both images are fetched by URL through the shared ImageLoader instance.
        ImageLoader.getInstance().displayImage(paySuccessBean.getScanPurchaseBarCodeUrl(), barCodeIv);
        ImageLoader.getInstance().displayImage(paySuccessBean.getScanPurchaseQrCodeUrl(), qrCodeIv);
    }

    /**
     * Opens the detail for the orderId saved by the last setData call.
     */
    @OnClick(R.id.scan_order_btn)
    public void onViewClicked() {
        PageRouter.openOrderDetail(mContext, orderId);
    }
}
