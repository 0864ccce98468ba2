/*
 * Derives display text and yes/no decisions for orders from OrderBean fields, keeping no state.
 * The code-to-text methods map numeric codes through if-else chains. getOrderStatusText combines
 * explicit status codes, pending-delivery and shipped checks, catering delivery labels and city
 * delivery tips into one text. canConfirmReceipt and isStorePickedUp build on that text, while the
 * other predicates read counts, ids and flags directly.
 */
package app.zalletix.a15998.presenter.order;

import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * 描述 订单相关的辅助方法工具类
 *
 */
@SuppressWarnings("ALL")
public class OrderStatusHelper {
    private final static String TAG = OrderStatusHelper.class.getName();

    /**
     * 获取支付状态文本
     */
    public static String getPayStatusText(int payStatus) {
        String status = "";
        // Codes 0 to 3 each have a branch, and any other code keeps the initial value.
        if (payStatus == 0) {
            status = "";
        } else if (payStatus == 1) {
            status = "";
        } else if (payStatus == 2) {
            status = "";
        } else if (payStatus == 3) {
            status = "";
        }

        return status;
    }

    /**
     * 获取物流状态文本
     */
    public static String getDeliveryStatusText(int deliveryStatus) {
        String status = "";
        // Only codes 1, 3, 4 and 5 have a branch, so 2 and any other code keep the initial value.
        if (deliveryStatus == 1) {
            status = "";
        } else if (deliveryStatus == 3) {
            status = "";
        } else if (deliveryStatus == 4) {
            status = "";
        } else if (deliveryStatus == 5) {
            status = "";
        }

        return status;
    }

    /**
     * 获取退款状态
     */
    public static String getRefundStatusText(int refundStatus) {
        String status = "";
        // Codes 0 and 4 through 10 share one text, 1 to 3 each have their own, and anything else
        // keeps the initial value.
        if (refundStatus == 0 || refundStatus == 4 || refundStatus == 5 || refundStatus == 6 || refundStatus == 7
                || refundStatus == 8 || refundStatus == 9 || refundStatus == 10) {
            status = "";
        } else if (refundStatus == 1) {
            status = "";
        } else if (refundStatus == 2) {
            status = "";
        } else if (refundStatus == 3) {
            status = "";
        }

        return status;
    }

    public static boolean isGroupOrderSucceeded(OrderBean orderBean) {
        // Requires both a positive group detail id and a group status of exactly 3.
        return orderBean.getGroupDetailId() > 0 && orderBean.getGroupStatus() == 3;
    }

    public static String getOrderStatusText(OrderBean orderBean, boolean hasPayStatus) {
        int orderStatus = orderBean.getOrderStatus();

        String status;
        // The order of checks matters. Explicit codes 10, 11, 12, 2, 6 and 1 are matched first,
        // then pending delivery (status 3, or 4 with goods id 0), then shipped (send time set),
        // and only then the server's own status text. For example, status 4 with a non-zero goods
        // id and a send time falls to the shipped branch.
        if (orderStatus == 10) {
            status = "";
        } else if (orderStatus == 11) {
            status = "";
        } else if (orderStatus == 12) {
            status = "";
        } else if (orderStatus == 2) {
            status = "";
        } else if (orderStatus == 6) {
            status = "";
        } else if (orderStatus == 1) {
            status = "";
        } else if (isPendingDelivery(orderBean)) {
            // Catering delivery that is pending or under way uses the server's quick-delivery
            // label, but only when that label is non-empty. Otherwise the scan-purchase check
            // picks the text.
            if((isCateringQuickDeliveryPending(orderBean) || isCateringQuickDelivering(orderBean))
                    && !StringUtils2.isEmpty(orderBean.getQuickDeliveryStatusLabel())){
                status = orderBean.getQuickDeliveryStatusLabel();
            }else{
                if (orderBean.isScanPurchaseOrder()) {
                    status = "";
                } else {
                    status = "";
                }
            }
        }
        else if (hasSendTime(orderBean)) {
            if(orderBean.isEatOrPack())
                status = "";
            else if(orderBean.isScanPurchaseOrder())
                status = "";
            else
                status = "";
        } else {
            status = orderBean.getStatus();
        }

        // City delivery tips are appended when hasPayStatus is true and replace the text when it
        // is false. Callers pick between a combined text and a tips-only text.
        if (orderBean.isCityOnDelivery() && !StringUtils2.isEmpty(orderBean.getCityDeliveryStatusTips())){
            if (hasPayStatus){
                status += "" + orderBean.getCityDeliveryStatusTips() + "";
            }else {
                status = orderBean.getCityDeliveryStatusTips();
            }
        }

        return status;
    }

