/*
 * Binds each MyServiceBean into an item_my_service_list row and wires three taps: the pay button,
 * the code icon and the row itself. The bean's integer order status picks which of these controls
 * show. The code icon opens ExchangeCodeDialog with either the order-level codes or a single item
 * code. Each tap reads the bean captured when its row was bound.
 */
package app.zalletix.a15998.view.storeService;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.storeService.MyServiceBean;
import app.zalletix.a15998.view.ExchangeCodeDialog;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;

public class MyServiceAdapter extends BaseQuickAdapter<MyServiceBean, BaseViewHolder> {
    /**
     * Starts from an empty ArrayList so addData can append before any setNewData.
     */
    public MyServiceAdapter() {
        super(R.layout.item_my_service_list, new ArrayList<MyServiceBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyServiceBean bean) {
        // The image is requested only when picUrl matches a URL pattern; ic_default_pro_bg is
        // passed as the default image.
        if (RegexUtils.isURL(bean.getPicUrl()))
            ImageLoader.getInstance().display(bean.getPicUrl(), R.drawable.ic_default_pro_bg, (ImageView) helper.getView(R.id.iv_item_my_service));
        // setGone shows a view when its flag is true and sets it GONE otherwise. Only status 3
        // shows the status text. Status 0 or 1 shows the pay button and hides the code icon, and
        // any other status does the reverse. For example, status "1" gives toInt 1, so the button
        // shows and the icon is gone. The extra line is empty when date is empty, otherwise
        // dateTips, a full-width colon and date.
        helper.setText(R.id.tv_item_my_service_title, bean.getTitle())
                .setText(R.id.tv_item_my_service_info, bean.getSkuInfo())
                .setText(R.id.tv_item_my_service_num, "数量" + " x" + bean.getNum())
                .setText(R.id.tv_item_my_service_extra, (StringUtils2.isEmpty(bean.getDate()) ? "" : (bean.getDateTips() + "：" + bean.getDate())))
                .setText(R.id.tv_item_my_service_state, bean.getOrderStatusTips())
                .setGone(R.id.tv_item_my_service_state, NumberUtils.toInt(bean.getOrderStatus()) == 3)
                .setGone(R.id.bt_item_my_service, NumberUtils.toInt(bean.getOrderStatus()) == 0 || NumberUtils.toInt(bean.getOrderStatus()) == 1)
                .setGone(R.id.iv_item_my_service_code, !(NumberUtils.toInt(bean.getOrderStatus()) == 0 || NumberUtils.toInt(bean.getOrderStatus()) == 1));
        // Sends the order id with the fixed argument "1" to the pay page.
        helper.getView(R.id.bt_item_my_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openServicePay(mContext, bean.getOrderId(), "1");
            }
        });
        helper.getView(R.id.iv_item_my_service_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than one service code shows the order-level QR, bar code and order code,
                // passing 1. Exactly one shows that entry's own images and code, passing 0.
                if (!CollectionUtils.isEmpty(bean.getServiceCodeList())) {
                    if (bean.getServiceCodeList().size() > 1) {
                        // The cast means this adapter must be displayed inside MyServiceActivity.
                        ExchangeCodeDialog.getInstance().showExchangeCodeDialog((MyServiceActivity) mContext, bean.getServiceOrderQrCodeUrl(), bean.getServiceOrderBarCodeUrl(), bean.getDateTips() + "：" + bean.getDate(), bean.getServiceOrderCode(), 1);
                    } else {
                        ExchangeCodeDialog.getInstance().showExchangeCodeDialog((MyServiceActivity) mContext, bean.getServiceCodeList().get(0).getServiceQrCodeUrl(), bean.getServiceCodeList().get(0).getServiceBarCodeUrl(), bean.getDateTips() + "：" + bean.getDate(), bean.getServiceCodeList().get(0).getServiceCode(), 0);
                    }
                } else {
                    if (!(StringUtils2.isEmpty(bean.getServiceOrderQrCodeUrl()) && StringUtils2.isEmpty(bean.getServiceOrderQrCodeUrl())))
                        ExchangeCodeDialog.getInstance().showExchangeCodeDialog((MyServiceActivity) mContext, bean.getServiceOrderQrCodeUrl(), bean.getServiceOrderBarCodeUrl(), bean.getDateTips() + "：" + bean.getDate(), bean.getServiceOrderCode(), 1);
                }
            }
        });
        //订单详情
        helper.getView(R.id.rl_item_my_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps open the detail page by serviceOrderDetailId, a different id from the
                // orderId that the pay button sends.
                PageRouter.openMineServiceDetail(mContext, bean.getServiceOrderDetailId());
            }
        });
    }
}
