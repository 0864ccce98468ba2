/*
 * Serves the "me" and in-store pay calls by keeping every record as a JSON object in the shared
 * call.store lists ("customers", "svipOrders", "onlineRecharges", "messages" and the like) and
 * changing those objects in place, so a later call sees what an earlier one wrote. register maps
 * each method name to a handler, and almost every handler first finds the caller's customer and
 * answers with a warning when there is none. Calls that need a verify code, such as setting the
 * pay password, opening scan pay or changing the mobile, succeed only after sendCode or the
 * mobile-code handler has issued that code. That code is printed to the console rather than sent.
 * A new online recharge is added to its list only when payRequest answers with success.
 */
package backend.parts;

import static backend.parts.Parts.text;
import static backend.parts.Parts.customerId;
import static backend.parts.Parts.customer;
import static backend.parts.Parts.money;
import static backend.parts.Parts.page;
import static backend.parts.Parts.payPassword;

import backend.Call;
import backend.Part;
import backend.Registry;
import backend.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Backend stand-in, me and in-store pay: profile, wallet balance and recharges (by rechargeable
 * card; online recharge, "onlineRecharges", stays unpaid: no payment app pays it), statements,
 * messages, feedback, pay password and the member payment code (no till scans it here, so its
 * payment stays pending); member levels, their privileges and gift packages; paying an SVIP order
 * ("svipOrders", made by the H5 member page; it stays unpaid), a paid one's success page and its
 * gifts.
 */
public final class MePart implements Part {

    /** Pay-code replies the app reads: seller has no scan pay / customer has not opened it / still waiting. */
    static final String SELLER_NOT_OPEN = "001";
    static final String CUSTOMER_NOT_OPEN = "002";
    static final String WAITING = "002";

