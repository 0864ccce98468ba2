/*
 * Groups the three MVP interfaces of the refund and return application screen. View declares
 * result callbacks, Presenter declares the screen's operations, and Work declares matching data
 * calls that take a Context and return RxJava Observables. Most operation names appear in both
 * Presenter and Work, so the two can be matched by name. Only getReasonList, getRefundAccount and
 * the return submission have View callbacks named after them here.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.content.Context;
import android.graphics.Bitmap;

import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.model.javabean.order.RefundCauseBean;
import app.zalletix.a15998.model.javabean.order.RefundGiftListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Has no members of its own; it only namespaces the nested interfaces.
 */
public class RefundOrderApplyConstract {

    /**
     * Only the return-goods submission has a failure callback declared. The other operations
     * declare only success.
     */
    public interface View extends MvpView {

        void getReasonListSuccess(List<RefundCauseBean> beans);

        /**
         * Besides the account, this receives the applyReason string that was passed to
         * getNewCustomerRefundAccount.
         */
        void getRefundAccount(RefundAccountBean refundAccount, String applyReason);

        void getGiftListSuccess(RefundGiftListBean refundGiftsBean);

        void submitApplyRefundSuccess(JsonResponse bean);

        void getRefundInfoSuccess(OrderBean orderBean);

        void submitApplyReturnSuccess(JsonResponse jsonResponse);

        void submitApplyReturnFail(String errorMsg);
    }

    public interface Presenter {
        /**
         * 获取退款原因列表
         */
        void getReasonList(int refundType, int refundState);

        void getNewCustomerRefundAccount(String orderCode, int refundType, String moneyId, String applyReason);

        /**
         * 提交退款申请
         */
        void submitApplyRefund(String orderCode, String itemsInfo, String refundReason,
                               String refundRemark, String picJson, String refundInfoJson, RefundAccountBean refundAccount);

        void getRefundInfoByMoneyId(String orderCode, String moneyId);

        /**
         * 申请退货,物品打包赠送
         */
        void getGiftListByReturnGoods(String orderCode, String itemCodes);

        /**
         * Takes the pictures as bitmaps. The Work variant takes a picJson string instead, and
         * neither takes both.
         */
        void submitNewApplyReturnGoods(int refundType, String orderCode, String moneyId, String packCodes, String itemCodes, String productCodeList,
                                       String reason, String customerRemark, RefundAccountBean refundAccount, ArrayList<Bitmap> bitmapList);

    }

    public interface Work {

        /**
         * Its two int parameters take the place of Presenter's refundType and refundState.
         */
        Observable<List<RefundCauseBean>> getReasonList(Context context, int isShowRefundGoodsReason, int refundReasonListSource);

        /**
         * Has businessType and remarkInfo where the Presenter variant has refundType and
         * applyReason.
         */
        Observable<RefundAccountBean> getNewCustomerRefundAccount(Context context, String orderCode, int businessType, String moneyId, String remarkInfo);

        /**
         * Along with Presenter's submitApplyRefund, this takes the refund account as a bean while
         * the pictures and reasons travel as strings.
         */
        Observable<JsonResponse> submitApplyRefund(Context context, String orderCode, String itemsInfo, String refundReason,
                                                   String refundRemark, String picList, String refundReasonListJson, RefundAccountBean refundAccount);

        /**
         * 申请退货  获取退货物品信息
         */
        Observable<OrderBean> getRefundInfoByMoneyId(Context context, String orderCode, String moneyId);

        /**
         * 申请退货  获取退货物品可以赠送的信息
         */
        Observable<RefundGiftListBean> getGiftListByReturnGoods(Context context, String orderCode, String itemCodes);

        /**
         * 提交退货请求
         */
        Observable<JsonResponse> submitNewApplyReturnGoods(Context context, int refundType, String orderCode, String moneyId, String packCodes,
                                                           String itemCodes, String productCodeList, String refundReason,
                                                           String refundRemark, String picJson, RefundAccountBean account);
    }
}