    public static boolean canConfirmReceipt(OrderBean orderBean) {
        // Uses the combined text (hasPayStatus true), which must be non-empty and contain a fixed
        // label. All five conditions must hold, so city delivery, eat-or-pack and fully returned
        // orders never allow confirmation.
        String orderStatusText = getOrderStatusText(orderBean, true);
        boolean isWaitingReceiveStatus = !StringUtils2.isEmpty(orderStatusText) && orderStatusText.contains("");

        boolean isInConfirmGoodsReceiptStatus = orderBean.isConfirmGoodsReceipt();//确认收货
        boolean fastDelivery = orderBean.isCityOnDelivery();

        return isWaitingReceiveStatus && isInConfirmGoodsReceiptStatus && !fastDelivery && !isAllGoodsReturned(orderBean) && !orderBean.isEatOrPack();
    }

    public static boolean isAllGoodsReturned(OrderBean orderBean) {
        boolean isAllGoodsReturned = false;
        // A null order, null list or empty list yields false. Otherwise one item with quantity
        // left (num minus returnNum above 0) makes it false. For example, items 2/2 and 1/0 give
        // false, while 2/2 and 1/1 give true.
        if (orderBean != null && orderBean.getItemList() != null && orderBean.getItemList().length > 0) {
            isAllGoodsReturned = true;

            OrderGoodsBean[] orderGoodsBeans = orderBean.getItemList();
            for (int i = 0; i < orderGoodsBeans.length; i++) {
                if (orderGoodsBeans[i].getNum() - orderGoodsBeans[i].getReturnNum() > 0) {
                    isAllGoodsReturned = false;

                    break;
                }
            }
        }
        return isAllGoodsReturned;
    }


	/**
     * 自提订单是否已全部提货
     */
    public static boolean isStorePickedUp(OrderBean orderBean) {
        // Compares the status text without city delivery tips against a fixed label, then also
        // requires the picked flag and a non-empty pickup time.
        String orderStatusText = getOrderStatusText(orderBean, false);
        boolean fullPickUp = false;
        if ("".equals(orderStatusText)) {
            if (orderBean.isStorePicked() == true && !StringUtils2.isEmpty(orderBean.getPickedUpTime()))
                fullPickUp = true;
        }

        return fullPickUp;
    }

    /**
     * 获取商品总数
     *
     * @param type 0 表示下单商品，其他表示退货商品
     */
    public static int getGoodsCount(OrderGoodsBean[] orderGoodsBeans, int type) {
        int goodsTotalNumber = 0; // 订单商品总数
        if (orderGoodsBeans != null) {
            for (int i = 0; i < orderGoodsBeans.length; i++) {
                OrderGoodsBean orderGoodsBean = orderGoodsBeans[i];

                // type 0 sums ordered quantities, and any other value sums returned ones. Items
                // with num 2 and 3 and returnNum 1 and 0 give 5 for type 0 and 1 for type 1. A
                // null array gives 0.
                if (type == 0) {
                    goodsTotalNumber = goodsTotalNumber + orderGoodsBean.getNum();
                } else {
                    goodsTotalNumber = goodsTotalNumber + orderGoodsBean.getReturnNum();
                }
            }
        }

        return goodsTotalNumber;
    }

    /**
     * 是否已发货
     */
    public static boolean hasSendTime(OrderBean orderBean) {
        int orderStatus = orderBean.getOrderStatus();
        String sendTime = orderBean.getSendTime();

        // Status 6 never counts, even when a send time is recorded.
        return orderStatus != 6 && !StringUtils2.isEmpty(sendTime);
    }

    /**
     * 解析整数（为空时返回0）
     */
    public static int parseIntOrZero(String string) {
        // Null and empty strings return 0 without calling NumberUtils, and other input is parsed
        // by NumberUtils.parseInt.
        if (string == null || "".equals(string))
            return 0;

        return NumberUtils.parseInt(string);
    }