    @Override
    public void register(Registry registry) {
        registry.on("EasySupport.GetCustomerInfo", MePart::customerInfo);
        registry.on("EasySupport.UpdateCustomerInfo", MePart::updateCustomerInfo);
        registry.on("EasySupport.GetCustomerWallet", MePart::wallet);
        registry.on("EasySupport.GetRechargeableCardInfo", call -> {
            JsonObject card = usableCard(call);
            if (card == null) {
                return Reply.warning("Wrong card number or verify code");
            }
            JsonObject result = new JsonObject();
            result.add("cardBalance", card.get("cardBalance"));
            return Reply.ok(result);
        });
        registry.on("EasySupport.SubmitRechargeableCardToAccountBalance", MePart::rechargeByCard);
        registry.on("EasySupport.GetRechargeAccountList", call -> customerPage(call, "recharges", "rechargeAccountList"));
        registry.on("EasySupport.GetAccountConsumptionList", call -> customerPage(call, "consumptions", "acountConsumptionList"));
        registry.on("EasySupport.GetCustomerMessageList", call -> customerPage(call, "messages", "easyMessages"));
        registry.on("EasySupport.GetCustomerMessageDetail", MePart::messageDetail);
        registry.on("EasySupport.DeleteCustomerMessage", MePart::deleteMessage);
        registry.on("EasySupport.GetMessageCenter", MePart::messageCenter);
        registry.on("EasySupport.SubmitCustomerAdvise", MePart::advise);
        registry.on("EasySupport.GetNewModifyAccountBalancePwdVerifyCode", MePart::sendCode);
        registry.on("EasySupport.GetNewScanCodePayVerifyCode", MePart::sendCode);
        registry.on("EasySupport.GetNewModifyMobileVerifyCode", call -> {
            String areaCode = call.str("PhoneAreaCode").isEmpty() ? "86" : call.str("PhoneAreaCode");
            String phone = areaCode + "-" + call.str("Mobile");
            // Stands for the text message the real backend sends.
            System.out.println("Backend stand-in: verify code for " + phone + " is " + call.store.issueVerifyCode(phone));
            return Reply.ok("");
        });
        registry.on("EasySupport.SubmitModifyAccountBalancePwd", MePart::modifyPayPassword);
        registry.on("EasySupport.SubmitModifyMobile", MePart::modifyMobile);
        registry.on("EasySupport.GetCustomerPaymentCode", MePart::paymentCode);
        registry.on("EasySupport.SubmitOpenScanCodePay", MePart::openScanPay);
        registry.on("EasySupport.SubmitBindNewDevice", MePart::openScanPay);
        // The picture addresses of a code (the stand-in draws no pictures).
        registry.on("EasySupport.GetQRCodeUrl", call -> {
            if (call.str("QRCode").isEmpty()) {
                return Reply.warning("No code");
            }
            JsonObject result = new JsonObject();
            result.addProperty("qrCodeUrl", "/codes/qr/" + call.str("QRCode"));
            result.addProperty("barCodeUrl", "/codes/bar/" + call.str("QRCode"));
            return Reply.ok(result);
        });
        registry.on("EasySupport.SubmitCloseScanCodePay", call -> {
            JsonObject customer = customer(call);
            if (customer == null) {
                return Reply.warning("No customer has the id " + customerId(call));
            }
            customer.addProperty("scanPayDevice", "");
            return Reply.ok("");
        });
        registry.on("EasySupport.GetCustomerPaymentInfo", call -> Reply.of(WAITING, "Waiting for payment"));
        registry.on("EasySupport.GetCustomerCodePaymentInfo", call -> Reply.of(WAITING, "Waiting for payment"));
        registry.on("EasySupport.GetUpdateCustomerPrivilegeInfo", MePart::privilegeInfo);
        registry.on("EasySupport.GetPackageByLevelList", call -> {
            JsonObject level = call.store.find("vipLevels", "vipLevel", call.str("VIPLevel"));
            if (level == null) {
                return Reply.warning("No member level " + call.str("VIPLevel"));
            }
            JsonObject result = new JsonObject();
            result.add("packageList", level.get("packages"));
            return Reply.ok(result);
        });
        registry.on("EasySupport.SubmitUpdateLevelByPoint", MePart::upgradeByPoints);
        registry.on("EasySupport.GetPaySVIPSuccessInfo", MePart::svipPaySuccessInfo);
        registry.on("EasySupport.SubmitSVIPGiftItem", MePart::takeSvipGifts);
        registry.on("EasySupport.SubmitPaySVIPRecharge", MePart::paySvip);
        registry.on("EasySupport.GetOnlineRechargeInfo", MePart::onlineRechargeInfo);
        registry.on("EasySupport.SubmitPayOnlineRecharge", MePart::payOnlineRecharge);
        registry.on("EasySupport.GetRechargeSuccessInfo", MePart::rechargeSuccessInfo);
    }

    /** An unpaid SVIP order of the customer (made by the H5 member page), to pay through WeChat or Alipay. */
    private static Reply paySvip(Call call) {
        JsonObject order = call.store.find("svipOrders", "orderNo", call.str("OrderNo"));
        if (order == null || !text(order, "customerId").equals(String.valueOf(customerId(call)))) {
            return Reply.warning("No SVIP order has the number " + call.str("OrderNo"));
        }
        if ("1".equals(text(order, "paid"))) {
            return Reply.warning("The SVIP order is already paid");
        }
        String business = text(call.store.object("business"), "businessId");
        return payRequest(call, business + text(order, "orderId") + customerId(call) + lastFour(customer(call)),
                text(order, "orderId"), text(order, "orderNo"), text(order, "payment"));
    }

    /** The paid SVIP order whose gifts are not taken yet (the me tab offers them); null when none. */
    static JsonObject svipGiftsWaiting(Call call) {
        for (JsonElement entry : call.store.list("svipOrders")) {
            JsonObject order = entry.getAsJsonObject();
            if (text(order, "customerId").equals(String.valueOf(customerId(call))) && "1".equals(text(order, "paid"))
                    && !"1".equals(text(order, "giftsTaken"))) {
                return order;
            }
        }
        return null;
    }

