package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;

import app.zalletix.a15998.model.javabean.order.ExpressInfoBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

/**
 * function： 退货的合作块
 */

public class RefundGoodsOrderDetailContract {

    /**
     * Success callbacks from the screen side, one for each Presenter call. The handleCode is the
     * String that Work.submitApplyReturnGoods emits.
     */
    public interface View extends MvpView {
        /**
         * function: 提交退货信息成功
         */
        void submitApplySuccess(String handleCode);

        /**
         * 获取退货商品信息 成功
         */
        void getReturnGoodsInfoSuccess(OrderBean bean);

        /**
         * 获取退货商品物流信息 成功
         */
        void getExpressInfoSuccess(ExpressInfoBean expressInfoBean);
    }

    /**
     * Takes the same arguments as Work without the Context. The return count goes as a string, and
     * the refund account goes as a bean.
     */
    public interface Presenter {
        /**
         * function: 提交退货申请
         * handleType 处理类型
         * orderId 订单id
         * itemId 商品id
         * returnNum 退货件数
         * reason 退货原因
         * remark 自定义备注
         * orderPicUrl 退货图片
         * returnReceiveName 收件人姓名
         * returnReceiveMobile 收件人手机号
         * refundAccount 顾客退款账号
         */
        void submitApplyReturnGoods(int handleType, String orderId, String itemId, String returnNum, String reason,
                                    String remark, String orderPicUrl, String returnReceiveName,
                                    String returnReceiveMobile, RefundAccountBean refundAccount);

        /**
         * function:根据商品ID获取退货商品信息
         *
         * @param returnId
         * @param storeId
         */
        void getReturnGoodsInfoByGoodsId(String returnId, String storeId);

        /**
         * function: 获取退货商品的物流信息
         *
         * @param storeBillid
         * @param itemRecordId
         * @param storeId
         */
        void getExpressInfoByOrderId(String storeBillid, String itemRecordId, String storeId);

    }


    /**
     * Data layer. Every call returns an rx Observable, so nothing happens until it is subscribed.
     * Each takes a Context first.
     */
    public interface Work {
        /**
         * function: 提交退货信息接口
         * context context
         * handleType 处理类型
         * orderId 订单id
         * itemId 商品id
         * returnNum 退货件数
         * reason 退货原因
         * remark 自定义备注
         * orderPicUrl 退货图片
         * returnReceiveName 收件人姓名
         * returnReceiveMobile 收件人手机号
         * refundAccount 顾客退款账号
         */

        Observable<String> submitApplyReturnGoods(Context context, int handleType, String orderId,
                                                  String itemId, String returnNum, String reason, String remark,
                                                  String orderPicUrl, String returnReceiveName, String returnReceiveMobile,
                                                  RefundAccountBean refundAccount);

        /**
         * function:根据商品ID获取退货商品信息
         *
         * @param context
         * @param returnId
         * @param storeId
         */
        Observable<OrderBean> getReturnGoodsInfoByGoodsId(Context context, String
                returnId, String storeId);

        /**
         * function: 获取退货商品的物流信息
         *
         * @param context
         * @param storeBillid
         * @param itemRecordId
         * @param storeId
         */
        Observable<ExpressInfoBean> getExpressInfoByOrderId(Context context, String
                storeBillid, String itemRecordId, String storeId);

    }

}
