/*
 * Registers handlers for eight EasySupport calls, each answering from the call's store: the
 * layout, the advertisement and the area list are returned as stored, the template tabs come from
 * a deep copy of the matching template, and the login handler writes the current time onto the
 * customer record. The "mine" summary and the cart count scan the store's lists and match entries
 * by comparing each entry's customerId text with the caller's id as a string. A missing customer
 * or template gives a warning reply. A coupon counts only when its status is not "1" and its end
 * time, compared as text, is not earlier than the current time taken from MarketingPart.
 */
package backend.parts;

import static backend.parts.Parts.text;
import static backend.parts.Parts.customerId;
import static backend.parts.Parts.customer;

import backend.Call;
import backend.Part;
import backend.Registry;
import backend.Reply;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Backend stand-in, the start (welcome page and main page): home layout and template tabs, the
 * splash ad, the daily login time, the area list, the customer's "mine" summary, the cart count
 * and the member code. Cart lines are read from the store's list "cartItems"
 * ({customerId, itemId, skuId, num}), which the cart part writes; the "mine" counts from the lists
 * customerCoupons (those still to use), orders, favorites, customerCards and customerServices
 * (entries with customerId); the SVIP name and label are the business's.
 */
public final class StartPart implements Part {

    @Override
    public void register(Registry registry) {
        registry.on("EasySupport.GetCustomerLayoutType", call -> Reply.ok(call.store.object("layout")));
        registry.on("EasySupport.GetTemplateTabList", StartPart::templateTabList);
        registry.on("EasySupport.GetAppAdvertisementInfo", call -> Reply.ok(call.store.object("advertisement")));
        registry.on("EasySupport.UpdateCustomerLoginTime", StartPart::updateLoginTime);
        registry.on("EasySupport.GetAreaList", call -> {
            JsonObject result = new JsonObject();
            result.add("areaList", call.store.list("regions"));
            return Reply.ok(result);
        });
        registry.on("EasySupport.GetCustomerMineInfo", StartPart::mineInfo);
        registry.on("EasySupport.GetShopCartCount", StartPart::shopCartCount);
        registry.on("EasySupport.GetCustomerCode", StartPart::customerCode);
    }

    private static Reply templateTabList(Call call) {
        JsonObject template = call.store.find("templates", "templateId", call.str("TemplateId"));
        if (template == null) {
            return Reply.warning("No template has the id " + call.str("TemplateId"));
        }
        JsonObject result = template.deepCopy();
        result.addProperty("selectedTemplateId", call.str("TemplateId"));
        result.add("businessLogo", call.store.object("business").get("businessLogo"));
        return Reply.ok(result);
    }

    /**
     * Keeps the time on the customer and answers the server's date, which the app keeps to report
     * at most once a day.
     */
    private static Reply updateLoginTime(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        Date now = new Date();
        customer.addProperty("lastLoginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
        JsonObject result = new JsonObject();
        result.addProperty("serverTime", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        return Reply.ok(result);
    }

    /**
     * The customer with the business, guider and the counts of what the store holds for them.
     */
    private static Reply mineInfo(Call call) {
        Store store = call.store;
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        JsonObject business = store.object("business");
        JsonObject result = new JsonObject();
        result.addProperty("customerId", customerId(call));
        result.addProperty("nickName", text(customer, "userNick"));
        result.addProperty("logo", text(customer, "customerLogo"));
        result.addProperty("pointNum", text(customer, "points"));
        result.addProperty("accountAmount", text(customer, "balance"));
        result.addProperty("currentVIPLevelRemark", text(customer, "levelName"));
        result.addProperty("storeId", text(customer, "storeId"));
        result.addProperty("guiderId", text(customer, "guiderId"));
        result.addProperty("businessId", text(business, "businessId"));
        result.addProperty("businessName", text(business, "businessName"));
        result.addProperty("businessLogo", text(business, "businessLogo"));
        JsonObject guider = store.find("guiders", "guiderId", text(customer, "guiderId"));
        result.addProperty("guiderNick", guider == null ? "" : text(guider, "guiderNick"));
        result.addProperty("guiderLogo", guider == null ? "" : text(guider, "guiderLogo"));
        result.addProperty("isOpenWallet", text(business, "isOpenWallet"));
        result.addProperty("isOpenBusinessActivity", store.list("businessActivities").size() > 0 ? "1" : "0");
        result.addProperty("isSVIP", text(customer, "isSVIP"));
        result.addProperty("svipLabel", text(business, "svipLabel"));
        result.addProperty("svipName", text(business, "svipName"));
        result.addProperty("svipPrivilegeLabel", text(business, "svipPrivilegeLabel"));
        JsonObject svipOrder = MePart.svipGiftsWaiting(call);
        result.addProperty("svipOrderId", svipOrder == null ? "" : text(svipOrder, "orderId"));
        result.addProperty("svipGiftTips", svipOrder == null ? "" : text(svipOrder, "giftTips"));
        // the coupons still to use: not used and not ended
        int coupons = 0;
        String now = MarketingPart.time(MarketingPart.today());
        for (JsonElement entry : store.list("customerCoupons")) {
            JsonObject record = entry.getAsJsonObject();
            JsonObject coupon = store.find("coupons", "couponId", text(record, "couponId"));
            if (text(record, "customerId").equals(String.valueOf(customerId(call))) && !"1".equals(text(record, "status"))
                    && coupon != null && text(coupon, "endTime").compareTo(now) >= 0) {
                coupons++;
            }
        }
        result.addProperty("couponNum", coupons);
        result.addProperty("orderCount", countOf(store, "orders", customerId(call)));
        result.addProperty("favorCount", countOf(store, "favorites", customerId(call)));
        result.addProperty("cardNum", countOf(store, "customerCards", customerId(call)));
        result.addProperty("isHasBuyCard", countOf(store, "customerCards", customerId(call)) > 0 ? "1" : "0");
        result.addProperty("isOpenService", text(business, "isOpenService"));
        result.addProperty("serviceNum", countOf(store, "customerServices", customerId(call)));
        return Reply.ok(result);
    }

    private static Reply shopCartCount(Call call) {
        int num = 0;
        for (JsonElement entry : call.store.list("cartItems")) {
            JsonObject line = entry.getAsJsonObject();
            if (text(line, "customerId").equals(String.valueOf(customerId(call)))) {
                num += line.get("num").getAsInt();
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("num", num);
        return Reply.ok(result);
    }

    /**
     * The customer's member code and whether the business pays by code (versionType 0: no).
     */
    private static Reply customerCode(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        JsonObject business = call.store.object("business");
        JsonObject result = new JsonObject();
        result.addProperty("customerCode", customer.has("memberCode") ? text(customer, "memberCode") : text(customer, "customerId"));
        result.addProperty("versionType", text(business, "scanPayVersionType"));
        result.addProperty("isOpenScanCodePay", text(business, "isOpenScanCodePay"));
        result.addProperty("isOpenAccountBalance", text(business, "isOpenWallet"));
        result.addProperty("bottomLabel", "");
        result.addProperty("paymentCodeTips", "");
        return Reply.ok(result);
    }

    private static int countOf(Store store, String list, int customerId) {
        int count = 0;
        for (JsonElement entry : store.list(list)) {
            if (text(entry.getAsJsonObject(), "customerId").equals(String.valueOf(customerId))) {
                count++;
            }
        }
        return count;
    }
}
