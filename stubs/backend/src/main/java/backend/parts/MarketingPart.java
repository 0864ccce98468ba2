package backend.parts;

import static backend.parts.Parts.text;
import static backend.parts.Parts.customerId;
import static backend.parts.Parts.customer;
import static backend.parts.Parts.page;
import static backend.parts.Parts.money;

import backend.BackendServer;
import backend.Call;
import backend.Part;
import backend.Registry;
import backend.Reply;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Backend stand-in, marketing: the customer's coupons (list "customerCoupons": recordId,
 * customerId, couponId, couponCode, status 0 unused / 1 used, getTime), the welfare coupons to
 * take (coupons with "welfare": true; one each per customer, while stock lasts and inside the
 * coupon's time), points (customer "points", history in "pointRecords"), the daily sign-in
 * ("signIns": customerId, date; the points grow by one a day of an unbroken streak, up to ten),
 * the points mall ("pointExchanges": an exchange costs exchagePointNum points and one of its
 * stock and gives its coupon, for a goods gift an exchange coupon (type 4) of the goods; the
 * customer's exchanges in "pointExchangeRecords"), the points tasks (today's sign-in, sharing
 * goods), points for sharing (once a day per shared thing), the offline store events ("businessActivities", sign-ups in
 * "activitySignUps", which are the customer's events), the group-on activities ("groupActivities", groupType 1 多人拼团, 2 新人团) and their groups ("groups":
 * groupId, groupActivityId, endTime, members [{groupDetailId, customerId, orderId}], the first the
 * head; a member joins with a paid group order, which the app places through its H5 check-out),
 * the bargains ("bargains", the customer's own in
 * "customerBargains": starting one is its first cut, each cut takes an equal share of what is left
 * above the bottom price over the cuts left, BARGAIN_CUTS in all, inside BARGAIN_HOURS) and the
 * live channels ("lives": liveStatus 1 and 2 not yet started, shown as trailers, 3 live, 4
 * recorded, with the address of its stream or recording on the live service; the customers'
 * reminders in "liveNotices").
 */
public final class MarketingPart implements Part {

    static final int SIGN_BASE_POINTS = 5;
    static final int SIGN_MAX_POINTS = 10;
    static final int BARGAIN_CUTS = 5;
    static final int BARGAIN_HOURS = 24;
    static final int LIVE_HEART_BEAT_SECONDS = 30;

    /** The day the stand-in takes as today. */
    static Date today() {
        return new Date();
    }

    @Override
    public void register(Registry registry) {
        registry.on("EasySupport.GetCustomerCouponList", MarketingPart::customerCoupons);
        registry.on("EasySupport.GetCouponDetail", MarketingPart::couponDetail);
        registry.on("EasySupport.GetConponaWelfareList", MarketingPart::welfareCoupons);
        registry.on("EasySupport.SubmitCoupon", MarketingPart::takeCoupon);
        registry.on("EasySupport.GetReceiveWalfCouponCustomerList", MarketingPart::welfareReceivers);
        registry.on("EasySupport.GetCustomerSignPointList", MarketingPart::signIn);
        registry.on("EasySupport.GetPointDetailList", MarketingPart::pointDetails);
        registry.on("EasySupport.GetNewPointExchaneList", MarketingPart::exchangeList);
        registry.on("EasySupport.SubmitPointExchane", MarketingPart::exchange);
        registry.on("EasySupport.GetCouponInfo", MarketingPart::exchangeCouponInfo);
        registry.on("EasySupport.GetPointExchangeList", call -> {
            JsonArray mine = new JsonArray();
            for (JsonElement element : call.store.list("pointExchangeRecords")) {
                if (text(element.getAsJsonObject(), "customerId").equals(String.valueOf(customerId(call)))) {
                    mine.add(element);
                }
            }
            return Reply.ok(pageOf(call, mine, "pointExchageList"));
        });
        registry.on("EasySupport.GetPointNumTaskList", MarketingPart::pointTasks);
        registry.on("EasySupport.SubmitSignPushTips", call -> {
            JsonObject customer = customer(call);
            if (customer == null) {
                return Reply.warning("No customer has the id " + customerId(call));
            }
            customer.addProperty("signPushTips", call.str("PushType"));
            return Reply.ok("");
        });
        registry.on("EasySupport.SubmitSendPointByShare", MarketingPart::sharePoints);
        // A short link for OriginalUrl: one per address ("shortUrls": id, originalUrl).
        registry.on("EasySupport.GetShortUrl", call -> {
            synchronized (call.store) {
                JsonObject link = call.store.find("shortUrls", "originalUrl", call.str("OriginalUrl"));
                if (link == null) {
                    link = new JsonObject();
                    link.addProperty("id", call.store.nextId("shortUrls", "id"));
                    link.addProperty("originalUrl", call.str("OriginalUrl"));
                    call.store.list("shortUrls").add(link);
                }
                JsonObject result = new JsonObject();
                result.addProperty("shortUrl", "http://127.0.0.1:" + BackendServer.port() + "/s/" + text(link, "id"));
                return Reply.ok(result);
            }
        });
        registry.on("EasySupport.GetBusinessActivityList", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : call.store.list("businessActivities")) {
                rows.add(activityState(call, element.getAsJsonObject()));
            }
            return Reply.ok(pageOf(call, rows, "activityList"));
        });
        registry.on("EasySupport.GetBusinessActivityDetail", MarketingPart::activityDetail);
        registry.on("EasySupport.SubmitBusinessActivitySignUp", MarketingPart::activitySignUp);
        registry.on("EasySupport.GetBusinessActivityCustomerList", call -> {
            JsonArray enrolled = new JsonArray();
            for (JsonElement element : call.store.list("activitySignUps")) {
                JsonObject signUp = element.getAsJsonObject();
                if (text(signUp, "activityId").equals(call.str("ActivityId"))) {
                    JsonObject customer = call.store.find("customers", "customerId", text(signUp, "customerId"));
                    JsonObject row = new JsonObject();
                    row.addProperty("customerName", text(signUp, "contacts"));
                    row.addProperty("logoUrl", customer == null ? "" : text(customer, "customerLogo"));
                    row.addProperty("time", text(signUp, "created"));
                    enrolled.add(row);
                }
            }
            return Reply.ok(pageOf(call, enrolled, "customerList"));
        });
        registry.on("EasySupport.GetCustomerActivityList", call -> {
            JsonArray mine = new JsonArray();
            for (JsonElement element : call.store.list("activitySignUps")) {
                if (text(element.getAsJsonObject(), "customerId").equals(String.valueOf(customerId(call)))) {
                    mine.add(signedUpActivity(call.store, element.getAsJsonObject()));
                }
            }
            if (mine.size() == 0) {
                return Reply.ok(""); // none signed up for: no result at all
            }
            return Reply.ok(pageOf(call, mine, "customerActivityList"));
        });
        registry.on("EasySupport.GetCustomerActivityDetail", call -> {
            JsonObject signUp = call.store.find("activitySignUps", "activityDetailId", call.str("ActivityDetailId"));
            if (signUp == null || !text(signUp, "customerId").equals(String.valueOf(customerId(call)))) {
                return Reply.warning("No sign-up has the id " + call.str("ActivityDetailId"));
            }
            return Reply.ok(signedUpActivity(call.store, signUp));
        });
        registry.on("EasySupport.GetBusinessBargainList", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : call.store.list("bargains")) {
                // A row's status as the list reads it: 0 on sale, 2 sold out.
                JsonObject row = element.getAsJsonObject().deepCopy();
                row.addProperty("status", row.get("surplusItemNum").getAsInt() > 0 ? "0" : "2");
                row.addProperty("buttonText", goingBargain(call, text(row, "bargainId")) != null ? "继续砍价" : "发起砍价");
                rows.add(row);
            }
            JsonObject result = pageOf(call, rows, "bargainList");
            result.addProperty("title", "砍价活动");
            result.add("picUrlList", new JsonArray());
            return Reply.ok(result);
        });
        registry.on("EasySupport.SubmitClickBargainButton", MarketingPart::checkBargain);
        registry.on("EasySupport.SubmitBuyBargain", MarketingPart::startBargain);
        registry.on("EasySupport.SubmitShareBargain", call -> {
            JsonObject mine = call.store.find("customerBargains", "bargainDetailId", call.str("BargainDetailId"));
            if (mine == null || !text(mine, "customerId").equals(String.valueOf(customerId(call)))) {
                return Reply.warning("No bargain of yours has the id " + call.str("BargainDetailId"));
            }
            mine.addProperty("isShare", "1");
            return Reply.ok("");
        });
        registry.on("EasySupport.GetCustomerBargainDetail", MarketingPart::bargainDetail);
        registry.on("EasySupport.GetCustomerBargainList", MarketingPart::customerBargains);
        registry.on("EasySupport.GetAllGroupActivityList", call -> {
            // AdvertisementType 40 the 新人团 (groupType 2), else the 多人拼团 (groupType 1)
            String groupType = "40".equals(call.str("AdvertisementType")) ? "2" : "1";
            JsonArray activities = new JsonArray();
            for (JsonElement element : call.store.list("groupActivities")) {
                if (text(element.getAsJsonObject(), "groupType").equals(groupType)) {
                    activities.add(element.deepCopy());
                }
            }
            JsonObject result = pageOf(call, activities, "groupActivityList");
            for (JsonElement element : result.getAsJsonArray("groupActivityList")) {
                int sold = groupSold(call.store, text(element.getAsJsonObject(), "groupActivityId"));
                element.getAsJsonObject().addProperty("customerNum", String.valueOf(sold));
                element.getAsJsonObject().addProperty("customerNumLabel", "已团" + sold + "件");
            }
            return Reply.ok(result);
        });
        registry.on("EasySupport.GetNewCustomerGroupDetail", MarketingPart::groupDetail);
        registry.on("EasySupport.GetCustomerGroupList", MarketingPart::customerGroups);
        registry.on("EasySupport.GetGroupCustomerList", call -> {
            JsonObject group = groupOf(call);
            return group == null ? Reply.warning("No such group")
                    : Reply.ok(pageOf(call, groupCustomers(call.store, group), "groupCustomerList"));
        });
        registry.on("EasySupport.GetStoreListByCoupon", MarketingPart::couponStores);
        registry.on("EasySupport.GetItemListByCouponRecordId", MarketingPart::couponGoods);
        registry.on("EasySupport.GetLiveAdvanceNoticeList", MarketingPart::liveTrailers);
        registry.on("EasySupport.SubmitLiveAdvanceNoticePush", MarketingPart::liveNotice);
        registry.on("EasySupport.GetLiveInfo", MarketingPart::liveInfo);
        registry.on("live/getRTMPPlayURL", call -> livePlayUrl(call, "3", "rtmpPlayUrl"));
        registry.on("live/getMP4VODPlayURL", call -> livePlayUrl(call, "4", "vodPlayUrl"));
        registry.on("live/sendHeartBeatMessage", MarketingPart::liveKnown);
        registry.on("live/submitCustomerLeaveLiveChannel", MarketingPart::liveKnown);
        registry.on("EasySupport.GetLiveItemList", MarketingPart::liveGoods);
        registry.on("EasySupport.GetLiveChannelList", call -> {
            JsonArray started = new JsonArray();
            for (JsonElement element : call.store.list("lives")) {
                if (!isTrailer(element.getAsJsonObject())) {
                    started.add(element);
                }
            }
            JsonObject result = pageOf(call, started, "liveList");
            result.add("liveAdvanceNoticeList", trailers(call.store));
            return Reply.ok(result);
        });
    }

    // ---- coupons

    /**
     * Type 0: the coupons still to use, those ending within three days apart as expireCouponList;
     * Type 1: the used or expired ones. CouponType other than 0 keeps that type only.
     * incrementCouponTotal counts the customer's share-welfare coupons (type 5) still to use.
     */
    private static Reply customerCoupons(Call call) {
        boolean history = call.integer("Type") == 1;
        int couponType = call.integer("CouponType");
        JsonArray mine = new JsonArray();
        JsonArray expiring = new JsonArray();
        int welfare = 0;
        String now = time(today());
        Calendar soon = Calendar.getInstance();
        soon.setTime(today());
        soon.add(Calendar.DAY_OF_MONTH, 3);
        for (JsonElement element : call.store.list("customerCoupons")) {
            JsonObject record = element.getAsJsonObject();
            if (!text(record, "customerId").equals(String.valueOf(customerId(call)))) {
                continue;
            }
            JsonObject coupon = call.store.find("coupons", "couponId", text(record, "couponId"));
            if (coupon == null || (couponType != 0 && coupon.get("couponType").getAsInt() != couponType)) {
                continue;
            }
            boolean expired = text(coupon, "endTime").compareTo(now) < 0;
            boolean used = "1".equals(text(record, "status"));
            // my share-welfare coupons (type 5) still to use
            welfare += !used && !expired && "5".equals(text(coupon, "couponType")) ? 1 : 0;
            if (history != (used || expired)) {
                continue;
            }
            JsonObject item = couponItem(call.store, coupon, record, used ? "1" : expired ? "2" : "0");
            (!history && text(coupon, "endTime").compareTo(time(soon.getTime())) < 0 ? expiring : mine).add(item);
        }
        JsonObject result = pageOf(call, mine, "availableCouponList");
        result.add("expireCouponList", expiring);
        result.addProperty("expireTotal", String.valueOf(expiring.size()));
        result.addProperty("total", String.valueOf(mine.size()));
        result.addProperty("incrementCouponTotal", String.valueOf(welfare));
        return Reply.ok(result);
    }

    /**
     * One of the customer's coupons, by its RecordId.
     */
    private static Reply couponDetail(Call call) {
        JsonObject record = ownCoupon(call, call.str("RecordId"));
        if (record == null) {
            return Reply.warning("No coupon of yours has the id " + call.str("RecordId"));
        }
        JsonObject coupon = call.store.find("coupons", "couponId", text(record, "couponId"));
        boolean expired = text(coupon, "endTime").compareTo(time(today())) < 0;
        JsonObject result = couponItem(call.store, coupon, record, "1".equals(text(record, "status")) ? "1" : expired ? "2" : "0");
        result.addProperty("couponId", text(coupon, "couponId"));
        result.addProperty("couponLimitTips", "满" + text(coupon, "fullMoney") + "可用");
        result.addProperty("isRecive", "1");
        result.addProperty("isApplicableItem", coupon.has("itemIds") ? "1" : "0");
        int stores = 0;
        for (JsonElement store : call.store.list("stores")) {
            stores += appliesAt(coupon, store.getAsJsonObject()) ? 1 : 0;
        }
        result.addProperty("totalStoreNum", stores);
        // The detail shows a share-welfare coupon's current value (what sharing added included) as
        // its subTitle.
        if ("5".equals(text(coupon, "couponType"))) {
            result.addProperty("subTitle", money(new BigDecimal(text(coupon, "money")).add(result.get("totalIncrementValue").getAsBigDecimal())));
        }
        return Reply.ok(result);
    }

    /** One of the customer's coupon records, by its recordId; null when none of theirs has it. */
    private static JsonObject ownCoupon(Call call, String recordId) {
        JsonObject record = call.store.find("customerCoupons", "recordId", recordId);
        if (record == null || !text(record, "customerId").equals(String.valueOf(customerId(call)))) {
            return null;
        }
        return record;
    }

    /** Whether the coupon applies at the store: one of its "storeIds", or any when it names none. */
    private static boolean appliesAt(JsonObject coupon, JsonObject store) {
        return !coupon.has("storeIds") || coupon.getAsJsonArray("storeIds").contains(store.get("storeId"));
    }

    /**
     * Who else took the coupon of one of the customer's coupons (CouponId: its recordId): the
     * friends a shared welfare coupon reached, and what they have added to it (totalIncrementValue).
     */
    private static Reply welfareReceivers(Call call) {
        JsonObject record = ownCoupon(call, call.str("CouponId"));
        if (record == null) {
            return Reply.warning("No coupon of yours has the id " + call.str("CouponId"));
        }
        JsonObject coupon = call.store.find("coupons", "couponId", text(record, "couponId"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : receivers(call.store, record)) {
            JsonObject customer = call.store.find("customers", "customerId", text(element.getAsJsonObject(), "customerId"));
            JsonObject row = new JsonObject();
            row.addProperty("customerId", text(element.getAsJsonObject(), "customerId"));
            row.addProperty("time", text(element.getAsJsonObject(), "getTime"));
            row.addProperty("phone", customer == null ? "" : text(customer, "mobile"));
            row.addProperty("logoUrl", customer == null ? "" : text(customer, "customerLogo"));
            rows.add(row);
        }
        JsonObject result = pageOf(call, rows, "receiveList");
        result.addProperty("alreadyIncrementCoupon", rows.size());
        result.addProperty("totalIncrementCoupon", text(coupon, "incrementNum"));
        result.addProperty("shareAddValue", text(coupon, "shareAddValue"));
        result.add("totalIncrementValue", couponItem(call.store, coupon, record, "0").get("totalIncrementValue"));
        return Reply.ok(result);
    }

    /** The other customers' records of the same coupon. */
    private static JsonArray receivers(Store store, JsonObject record) {
        JsonArray others = new JsonArray();
        for (JsonElement element : store.list("customerCoupons")) {
            if (text(element.getAsJsonObject(), "couponId").equals(text(record, "couponId"))
                    && !text(element.getAsJsonObject(), "customerId").equals(text(record, "customerId"))) {
                others.add(element);
            }
        }
        return others;
    }

    private static Reply welfareCoupons(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : call.store.list("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (isWelfare(coupon)) {
                list.add(welfareItem(call, coupon));
            }
        }
        return Reply.ok(pageOf(call, list, "couponList"));
    }

    /** A welfare coupon as the welfare list shows it, with whether the customer can take it (isRecive). */
    static JsonObject welfareItem(Call call, JsonObject coupon) {
        JsonObject item = new JsonObject();
        item.addProperty("recordId", text(coupon, "couponId"));
        item.addProperty("title", text(coupon, "title"));
        item.addProperty("couponName", text(coupon, "title"));
        item.addProperty("couponValue", text(coupon, "money"));
        item.addProperty("couponType", text(coupon, "couponType"));
        item.addProperty("startTime", text(coupon, "beginTime"));
        item.addProperty("endTime", text(coupon, "endTime"));
        item.addProperty("remainNum", text(coupon, "stock"));
        // As the app reads a refusal: 1 taken, 2 all taken, 3 ended; 0 open to take.
        Reply refused = canTake(call, coupon);
        item.addProperty("isRecive", refused == null || !refused.code.startsWith("00") ? "0" : refused.code.substring(2));
        return item;
    }

    private static Reply takeCoupon(Call call) {
        JsonObject coupon = call.store.find("coupons", "couponId", call.str("CouponId"));
        if (coupon == null) {
            return Reply.warning("No coupon has the id " + call.str("CouponId"));
        }
        Reply refused = canTake(call, coupon);
        if (refused != null) {
            return refused;
        }
        synchronized (call.store) {
            coupon.addProperty("stock", coupon.get("stock").getAsInt() - 1);
            JsonObject record = new JsonObject();
            int recordId = call.store.nextId("customerCoupons", "recordId");
            record.addProperty("recordId", recordId);
            record.addProperty("customerId", customerId(call));
            record.addProperty("couponId", coupon.get("couponId").getAsInt());
            record.addProperty("couponCode", String.format(Locale.US, "CP%08d", recordId));
            record.addProperty("status", "0");
            record.addProperty("getTime", time(today()));
            call.store.list("customerCoupons").add(record);
        }
        return Reply.ok("");
    }

    /**
     * Why the customer can't take this welfare coupon now, in the codes the app tells apart: 001
     * taken already, 002 all taken, 003 ended, 010 otherwise; null when they can.
     */
    static Reply canTake(Call call, JsonObject coupon) {
        String now = time(today());
        if (!isWelfare(coupon) || text(coupon, "beginTime").compareTo(now) > 0) {
            return Reply.of("010", "The coupon can't be taken now");
        }
        if (taken(call, coupon) > 0) {
            return Reply.warning("You have taken this coupon already");
        }
        if (coupon.get("stock").getAsInt() <= 0) {
            return Reply.of("002", "The coupons are all taken");
        }
        if (text(coupon, "endTime").compareTo(now) < 0) {
            return Reply.of("003", "The coupon has ended");
        }
        return null;
    }

    private static boolean isWelfare(JsonObject coupon) {
        return coupon.has("welfare") && coupon.get("welfare").getAsBoolean();
    }

    private static int taken(Call call, JsonObject coupon) {
        int count = 0;
        for (JsonElement element : call.store.list("customerCoupons")) {
            JsonObject record = element.getAsJsonObject();
            if (text(record, "customerId").equals(String.valueOf(customerId(call)))
                    && text(record, "couponId").equals(text(coupon, "couponId"))) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject couponItem(Store store, JsonObject coupon, JsonObject record, String status) {
        JsonObject item = new JsonObject();
        item.addProperty("recordId", text(record, "recordId"));
        item.addProperty("couponCode", text(record, "couponCode"));
        item.addProperty("title", text(coupon, "title"));
        item.addProperty("couponName", text(coupon, "title"));
        item.addProperty("couponValue", text(coupon, coupon.has("money") ? "money" : "discount"));
        item.addProperty("couponType", text(coupon, "couponType"));
        item.addProperty("startTime", text(coupon, "beginTime"));
        item.addProperty("endTime", text(coupon, "endTime"));
        item.addProperty("status", status);
        item.addProperty("useCouponTerminal", "1");
        item.addProperty("useCouponTerminalTips", "限在线购物使用");
        item.addProperty("subTitle", "满" + text(coupon, "fullMoney") + "可用");
        // A share-welfare coupon (type 5) grows by shareAddValue for each friend who took it.
        if ("5".equals(text(coupon, "couponType"))) {
            int shared = receivers(store, record).size();
            BigDecimal added = new BigDecimal(text(coupon, "shareAddValue")).multiply(BigDecimal.valueOf(shared));
            item.addProperty("alreadyIncrementCoupon", shared);
            item.addProperty("totalIncrementCoupon", text(coupon, "incrementNum"));
            item.addProperty("shareAddValue", text(coupon, "shareAddValue"));
            item.addProperty("totalIncrementValue", money(added));
        }
        return item;
    }

    /**
     * The stores a coupon applies to: those in its "storeIds", or every store when it names none.
     */
    private static Reply couponStores(Call call) {
        JsonObject coupon = call.store.find("coupons", "couponId", call.str("CouponId"));
        if (coupon == null) {
            return Reply.warning("No coupon has the id " + call.str("CouponId"));
        }
        JsonArray stores = new JsonArray();
        for (JsonElement element : call.store.list("stores")) {
            JsonObject store = element.getAsJsonObject();
            if (!appliesAt(coupon, store)) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("storeId", text(store, "storeId"));
            entry.addProperty("storeName", text(store, "storeName"));
            entry.addProperty("address", text(store, "address"));
            entry.addProperty("mobilePhone", text(store, "telephone"));
            entry.addProperty("lat", text(store, "latitude"));
            entry.addProperty("lng", text(store, "longitude"));
            stores.add(entry);
        }
        return Reply.ok(pageOf(call, stores, "storeList"));
    }

    /**
     * The goods one of the customer's coupons (RecordId) applies to: those in its "itemIds", or
     * all goods when it names none.
     */
    private static Reply couponGoods(Call call) {
        JsonObject record = ownCoupon(call, call.str("RecordId"));
        if (record == null) {
            return Reply.warning("No coupon of yours has the id " + call.str("RecordId"));
        }
        JsonObject coupon = call.store.find("coupons", "couponId", text(record, "couponId"));
        JsonArray goods = new JsonArray();
        for (JsonElement element : call.store.list("goods")) {
            JsonObject item = element.getAsJsonObject();
            if (coupon.has("itemIds") && !coupon.getAsJsonArray("itemIds").contains(item.get("itemId"))) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("localItemId", text(item, "itemId"));
            bean.addProperty("title", text(item, "title"));
            bean.addProperty("picUrl", text(item, "picUrl"));
            bean.addProperty("memberPrice", text(item, "price"));
            bean.addProperty("price", text(item, "originalPrice"));
            bean.addProperty("storeId", text(item, "storeId"));
            goods.add(bean);
        }
        return Reply.ok(pageOf(call, goods, "itemList"));
    }

    // ---- points and sign-in

    /**
     * Opening the sign-in page signs the customer in for today (once a day) and answers the
     * streak, the points given and this month's sign-ins.
     */
    private static Reply signIn(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        String today = day(today());
        boolean first = false;
        int points;
        synchronized (call.store) {
            if (signedOn(call, today) == null) {
                int streak = streakBefore(call, today) + 1;
                points = signPoints(streak);
                JsonObject record = new JsonObject();
                record.addProperty("customerId", customerId(call));
                record.addProperty("date", today);
                record.addProperty("points", points);
                call.store.list("signIns").add(record);
                addPoints(call, customer, points, "签到");
                first = true;
            } else {
                points = signedOn(call, today).get("points").getAsInt();
            }
        }
        int streak = streakBefore(call, today) + 1;
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTime(today());
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        JsonArray thisMonth = new JsonArray();
        JsonArray lastMonth = new JsonArray();
        String month = today.substring(0, 7);
        for (JsonElement element : call.store.list("signIns")) {
            JsonObject record = element.getAsJsonObject();
            if (!text(record, "customerId").equals(String.valueOf(customerId(call)))) {
                continue;
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("dataType", "0");
            mark.addProperty("signType", "1");
            mark.addProperty("signPointDate", text(record, "date"));
            mark.addProperty("signPointNum", text(record, "points"));
            mark.addProperty("signTitle", "已签到");
            (text(record, "date").startsWith(month) ? thisMonth : lastMonth).add(mark);
        }
        JsonObject result = new JsonObject();
        result.addProperty("isFirstSigned", first ? "1" : "0");
        result.addProperty("isSigned", "1");
        result.addProperty("signType", "1");
        result.addProperty("serverDate", today);
        result.addProperty("alreadyContinueSignDay", String.valueOf(streak));
        result.addProperty("signTitle", "签到领积分");
        result.addProperty("signPointNum", String.valueOf(points));
        result.addProperty("tomorrowSignPointNum", String.valueOf(signPoints(streak + 1)));
        result.addProperty("tomorrowServerDate", day(tomorrow.getTime()));
        result.add("thisMonthSignRecordList", thisMonth);
        result.add("lastMonthSignRecordList", lastMonth);
        result.add("availableExchageList", call.store.list("pointExchanges"));
        result.addProperty("availablePoint", text(customer, "points"));
        result.addProperty("isOpenSignPushTips", customer.has("signPushTips") ? text(customer, "signPushTips") : "0");
        return Reply.ok(result);
    }

    /**
     * The points for the n-th day of an unbroken streak: five, one more each day, ten at most.
     */
    static int signPoints(int streakDay) {
        return Math.min(SIGN_MAX_POINTS, SIGN_BASE_POINTS + streakDay - 1);
    }

    /**
     * How many days in a row, ending the day before, the customer signed in.
     */
    private static int streakBefore(Call call, String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDay(day));
        int streak = 0;
        while (true) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            if (signedOn(call, day(calendar.getTime())) == null) {
                return streak;
            }
            streak++;
        }
    }

    private static JsonObject signedOn(Call call, String day) {
        for (JsonElement element : call.store.list("signIns")) {
            JsonObject record = element.getAsJsonObject();
            if (text(record, "customerId").equals(String.valueOf(customerId(call))) && text(record, "date").equals(day)) {
                return record;
            }
        }
        return null;
    }

    /**
     * PointType 1 the points got, else those spent, as positive numbers; newest first.
     */
    private static Reply pointDetails(Call call) {
        boolean got = call.integer("PointType") == 1;
        JsonArray mine = new JsonArray();
        JsonArray all = call.store.list("pointRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject record = all.get(i).getAsJsonObject().deepCopy();
            int num = record.get("pointNum").getAsInt();
            if (text(record, "customerId").equals(String.valueOf(customerId(call))) && got == (num > 0)) {
                record.addProperty("pointNum", Math.abs(num));
                mine.add(record);
            }
        }
        return Reply.ok(pageOf(call, mine, "pointDetailList"));
    }

    private static Reply exchangeList(Call call) {
        JsonObject customer = customer(call);
        JsonObject result = pageOf(call, call.store.list("pointExchanges"), "availableExchageList");
        String points = customer == null ? "0" : text(customer, "points");
        result.addProperty("availablePoint", points);
        result.addProperty("totalPoint", points);
        result.addProperty("isOpenSign", "1");
        result.addProperty("isSigned", signedOn(call, day(today())) != null ? "1" : "0");
        return Reply.ok(result);
    }

    /**
     * A coupon of the points mall as its exchange page shows it: its points, what is left of the
     * exchange and the customer's points.
     */
    private static Reply exchangeCouponInfo(Call call) {
        JsonObject coupon = call.store.find("coupons", "couponId", call.str("CouponId"));
        JsonObject exchange = call.store.find("pointExchanges", "couponId", call.str("CouponId"));
        if (coupon == null || exchange == null) {
            return Reply.warning("No exchange has the coupon " + call.str("CouponId"));
        }
        JsonObject customer = customer(call);
        JsonObject result = coupon.deepCopy();
        result.addProperty("startTime", text(coupon, "beginTime"));
        result.addProperty("remainNum", text(exchange, "surplusNum"));
        result.addProperty("exchangePointNum", text(exchange, "exchagePointNum"));
        result.addProperty("exchageMethod", text(exchange, "exchageMethod"));
        result.addProperty("useCouponTerminal", text(exchange, "useCouponTerminal"));
        result.addProperty("availablePoint", customer == null ? "0" : text(customer, "points"));
        result.addProperty("couponLimitTips", "满" + text(coupon, "fullMoney") + "可用");
        return Reply.ok(result);
    }

    /**
     * Spends the exchange's points: refused when the balance or the stock is short.
     */
    private static Reply exchange(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        JsonObject exchange = call.store.find("pointExchanges", "recordId", call.str("ExchageId"));
        if (exchange == null) {
            return Reply.warning("No exchange has the id " + call.str("ExchageId"));
        }
        synchronized (call.store) {
            int cost = exchange.get("exchagePointNum").getAsInt();
            int stock = exchange.get("surplusNum").getAsInt();
            if (stock <= 0) {
                return Reply.warning("This gift is all exchanged");
            }
            if (customer.get("points").getAsInt() < cost) {
                return Reply.warning("Not enough points");
            }
            exchange.addProperty("surplusNum", String.valueOf(stock - 1));
            addPoints(call, customer, -cost, "兑换" + text(exchange, "title"));
            String code = String.format(Locale.US, "EX%08d", call.store.nextId("pointRecords", "recordId"));
            if (exchange.has("couponId")) {
                JsonObject record = new JsonObject();
                int recordId = call.store.nextId("customerCoupons", "recordId");
                record.addProperty("recordId", recordId);
                record.addProperty("customerId", customerId(call));
                record.addProperty("couponId", exchange.get("couponId").getAsInt());
                record.addProperty("couponCode", String.format(Locale.US, "CP%08d", recordId));
                record.addProperty("status", "0");
                record.addProperty("getTime", time(today()));
                call.store.list("customerCoupons").add(record);
            }
            JsonObject record = new JsonObject();
            record.addProperty("recordId", call.store.nextId("pointExchangeRecords", "recordId"));
            record.addProperty("customerId", customerId(call));
            record.addProperty("title", text(exchange, "title"));
            record.addProperty("picUrl", text(exchange, "picUrl"));
            record.addProperty("pointNum", text(exchange, "exchagePointNum"));
            record.addProperty("exchangeType", text(exchange, "exchageType"));
            record.addProperty("exchageCode", code);
            record.addProperty("exchageStatus", "0");
            record.addProperty("created", time(today()));
            call.store.list("pointExchangeRecords").add(record);
            JsonObject result = new JsonObject();
            result.addProperty("availablePoint", text(customer, "points"));
            result.addProperty("totalPoint", text(customer, "points"));
            result.addProperty("exchageCode", code);
            return Reply.ok(result);
        }
    }

    /**
     * The ways to earn points: today's sign-in (done once signed in, for the points of the streak's
     * next day otherwise) and sharing goods.
     */
    private static Reply pointTasks(Call call) {
        String today = day(today());
        JsonObject signed = signedOn(call, today);
        int signPoints = signed != null ? signed.get("points").getAsInt() : signPoints(streakBefore(call, today) + 1);
        JsonArray tasks = new JsonArray();
        tasks.add(task("每日签到", "签到送" + signPoints + "积分", signPoints, 0, signed != null));
        int sharePoints = Integer.parseInt(text(call.store.object("business"), "shareItemIntegralNum"));
        tasks.add(task("分享商品", "分享商品送" + sharePoints + "积分", sharePoints, 5, false));
        JsonObject result = new JsonObject();
        result.add("pointNumTaskList", tasks);
        result.addProperty("isSetTop", "0");
        result.addProperty("downLoadPointNum", "0");
        return Reply.ok(result);
    }

    private static JsonObject task(String title, String subTitle, int points, int type, boolean done) {
        JsonObject task = new JsonObject();
        task.addProperty("title", title);
        task.addProperty("subTitle", subTitle);
        task.addProperty("sendPointNum", points);
        task.addProperty("taskType", type);
        task.addProperty("isCompleted", done ? 1 : 0);
        return task;
    }

    /**
     * A successful share earns the business's shareItemIntegralNum points once a day for each
     * shared thing (ShareType, ShareTypeId), up to its maxItemIntegralNum a day.
     */
    private static Reply sharePoints(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        String reason = "分享" + call.str("ShareType") + ":" + call.str("ShareTypeId");
        String today = day(today());
        JsonObject business = call.store.object("business");
        int given = 0;
        synchronized (call.store) {
            boolean already = false;
            int sharedToday = 0;
            for (JsonElement element : call.store.list("pointRecords")) {
                JsonObject record = element.getAsJsonObject();
                if (text(record, "customerId").equals(String.valueOf(customerId(call)))
                        && text(record, "title").startsWith("分享") && text(record, "created").startsWith(today)) {
                    already |= text(record, "title").equals(reason);
                    sharedToday += record.get("pointNum").getAsInt();
                }
            }
            int left = Integer.parseInt(text(business, "maxItemIntegralNum")) - sharedToday;
            if (!already && left > 0) {
                given = Math.min(Integer.parseInt(text(business, "shareItemIntegralNum")), left);
                addPoints(call, customer, given, reason);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("integralNum", given);
        return Reply.ok(result);
    }

    private static void addPoints(Call call, JsonObject customer, int points, String title) {
        customer.addProperty("points", customer.get("points").getAsInt() + points);
        JsonObject record = new JsonObject();
        record.addProperty("recordId", call.store.nextId("pointRecords", "recordId"));
        record.addProperty("customerId", customerId(call));
        record.addProperty("pointNum", points);
        record.addProperty("title", title);
        record.addProperty("created", time(today()));
        call.store.list("pointRecords").add(record);
    }

    // ---- bargain

    /**
     * Before a bargain starts: a warning with the customer's bargain of it when one is going
     * already ("customerBargains": bargainDetailId, bargainId, customerId).
     */
    private static Reply checkBargain(Call call) {
        JsonObject going = goingBargain(call, call.str("BargainId"));
        if (going != null) {
            JsonObject result = new JsonObject();
            result.addProperty("bargainDetailId", text(going, "bargainDetailId"));
            return Reply.warning("You are bargaining for this already", result);
        }
        return Reply.ok("");
    }

    /**
     * Starts the customer's bargain of BargainId with its first cut; refused while one of it is
     * going or when its stock is gone.
     */
    private static Reply startBargain(Call call) {
        JsonObject bargain = call.store.find("bargains", "bargainId", call.str("BargainId"));
        if (bargain == null) {
            return Reply.warning("No bargain has the id " + call.str("BargainId"));
        }
        JsonObject customer = customer(call);
        synchronized (call.store) {
            JsonObject going = goingBargain(call, call.str("BargainId"));
            if (going != null) {
                JsonObject result = new JsonObject();
                result.addProperty("bargainDetailId", text(going, "bargainDetailId"));
                return Reply.warning("You are bargaining for this already", result);
            }
            if (bargain.get("surplusItemNum").getAsInt() <= 0) {
                return Reply.warning("This bargain is all taken");
            }
            JsonObject mine = new JsonObject();
            int id = call.store.nextId("customerBargains", "bargainDetailId");
            mine.addProperty("bargainDetailId", id);
            mine.addProperty("bargainId", text(bargain, "bargainId"));
            mine.addProperty("customerId", customerId(call));
            mine.addProperty("skuId", call.str(""));
            mine.addProperty("price", text(bargain, "price"));
            mine.addProperty("bottomPrice", text(bargain, "bottomPrice"));
            Calendar end = Calendar.getInstance();
            end.setTime(today());
            mine.addProperty("startTime", time(end.getTime()));
            end.add(Calendar.HOUR_OF_DAY, BARGAIN_HOURS);
            mine.addProperty("bargainEndTime", time(end.getTime()));
            mine.add("cuts", new JsonArray());
            cut(mine, customer == null ? "" : text(customer, "userNick"), customer == null ? "" : text(customer, "customerLogo"));
            call.store.list("customerBargains").add(mine);
            JsonObject result = new JsonObject();
            result.addProperty("bargainDetailId", String.valueOf(id));
            return Reply.ok(result);
        }
    }

    /** The customer's bargain of bargainId that is still going, or null. */
    private static JsonObject goingBargain(Call call, String bargainId) {
        for (JsonElement element : call.store.list("customerBargains")) {
            JsonObject mine = element.getAsJsonObject();
            if (text(mine, "bargainId").equals(bargainId) && bargainStatus(mine) == 1
                    && text(mine, "customerId").equals(String.valueOf(customerId(call)))) {
                return mine;
            }
        }
        return null;
    }

    /**
     * The goods page of a bargain (BargainId) shows the bargain's bottom price as its price after
     * cuts, offers to start it while some are left (surplusBagainActivityNum), counts down to
     * the bargain's end (bargainEndTime, from serverTime), and goes to the customer's bargain of it
     * that is going (bargainDetailId) instead of starting another.
     */
    static void bargainPrice(Call call, JsonObject detail) {
        JsonObject bargain = call.store.find("bargains", "bargainId", call.str("BargainId"));
        if (bargain != null) {
            detail.addProperty("bargainPrice", text(bargain, "bottomPrice"));
            detail.addProperty("surplusBagainActivityNum", text(bargain, "surplusItemNum"));
            detail.addProperty("bargainEndTime", text(bargain, "endTime"));
            detail.addProperty("serverTime", time(today()));
            JsonObject going = goingBargain(call, text(bargain, "bargainId"));
            if (going != null) {
                detail.addProperty("bargainDetailId", text(going, "bargainDetailId"));
            }
        }
    }

    /**
     * One cut of the customer's bargain: an equal share of what is left over the cuts left.
     */
    private static java.math.BigDecimal cut(JsonObject mine, String name, String picUrl) {
        JsonArray cuts = mine.getAsJsonArray("cuts");
        java.math.BigDecimal rest = restAmount(mine);
        java.math.BigDecimal amount = rest.divide(java.math.BigDecimal.valueOf(BARGAIN_CUTS - cuts.size()), 2, java.math.RoundingMode.HALF_UP);
        JsonObject cut = new JsonObject();
        cut.addProperty("customerName", name);
        cut.addProperty("picUrl", picUrl);
        cut.addProperty("bargainAmount", amount.toPlainString());
        cut.addProperty("created", time(today()));
        cuts.add(cut);
        return amount;
    }

    private static java.math.BigDecimal cutAmount(JsonObject mine) {
        java.math.BigDecimal cut = java.math.BigDecimal.ZERO;
        for (JsonElement element : mine.getAsJsonArray("cuts")) {
            cut = cut.add(new java.math.BigDecimal(text(element.getAsJsonObject(), "bargainAmount")));
        }
        return cut;
    }

    private static java.math.BigDecimal bargainAmount(JsonObject mine) {
        return new java.math.BigDecimal(text(mine, "price")).subtract(new java.math.BigDecimal(text(mine, "bottomPrice")));
    }

    private static java.math.BigDecimal restAmount(JsonObject mine) {
        return bargainAmount(mine).subtract(cutAmount(mine));
    }

    /**
     * 1 going, 2 cut down to the bottom price, 3 time ran out first.
     */
    private static int bargainStatus(JsonObject mine) {
        if (restAmount(mine).signum() <= 0) {
            return 2;
        }
        return text(mine, "bargainEndTime").compareTo(time(today())) > 0 ? 1 : 3;
    }

    private static String[] bargainStatusLabel(int status) {
        return status == 1 ? new String[]{"砍价中", "砍价进行中"} : status == 2 ? new String[]{"砍价成功", "砍价成功待提交"}
                : new String[]{"砍价失败", "砍价超时"};
    }

    private static Reply bargainDetail(Call call) {
        JsonObject mine = call.store.find("customerBargains", "bargainDetailId", call.str("BargainDetailId"));
        if (mine == null || !text(mine, "customerId").equals(String.valueOf(customerId(call)))) {
            return Reply.warning("No bargain of yours has the id " + call.str("BargainDetailId"));
        }
        JsonObject bargain = call.store.find("bargains", "bargainId", text(mine, "bargainId"));
        int status = bargainStatus(mine);
        JsonObject result = new JsonObject();
        result.addProperty("bargainId", text(bargain, "bargainId"));
        result.addProperty("localItemId", text(bargain, "localItemId"));
        result.addProperty("title", text(bargain, "title"));
        result.addProperty("picUrl", text(bargain, "picUrl"));
        JsonObject sku = CartPart.sku(call.store, text(bargain, "localItemId"), text(mine, "skuId"));
        result.addProperty("sku", sku == null ? "" : text(sku, "skuName"));
        result.addProperty("price", text(mine, "price"));
        result.addProperty("bottomPrice", text(mine, "bottomPrice"));
        result.addProperty("promotionItemNum", text(bargain, "surplusItemNum"));
        result.addProperty("customerNumTips", mine.getAsJsonArray("cuts").size() + "人已砍");
        result.addProperty("bargainType", "2");
        result.addProperty("serverTime", time(today()));
        result.addProperty("bargainEndTime", text(mine, "bargainEndTime"));
        result.addProperty("status", String.valueOf(status));
        result.addProperty("bargainStatusTitleType", String.valueOf(status));
        result.addProperty("bargainStatusTitle", bargainStatusLabel(status)[1]);
        result.addProperty("bargainAmount", bargainAmount(mine).toPlainString());
        result.addProperty("hasBargainAmount", cutAmount(mine).toPlainString());
        result.addProperty("restBargainAmount", restAmount(mine).toPlainString());
        result.addProperty("bargainTimes", String.valueOf(mine.getAsJsonArray("cuts").size()));
        result.addProperty("isShare", "1".equals(text(mine, "isShare")) ? "1" : "0");
        JsonArray helpers = new JsonArray();
        for (JsonElement element : mine.getAsJsonArray("cuts")) {
            JsonObject cut = element.getAsJsonObject();
            JsonObject helper = new JsonObject();
            helper.addProperty("customerName", text(cut, "customerName"));
            helper.addProperty("picUrl", text(cut, "picUrl"));
            helper.addProperty("bargainAmount", text(cut, "bargainAmount"));
            helper.addProperty("content", text(cut, "created"));
            helpers.add(helper);
        }
        result.add("customerList", helpers);
        result.add("rollCustomerList", new JsonArray());
        result.add("moreBargainList", new JsonArray());
        result.add("bargainButtonList", new JsonArray());
        return Reply.ok(result);
    }

    /**
     * The customer's bargains, newest first; Type 0 all, else that status (1 going, 2 success,
     * 3 failed), each with what is cut and left (bargainAmountLabel) and its row's button: invite
     * friends while it goes, submit the order once cut down, bargain again after it failed.
     */
    private static Reply customerBargains(Call call) {
        int type = call.integer("Type");
        JsonArray list = new JsonArray();
        JsonArray all = call.store.list("customerBargains");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject mine = all.get(i).getAsJsonObject();
            int status = bargainStatus(mine);
            if (!text(mine, "customerId").equals(String.valueOf(customerId(call))) || (type != 0 && type != status)) {
                continue;
            }
            JsonObject bargain = call.store.find("bargains", "bargainId", text(mine, "bargainId"));
            JsonObject item = new JsonObject();
            item.addProperty("bargainDetailId", text(mine, "bargainDetailId"));
            item.addProperty("bargainId", text(bargain, "bargainId"));
            item.addProperty("localItemId", text(bargain, "localItemId"));
            item.addProperty("title", text(bargain, "title"));
            item.addProperty("picUrl", text(bargain, "picUrl"));
            item.addProperty("price", text(mine, "price"));
            item.addProperty("bottomPrice", text(mine, "bottomPrice"));
            item.addProperty("bargainPrice", new java.math.BigDecimal(text(mine, "price")).subtract(cutAmount(mine)).toPlainString());
            item.addProperty("bargainAmount", bargainAmount(mine).toPlainString());
            item.addProperty("hasBargainAmount", cutAmount(mine).toPlainString());
            item.addProperty("restBargainAmount", restAmount(mine).toPlainString());
            item.addProperty("bargainEndTime", text(mine, "bargainEndTime"));
            item.addProperty("serverTime", time(today()));
            item.addProperty("status", String.valueOf(status));
            item.addProperty("statusLabel", bargainStatusLabel(status)[0]);
            item.addProperty("bargainAmountLabel", status == 2 ? "已砍至底价" + text(mine, "bottomPrice") + "元"
                    : "已砍" + cutAmount(mine).toPlainString() + "元，还差" + restAmount(mine).toPlainString() + "元");
            item.addProperty("buttonText", status == 1 ? "邀请好友" : status == 2 ? "提交订单" : "再砍一次");
            item.addProperty("bargainType", "2");
            JsonObject customer = customer(call);
            JsonObject store = customer == null ? null : call.store.find("stores", "storeId", text(customer, "storeId"));
            item.addProperty("storeName", store == null ? "" : text(store, "storeName"));
            list.add(item);
        }
        return Reply.ok(pageOf(call, list, "customerBargainList"));
    }

    // ---- live shows

    private static boolean isTrailer(JsonObject live) {
        return "1".equals(text(live, "liveStatus")) || "2".equals(text(live, "liveStatus"));
    }

    /** The lives not yet started, in the order of their startTime. */
    private static JsonArray trailers(Store store) {
        java.util.List<JsonElement> coming = new java.util.ArrayList<>();
        for (JsonElement element : store.list("lives")) {
            if (isTrailer(element.getAsJsonObject())) {
                coming.add(element);
            }
        }
        coming.sort(java.util.Comparator.comparing(element -> text(element.getAsJsonObject(), "startTime")));
        JsonArray trailers = new JsonArray();
        coming.forEach(trailers::add);
        return trailers;
    }

    private static JsonObject liveNoticeOf(Call call, String liveId) {
        for (JsonElement element : call.store.list("liveNotices")) {
            JsonObject notice = element.getAsJsonObject();
            if (text(notice, "liveId").equals(liveId) && text(notice, "customerId").equals(String.valueOf(customerId(call)))) {
                return notice;
            }
        }
        return null;
    }

    /**
     * The lives not yet started, by start day and then start time, with the customer's reminder.
     */
    private static Reply liveTrailers(Call call) {
        JsonObject result = pageOf(call, trailers(call.store), "lives");
        JsonArray days = new JsonArray();
        for (JsonElement element : result.getAsJsonArray("lives")) {
            JsonObject live = element.getAsJsonObject();
            String date = text(live, "startTime").substring(0, 10);
            String time = text(live, "startTime").substring(11, 16);
            JsonObject day = null;
            for (JsonElement d : days) {
                if (text(d.getAsJsonObject(), "liveDate").equals(date)) {
                    day = d.getAsJsonObject();
                }
            }
            if (day == null) {
                day = new JsonObject();
                day.addProperty("liveDate", date);
                day.add("liveTimeList", new JsonArray());
                days.add(day);
            }
            JsonObject slot = null;
            for (JsonElement t : day.getAsJsonArray("liveTimeList")) {
                if (text(t.getAsJsonObject(), "liveTime").equals(time)) {
                    slot = t.getAsJsonObject();
                }
            }
            if (slot == null) {
                slot = new JsonObject();
                slot.addProperty("liveTime", time);
                slot.add("liveList", new JsonArray());
                day.getAsJsonArray("liveTimeList").add(slot);
            }
            JsonObject trailer = new JsonObject();
            trailer.addProperty("liveId", text(live, "liveId"));
            trailer.addProperty("liveTitle", text(live, "liveTitle"));
            trailer.addProperty("anchorNick", text(live, "anchorNick"));
            trailer.addProperty("anchorLogoUrl", text(live, "anchorLogoUrl"));
            trailer.addProperty("livePicUrl", text(live, "livePicUrl"));
            trailer.addProperty("openTips", liveNoticeOf(call, text(live, "liveId")) != null ? 1 : 0);
            slot.getAsJsonArray("liveList").add(trailer);
        }
        result.remove("lives");
        result.add("liveDateList", days);
        return Reply.ok(result);
    }

    private static Reply liveInfo(Call call) {
        JsonObject live = call.store.find("lives", "liveId", call.str("LiveId"));
        if (live == null) {
            return Reply.warning("No live has the id " + call.str("LiveId"));
        }
        JsonObject result = live.deepCopy();
        result.addProperty("serverTime", time(today()));
        result.addProperty("isOpenTips", liveNoticeOf(call, call.str("LiveId")) != null ? 1 : 0);
        return Reply.ok(result);
    }

    /** A viewer's heartbeat or leaving: answered for a live the stand-in holds. */
    private static Reply liveKnown(Call call) {
        return call.store.find("lives", "liveId", call.str("liveId")) == null
                ? Reply.warning("No live has the id " + call.str("liveId")) : Reply.ok("");
    }

    /**
     * The address of a live's stream (liveStatus 3, on the live service) or of its recording
     * (liveStatus 4, an mp4); a live in any other state has none.
     */
    private static Reply livePlayUrl(Call call, String status, String name) {
        JsonObject live = call.store.find("lives", "liveId", call.str("liveId"));
        if (live == null || !status.equals(text(live, "liveStatus"))) {
            return Reply.warning("The live " + call.str("liveId") + " can't be played");
        }
        JsonObject result = new JsonObject();
        result.addProperty(name, BackendServer.liveApiUrl() + "media/" + text(live, "liveId") + ("3".equals(status) ? "" : ".mp4"));
        result.addProperty("heartBeatIntervals", LIVE_HEART_BEAT_SECONDS);
        return Reply.ok(result);
    }

    /** The goods shown in a live: those its field itemIds names. */
    private static Reply liveGoods(Call call) {
        JsonObject live = call.store.find("lives", "liveId", call.str("LiveId"));
        if (live == null) {
            return Reply.warning("No live has the id " + call.str("LiveId"));
        }
        JsonArray goods = new JsonArray();
        if (live.has("itemIds")) {
            for (JsonElement id : live.getAsJsonArray("itemIds")) {
                JsonObject item = call.store.find("goods", "itemId", id.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("localItemId", text(item, "itemId"));
                row.addProperty("title", text(item, "title"));
                row.addProperty("picUrl", text(item, "picUrl"));
                row.addProperty("price", text(item, "price"));
                row.addProperty("storeId", text(item, "storeId"));
                goods.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("itemList", goods);
        result.add("recommItemList", new JsonArray());
        return Reply.ok(result);
    }

    /**
     * Type 1 sets the customer's reminder for a live not yet started; any other type clears it.
     */
    private static Reply liveNotice(Call call) {
        JsonObject live = call.store.find("lives", "liveId", call.str("LiveId"));
        if (live == null || !isTrailer(live)) {
            return Reply.warning("No coming live has the id " + call.str("LiveId"));
        }
        synchronized (call.store) {
            JsonObject notice = liveNoticeOf(call, call.str("LiveId"));
            if (call.integer("Type") == 1 && notice == null) {
                notice = new JsonObject();
                notice.addProperty("liveId", call.str("LiveId"));
                notice.addProperty("customerId", customerId(call));
                call.store.list("liveNotices").add(notice);
            } else if (call.integer("Type") != 1 && notice != null) {
                call.store.list("liveNotices").remove(notice);
            }
        }
        return Reply.ok("");
    }

    // ---- group-on

    /**
     * One group of a group-on activity, by the customer's place in it (GroupDetailId) or by the
     * group (GroupId), as the customer sees it: a group still forming offers a customer outside it
     * to join, and one inside it to invite friends.
     */
    private static Reply groupDetail(Call call) {
        JsonObject group = groupOf(call);
        if (group == null) {
            return Reply.warning("No such group");
        }
        JsonObject activity = call.store.find("groupActivities", "groupActivityId", text(group, "groupActivityId"));
        JsonArray members = group.getAsJsonArray("members");
        JsonObject mine = memberOf(group, "customerId", String.valueOf(customerId(call)));
        int status = groupStatus(group, activity);
        JsonObject result = activity.deepCopy();
        int sold = groupSold(call.store, text(activity, "groupActivityId"));
        result.addProperty("customerNum", String.valueOf(sold));
        result.addProperty("customerNumLabel", "已团" + sold + "件");
        result.addProperty("groupId", text(group, "groupId"));
        result.addProperty("groupDetailId", mine == null ? "" : text(mine, "groupDetailId"));
        result.addProperty("orderId", mine == null ? "" : text(mine, "orderId"));
        result.addProperty("headGroupDetailId", text(members.get(0).getAsJsonObject(), "groupDetailId"));
        result.addProperty("customerRoleType", mine == null ? 0 : mine == members.get(0) ? 1 : 2);
        result.addProperty("groupActivityStatus", 1);
        result.addProperty("groupStatus", status);
        result.addProperty("surplusNum", Math.max(0, activity.get("groupNum").getAsInt() - members.size()));
        result.addProperty("endTime", text(group, "endTime"));
        result.addProperty("serverTime", time(today()));
        result.add("groupCustomerList", groupCustomers(call.store, group));
        result.add("bottomSubTitleList", new JsonArray());
        if (status == 1) {
            result.addProperty("buttonText", mine == null ? "去参团" : "邀请好友参团");
            result.addProperty("buttonTextType", mine == null ? 2 : 1);
        } else {
            result.addProperty("buttonText", "查看更多拼团");
            result.addProperty("buttonTextType", 4);
        }
        return Reply.ok(result);
    }

    /** The group by the customer's place in it (GroupDetailId) or, with none ("" or 0), by GroupId. */
    private static JsonObject groupOf(Call call) {
        String detailId = call.str("GroupDetailId");
        for (JsonElement element : call.store.list("groups")) {
            JsonObject g = element.getAsJsonObject();
            if (detailId.isEmpty() || "0".equals(detailId) ? text(g, "groupId").equals(call.str("GroupId"))
                    : memberOf(g, "groupDetailId", detailId) != null) {
                return g;
            }
        }
        return null;
    }

    /** A group's members as the group page shows them, the head first. */
    private static JsonArray groupCustomers(Store store, JsonObject group) {
        JsonArray customers = new JsonArray();
        JsonArray members = group.getAsJsonArray("members");
        for (JsonElement member : members) {
            JsonObject customer = store.find("customers", "customerId", text(member.getAsJsonObject(), "customerId"));
            JsonObject row = new JsonObject();
            row.addProperty("picUrl", customer == null ? "" : text(customer, "customerLogo"));
            row.addProperty("colonel", member == members.get(0));
            customers.add(row);
        }
        return customers;
    }

    /** The groups the customer is in; GroupStatus other than 0 keeps those in that state. */
    private static Reply customerGroups(Call call) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : call.store.list("groups")) {
            JsonObject group = element.getAsJsonObject();
            JsonObject member = memberOf(group, "customerId", String.valueOf(customerId(call)));
            JsonObject activity = call.store.find("groupActivities", "groupActivityId", text(group, "groupActivityId"));
            int status = groupStatus(group, activity);
            if (member == null || (call.integer("GroupStatus") != 0 && call.integer("GroupStatus") != status)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("groupDetailId", text(member, "groupDetailId"));
            item.addProperty("groupActivityId", text(group, "groupActivityId"));
            item.addProperty("orderId", text(member, "orderId"));
            item.addProperty("groupNum", text(activity, "groupNum"));
            item.addProperty("groupNumLabel", text(activity, "groupNumLabel"));
            item.addProperty("groupPrice", text(activity, "groupPrice"));
            item.addProperty("groupStatus", String.valueOf(status));
            item.addProperty("groupDetailStatus", "1");
            item.addProperty("groupStautsLabel", new String[]{"", "待成团", "已成团", "拼团失败"}[status]);
            item.addProperty("storeName", text(call.store.list("stores").get(0).getAsJsonObject(), "storeName"));
            JsonArray goods = activity.getAsJsonArray("itemList").deepCopy();
            JsonObject order = call.store.find("orders", "tid", text(member, "orderId"));
            for (JsonElement good : goods) {
                int num = 0;
                for (JsonElement line : order.getAsJsonArray("itemList")) {
                    num += text(line.getAsJsonObject(), "localItemId").equals(text(good.getAsJsonObject(), "localItemId"))
                            ? line.getAsJsonObject().get("num").getAsInt() : 0;
                }
                good.getAsJsonObject().addProperty("num", String.valueOf(num));
            }
            item.add("itemList", goods);
            mine.add(item);
        }
        return Reply.ok(pageOf(call, mine, "groupOrderList"));
    }

    /** The pieces the paid group orders of a group-on activity bought (a paid one is in its group). */
    static int groupSold(Store store, String groupActivityId) {
        int sold = 0;
        for (JsonElement element : store.list("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (text(order, "groupActivityId").equals(groupActivityId) && !text(order, "groupDetailId").isEmpty()) {
                for (JsonElement line : order.getAsJsonArray("itemList")) {
                    sold += line.getAsJsonObject().get("num").getAsInt();
                }
            }
        }
        return sold;
    }

    /** 1 forming, 2 made (as many members as the activity's groupNum), 3 failed (ended short). */
    private static int groupStatus(JsonObject group, JsonObject activity) {
        if (group.getAsJsonArray("members").size() >= activity.get("groupNum").getAsInt()) {
            return 2;
        }
        return text(group, "endTime").compareTo(time(today())) > 0 ? 1 : 3;
    }

    private static JsonObject memberOf(JsonObject group, String field, String value) {
        for (JsonElement member : group.getAsJsonArray("members")) {
            if (text(member.getAsJsonObject(), field).equals(value)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The group rules of a buy (SubmitBuyItem) that joins a group (GroupId) or opens one in a
     * group-on activity (GroupActivityId), in the codes the app reads: 005 / 006 an unpaid order
     * opening / joining a group of the activity, 008 the customer already waits in a group of it,
     * 009 the group no longer forming, 0010 the customer in it already, 0011 an unpaid group order
     * of the activity. Null when the buy may go on: the order then keeps the activity and the group,
     * at the group price.
     */
    static Reply groupBuyRefused(Call call, JsonObject order) {
        JsonObject group = call.store.find("groups", "groupId", call.str("GroupId"));
        JsonObject activity = call.store.find("groupActivities", "groupActivityId",
                group != null ? text(group, "groupActivityId") : call.str("GroupActivityId"));
        if (group == null && !call.str("GroupId").isEmpty() && !"0".equals(call.str("GroupId"))) {
            return Reply.warning("No such group");
        }
        if (activity == null) {
            return null;
        }
        String customer = String.valueOf(customerId(call));
        for (JsonElement element : call.store.list("orders")) {
            JsonObject unpaid = element.getAsJsonObject();
            if (text(unpaid, "customerId").equals(customer) && unpaid.get("orderStatus").getAsInt() == OrderPart.UNPAID
                    && text(unpaid, "groupActivityId").equals(text(activity, "groupActivityId"))) {
                JsonObject waiting = new JsonObject();
                waiting.addProperty("orderId", text(unpaid, "tid"));
                waiting.addProperty("orderNo", text(unpaid, "orderNo"));
                return Reply.of(group != null ? "0011" : text(unpaid, "groupId").isEmpty() ? "005" : "006",
                        "An unpaid group order " + text(unpaid, "orderNo") + " is waiting: pay it first", waiting);
            }
        }
        if (group != null && groupStatus(group, activity) != 1) {
            return Reply.of("009", "The group is no longer forming");
        }
        for (JsonElement element : call.store.list("groups")) {
            JsonObject g = element.getAsJsonObject();
            if (group != null ? g == group && memberOf(g, "customerId", customer) != null
                    : text(g, "groupActivityId").equals(text(activity, "groupActivityId"))
                    && memberOf(g, "customerId", customer) != null && groupStatus(g, activity) == 1) {
                JsonObject joined = new JsonObject();
                joined.addProperty("groupDetailId", text(memberOf(g, "customerId", customer), "groupDetailId"));
                return Reply.of(group != null ? "0010" : "008", "You are in a group of this activity already", joined);
            }
        }
        order.addProperty("groupActivityId", text(activity, "groupActivityId"));
        order.addProperty("groupId", group == null ? "" : text(group, "groupId"));
        JsonObject line = order.getAsJsonArray("itemList").get(0).getAsJsonObject();
        line.addProperty("price", text(activity, "groupPrice"));
        order.addProperty("payment", new java.math.BigDecimal(text(activity, "groupPrice"))
                .multiply(new java.math.BigDecimal(line.get("num").getAsInt())).setScale(2).toPlainString());
        return null;
    }

    /**
     * A paid group order puts its customer in the group it joins, or opens a group with the
     * customer at its head, forming for a day; the order keeps the customer's place in it.
     */
    static void groupOrderPaid(Store store, JsonObject order) {
        if (text(order, "groupActivityId").isEmpty()) {
            return;
        }
        JsonObject group = store.find("groups", "groupId", text(order, "groupId"));
        int detailId = 0;
        for (JsonElement g : store.list("groups")) {
            for (JsonElement member : g.getAsJsonObject().getAsJsonArray("members")) {
                detailId = Math.max(detailId, member.getAsJsonObject().get("groupDetailId").getAsInt());
            }
        }
        if (group == null) {
            group = new JsonObject();
            group.addProperty("groupId", String.valueOf(store.nextId("groups", "groupId")));
            group.addProperty("groupActivityId", text(order, "groupActivityId"));
            group.addProperty("endTime", time(new Date(System.currentTimeMillis() + 86400000L)));
            group.add("members", new JsonArray());
            store.list("groups").add(group);
        }
        JsonObject member = new JsonObject();
        member.addProperty("groupDetailId", String.valueOf(detailId + 1));
        member.addProperty("customerId", text(order, "customerId"));
        member.addProperty("orderId", text(order, "tid"));
        group.getAsJsonArray("members").add(member);
        order.addProperty("groupDetailId", String.valueOf(detailId + 1));
    }

    // ---- offline store events

    private static Reply activityDetail(Call call) {
        JsonObject activity = call.store.find("businessActivities", "activityId", call.str("ActivityId"));
        if (activity == null) {
            return Reply.warning("No activity has the id " + call.str("ActivityId"));
        }
        return Reply.ok(activityState(call, activity));
    }

    /** An event with its sign-ups counted and its state for the customer: signed up (2), full (0), or as stored. */
    private static JsonObject activityState(Call call, JsonObject activity) {
        JsonObject result = activity.deepCopy();
        JsonObject signUp = signUpOf(call.store, text(activity, "activityId"), customerId(call));
        int enrolled = countSignUps(call.store, text(activity, "activityId"));
        result.addProperty("enrollNum", enrolled);
        result.addProperty("enrollTips", "已报名" + enrolled + "人");
        result.addProperty("activityNumTips", "限" + text(activity, "activityNum") + "人");
        if (signUp != null) {
            result.addProperty("activityDetailId", text(signUp, "activityDetailId"));
            result.addProperty("statusTips", "已报名");
            result.addProperty("status", 2);
        } else if (enrolled >= activity.get("activityNum").getAsInt()) {
            result.addProperty("statusTips", "名额已满");
            result.addProperty("status", 0);
        }
        return result;
    }

    /**
     * Refused when already signed up, or when the places are all taken.
     */
    private static Reply activitySignUp(Call call) {
        JsonObject activity = call.store.find("businessActivities", "activityId", call.str("ActivityId"));
        if (activity == null) {
            return Reply.warning("No activity has the id " + call.str("ActivityId"));
        }
        if (call.str("Name").trim().isEmpty() || call.str("Moblie").trim().isEmpty()) {
            return Reply.warning("Name and mobile are needed");
        }
        synchronized (call.store) {
            if (signUpOf(call.store, call.str("ActivityId"), customerId(call)) != null) {
                return Reply.warning("You have signed up already");
            }
            if (countSignUps(call.store, call.str("ActivityId")) >= activity.get("activityNum").getAsInt()) {
                return Reply.warning("The places are all taken");
            }
            JsonObject signUp = new JsonObject();
            int id = call.store.nextId("activitySignUps", "activityDetailId");
            signUp.addProperty("activityDetailId", id);
            signUp.addProperty("activityId", call.str("ActivityId"));
            signUp.addProperty("customerId", customerId(call));
            signUp.addProperty("contacts", call.str("Name"));
            signUp.addProperty("telephone", call.str("Moblie"));
            signUp.addProperty("code", String.format(Locale.US, "AC%06d", id));
            signUp.addProperty("created", time(today()));
            call.store.list("activitySignUps").add(signUp);
            JsonObject result = new JsonObject();
            result.addProperty("activityDetailId", String.valueOf(id));
            return Reply.ok(result);
        }
    }

    /** A sign-up as the customer's event: the event with the sign-up's id, entry code and contact. */
    private static JsonObject signedUpActivity(Store store, JsonObject signUp) {
        JsonObject result = store.find("businessActivities", "activityId", text(signUp, "activityId")).deepCopy();
        result.addProperty("activityDetailId", text(signUp, "activityDetailId"));
        result.addProperty("code", text(signUp, "code"));
        result.addProperty("contacts", text(signUp, "contacts"));
        result.addProperty("codeStatus", true);
        result.addProperty("codeStatusName", "待使用");
        return result;
    }

    private static JsonObject signUpOf(Store store, String activityId, int customerId) {
        for (JsonElement element : store.list("activitySignUps")) {
            JsonObject signUp = element.getAsJsonObject();
            if (text(signUp, "activityId").equals(activityId) && text(signUp, "customerId").equals(String.valueOf(customerId))) {
                return signUp;
            }
        }
        return null;
    }

    private static int countSignUps(Store store, String activityId) {
        int count = 0;
        for (JsonElement element : store.list("activitySignUps")) {
            if (text(element.getAsJsonObject(), "activityId").equals(activityId)) {
                count++;
            }
        }
        return count;
    }

    // ---- helpers

    /**
     * One page of the rows under resultName, with the total.
     */
    private static JsonObject pageOf(Call call, JsonArray all, String resultName) {
        JsonObject result = new JsonObject();
        result.add(resultName, page(call, all));
        result.addProperty("total", all.size());
        return result;
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private static Date parseDay(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day);
        } catch (ParseException e) {
            throw new IllegalArgumentException(day, e);
        }
    }

    static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
