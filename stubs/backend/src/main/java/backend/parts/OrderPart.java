package backend.parts;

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
 * sendTime, moneyId, goodsId, refundStatus (-1 none, 0 applied), refundMoney, refundReason,
 * refundRemark, applyTime, once shipped expressCompany, expressNo and expressList, and itemList of lines (itemOrderId, localItemId, title, productSKU,
 * productPrice, num, returnNum, picPath). In-store orders are in "storeOrders". Refund reasons are
 * "refundReasons" (reasonId, reasonRemark), evaluations "evaluations", uploaded pictures "images".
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
        registry.on("EasySupport.GetOrderDetailByOrderId", OrderPart::orderDetail);
        registry.on("EasySupport.SubmitCancleOrder", OrderPart::cancel);
        registry.on("EasySupport.SubmitOrderConfirmReceipt", OrderPart::confirmReceipt);
        registry.on("EasySupport.GetExpressInfoList", OrderPart::expressInfo);
        registry.on("EasySupport.GetReasonList", call -> {
            JsonObject result = new JsonObject();
            result.add("refundResonList", call.store.list("refundReasons"));
            return Reply.ok(result);
        });
        registry.on("EasySupport.SubmitApplyRefund", OrderPart::applyRefund);
        registry.on("EasySupport.GetReturnGoodsListByOrderId", OrderPart::returnGoodsList);
        registry.on("EasySupport.SubmitNewApplyReturnGoods", OrderPart::applyReturnGoods);
        registry.on("EasySupport.GetRefundInfoByMoneyId", OrderPart::refundInfo);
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

    private static int customerId(Call call) {
        return call.session != null ? call.session.customerId : call.integer("CustomerId");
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

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /**
     * DataType 0 all, 1 unpaid, 3 awaiting delivery, 5 shipped (shipped and completed); newest
     * first, a page at a time.
     */
    private static Reply orderList(Call call) {
        int dataType = call.integer("DataType");
        int customerId = customerId(call);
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
            if (match) {
                matching.add(order);
            }
        }
        JsonObject result = new JsonObject();
        result.add("orderList", page(matching, call.integer("PageIndex"), call.integer("PageSize")));
        result.addProperty("total", matching.size());
        return Reply.ok(result);
    }

    private static JsonArray page(JsonArray all, int pageIndex, int pageSize) {
        if (pageSize <= 0) {
            return all;
        }
        int from = Math.max(pageIndex - 1, 0) * pageSize;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + pageSize, all.size()); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static Reply storeOrderList(Call call) {
        int customerId = customerId(call);
        JsonArray matching = new JsonArray();
        for (JsonElement entry : call.store.list("storeOrders")) {
            if (entry.getAsJsonObject().get("customerId").getAsInt() == customerId) {
                matching.add(entry);
            }
        }
        JsonObject result = new JsonObject();
        result.add("storeOrderList", page(matching, call.integer("PageIndex"), call.integer("PageSize")));
        result.addProperty("total", matching.size());
        return Reply.ok(result);
    }

    private static Reply orderDetail(Call call) {
        JsonObject order = ownOrder(call, call.str("OrderId"));
        if (order == null) {
            return Reply.warning("No order " + call.str("OrderId"));
        }
        return Reply.ok(orderListOf(order));
    }

    private static JsonObject orderListOf(JsonObject order) {
        JsonArray list = new JsonArray();
        list.add(order);
        JsonObject result = new JsonObject();
        result.add("orderList", list);
        return result;
    }

    /**
     * Only an unpaid order can be cancelled.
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
            order.addProperty("isConfirmGoodsReceipt", "0");
            return Reply.ok("确认收货成功");
        }
    }

    /**
     * The parcel of a shipped or completed order: its expressCompany, expressNo and expressList
     * (expressInfo, expressTime) as the merchant entered them, with the order's lines.
     */
    private static Reply expressInfo(Call call) {
        JsonObject order = ownOrder(call, call.str("OrderId"));
        if (order == null) {
            return Reply.warning("No order " + call.str("OrderId"));
        }
        int status = intOf(order, "orderStatus");
        if ((status != SHIPPED && status != COMPLETED) || !order.has("expressNo")) {
            return Reply.warning("The order has not shipped");
        }
        JsonObject result = new JsonObject();
        result.add("expressCompany", order.get("expressCompany"));
        result.add("expressNo", order.get("expressNo"));
        result.add("expressList", order.has("expressList") ? order.get("expressList") : new JsonArray());
        result.add("itemList", order.get("itemList"));
        return Reply.ok(result);
    }

    private static String reasonText(Store store, String reasonId) {
        JsonObject reason = store.find("refundReasons", "reasonId", reasonId);
        return reason == null ? null : reason.get("reasonRemark").getAsString();
    }

    /**
     * A refund of the whole payment for a paid order that has not shipped and has no refund yet;
     * needs a known reason.
     */
    private static Reply applyRefund(Call call) {
        synchronized (call.store) {
            JsonObject order = ownOrder(call, call.str("OrderId"));
            if (order == null) {
                return Reply.warning("No order " + call.str("OrderId"));
            }
            if (intOf(order, "orderStatus") != AWAITING_DELIVERY || intOf(order, "moneyId") > 0) {
                return Reply.warning("This order can't be refunded");
            }
            String reason = reasonText(call.store, call.str("ReasonId"));
            if (reason == null) {
                return Reply.warning("Choose a refund reason");
            }
            int moneyId = nextRefundId(call.store);
            order.addProperty("moneyId", String.valueOf(moneyId));
            order.addProperty("refundStatus", "0");
            order.addProperty("refundMoney", money(moneyOf(order, "payment")));
            order.addProperty("refundReason", reason);
            order.addProperty("reasonId", call.str("ReasonId"));
            order.addProperty("refundRemark", call.str("ReasonRemark"));
            order.addProperty("applyTime", now());
            JsonObject result = new JsonObject();
            result.addProperty("moneyId", String.valueOf(moneyId));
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
     * never more than the payment.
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
                    int index = lineIndex(lines, itemOrderId);
                    if (index < 0) {
                        return Reply.warning("No goods " + itemOrderId + " in this order");
                    }
                    JsonObject line = lines.get(index).getAsJsonObject();
                    int left = intOf(line, "num") - intOf(line, "returnNum") - returned[index];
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
                line.addProperty("returnNum", String.valueOf(intOf(line, "returnNum") + returned[i]));
            }
            int goodsId = nextRefundId(call.store);
            order.addProperty("goodsId", String.valueOf(goodsId));
            order.addProperty("returnGoodsStatus", "1");
            order.addProperty("refundStatus", "0");
            order.addProperty("refundMoney", money(amount));
            order.addProperty("refundReason", reason);
            order.addProperty("reasonId", call.str("ReasonId"));
            order.addProperty("refundRemark", call.str("ReasonRemark"));
            order.addProperty("picInfo", call.str("PicInfo"));
            order.addProperty("applyTime", now());
            JsonObject result = new JsonObject();
            result.addProperty("returnGoodsId", String.valueOf(goodsId));
            result.addProperty("refundMoney", money(amount));
            return Reply.ok(result);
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
        return Reply.ok(orderListOf(order));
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
                    done.add(row);
                }
            }
        }
        JsonArray list = evaluated ? done : pending;
        JsonObject result = new JsonObject();
        result.add("itemOrderEvaluationList", page(list, call.integer("PageIndex"), call.integer("PageSize")));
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