    /**
     * 订单是否待发货
     */
    public static boolean isPendingDelivery(OrderBean orderBean) {
        int orderStatus = orderBean.getOrderStatus();
        String sendTime = orderBean.getSendTime();
        // Status 3 always counts, and status 4 counts only when the goods id parses to 0.
        return (orderStatus == 4 && NumberUtils.parseInt(orderBean.getGoodsId()) == 0) || orderStatus == 3;
    }

    /**
     * 订单是否可退款
     */
    public static boolean isRefundable(OrderBean orderBean) {
        boolean canRefund = false;

        int moneyId = OrderStatusHelper.parseIntOrZero(orderBean.getMoneyId());
        int orderStatus = orderBean.getOrderStatus();
        boolean orderCompletedWithMoney = orderStatus == 5 && moneyId > 0;
        boolean orderCanceledWithMoney = orderStatus == 6 && moneyId > 0;
        boolean orderNotDeliveryWithMoney = orderStatus == 2 && moneyId > 0;
        boolean orderCloseWithExcessPayment = orderBean.isExcessPayment() && moneyId > 0;

        // Status 4 is refundable whatever the money id. Statuses 2, 3, 5 and 6 and excess-payment
        // orders need a money id above 0. && binds tighter than ||, so the last term reads (status
        // 3 and moneyId > 0). For example, status 4 with an empty money id gives true, and status
        // 5 with it gives false.
        if (orderCanceledWithMoney || orderNotDeliveryWithMoney || orderCloseWithExcessPayment || orderStatus == 4 ||
                orderCompletedWithMoney || orderStatus == 3 && moneyId > 0) {
            canRefund = true;
        }

        return canRefund;
    }

    /**
     * 订单已完成是否有货
     */
    public static boolean isCompletedWithGoods(OrderBean orderBean) {
        int goodsId = OrderStatusHelper.parseIntOrZero(orderBean.getGoodsId());
        int orderStatus = orderBean.getOrderStatus();
        // Needs status 5 and a goods id above 0, and a null or empty goods id counts as 0.
        boolean orderCompletedWithGoods = orderStatus == 5 && goodsId > 0;

        return orderCompletedWithGoods;
    }

    /**
     * 订单全是餐饮商品
     *
     * @return
     */
    public static boolean isCateringOnly(OrderBean orderBean) {
        // Starts true, so a null order or a null or empty item list counts as catering-only.
        // Non-catering items that were fully returned are ignored, and one with quantity left
        // makes it false.
        boolean isCateringOnly = true;

        if (orderBean != null) {
            OrderGoodsBean[] items = orderBean.getItemList();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    if (!items[i].isCatering() && items[i].getNum() - items[i].getReturnNum() > 0) {
                        isCateringOnly = false;
                        break;
                    }
                }
            }
        }

        return isCateringOnly;
    }

    /**
     * 待餐饮送货上门
     */
    public static boolean isCateringQuickDeliveryPending(OrderBean orderBean) {
        // Differs from isCateringQuickDelivering only in the quick delivery status, 0 here and 1
        // there. Both require a pending catering order.
        return isPendingDelivery(orderBean) && orderBean.isCateringOrder() && orderBean.getQuickDeliveryStatus() == 0;
    }


    /***
     * 送货上门配送中
     *
     * @return
     */
    public static boolean isCateringQuickDelivering(OrderBean orderBean) {
        return isPendingDelivery(orderBean) && orderBean.isCateringOrder() && orderBean.getQuickDeliveryStatus() == 1;
    }

    public static boolean hasGiftLabel(OrderBean orderBean) {
        boolean hasGift = false;
        if (orderBean != null) {
            OrderGoodsBean[] orderGoodsBeens = orderBean.getItemList();
            // Returns true at the first item with a non-empty gift label, and a null order gives
            // false.
            if (!CollectionUtils.isEmpty(orderGoodsBeens)) {
                for (int i = 0; i < orderGoodsBeens.length; i++) {
                    if (!StringUtils2.isEmpty(orderGoodsBeens[i].getGiftLabel())) {
                        hasGift = true;
                        break;
                    }
                }
            }
        }

        return hasGift;
    }

}
