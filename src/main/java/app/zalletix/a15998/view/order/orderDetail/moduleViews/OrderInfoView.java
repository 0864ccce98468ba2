/*
 * Fills the order-info section of the detail screen from an OrderBean: order number, a source
 * line, creation or redemption time, send time, store with guide, and invoice text. setData stores
 * the bean for the click handler and redraws every line, and destroy releases the bound views.
 * Tapping the copy button puts the order number on the system clipboard and shows a toast.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.presenter.order.OrderStatusHelper;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

public class OrderInfoView extends LinearLayout {

    @Bind(R.id.num_tv)
    TextView numTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.send_time_tv)
    TextView sendTimeTv;
    @Bind(R.id.store_tv)
    TextView storeTv;
    @Bind(R.id.from_tv)
    TextView fromTv;
    @Bind(R.id.copy_orderno_tv)
    TextView copyOrdernoTv;
    @Bind(R.id.invoice_info_tv)
    TextView invoiceInfoTv;
    @Bind(R.id.invoice_info_detail_tv)
    TextView invoiceInfoDetailTv;
    private OrderBean mBean;
    private OrderDetailNewActivity mActivity;

    public OrderInfoView(Context context) {
        this(context, null);
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an OrderDetailNewActivity, or the cast throws. inflate must come before
     * bind so that the ids exist.
     */
    public OrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (OrderDetailNewActivity) context;
        inflate(context, R.layout.view_order_detail_info, this);
        ButterKnife.bind(this);
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    /**
     * Must run before any click is handled, since onViewClicked reads mBean.
     */
    public void setData(OrderBean bean) {
        mBean = bean;
        //        编号
        String num = StringUtils2.nullToEmpty(bean.getTaobaoTradeId());
        numTv.setText("订单编号：" + num);
//        来源
        if (2 == mBean.getOrderPlatformType()) {
            fromTv.setVisibility(View.VISIBLE);
        } else {
            fromTv.setVisibility(View.GONE);
        }
        //        时间
        String time = StringUtils2.nullToEmpty(bean.getCreateDate());
        // Integral orders get the redemption-time label and all others the order-time label, both
        // over the same create date.
        if (bean.isIntegralOrder()) {
            timeTv.setText("兑换时间：" + time);
        } else {
            timeTv.setText("下单时间：" + time);
        }

        //        发货时间  已发货
        if (!StringUtils2.isEmpty(mBean.getSendTime()) && "已发货".equals(OrderStatusHelper.getOrderStatusText(mBean, true))) {
            sendTimeTv.setVisibility(VISIBLE);
            sendTimeTv.setText("发货时间：" + mBean.getSendTime());
        } else {
            sendTimeTv.setVisibility(GONE);
        }

        //        店铺、导购信息
        setStore(mBean.getTradeStoreName(), mBean.getGuiderName());
//        发票信息
        if (!StringUtils2.isEmpty(mBean.getInvoiceInfo())) {
            invoiceInfoTv.setVisibility(VISIBLE);
            invoiceInfoDetailTv.setVisibility(GONE);
            invoiceInfoTv.setText("发票信息：" + mBean.getInvoiceInfo());
        } else {
            invoiceInfoTv.setVisibility(GONE);
            invoiceInfoDetailTv.setVisibility(GONE);
        }

    }


    /**
     * The guide name is added in full-width brackets only when it is non-empty; for example, name
     * "A" and guide "B" give the prefix followed by "A（B）". A null name is appended as the text
     * "null".
     */
    public void setStore(String name, String guider) {
        final String prefix = "下单门店：";
        String storeName = prefix + name;
        if (!StringUtils2.isEmpty(guider)) {
            storeName += "（" + guider + "）";
        }
        storeTv.setText(storeName);
    }

    @OnClick({R.id.copy_orderno_tv, R.id.invoice_info_detail_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_orderno_tv:
                // Copying needs a non-empty trade id; with an empty one, nothing is copied and no
                // toast appears.
                if (!StringUtils2.isEmpty(mBean.getTaobaoTradeId())) {
                    ClipboardManager cbm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cbm.setText(mBean.getTaobaoTradeId());
                    ToastUtils.show(mActivity, "复制订单编号成功");
                }
                break;
            case R.id.invoice_info_detail_tv:
                LogUtil.debug("dev", "跳转发票详情");
                break;
        }
    }
}