    /** The business's online recharge limits (minRechargeAmount, maxRechargeAmount) and its ways to pay. */
    private static Reply onlineRechargeInfo(Call call) {
        JsonObject business = call.store.object("business");
        JsonObject result = new JsonObject();
        result.addProperty("minRechargeAmount", text(business, "minRechargeAmount"));
        result.addProperty("maxRechargeAmount", text(business, "maxRechargeAmount"));
        result.addProperty("rechargeTips", "Recharge at least " + text(business, "minRechargeAmount"));
        result.add("onlineRechargeList", new JsonArray());
        JsonArray methods = new JsonArray();
        for (String[] way : new String[][]{{"wechat", "1", "微信支付"}, {"alipay", "2", "支付宝支付"}}) {
            if (call.store.object("payAccounts").has(way[0])) {
                JsonObject method = new JsonObject();
                method.addProperty("payMethod", way[1]);
                method.addProperty("title", way[2]);
                method.addProperty("picUrl", "");
                methods.add(method);
            }
        }
        result.add("supportPayMethodList", methods);
        return Reply.ok(result);
    }

    /** An unpaid recharge ("onlineRecharges") within the limits, to pay through WeChat or Alipay. */
    private static Reply payOnlineRecharge(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.str("RechargeAmount"));
        } catch (NumberFormatException e) {
            return Reply.warning("No recharge amount");
        }
        JsonObject business = call.store.object("business");
        if (amount.compareTo(amount(business, "minRechargeAmount")) < 0
                || amount.compareTo(amount(business, "maxRechargeAmount")) > 0) {
            return Reply.warning("The amount is out of the recharge limits");
        }
        JsonObject recharge = new JsonObject();
        int id = call.store.nextId("onlineRecharges", "rechargeOrderId");
        recharge.addProperty("rechargeOrderId", id);
        recharge.addProperty("orderNo", String.format(Locale.US, "OR%08d", id));
        recharge.addProperty("customerId", customerId(call));
        recharge.addProperty("amount", money(amount));
        recharge.addProperty("payMethod", call.str("PayMethod"));
        recharge.addProperty("paid", "0");
        Reply reply = payRequest(call, text(business, "businessId") + customerId(call) + lastFour(customer),
                String.valueOf(id), text(recharge, "orderNo"), text(recharge, "amount"));
        if (Reply.SUCCESS.equals(reply.code)) {
            call.store.list("onlineRecharges").add(recharge);
        }
        return reply;
    }

    /** A recharge of the customer: status 2 once paid, 1 while the payment is not confirmed. */
    private static Reply rechargeSuccessInfo(Call call) {
        JsonObject recharge = call.store.find("onlineRecharges", "rechargeOrderId", call.str("RechargeOrderId"));
        if (recharge == null || !text(recharge, "customerId").equals(String.valueOf(customerId(call)))) {
            return Reply.warning("No recharge has the id " + call.str("RechargeOrderId"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", "1".equals(text(recharge, "paid")) ? "2" : "1");
        result.addProperty("accountAmount", text(customer(call), "balance"));
        result.addProperty("rechargeAmount", text(recharge, "amount"));
        result.addProperty("donationAmount", "0.00");
        result.addProperty("donationVipLevelTips", "");
        result.addProperty("rechargeOrderNo", text(recharge, "orderNo"));
        result.addProperty("payType", text(recharge, "payMethod"));
        result.addProperty("payTypeTips", "1".equals(text(recharge, "payMethod")) ? "微信支付" : "支付宝支付");
        result.addProperty("payTime", text(recharge, "payTime"));
        return Reply.ok(result);
    }

    /**
     * What the app hands WeChat (PayMethod 1) or Alipay (2): the business's account and the amount,
     * DES-encrypted hex with the key the screen decrypts with, as CartPart's pay request.
     */
    private static Reply payRequest(Call call, String key, String orderId, String orderNo, String payment) {
        if (call.integer("PayMethod") != CartPart.PAY_WECHAT && call.integer("PayMethod") != CartPart.PAY_ALIPAY) {
            return Reply.warning("Pay method " + call.str("PayMethod") + " is not taken here");
        }
        JsonObject account = call.store.object("payAccounts").getAsJsonObject(call.integer("PayMethod") == CartPart.PAY_WECHAT ? "wechat" : "alipay");
        JsonObject result = new JsonObject();
        for (String field : account.keySet()) {
            result.addProperty(field, field.equals("publickey") || field.equals("accountType") ? text(account, field) : CartPart.des(key, text(account, field)));
        }
        result.addProperty("orderPriceStr", CartPart.des(key, payment));
        result.addProperty("orderId", orderId);
        result.addProperty("orderNo", orderNo);
        result.addProperty("notifyUrl", "");
        return Reply.ok(result);
    }

    private static String lastFour(JsonObject customer) {
        String mobile = text(customer, "mobile");
        return mobile.substring(Math.max(0, mobile.length() - 4));
    }

    /**
     * A paid SVIP order of the customer (list "svipOrders"; nothing here pays one) with its
     * validity and gifts.
     */
    private static Reply svipPaySuccessInfo(Call call) {
        JsonObject order = call.store.find("svipOrders", "orderNo", call.str("OrderNo"));
        if (order == null || !text(order, "customerId").equals(String.valueOf(customerId(call)))) {
            return Reply.warning("No SVIP order has the number " + call.str("OrderNo"));
        }
        if (!"1".equals(text(order, "paid"))) {
            return Reply.warning("The SVIP order is not paid");
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderId", text(order, "orderId"));
        result.addProperty("orderNo", text(order, "orderNo"));
        result.addProperty("payment", text(order, "payment"));
        result.addProperty("validDate", text(order, "validDate"));
        result.addProperty("giftTips", text(order, "giftTips"));
        result.add("giftItemList", "1".equals(text(order, "giftsTaken")) ? new JsonArray() : order.get("gifts"));
        return Reply.ok(result);
    }

    /** The gifts of a paid SVIP order, taken once. */
    private static Reply takeSvipGifts(Call call) {
        JsonObject order = call.store.find("svipOrders", "orderId", call.str("OrderId"));
        if (order == null || !text(order, "customerId").equals(String.valueOf(customerId(call)))
                || !"1".equals(text(order, "paid"))) {
            return Reply.warning("No paid SVIP order has the id " + call.str("OrderId"));
        }
        if ("1".equals(text(order, "giftsTaken"))) {
            return Reply.warning("The gifts were taken");
        }
        order.addProperty("giftsTaken", "1");
        return Reply.ok("");
    }

    /**
     * The customer's level (list "vipLevels", by the customer's vipLevel), growth and points, the
     * privileges of that level and those of every level; a higher level can be taken for points.
     */
    private static Reply privilegeInfo(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        int current = vipLevel(customer);
        JsonArray levels = call.store.list("vipLevels");
        JsonObject result = levelSummary(call, customer);
        String totalGrowth = text(customer, "growthValue");
        JsonArray all = new JsonArray();
        for (JsonElement entry : levels) {
            JsonObject level = entry.getAsJsonObject();
            int number = level.get("vipLevel").getAsInt();
            if (number == current) {
                result.add("currentPrivilegeList", level.get("privileges"));
            }
            if (number == current + 1) {
                totalGrowth = text(level, "reachGrowthValue");
            }
            JsonObject privilege = new JsonObject();
            privilege.addProperty("isEnabledUpdate", number > current ? "1" : "0");
            privilege.addProperty("picUrl", text(level, "picUrl"));
            privilege.addProperty("privilegeVIPLevelName", text(level, "levelName"));
            privilege.addProperty("privilegeVIPLevel", text(level, "vipLevel"));
            privilege.addProperty("reachConsumptionPoint", text(level, "reachConsumptionPoint"));
            privilege.addProperty("reachGrowthValue", text(level, "reachGrowthValue"));
            privilege.add("privilegeList", level.get("privileges"));
            all.add(privilege);
        }
        result.addProperty("totalGrowthValue", totalGrowth);
        result.add("allPrivilegeList", all);
        return Reply.ok(result);
    }

    /**
     * Takes a higher level for its points and answers the new level with its gift packages.
     */
    private static Reply upgradeByPoints(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        JsonObject level = call.store.find("vipLevels", "vipLevel", call.str("VIPLevel"));
        if (level == null || level.get("vipLevel").getAsInt() <= vipLevel(customer)) {
            return Reply.warning("The member level can't be taken");
        }
        int points = customer.has("points") ? customer.get("points").getAsInt() : 0;
        int price = level.get("reachConsumptionPoint").getAsInt();
        if (points < price) {
            return Reply.warning("Not enough points");
        }
        customer.addProperty("points", points - price);
        customer.add("vipLevel", level.get("vipLevel"));
        customer.add("levelName", level.get("levelName"));
        JsonObject result = levelSummary(call, customer);
        result.add("packageList", level.get("packages"));
        return Reply.ok(result);
    }

    private static JsonObject levelSummary(Call call, JsonObject customer) {
        JsonObject result = new JsonObject();
        result.addProperty("currentVIPLevel", String.valueOf(vipLevel(customer)));
        result.addProperty("currentVIPLevelName", text(customer, "levelName"));
        result.addProperty("currentGrowthValue", text(customer, "growthValue"));
        result.addProperty("totalVIPLevel", String.valueOf(call.store.list("vipLevels").size()));
        result.addProperty("totalPointNum", text(customer, "points"));
        return result;
    }

    private static int vipLevel(JsonObject customer) {
        return customer.has("vipLevel") ? customer.get("vipLevel").getAsInt() : 1;
    }

    private static Reply customerInfo(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        JsonObject result = new JsonObject();
        result.addProperty("nickName", text(customer, "userNick"));
        result.addProperty("fullName", text(customer, "customerName"));
        result.addProperty("logo", text(customer, "customerLogo"));
        result.addProperty("phone", text(customer, "mobile"));
        result.addProperty("sex", text(customer, "sex"));
        result.addProperty("birthDay", text(customer, "birthDay"));
        result.addProperty("address", text(customer, "address"));
        result.addProperty("integralNum", customer.has("points") ? customer.get("points").getAsInt() : 0);
        return Reply.ok(result);
    }

    /**
     * Keeps the fields the app sends; a masked phone number (with "*") is left as it was.
     */
    private static Reply updateCustomerInfo(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        String[][] fields = {{"NickName", "userNick"}, {"RealName", "customerName"}, {"Sex", "sex"},
                {"BirthDay", "birthDay"}, {"Address", "address"}, {"Logo", "customerLogo"},
                {"Province", "province"}, {"City", "city"}, {"Area", "area"}};
        for (String[] field : fields) {
            if (call.params.has(field[0])) {
                customer.addProperty(field[1], call.str(field[0]));
            }
        }
        if (call.params.has("Mobile") && !call.str("Mobile").contains("*") && !call.str("Mobile").isEmpty()) {
            customer.addProperty("mobile", call.str("Mobile"));
        }
        // The points a completed profile earns: none here.
        JsonObject result = new JsonObject();
        result.addProperty("integralNum", 0);
        return Reply.ok(result);
    }

    private static Reply wallet(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        JsonObject business = call.store.object("business");
        JsonObject result = new JsonObject();
        result.addProperty("accountAmount", text(customer, "balance"));
        result.addProperty("businessName", text(business, "businessName"));
        JsonObject store = call.store.find("stores", "storeId", text(customer, "storeId"));
        result.addProperty("storeName", store == null ? "" : text(store, "storeName"));
        result.addProperty("isOpenAccountBalancePwdPay", text(customer, "balancePassword").isEmpty() ? "0" : "1");
        result.addProperty("isOpenRechargeableCard", "1");
        result.addProperty("isOpenOnlineRecharge", "1");
        result.addProperty("isOpenScanCodePay", text(business, "isOpenScanCodePay"));
        result.addProperty("accountBalanceTips", "");
        return Reply.ok(result);
    }

    /**
     * Moves the card's value onto the customer's balance (once per card) and records it.
     */
    private static Reply rechargeByCard(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        JsonObject card = usableCard(call);
        if (card == null) {
            return Reply.warning("Wrong card number or verify code, or the card was used");
        }
        BigDecimal value = new BigDecimal(text(card, "cardBalance"));
        String balance = amount(customer, "balance").add(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        customer.addProperty("balance", balance);
        card.addProperty("used", "1");
        JsonObject record = new JsonObject();
        record.addProperty("customerId", customerId(call));
        record.addProperty("title", "Card recharge");
        record.addProperty("money", value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        record.addProperty("rechargeableCardNo", text(card, "cardNo"));
        record.addProperty("tradeNo", "R" + System.currentTimeMillis());
        record.addProperty("time", now());
        record.addProperty("donateAmountTips", "");
        call.store.list("recharges").add(record);
        JsonObject result = new JsonObject();
        result.addProperty("cardBalance", text(card, "cardBalance"));
        return Reply.ok(result);
    }

    private static JsonObject usableCard(Call call) {
        JsonObject card = call.store.find("rechargeCards", "cardNo", call.str("CardNo"));
        if (card == null || !text(card, "verifyCode").equals(call.str("VerifyCode")) || "1".equals(text(card, "used"))) {
            return null;
        }
        return card;
    }

    /**
     * One page (PageIndex from 1) of the customer's entries of that list, newest first, with the
     * total.
     */
    private static Reply customerPage(Call call, String list, String resultName) {
        JsonArray mine = new JsonArray();
        JsonArray all = call.store.list(list);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject entry = all.get(i).getAsJsonObject();
            if (text(entry, "customerId").equals(String.valueOf(customerId(call)))) {
                mine.add(entry);
            }
        }
        JsonObject result = new JsonObject();
        result.add(resultName, page(call, mine));
        result.addProperty("total", mine.size());
        return Reply.ok(result);
    }

    private static Reply messageDetail(Call call) {
        JsonObject message = ownMessage(call);
        if (message == null) {
            return Reply.warning("No message has the id " + call.str("MessageId"));
        }
        message.addProperty("readed", "1");
        JsonObject result = new JsonObject();
        result.add("type", message.get("type"));
        result.add("message", message);
        return Reply.ok(result);
    }

    private static Reply deleteMessage(Call call) {
        JsonObject message = ownMessage(call);
        if (message == null) {
            return Reply.warning("No message has the id " + call.str("MessageId"));
        }
        call.store.list("messages").remove(message);
        return Reply.ok("");
    }

    private static JsonObject ownMessage(Call call) {
        JsonObject message = call.store.find("messages", "messageId", call.str("MessageId"));
        return message != null && text(message, "customerId").equals(String.valueOf(customerId(call))) ? message : null;
    }

    /**
     * The business's settings, the unread count and newest message of the customer, and the
     * customer's store and chosen home address.
     */
    private static Reply messageCenter(Call call) {
        int unread = 0;
        JsonObject newest = null;
        for (JsonElement entry : call.store.list("messages")) {
            JsonObject message = entry.getAsJsonObject();
            if (text(message, "customerId").equals(String.valueOf(customerId(call)))) {
                newest = message;
                if (!"1".equals(text(message, "readed"))) {
                    unread++;
                }
            }
        }
        JsonObject result = new JsonObject();
        // the business's settings, which the app keeps from this reply
        for (java.util.Map.Entry<String, JsonElement> setting : call.store.object("business").entrySet()) {
            result.add(setting.getKey(), setting.getValue());
        }
        result.addProperty("unReadSystemMsg", unread);
        result.addProperty("lastMessageTitle", newest == null ? "" : text(newest, "title"));
        result.addProperty("lastMessageTime", newest == null ? "" : text(newest, "created"));
        // the customer's store, which the app compares with its own to learn of a store switch
        JsonObject customer = customer(call);
        JsonObject store = customer == null ? null : call.store.find("stores", "storeId", text(customer, "storeId"));
        result.addProperty("storeId", store == null ? "" : text(store, "storeId"));
        result.addProperty("storeName", store == null ? "" : text(store, "storeName"));
        // the home page's address the customer chose
        for (String field : new String[]{"selectedCityPhoneCode", "selectedDetailAddress", "selectedLongitude", "selectedLatitude"}) {
            result.addProperty(field, customer == null ? "" : text(customer, field));
        }
        return Reply.ok(result);
    }

    private static Reply advise(Call call) {
        if (call.str("AdviseContent").trim().isEmpty()) {
            return Reply.warning("Feedback is empty");
        }
        JsonObject advise = new JsonObject();
        advise.addProperty("customerId", customerId(call));
        advise.addProperty("content", call.str("AdviseContent"));
        advise.addProperty("mobile", call.str("Mobile"));
        advise.addProperty("deviceModel", call.str("DeviceModel"));
        advise.addProperty("appVersion", call.str("AppVersion"));
        advise.addProperty("created", now());
        call.store.list("advises").add(advise);
        return Reply.ok("");
    }

    /**
     * A code to the customer's own phone (the pay password and scan pay are checked by it).
     */
    private static Reply sendCode(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        String phone = phone(customer);
        String code = call.store.issueVerifyCode(phone);
        // Stands for the text message the real backend sends.
        System.out.println("Backend stand-in: verify code for " + phone + " is " + code);
        return Reply.ok("");
    }

    private static Reply modifyPayPassword(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        if (!call.store.checkVerifyCode(phone(customer), call.str("VerifyCode"))) {
            return Reply.warning("Wrong verify code");
        }
        // kept as the app digested it, read from its encryption
        String payPassword = payPassword(call);
        if (payPassword.isEmpty()) {
            return Reply.warning("Pay password missing");
        }
        customer.addProperty("balancePassword", payPassword);
        return Reply.ok("");
    }

    /**
     * The old phone's code and the new phone's code must both be right.
     */
    private static Reply modifyMobile(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        String areaCode = call.str("PhoneAreaCode").isEmpty() ? "86" : call.str("PhoneAreaCode");
        if (!call.store.checkVerifyCode(phone(customer), call.str("OldVerifyCode"))
                || !call.store.checkVerifyCode(areaCode + "-" + call.str("Mobile"), call.str("NewVerifyCode"))) {
            return Reply.warning("Wrong verify code");
        }
        customer.addProperty("mobile", call.str("Mobile"));
        customer.addProperty("phoneAreaCode", areaCode);
        return Reply.ok("");
    }

    /**
     * A fresh payment code for the device scan pay was opened on ("002" until it is opened).
     */
    private static Reply paymentCode(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        if (!"1".equals(text(call.store.object("business"), "isOpenScanCodePay"))) {
            return Reply.of(SELLER_NOT_OPEN, "Scan pay is not open in this business");
        }
        String device = text(customer, "scanPayDevice");
        if (device.isEmpty() || !device.equals(call.str("DeviceUniqueIndentify"))) {
            return Reply.of(CUSTOMER_NOT_OPEN, "Scan pay is not open on this device");
        }
        JsonObject result = new JsonObject();
        result.addProperty("paymentCode", String.format(Locale.US, "28%06d%010d", customerId(call), System.currentTimeMillis() % 10000000000L));
        result.addProperty("accountAmount", text(customer, "balance"));
        result.addProperty("qrCodeUrl", "");
        result.addProperty("barCodeUrl", "");
        result.addProperty("paymentCodeTips", "");
        return Reply.ok(result);
    }

    private static Reply openScanPay(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        if (!call.store.checkVerifyCode(phone(customer), call.str("VerifyCode"))) {
            return Reply.warning("Wrong verify code");
        }
        customer.addProperty("scanPayDevice", call.str("DeviceUniqueIndentify"));
        return Reply.ok("");
    }

    private static String phone(JsonObject customer) {
        String areaCode = text(customer, "phoneAreaCode").isEmpty() ? "86" : text(customer, "phoneAreaCode");
        return areaCode + "-" + text(customer, "mobile");
    }

    private static BigDecimal amount(JsonObject object, String field) {
        String value = text(object, field);
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
