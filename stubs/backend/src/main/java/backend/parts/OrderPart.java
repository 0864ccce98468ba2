/*
 * Answers the app's order and after-sale calls from JSON lists kept in a shared Store: register
 * maps each call name to a handler, and each handler finds the order by tid, moneyId or goodsId
 * and turns away one whose customerId is not the caller's. Handlers that change an order hold the
 * store's monitor while they move orderStatus, refundStatus and returnGoodsStatus between fixed
 * values. On each line, returnNum and backNum track what is under return, so a changed or
 * withdrawn return can take back exactly its own quantities. withFlags works out the after-sale
 * flags, store name, totals and times each time an order is read. moneyId and goodsId come from
 * one counter: the highest of either across all orders, plus one.
 */
package backend.parts;

import static backend.parts.Parts.customerId;
import static backend.parts.Parts.money;
import static backend.parts.Parts.page;
import static backend.parts.Parts.text;

import backend.Call;
import backend.Part;
import backend.Registry;
import backend.Reply;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Backend stand-in, orders and after-sales: the order lists (online and in store), an order's
 * detail, cancel and confirm receipt, refund and return applications, the refund detail, and the
 * evaluations of received goods with their pictures.
 *
 * Orders live in the store's list "orders" (the cart part adds the orders it places there), one
 * object each in the app's OrderBean names: tid, customerId, orderStatus (1 unpaid, 3 paid and
 * awaiting delivery, 4 shipped, 5 completed, 6 cancelled), status (its label), payment, created,
 * sendTime, moneyId, goodsId, refundStatus (-1 none or withdrawn, 0 applied), refundMoney,
 * refundReason, refundRemark, applyTime, returnGoodsStatus (0 applied, 1 agreed by the shop: the
 * customer sends the parcel, returnExpressName and returnExpressNo; 3 withdrawn) with the return's
 * backMoney, backReason and backRemark, payType (how it was paid: 4 balance, 1 WeChat, 2 Alipay;
 * with the balance, its part balancePart, taken from the balance when held) and, for a refund
 * paid back to an account the customer gives, refundAccountType and the ACCOUNT_FIELDS, once
 * shipped expressCompany, expressNo and expressList (a split order: its parcels as
 * multiPackageList, each packageId, packageName, itemList and those three), and itemList of lines
 * (itemOrderId, unique in the store; localItemId, title, productSKU, productPrice, num, returnNum,
 * backNum: of it in the latest return; picPath). A scan-and-buy order has isScanPurchaseOrder "1"
 * (its pick-up code scanPurchaseCode is made when first asked for); a courier-delivered one
 * isQuickDeliveryOrder "1", cityDeliveryStatus and, once a courier has it, the DELIVERY_FIELDS.
 *
 * In-store orders (paid at the till) live in "storeOrders", one object each in the app's
 * OrderOffLineBean names: recordId (unique), customerId, storeId, storeName, time ("yyyy-MM-dd
 * HH:mm:ss"), status (its label), consumpMoney (paid), accountAmount (of it from the balance),
 * discountAmount, integralNum (points earned), taobaoTradeId (the order number shown), and itemList
 * of lines (itemOrderId, localItemId, storeId, title, productSKU, productPrice, originalPrice,
 * itemNum, picPath). The list and detail answer them as kept, with the business's name as
 * tmallShopName.
 *
 * Refund reasons are "refundReasons" (reasonId, reasonRemark), the carriers a return can go by
 * "expressCompanies", evaluations "evaluations", uploaded pictures "images".
 */
public final class OrderPart implements Part {

    static final int UNPAID = 1;
    static final int AWAITING_DELIVERY = 3;
    static final int SHIPPED = 4;
    static final int COMPLETED = 5;
    static final int CANCELLED = 6;

    @Override
    public void register(Registry registry) {
        registry.on("EasySupport.GetNewCustomerAllOrderList", OrderPart::orderList);
        registry.on("EasySupport.GetCustomerStoreOrderList", OrderPart::storeOrderList);
        registry.on("EasySupport.GetCustomerStoreOrderDetail", call -> {
            JsonObject order = call.store.find("storeOrders", "recordId", call.str("RecordId"));
            if (order == null || order.get("customerId").getAsInt() != customerId(call)) {
                return Reply.warning("No store order " + call.str("RecordId"));
            }
            return Reply.ok(withShopName(call.store, order));
        });
        registry.on("EasySupport.GetDeliveryDetailByOrderId", OrderPart::deliveryDetail);
        registry.on("EasySupport.SubmitOrderPayCheck", call -> payCheck(call, "[]"));
        registry.on("EasySupport.SubmitOrderPayContinue", call -> payCheck(call, call.str("JsonItemOrderId")));
        registry.on("EasySupport.GetScanPurchaseCodeByOrderId", OrderPart::scanPurchaseCode);
        registry.on("EasySupport.GetOrderDetailByOrderId", OrderPart::orderDetail);
        registry.on("EasySupport.SubmitCancleOrder", OrderPart::cancel);
        registry.on("EasySupport.SubmitOrderConfirmReceipt", OrderPart::confirmReceipt);
        registry.on("EasySupport.GetExpressInfoList", OrderPart::expressInfo);
        registry.on("EasySupport.GetReasonList", call -> {
            JsonObject result = new JsonObject();
            result.add("refundResonList", call.store.list("refundReasons"));
            return Reply.ok(result);
        });
        registry.on("EasySupport.GetNewCustomerRefundAccount", OrderPart::refundAccount);
        registry.on("EasySupport.SubmitRefundAccountByMoneyId", call -> submitRefundAccount(call, "moneyId", call.str("MoneyId")));
        registry.on("EasySupport.SubmitRefundAccountByGoodsId", call -> submitRefundAccount(call, "goodsId", call.str("ReturnGoodsId")));
        registry.on("EasySupport.GetGiftListByReturnGoods", call -> {
            if (ownOrder(call, call.str("OrderId")) == null) {
                return Reply.warning("No order has the id " + call.str("OrderId"));
            }
            // the stand-in's orders come with no gifts, points or coupons to give back
            JsonObject result = new JsonObject();
            result.addProperty("pointNum", "0");
            result.add("returnGiftItemList", new JsonArray());
            result.add("returnCouponList", new JsonArray());
            return Reply.ok(result);
        });
        registry.on("EasySupport.SubmitApplyRefund", OrderPart::applyRefund);
        registry.on("EasySupport.GetReturnGoodsListByOrderId", OrderPart::returnGoodsList);
        registry.on("EasySupport.SubmitNewApplyReturnGoods", OrderPart::applyReturnGoods);
        registry.on("EasySupport.SubmitApplyReturnGoods", OrderPart::withdrawReturn);
        registry.on("EasySupport.GetRefundInfoByMoneyId", OrderPart::refundInfo);
        registry.on("EasySupport.GetReturnGoodsInfoByGoodsId", OrderPart::returnInfo);
        registry.on("EasySupport.GetExpressInfoByOrderId", OrderPart::returnExpressInfo);
        registry.on("EasySupport.GetExpressNameList", call -> {
            JsonObject result = new JsonObject();
            result.add("expressList", call.store.list("expressCompanies"));
            return Reply.ok(result);
        });
        registry.on("EasySupport.SubmitReturnGoodExpressInfo", OrderPart::submitReturnExpress);
        registry.on("EasySupport.GetItemOrderEvaluationList", OrderPart::evaluationList);
        registry.on("EasySupport.SubmitItemEvaluation", OrderPart::submitEvaluation);
        registry.on("EasySupport.PostEasyPostImageTwoUrl", OrderPart::postImage);
    }

    /**
     * The label the list and detail show for an order status.
     */
    static String statusLabel(int orderStatus) {
        switch (orderStatus) {
            case UNPAID:
                return "待付款";
            case AWAITING_DELIVERY:
                return "待发货";
            case SHIPPED:
                return "已发货";
            case COMPLETED:
                return "已完成";
            case CANCELLED:
                return "已取消";
            default:
                return "";
        }
    }

    private static JsonObject ownOrder(Call call, String tid) {
        JsonObject order = call.store.find("orders", "tid", tid);
        if (order == null || order.get("customerId").getAsInt() != customerId(call)) {
            return null;
        }
        return order;
    }

    private static void setStatus(JsonObject order, int orderStatus) {
        order.addProperty("orderStatus", String.valueOf(orderStatus));
        order.addProperty("status", statusLabel(orderStatus));
    }

    private static int intOf(JsonObject object, String field) {
        JsonElement value = object.get(field);
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
            return 0;
        }
        return new BigDecimal(value.getAsString().trim()).intValue();
    }

    private static BigDecimal moneyOf(JsonObject object, String field) {
        JsonElement value = object.get(field);
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.getAsString().trim());
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /**
     * DataType 0 all, 1 unpaid, 3 awaiting delivery, 5 shipped (shipped and completed), 8 those
     * with a return, 9 those with a refund; newest first, a page at a time. returnOrRefundTotal
     * counts the returns or refunds still waiting.
     */
    private static Reply orderList(Call call) {
        int dataType = call.integer("DataType");
        int customerId = customerId(call);
        int waiting = 0;
        JsonArray matching = new JsonArray();
        JsonArray orders = call.store.list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (order.get("customerId").getAsInt() != customerId) {
                continue;
            }
            int status = intOf(order, "orderStatus");
            boolean match = dataType == 0 || status == dataType
                    || (dataType == COMPLETED && status == SHIPPED);
            if (dataType == 8 || dataType == 9) {
                match = intOf(order, dataType == 8 ? "goodsId" : "moneyId") > 0;
                waiting += match && intOf(order, "refundStatus") == 0 ? 1 : 0;
            }
            if (match) {
                matching.add(dataType == 8 ? returnOf(withFlags(call.store, order)) : withFlags(call.store, order));
            }
        }
        JsonObject result = new JsonObject();
        result.add("orderList", page(call, matching));
        result.addProperty("total", matching.size());
        result.addProperty("returnOrRefundTotal", String.valueOf(waiting));
        return Reply.ok(result);
    }

    private static Reply storeOrderList(Call call) {
        int customerId = customerId(call);
        JsonArray matching = new JsonArray();
        for (JsonElement entry : call.store.list("storeOrders")) {
            if (entry.getAsJsonObject().get("customerId").getAsInt() == customerId) {
                matching.add(withShopName(call.store, entry.getAsJsonObject()));
            }
        }
        JsonObject result = new JsonObject();
        result.add("storeOrderList", page(call, matching));
        result.addProperty("total", matching.size());
        return Reply.ok(result);
    }

    private static JsonObject withShopName(Store store, JsonObject storeOrder) {
        storeOrder.addProperty("tmallShopName", text(store.object("business"), "businessName"));
        return storeOrder;
    }

    private static Reply orderDetail(Call call) {
        JsonObject order = ownOrder(call, call.str("OrderId"));
        if (order == null) {
            return Reply.warning("No order " + call.str("OrderId"));
        }
        return Reply.ok(orderListOf(call.store, order));
    }

    /**
     * The after-sale flags an order answers with, from its state: isEnableRefund 1 while it is
     * paid, not shipped and has no refund under way; isEnableReturnGoods 1 once completed with goods left
     * to return; isConfirmGoodsReceipt 1 while shipped; the name of the order's store; and the
     * detail's totalItemNum, productAmount (the lines' price times quantity), createDate,
     * tradeStoreName, serverTime, once shipped the carrier as expressName and, 30 minutes after it
     * was placed, endPayTime.
     */
    private static JsonObject withFlags(Store store, JsonObject order) {
        JsonObject shop = store.find("stores", "storeId", order.get("storeId").getAsString());
        order.addProperty("storeName", shop == null ? "" : shop.get("storeName").getAsString());
        order.addProperty("tradeStoreName", order.get("storeName").getAsString());
        order.addProperty("totalItemNum", text(order, "itemNum"));
        order.addProperty("createDate", text(order, "created"));
        if (order.has("expressCompany")) {
            order.addProperty("expressName", text(order, "expressCompany"));
        }
        order.addProperty("serverTime", now());
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            order.addProperty("endPayTime", format.format(format.parse(text(order, "created")).getTime() + 30 * 60 * 1000L));
        } catch (java.text.ParseException e) {
            // placed at no known time: no deadline
        }
        int status = intOf(order, "orderStatus");
        boolean goodsLeft = false;
        BigDecimal goods = BigDecimal.ZERO;
        for (JsonElement line : order.getAsJsonArray("itemList")) {
            goodsLeft |= intOf(line.getAsJsonObject(), "num") > intOf(line.getAsJsonObject(), "returnNum");
            goods = goods.add(moneyOf(line.getAsJsonObject(), "productPrice").multiply(BigDecimal.valueOf(intOf(line.getAsJsonObject(), "num"))));
        }
        order.addProperty("productAmount", money(goods));
        boolean refundable = intOf(order, "moneyId") == 0 || intOf(order, "refundStatus") == -1;
        order.addProperty("isEnableRefund", status == AWAITING_DELIVERY && refundable ? "1" : "0");
        order.addProperty("isEnableReturnGoods", status == COMPLETED && goodsLeft ? "1" : "0");
        order.addProperty("isConfirmGoodsReceipt", status == SHIPPED ? "1" : "0");
        return order;
    }

    private static JsonObject orderListOf(Store store, JsonObject order) {
        JsonArray list = new JsonArray();
        list.add(withFlags(store, order));
        JsonObject result = new JsonObject();
        result.add("orderList", list);
        return result;
    }

    /**
     * Only an unpaid order can be cancelled; a balance part held for it goes back to the balance.
     */
    private static Reply cancel(Call call) {
        synchronized (call.store) {
            JsonObject order = ownOrder(call, call.str("OrderId"));
            if (order == null) {
                return Reply.warning("No order " + call.str("OrderId"));
            }
            if (intOf(order, "orderStatus") != UNPAID) {
                return Reply.warning("Only an unpaid order can be cancelled");
            }
            CartPart.releaseHold(call.store, order);
            setStatus(order, CANCELLED);
            return Reply.ok("订单已取消");
        }
    }

    /**
     * Only a shipped order can be received.
     */
    private static Reply confirmReceipt(Call call) {
        synchronized (call.store) {
            JsonObject order = ownOrder(call, call.str("OrderId"));
            if (order == null) {
                return Reply.warning("No order " + call.str("OrderId"));
            }
            if (intOf(order, "orderStatus") != SHIPPED) {
                return Reply.warning("Only a shipped order can be received");
            }
            setStatus(order, COMPLETED);
            return Reply.ok("确认收货成功");
        }
    }

    /**
     * The parcel of a shipped or completed order: its expressCompany, expressNo and expressList
     * (expressInfo, expressTime) as the merchant entered them, with the order's lines; of a split
     * order, the parcel of multiPackageList that PackageId names, with its own lines.
     */
    private static Reply expressInfo(Call call) {
        JsonObject order = ownOrder(call, call.str("OrderId"));
        if (order == null) {
            return Reply.warning("No order " + call.str("OrderId"));
        }
        JsonObject parcel = call.str("PackageId").isEmpty() ? order : null;
        for (JsonElement pkg : order.has("multiPackageList") ? order.getAsJsonArray("multiPackageList") : new JsonArray()) {
            parcel = text(pkg.getAsJsonObject(), "packageId").equals(call.str("PackageId")) ? pkg.getAsJsonObject() : parcel;
        }
        int status = intOf(order, "orderStatus");
        if ((status != SHIPPED && status != COMPLETED) || parcel == null || !parcel.has("expressNo")) {
            return Reply.warning(parcel == null ? "No parcel " + call.str("PackageId") : "The order has not shipped");
        }
        JsonObject result = new JsonObject();
        result.add("expressCompany", parcel.get("expressCompany"));
        result.add("expressNo", parcel.get("expressNo"));
        result.add("expressList", parcel.has("expressList") ? parcel.get("expressList") : new JsonArray());
        result.add("itemList", parcel.get("itemList"));
        return Reply.ok(result);
    }

    /** The courier's side of a courier-delivered order, as the merchant enters it. */
    static final String[] DELIVERY_FIELDS = {"cityDeliveryStatusTips", "deliveryTips", "deliveryArriveTime", "deliveryName",
        "deliveryPhone", "deliveryLongitude", "deliveryLatitude", "receiverLongitude", "receiverLatitude", "shipperType"};

    /**
     * Where a courier-delivered order is: its store's place and name, and the courier's fields as
     * kept on the order.
     */
    private static Reply deliveryDetail(Call call) {
        JsonObject order = ownOrder(call, call.str("OrderId"));
        if (order == null || !"1".equals(text(order, "isQuickDeliveryOrder"))) {
            return Reply.warning("No courier delivers order " + call.str("OrderId"));
        }
        JsonObject shop = call.store.find("stores", "storeId", text(order, "storeId"));
        JsonObject result = new JsonObject();
        result.addProperty("cityDeliveryStatus", text(order, "cityDeliveryStatus"));
        for (String field : DELIVERY_FIELDS) {
            result.addProperty(field, text(order, field));
        }
        result.addProperty("storeName", text(shop, "storeName"));
        result.addProperty("longitude", text(shop, "longitude"));
        result.addProperty("latitude", text(shop, "latitude"));
        result.addProperty("businessLogo", text(call.store.object("business"), "businessLogo"));
        return Reply.ok(result);
    }

    /**
     * Paying an unpaid order again: the check answers the gifts no longer to be had (giftItemList),
     * which paying on (JsonItemOrderId) goes without. The stand-in's orders hold no gifts.
     */
    private static Reply payCheck(Call call, String goneGifts) {
        JsonObject order = ownOrder(call, call.str("OrderId"));
        if (order == null || intOf(order, "orderStatus") != UNPAID) {
            return Reply.warning("No unpaid order " + call.str("OrderId"));
        }
        if (!goneGifts.isEmpty() && new JsonParser().parse(goneGifts).getAsJsonArray().size() > 0) {
            return Reply.warning("The order has no gifts");
        }
        JsonObject result = new JsonObject();
        result.addProperty("giftTips", "");
        result.add("giftItemList", new JsonArray());
        return Reply.ok(result);
    }

    /**
     * The code a paid scan-and-buy order is shown with at the store's exit, made once.
     */
    private static Reply scanPurchaseCode(Call call) {
        synchronized (call.store) {
            JsonObject order = ownOrder(call, call.str("OrderId"));
            if (order == null || !"1".equals(text(order, "isScanPurchaseOrder")) || intOf(order, "orderStatus") != AWAITING_DELIVERY) {
                return Reply.warning("No paid scan-and-buy order " + call.str("OrderId"));
            }
            if (!order.has("scanPurchaseCode")) {
                order.addProperty("scanPurchaseCode", String.format("%012d", (long) (Math.random() * 1e12)));
            }
            JsonObject result = new JsonObject();
            result.add("scanPurchaseCode", order.get("scanPurchaseCode"));
            // the stand-in draws no code pictures
            result.addProperty("scanPurchaseQrCodeUrl", "");
            result.addProperty("scanPurchaseBarCodeUrl", "");
            result.addProperty("scanPurchaseSummary", "离店时请向店员出示核销码");
            return Reply.ok(result);
        }
    }

    private static String reasonText(Store store, String reasonId) {
        JsonObject reason = store.find("refundReasons", "reasonId", reasonId);
        return reason == null ? null : reason.get("reasonRemark").getAsString();
    }

    /**
     * What a refund or return would pay back and where to: OrderType 0 a new application for the
     * order TypeId (JsonItemInfo {"ItemInfo":[{"itemOrderId","itemNum"}]}: the lines' price times
     * quantity, never more than the payment), 1 the return TypeId, 2 the refund TypeId (what was
     * applied for). Paid from the balance (payType 4, or no way recorded), the money goes back to
     * it (refundMethod 2: back the way it was paid; account type 5, the balance). Paid in the WeChat
     * or Alipay app (payType 1, 2), no payment service here takes money back that way (refundMethod
     * 0), so it goes to the account the customer gives: account type 7 (WeChat) or 0 (Alipay) until
     * one is given, then the given one, 0 an Alipay account or 1 a bank card.
     */
    private static Reply refundAccount(Call call) {
        int orderType = call.integer("OrderType");
        JsonObject order = orderType == 0 ? ownOrder(call, call.str("TypeId"))
                : call.store.find("orders", orderType == 1 ? "goodsId" : "moneyId", call.str("TypeId"));
        if (order == null || order.get("customerId").getAsInt() != customerId(call)) {
            return Reply.warning("No order " + call.str("TypeId"));
        }
        JsonArray lines = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        if (orderType == 0) {
            JsonArray chosen;
            try {
                chosen = new JsonParser().parse(call.str("JsonItemInfo")).getAsJsonObject().getAsJsonArray("ItemInfo");
            } catch (RuntimeException e) {
                return Reply.warning("Choose the goods to refund");
            }
            JsonArray itemList = order.getAsJsonArray("itemList");
            for (JsonElement entry : chosen) {
                int index = lineIndex(itemList, entry.getAsJsonObject().get("itemOrderId").getAsString());
                if (index < 0) {
                    return Reply.warning("No goods " + entry.getAsJsonObject().get("itemOrderId").getAsString() + " in this order");
                }
                JsonObject line = itemList.get(index).getAsJsonObject().deepCopy();
                int itemNum = intOf(entry.getAsJsonObject(), "itemNum");
                BigDecimal lineAmount = moneyOf(line, "productPrice").multiply(BigDecimal.valueOf(itemNum));
                line.addProperty("num", String.valueOf(itemNum));
                line.addProperty("refundMoney", money(lineAmount));
                lines.add(line);
                amount = amount.add(lineAmount);
            }
            amount = amount.min(moneyOf(order, "payment"));
        } else {
            amount = moneyOf(order, orderType == 1 ? "backMoney" : "refundMoney");
        }
        JsonObject result = new JsonObject();
        result.add("itemList", lines);
        result.addProperty("refundMoney", money(amount));
        result.addProperty("returnMoney", money(amount));
        boolean inApp = paidInApp(order);
        result.addProperty("accountAmount", money(inApp ? BigDecimal.ZERO : amount));
        result.addProperty("extraAmount", money(inApp ? amount : BigDecimal.ZERO));
        result.addProperty("refundMethod", inApp ? "0" : "2");
        if (!inApp) {
            result.addProperty("accountType", "5");
        } else if (orderType != 0 && order.has("refundAccountType")) {
            result.add("accountType", order.get("refundAccountType"));
            for (String field : ACCOUNT_FIELDS) {
                result.add(field, order.get(field));
            }
        } else {
            result.addProperty("accountType", intOf(order, "payType") == CartPart.PAY_WECHAT ? "7" : "0");
        }
        result.addProperty("pointNum", "0");
        result.addProperty("integralNum", "0");
        return Reply.ok(result);
    }

    /** The refund account the customer gives, as kept on the order (RefundAccountType as refundAccountType). */
    private static final String[] ACCOUNT_FIELDS = {"alipayAccount", "alipayRealName", "bankName", "bankCardNo", "bankRealName"};

    private static boolean paidInApp(JsonObject order) {
        return intOf(order, "payType") == CartPart.PAY_WECHAT || intOf(order, "payType") == CartPart.PAY_ALIPAY;
    }

    /**
     * Keeps the account the call gives on the order: RefundAccountType 0 an Alipay account
     * (AlipayAccount, AlipayRealName), 1 a bank card (BankName, BankCardNo, BankRealName), each
     * field required. Answers what is wrong, or null once kept.
     */
    private static String keepAccount(JsonObject order, Call call) {
        int type = call.integer("RefundAccountType");
        String[] needed = type == 0 ? new String[]{"AlipayAccount", "AlipayRealName"}
                : type == 1 ? new String[]{"BankName", "BankCardNo", "BankRealName"} : null;
        if (needed == null) {
            return "Give an Alipay account or a bank card";
        }
        for (String field : needed) {
            if (call.str(field).trim().isEmpty()) {
                return "Fill in the " + field;
            }
        }
        order.addProperty("refundAccountType", String.valueOf(type));
        for (String field : ACCOUNT_FIELDS) {
            order.addProperty(field, call.str(Character.toUpperCase(field.charAt(0)) + field.substring(1)).trim());
        }
        return null;
    }

    /**
     * Changes the account a waiting refund or return (the order whose idField, moneyId or goodsId,
     * is id) is paid back to; only where it can't go back the way the order was paid.
     */
    private static Reply submitRefundAccount(Call call, String idField, String id) {
        synchronized (call.store) {
            JsonObject order = id.isEmpty() ? null : call.store.find("orders", idField, id);
            if (order == null || order.get("customerId").getAsInt() != customerId(call) || intOf(order, "refundStatus") != 0) {
                return Reply.warning("No refund " + id + " waiting");
            }
            if (!paidInApp(order)) {
                return Reply.warning("This refund goes back the way the order was paid");
            }
            String wrong = keepAccount(order, call);
            return wrong == null ? Reply.ok("退款方式已修改") : Reply.warning(wrong);
        }
    }

    /**
     * RefundType 0: a refund of the whole payment for a paid order that has not shipped and has
     * no refund under way (none yet, or the last one withdrawn); needs a known reason. RefundType 2
     * changes the reason of the refund MoneyId while it waits; RefundType 1 withdraws it.
     */
    private static Reply applyRefund(Call call) {
        synchronized (call.store) {
            JsonObject order = ownOrder(call, call.str("OrderId"));
            if (order == null) {
                return Reply.warning("No order " + call.str("OrderId"));
            }
            String refundType = call.str("RefundType");
            if (!"0".equals(refundType)) {
                if (intOf(order, "moneyId") == 0 || !order.get("moneyId").getAsString().equals(call.str("MoneyId"))
                        || intOf(order, "refundStatus") != 0) {
                    return Reply.warning("No refund " + call.str("MoneyId") + " waiting");
                }
                if ("1".equals(refundType)) {
                    order.addProperty("refundStatus", "-1");
                    return Reply.ok("退款申请已撤销");
                }
            } else if (intOf(order, "orderStatus") != AWAITING_DELIVERY
                    || (intOf(order, "moneyId") > 0 && intOf(order, "refundStatus") != -1)) {
                return Reply.warning("This order can't be refunded");
            }
            String reason = reasonText(call.store, call.str("ReasonId"));
            if (reason == null) {
                return Reply.warning("Choose a refund reason");
            }
            if ("0".equals(refundType)) {
                order.addProperty("moneyId", String.valueOf(nextRefundId(call.store)));
                order.addProperty("refundStatus", "0");
                order.addProperty("refundMoney", money(moneyOf(order, "payment")));
                order.addProperty("applyTime", now());
            }
            order.addProperty("refundReason", reason);
            order.addProperty("reasonId", call.str("ReasonId"));
            order.addProperty("refundRemark", call.str("ReasonRemark"));
            if (paidInApp(order)) {
                // the account given on the form, where the money can't go back the way it was paid
                keepAccount(order, call);
            }
            JsonObject result = new JsonObject();
            result.addProperty("moneyId", order.get("moneyId").getAsString());
            result.addProperty("Msg", "0".equals(refundType) ? "退款申请已提交" : "退款申请已修改");
            return Reply.ok(result);
        }
    }

    private static int nextRefundId(Store store) {
        int max = 0;
        for (JsonElement entry : store.list("orders")) {
            max = Math.max(max, Math.max(intOf(entry.getAsJsonObject(), "moneyId"), intOf(entry.getAsJsonObject(), "goodsId")));
        }
        return max + 1;
    }

    /**
     * The order's lines as one package, for choosing what to return.
     */
    private static Reply returnGoodsList(Call call) {
        JsonObject order = ownOrder(call, call.str("OrderId"));
        if (order == null) {
            return Reply.warning("No order " + call.str("OrderId"));
        }
        JsonObject pkg = new JsonObject();
        pkg.addProperty("packageId", "0");
        pkg.addProperty("packageName", "");
        pkg.add("itemList", order.get("itemList"));
        JsonArray packages = new JsonArray();
        packages.add(pkg);
        JsonObject result = new JsonObject();
        result.addProperty("isMultiPackage", "0");
        result.add("returnGoodsPackageList", packages);
        return Reply.ok(result);
    }

    /**
     * A return of chosen lines of a completed order (JsonItemInfo
     * {"packageList":[{"packageId","itemList":[{"itemOrderId","itemNum"}]}]}): each quantity at
     * least 1 and at most what is left to return; the refund is the lines' price times quantity,
     * never more than the payment. ReturnType 2 changes the return ReturnGoodsId while it waits
     * for the shop: it replaces that return (its goods count as left, lines sent with 0 stay out).
     */
    private static Reply applyReturnGoods(Call call) {
        synchronized (call.store) {
            JsonObject order = ownOrder(call, call.str("OrderId"));
            if (order == null) {
                return Reply.warning("No order " + call.str("OrderId"));
            }
            if (intOf(order, "orderStatus") != COMPLETED) {
                return Reply.warning("Only a completed order can be returned");
            }
            String reason = reasonText(call.store, call.str("ReasonId"));
            if (reason == null) {
                return Reply.warning("Choose a return reason");
            }
            boolean change = "2".equals(call.str("ReturnType"));
            if (change && (intOf(order, "goodsId") == 0 || !text(order, "goodsId").equals(call.str("ReturnGoodsId"))
                    || intOf(order, "returnGoodsStatus") != 0)) {
                return Reply.warning("No return " + call.str("ReturnGoodsId") + " waiting");
            }
            JsonObject info;
            try {
                info = new JsonParser().parse(call.str("JsonItemInfo")).getAsJsonObject();
            } catch (RuntimeException e) {
                return Reply.warning("Choose the goods to return");
            }
            BigDecimal amount = BigDecimal.ZERO;
            JsonArray lines = order.getAsJsonArray("itemList");
            int[] returned = new int[lines.size()];
            for (JsonElement pkg : info.getAsJsonArray("packageList")) {
                for (JsonElement chosen : pkg.getAsJsonObject().getAsJsonArray("itemList")) {
                    String itemOrderId = chosen.getAsJsonObject().get("itemOrderId").getAsString();
                    int itemNum = intOf(chosen.getAsJsonObject(), "itemNum");
                    if (change && itemNum == 0) {
                        continue;
                    }
                    int index = lineIndex(lines, itemOrderId);
                    if (index < 0) {
                        return Reply.warning("No goods " + itemOrderId + " in this order");
                    }
                    JsonObject line = lines.get(index).getAsJsonObject();
                    int left = intOf(line, "num") - intOf(line, "returnNum") - returned[index] + (change ? intOf(line, "backNum") : 0);
                    if (itemNum < 1 || itemNum > left) {
                        return Reply.warning("At most " + left + " of " + line.get("title").getAsString() + " can be returned");
                    }
                    returned[index] += itemNum;
                    amount = amount.add(moneyOf(line, "productPrice").multiply(BigDecimal.valueOf(itemNum)));
                }
            }
            if (amount.signum() == 0) {
                return Reply.warning("Choose the goods to return");
            }
            amount = amount.min(moneyOf(order, "payment"));
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i).getAsJsonObject();
                line.addProperty("returnNum", String.valueOf(intOf(line, "returnNum") - (change ? intOf(line, "backNum") : 0) + returned[i]));
                line.addProperty("backNum", String.valueOf(returned[i]));
            }
            int goodsId = change ? intOf(order, "goodsId") : nextRefundId(call.store);
            order.addProperty("goodsId", String.valueOf(goodsId));
            order.addProperty("returnGoodsStatus", "0");
            order.addProperty("refundStatus", "0");
            order.addProperty("backMoney", money(amount));
            order.addProperty("backReason", reason);
            order.addProperty("reasonId", call.str("ReasonId"));
            order.addProperty("backRemark", call.str("ReasonRemark"));
            order.addProperty("picInfo", call.str("PicInfo"));
            order.addProperty("applyTime", now());
            JsonObject result = new JsonObject();
            result.addProperty("goodsId", String.valueOf(goodsId));
            result.addProperty("refundMoney", money(amount));
            return Reply.of(Reply.SUCCESS, "退货申请已提交", result);
        }
    }

    /**
     * ReturnType 1 withdraws the return ReturnGoodsId of the order while it waits for the shop
     * (returnGoodsStatus 0): its goods can be returned again, and it no longer waits; what it asked
     * for (backNum) stays.
     */
    private static Reply withdrawReturn(Call call) {
        synchronized (call.store) {
            JsonObject order = ownOrder(call, call.str("OrderId"));
            if (!"1".equals(call.str("ReturnType")) || order == null || intOf(order, "goodsId") == 0
                    || !text(order, "goodsId").equals(call.str("ReturnGoodsId"))
                    || intOf(order, "returnGoodsStatus") != 0) {
                return Reply.warning("No return " + call.str("ReturnGoodsId") + " to withdraw");
            }
            for (JsonElement entry : order.getAsJsonArray("itemList")) {
                JsonObject line = entry.getAsJsonObject();
                line.addProperty("returnNum", String.valueOf(intOf(line, "returnNum") - intOf(line, "backNum")));
            }
            order.addProperty("returnGoodsStatus", "3");
            order.addProperty("refundRejectReason", "买家取消退货");
            order.addProperty("refundStatus", "-1");
            return Reply.of(Reply.SUCCESS, "退货申请已撤销");
        }
    }

    private static int lineIndex(JsonArray lines, String itemOrderId) {
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).getAsJsonObject().get("itemOrderId").getAsString().equals(itemOrderId)) {
                return i;
            }
        }
        return -1;
    }

    private static Reply refundInfo(Call call) {
        JsonObject order = call.store.find("orders", "moneyId", call.str("MoneyId"));
        if (order == null || order.get("customerId").getAsInt() != customerId(call)) {
            return Reply.warning("No refund " + call.str("MoneyId"));
        }
        // A withdrawn refund (-1 on the order, which may be refunded again) reads 2 here, as the
        // refund detail marks it itself once it withdraws one.
        JsonObject result = orderListOf(call.store, order.deepCopy());
        if (intOf(order, "refundStatus") == -1) {
            result.getAsJsonArray("orderList").get(0).getAsJsonObject().addProperty("refundStatus", "2");
        }
        return Reply.ok(result);
    }

    private static Reply returnInfo(Call call) {
        JsonObject order = call.store.find("orders", "goodsId", call.str("GoodsId"));
        if (order == null || order.get("customerId").getAsInt() != customerId(call)) {
            return Reply.warning("No return " + call.str("GoodsId"));
        }
        JsonObject result = orderListOf(call.store, order);
        result.getAsJsonArray("orderList").set(0, returnOf(order));
        return Reply.ok(result);
    }

    /**
     * An order as its return shows: each line's returnNum and seletedNum (the return form's
     * quantity) are what the return asks for, backNum.
     */
    private static JsonObject returnOf(JsonObject order) {
        JsonObject copy = order.deepCopy();
        for (JsonElement entry : copy.getAsJsonArray("itemList")) {
            entry.getAsJsonObject().addProperty("returnNum", text(entry.getAsJsonObject(), "backNum"));
            entry.getAsJsonObject().addProperty("seletedNum", text(entry.getAsJsonObject(), "backNum"));
        }
        return copy;
    }

    /**
     * The parcel of a return: what the customer entered (returnExpressName, returnExpressNo), and
     * where it goes: the order's store.
     */
    private static Reply returnExpressInfo(Call call) {
        JsonObject order = ownOrder(call, call.str("OrderId"));
        if (order == null || !call.str("ReturnGoodsId").equals(order.has("goodsId") ? order.get("goodsId").getAsString() : "")) {
            return Reply.warning("No return " + call.str("ReturnGoodsId"));
        }
        JsonObject shop = call.store.find("stores", "storeId", order.get("storeId").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("expressName", order.has("returnExpressName") ? order.get("returnExpressName").getAsString() : "");
        result.addProperty("expressNo", order.has("returnExpressNo") ? order.get("returnExpressNo").getAsString() : "");
        result.addProperty("receiverName", shop.get("storeName").getAsString());
        result.addProperty("receiverMobile", shop.get("telephone").getAsString());
        result.addProperty("receiverAddress", shop.get("address").getAsString());
        result.addProperty("receiverRemark", "");
        return Reply.ok(result);
    }

    /**
     * The customer's parcel for a return the shop has agreed to (returnGoodsStatus 1); carrier and
     * number are required.
     */
    private static Reply submitReturnExpress(Call call) {
        synchronized (call.store) {
            JsonObject order = ownOrder(call, call.str("OrderId"));
            if (order == null || !order.has("goodsId") || !order.get("goodsId").getAsString().equals(call.str("ReturnGoodsId"))) {
                return Reply.warning("No return " + call.str("ReturnGoodsId"));
            }
            if (intOf(order, "returnGoodsStatus") != 1) {
                return Reply.warning("The shop has not agreed to the return yet");
            }
            if (call.str("ExpressName").trim().isEmpty() || call.str("ExpressNo").trim().isEmpty()) {
                return Reply.warning("Enter the carrier and the parcel number");
            }
            order.addProperty("returnExpressName", call.str("ExpressName"));
            order.addProperty("returnExpressNo", call.str("ExpressNo"));
            order.addProperty("returnExpressRemark", call.str("ExpressRemark"));
            return Reply.ok("保存成功");
        }
    }

    /**
     * EvaluationType 0: the lines of completed orders not yet evaluated; 1: those evaluated.
     */
    private static Reply evaluationList(Call call) {
        int customerId = customerId(call);
        boolean evaluated = call.integer("EvaluationType") == 1;
        JsonArray pending = new JsonArray();
        JsonArray done = new JsonArray();
        for (JsonElement entry : call.store.list("orders")) {
            JsonObject order = entry.getAsJsonObject();
            if (order.get("customerId").getAsInt() != customerId || intOf(order, "orderStatus") != COMPLETED) {
                continue;
            }
            for (JsonElement line : order.getAsJsonArray("itemList")) {
                JsonObject item = line.getAsJsonObject();
                JsonObject evaluation = call.store.find("evaluations", "itemOrderId", item.get("itemOrderId").getAsString());
                JsonObject row = new JsonObject();
                row.add("picPath", item.get("picPath"));
                row.add("title", item.get("title"));
                row.add("localItemId", item.get("localItemId"));
                row.add("itemOrderId", item.get("itemOrderId"));
                row.add("sku", item.get("productSKU"));
                if (evaluation == null) {
                    pending.add(row);
                } else {
                    row.add("evaluationContent", evaluation.get("evaluationContent"));
                    // what the review earned: the stand-in gives none (commentPointNum, picCommentPointNum)
                    row.addProperty("pointNum", "0");
                    done.add(row);
                }
            }
        }
        JsonArray list = evaluated ? done : pending;
        JsonObject result = new JsonObject();
        result.add("itemOrderEvaluationList", page(call, list));
        result.addProperty("total", String.valueOf(list.size()));
        result.addProperty("alreadyEvaluationItemNum", String.valueOf(done.size()));
        result.addProperty("isEnabledEvaluation", "1");
        result.addProperty("isOpenPicComment", "1");
        result.addProperty("commentPointNum", "0");
        result.addProperty("picCommentPointNum", "0");
        return Reply.ok(result);
    }

    /**
     * One evaluation per received line; the text is required.
     */
    private static Reply submitEvaluation(Call call) {
        synchronized (call.store) {
            String itemOrderId = call.str("ItemOrderId");
            JsonObject owner = null;
            for (JsonElement entry : call.store.list("orders")) {
                JsonObject order = entry.getAsJsonObject();
                if (order.get("customerId").getAsInt() == customerId(call) && lineIndex(order.getAsJsonArray("itemList"), itemOrderId) >= 0) {
                    owner = order;
                }
            }
            if (owner == null || intOf(owner, "orderStatus") != COMPLETED) {
                return Reply.warning("No received goods " + itemOrderId + " to evaluate");
            }
            if (call.str("EvaluationContent").trim().isEmpty()) {
                return Reply.warning("Write something about the goods");
            }
            if (call.store.find("evaluations", "itemOrderId", itemOrderId) != null) {
                return Reply.warning("These goods are evaluated already");
            }
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("itemOrderId", itemOrderId);
            evaluation.addProperty("localItemId", call.str("LocalItemId"));
            evaluation.addProperty("customerId", customerId(call));
            evaluation.addProperty("evaluationContent", call.str("EvaluationContent"));
            evaluation.addProperty("picUrls", call.str("PicUrls"));
            evaluation.addProperty("created", now());
            call.store.list("evaluations").add(evaluation);
            return Reply.ok("评价成功");
        }
    }

    /**
     * Keeps an uploaded picture (base64 ImageData) and answers the address it is kept under.
     */
    private static Reply postImage(Call call) {
        if (call.str("ImageData").isEmpty()) {
            return Reply.warning("No picture");
        }
        synchronized (call.store) {
            int id = call.store.list("images").size() + 1;
            String url = "/images/" + id + "/" + call.str("ImageName");
            JsonObject image = new JsonObject();
            image.addProperty("url", url);
            image.addProperty("imageData", call.str("ImageData"));
            call.store.list("images").add(image);
            JsonObject result = new JsonObject();
            result.addProperty("all", url);
            result.addProperty("half", url);
            return Reply.ok(result);
        }
    }
}
