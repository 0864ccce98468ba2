package backend.parts;

import static backend.parts.Parts.customer;
import static backend.parts.Parts.text;
import static backend.parts.Parts.money;
import static backend.parts.Parts.page;
import static backend.parts.Parts.payPassword;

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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * Backend stand-in, store services and cards: bookings as service orders ("serviceOrders", each
 * with one service code per person booked), their payment by balance, service refunds
 * ("serviceRefunds"), the cards customers bought ("customerCards") and the uses of them
 * ("cardConsumptions"). Services and cards come from the data file.
 *
 * Rules: a service can be booked on the next BOOKING_DAYS days from today, at the whole hours from
 * OPEN_HOUR to the last start that ends by CLOSE_HOUR, for at most SLOT_CAPACITY people per hour
 * (the people of unpaid and paid bookings count); today's hours that have begun can't be booked. A
 * service code can be refunded while its order is paid and the code is unused and not already in a
 * refund. An unpaid order can be cancelled, which frees its places. A once-card holds the card's
 * times for its service, less the uses recorded; a card sells while its "stock" less those sold
 * lasts. The order screens number an order 1 unpaid, 2 cancelled, 3 paid with a code unused, 4
 * paid with none left to use.
 */
public final class ServicePart implements Part {

    static final int BOOKING_DAYS = 7;
    static final int OPEN_HOUR = 9;
    static final int CLOSE_HOUR = 18;
    static final int SLOT_CAPACITY = 2;

    /** The service pay page's type for balance only (1 WeChat, 2 Alipay, 5 and 6 balance with either). */
    static final int PAY_BALANCE = 4;

    static final int WAIT_PAY = 0;
    static final int PAID = 1;
    static final int CANCELLED = 2;

    static final int CODE_UNUSED = 0;
    static final int CODE_USED = 1;
    static final int CODE_REFUNDING = 2;
    static final int CODE_REFUNDED = 3;

    /** A refund's status as the refund detail numbers it: waiting for the shop, refunded, withdrawn. */
    static final int REFUND_WAITING = 0;
    static final int REFUND_WITHDRAWN = 2;
    private static final String[] REFUND_TIPS = {"退款申请已提交，等待商家处理", "退款成功", "退款申请已撤销"};

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Minutes an unpaid service order waits for its payment. */
    static final int PAY_MINUTES = 30;

    @Override
    public void register(Registry registry) {
        registry.on("EasySupport.GetServiceDetail", ServicePart::serviceDetail);
        registry.on("EasySupport.GetServiceSkuInfo", ServicePart::skuInfo);
        registry.on("EasySupport.GetServiceReservationDateList", ServicePart::reservationDates);
        registry.on("EasySupport.GetServiceReservationTimeList", ServicePart::reservationTimes);
        registry.on("EasySupport.SubmitServiceOrderCheck", ServicePart::checkOrder);
        registry.on("EasySupport.SubmitServiceOrder", ServicePart::submitOrder);
        registry.on("EasySupport.GetWaitPayServiceOrderInfoByOrderId", ServicePart::waitPayInfo);
        registry.on("EasySupport.SubmitPayServiceOrderByOrderId", ServicePart::payOrder);
        registry.on("EasySupport.GetNewServiceAccountVerifyCode", ServicePart::sendPayCode);
        registry.on("EasySupport.GetEnableReturnServiceCodeList", ServicePart::refundableCodes);
        registry.on("EasySupport.GetServiceRefundInfoByOrderId", ServicePart::refundInfo);
        registry.on("EasySupport.SubmitApplyServiceRefund", ServicePart::applyRefund);
        registry.on("EasySupport.SubmitBuyCard", ServicePart::buyCard);
        registry.on("EasySupport.GetCustomerCardList", ServicePart::customerCards);
        registry.on("EasySupport.GetCustomerCardDetail", ServicePart::customerCardDetail);
        registry.on("EasySupport.GetCustomerCardConsumptionList", ServicePart::cardConsumptions);
        registry.on("EasySupport.GetCustomerServiceOrderList", ServicePart::orderList);
        registry.on("EasySupport.GetServiceOrderDetailByOrderId", ServicePart::orderDetail);
        registry.on("EasySupport.SubmitCancleServiceOrder", ServicePart::cancelOrder);
        registry.on("EasySupport.GetCustomerServiceList", ServicePart::myServices);
        registry.on("EasySupport.GetCustomerServiceDetail", ServicePart::myServiceDetail);
        registry.on("EasySupport.GetPayServiceSuccessInfo", ServicePart::paySuccessInfo);
        registry.on("EasySupport.GetCustomerServiceRefundList", ServicePart::refundList);
        registry.on("EasySupport.GetServiceRefundDetail", ServicePart::refundDetail);
        registry.on("EasySupport.GetServiceRefundInfoByMoneyId", ServicePart::refundInfoByMoneyId);
        registry.on("EasySupport.GetCardSeriesList", ServicePart::cardSeries);
        registry.on("EasySupport.GetDefaultCardZoneList", ServicePart::cardZone);
        registry.on("EasySupport.GetCustomCardZoneList", ServicePart::customCardZone);
        registry.on("EasySupport.GetCardDetail", ServicePart::cardDetail);
        registry.on("EasySupport.GetCardCanUseServiceList", ServicePart::cardServices);
        registry.on("EasySupport.GetServiceCategoryList", ServicePart::serviceCategories);
        registry.on("EasySupport.GetServiceZoneList", ServicePart::serviceZone);
        // a home module names no services of its own here: its services are the store's
        registry.on("EasySupport.GetModularServiceList", ServicePart::serviceZone);
        registry.on("EasySupport.GetModularCardList", ServicePart::modularCards);
        registry.on("EasySupport.SubmitFavorService", ServicePart::favorService);
        registry.on("EasySupport.GetServicePersionList", ServicePart::servicePersons);
        registry.on("EasySupport.GetServiceOrderStatusByOrderId", ServicePart::orderStatus);
        registry.on("EasySupport.SubmitCancleServiceRefund", ServicePart::cancelRefund);
        registry.on("EasySupport.SubmitModifyServiceRefund", ServicePart::modifyRefund);
        registry.on("EasySupport.GetCustomerCardPaymentCode", ServicePart::cardPaymentCode);
        registry.on("EasySupport.GetCustomerCardPaymentInfo", ServicePart::cardPaymentInfo);
        registry.on("EasySupport.GetStoreListByCard", ServicePart::cardStores);
    }

    // ---- browse and book ----

    private static Reply serviceCategories(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store.list("serviceCategories")) {
            JsonObject c = new JsonObject();
            c.addProperty("firstLevelId", text(e.getAsJsonObject(), "categoryId"));
            c.addProperty("firstLevelName", text(e.getAsJsonObject(), "categoryName"));
            list.add(c);
        }
        JsonObject result = new JsonObject();
        result.add("firstLevelList", list);
        return Reply.ok(result);
    }

    /** The services of the customer's store in the category CategoryId (none: all). */
    private static Reply serviceZone(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No such customer");
        }
        java.util.List<JsonObject> services = new java.util.ArrayList<>();
        for (JsonElement e : call.store.list("services")) {
            JsonObject service = e.getAsJsonObject();
            if (text(service, "storeId").equals(text(customer, "storeId"))
                    && (call.str("CategoryId").isEmpty() || call.str("CategoryId").equals(text(service, "categoryId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("serviceId", text(service, "serviceId"));
                row.addProperty("title", text(service, "serviceName"));
                row.addProperty("memberPrice", text(service, "price"));
                row.addProperty("summary", text(service, "durationMinutes") + "分钟");
                row.addProperty("picUrl", "");
                services.add(row);
            }
        }
        // the cards for sale, recommended above the services
        JsonArray cards = new JsonArray();
        for (JsonElement e : call.store.list("cards")) {
            JsonObject c = new JsonObject();
            c.addProperty("cardId", text(e.getAsJsonObject(), "cardId"));
            c.addProperty("title", text(e.getAsJsonObject(), "cardName"));
            c.addProperty("price", text(e.getAsJsonObject(), "price"));
            c.addProperty("memberPrice", text(e.getAsJsonObject(), "price"));
            c.addProperty("itemStatus", saleStatus(call.store, e.getAsJsonObject()));
            cards.add(c);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", services.size());
        result.add("serviceList", page(call, services));
        result.add("recommCardList", cards);
        return Reply.ok(result);
    }

    /** Type 1 keeps the service among the customer's favourites ("serviceFavors"), 0 takes it out. */
    private static Reply favorService(Call call) {
        if (call.store.find("services", "serviceId", call.str("ServiceId")) == null) {
            return Reply.warning("No such service");
        }
        JsonObject favor = favor(call);
        if (favor != null) {
            call.store.list("serviceFavors").remove(favor);
        }
        if ("1".equals(call.str("Type"))) {
            favor = new JsonObject();
            favor.addProperty("customerId", call.integer("CustomerId"));
            favor.addProperty("serviceId", call.integer("ServiceId"));
            call.store.list("serviceFavors").add(favor);
        }
        return Reply.ok("");
    }

    private static JsonObject favor(Call call) {
        for (JsonElement e : call.store.list("serviceFavors")) {
            if (text(e.getAsJsonObject(), "customerId").equals(call.str("CustomerId"))
                    && text(e.getAsJsonObject(), "serviceId").equals(call.str("ServiceId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The staff of the service's store (its guiders), free (1) while the hour has room, else full (2). */
    private static Reply servicePersons(Call call) {
        JsonObject service = call.store.find("services", "serviceId", call.str("ServiceId"));
        if (service == null) {
            return Reply.warning("No such service");
        }
        int status = unbookable(call, service, call.integer("ItemNum")) == null ? 1 : 2;
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store.list("guiders")) {
            JsonObject guider = e.getAsJsonObject();
            if (text(guider, "storeId").equals(text(service, "storeId"))) {
                JsonObject person = new JsonObject();
                person.addProperty("personNo", text(guider, "guiderId"));
                person.addProperty("guiderId", text(guider, "guiderId"));
                person.addProperty("servicePersonName", text(guider, "guiderNick"));
                person.addProperty("picUrl", text(guider, "guiderLogo"));
                person.addProperty("storeId", text(guider, "storeId"));
                person.addProperty("status", status);
                person.addProperty("statusLabel", status == 1 ? "" : "已约满");
                list.add(person);
            }
        }
        JsonObject result = new JsonObject();
        result.add("servicePersonList", list);
        return Reply.ok(result);
    }

    private static Reply serviceDetail(Call call) {
        JsonObject service = call.store.find("services", "serviceId", call.str("ServiceId"));
        if (service == null) {
            return Reply.warning("No such service");
        }
        JsonObject store = call.store.find("stores", "storeId", service.get("storeId").getAsString());
        JsonObject detail = new JsonObject();
        detail.addProperty("serviceId", service.get("serviceId").getAsString());
        detail.addProperty("title", service.get("serviceName").getAsString());
        detail.addProperty("price", service.get("price").getAsString());
        detail.addProperty("memberPrice", service.get("price").getAsString());
        detail.addProperty("storeId", service.get("storeId").getAsString());
        if (store != null) {
            detail.addProperty("storeName", store.get("storeName").getAsString());
            detail.addProperty("address", store.get("address").getAsString());
            detail.addProperty("telephone", store.get("telephone").getAsString());
            detail.addProperty("distance", String.valueOf(Math.round(CartPart.distance(call, store))));
        }
        // on sale: the detail offers booking
        detail.addProperty("status", "1");
        detail.addProperty("buttonTitle", "立即预约");
        detail.addProperty("buttonBackgroundColor", "#FF5252");
        detail.addProperty("hasLike", favor(call) == null ? "0" : "1");
        detail.add("serviceLabelList", new JsonArray());
        return Reply.ok(detail);
    }

    /**
     * A service has one kind: one property with one value, whose SKU id is the service id.
     */
    private static Reply skuInfo(Call call) {
        JsonObject service = call.store.find("services", "serviceId", call.str("ServiceId"));
        if (service == null) {
            return Reply.warning("No such service");
        }
        String id = service.get("serviceId").getAsString();
        String name = service.get("serviceName").getAsString();
        JsonObject value = new JsonObject();
        value.addProperty("valueId", "1");
        value.addProperty("name", name);
        value.addProperty("storeCount", String.valueOf(SLOT_CAPACITY));
        JsonArray values = new JsonArray();
        values.add(value);
        JsonObject prop = new JsonObject();
        prop.addProperty("propId", "1");
        prop.addProperty("propName", "服务类型");
        prop.add("values", values);
        JsonArray props = new JsonArray();
        props.add(prop);
        JsonObject path = new JsonObject();
        path.addProperty("skuId", id);
        path.addProperty("skuPropsGroup", "1:1");
        JsonArray paths = new JsonArray();
        paths.add(path);
        JsonObject item = new JsonObject();
        item.addProperty("skuId", id);
        item.addProperty("valueName", name);
        item.addProperty("price", service.get("price").getAsString());
        item.addProperty("memberPrice", service.get("price").getAsString());
        item.addProperty("quantity", String.valueOf(SLOT_CAPACITY));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject info = new JsonObject();
        info.addProperty("serviceId", id);
        info.addProperty("title", name);
        info.addProperty("picUrl", "");
        info.addProperty("summary", "");
        info.addProperty("memberPrice", service.get("price").getAsString());
        info.add("skuProps", props);
        info.add("ppathIdMap", paths);
        info.add("itemInfoList", items);
        return Reply.ok(info);
    }

    private static Reply reservationDates(Call call) {
        JsonObject service = call.store.find("services", "serviceId", call.str("ServiceId"));
        if (service == null) {
            return Reply.warning("No such service");
        }
        LocalDateTime now = LocalDateTime.now();
        JsonArray dates = new JsonArray();
        boolean any = false;
        for (int d = 0; d < BOOKING_DAYS; d++) {
            LocalDate day = now.toLocalDate().plusDays(d);
            boolean open = false;
            for (int hour : hours(service)) {
                open |= slotFree(call.store, service, day, hour, 1, now);
            }
            any |= open;
            JsonObject date = new JsonObject();
            date.addProperty("date", day.format(DAY) + " 00:00:00");
            date.addProperty("shortDate", day.format(DateTimeFormatter.ofPattern("MM-dd")));
            date.addProperty("dateTitle", d == 0 ? "今天" : d == 1 ? "明天" : d == 2 ? "后天" : day.format(DateTimeFormatter.ofPattern("EEE", java.util.Locale.CHINA)));
            date.addProperty("isReservation", open ? 1 : 0);
            dates.add(date);
        }
        JsonObject result = new JsonObject();
        result.addProperty("isNeedServicePersion", "0");
        result.addProperty("isReservation", any ? 1 : 0);
        result.addProperty("businessHours", String.format("%02d:00-%02d:00", OPEN_HOUR, CLOSE_HOUR));
        result.add("reservationDateList", dates);
        return Reply.ok(result);
    }

    private static Reply reservationTimes(Call call) {
        JsonObject service = call.store.find("services", "serviceId", call.str("ServiceId"));
        if (service == null) {
            return Reply.warning("No such service");
        }
        LocalDate day = day(call.str("Date"));
        if (day == null) {
            return Reply.warning("No such date");
        }
        int people = Math.max(1, call.integer("ItemNum"));
        LocalDateTime now = LocalDateTime.now();
        JsonArray times = new JsonArray();
        for (int hour : hours(service)) {
            JsonObject time = new JsonObject();
            time.addProperty("timeType", 0); // the day asked for: no hour runs into the next day
            time.addProperty("time", LocalTime.of(hour, 0).format(HOUR));
            time.addProperty("memberPrice", service.get("price").getAsString());
            boolean free = slotFree(call.store, service, day, hour, people, now);
            time.addProperty("isReservation", free ? 1 : 0);
            time.addProperty("reason", free ? "" : reason(call.store, service, day, hour, now));
            times.add(time);
        }
        JsonObject result = new JsonObject();
        result.add("reservationTimeList", times);
        return Reply.ok(result);
    }

    private static Reply checkOrder(Call call) {
        JsonObject service = call.store.find("services", "serviceId", call.str("ServiceId"));
        if (service == null) {
            return Reply.warning("No such service");
        }
        int people = call.integer("ItemNum");
        String unbookable = unbookable(call, service, people);
        if (unbookable != null) {
            return Reply.of("003", unbookable);
        }
        JsonObject store = call.store.find("stores", "storeId", service.get("storeId").getAsString());
        String amount = money(new BigDecimal(service.get("price").getAsString()).multiply(BigDecimal.valueOf(people)));
        JsonObject check = new JsonObject();
        check.addProperty("title", service.get("serviceName").getAsString());
        check.addProperty("skuInfo", service.get("serviceName").getAsString());
        check.addProperty("itemNum", String.valueOf(people));
        check.addProperty("date", day(call.str("Date")).format(DAY) + " " + call.str("Time"));
        JsonObject customer = customer(call);
        check.addProperty("mobile", customer == null ? "" : text(customer, "mobile"));
        check.addProperty("storeName", store == null ? "" : store.get("storeName").getAsString());
        check.addProperty("address", store == null ? "" : store.get("address").getAsString());
        check.addProperty("serviceOrderAmount", amount);
        check.addProperty("orderAmount", amount);
        check.addProperty("paymentAmount", amount);
        check.addProperty("payMode", "0");
        check.add("servicePersonList", new JsonArray());
        return Reply.ok(check);
    }

    private static Reply submitOrder(Call call) {
        Store store = call.store;
        JsonObject service = store.find("services", "serviceId", call.str("ServiceId"));
        if (service == null) {
            return Reply.warning("No such service");
        }
        int customerId = call.integer("CustomerId");
        for (JsonElement e : store.list("serviceOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("customerId").getAsInt() == customerId && o.get("status").getAsInt() == WAIT_PAY) {
                return Reply.of("005", "An unpaid service order is waiting: pay or cancel it first");
            }
        }
        int people = call.integer("ItemNum");
        String unbookable = unbookable(call, service, people);
        if (unbookable != null) {
            return Reply.of("003", unbookable);
        }
        BigDecimal price = new BigDecimal(service.get("price").getAsString());
        int orderId = store.nextId("serviceOrders", "orderId");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", String.format("S%08d", orderId));
        order.addProperty("customerId", customerId);
        order.addProperty("serviceId", service.get("serviceId").getAsInt());
        order.addProperty("date", day(call.str("Date")).format(DAY));
        order.addProperty("time", call.str("Time").trim());
        order.addProperty("itemNum", people);
        order.addProperty("mobile", call.str("Mobile"));
        order.addProperty("customerName", call.str("CustomerName"));
        order.addProperty("memo", call.str("Memo"));
        order.addProperty("payment", money(price.multiply(BigDecimal.valueOf(people))));
        order.addProperty("status", WAIT_PAY);
        order.addProperty("createDate", LocalDateTime.now().format(TIME));
        JsonArray codes = new JsonArray();
        for (int i = 1; i <= people; i++) {
            JsonObject code = new JsonObject();
            code.addProperty("serviceCodeId", orderId * 100 + i);
            code.addProperty("serviceCode", String.format("%08d%02d", orderId, i));
            code.addProperty("serviceAmount", money(price));
            code.addProperty("status", CODE_UNUSED);
            codes.add(code);
        }
        order.add("codes", codes);
        store.list("serviceOrders").add(order);
        JsonObject result = new JsonObject();
        result.addProperty("orderId", String.valueOf(orderId));
        return Reply.ok(result);
    }

    // ---- pay ----

    private static Reply waitPayInfo(Call call) {
        JsonObject order = order(call);
        if (order == null) {
            return Reply.warning("No such order");
        }
        JsonObject customer = call.store.find("customers", "customerId", call.str("CustomerId"));
        JsonObject info = new JsonObject();
        info.addProperty("orderId", order.get("orderId").getAsString());
        info.addProperty("orderNo", order.get("orderNo").getAsString());
        info.addProperty("itemNum", order.get("itemNum").getAsString());
        info.addProperty("payment", order.get("payment").getAsDouble());
        info.addProperty("accountAmount", customer.get("balance").getAsDouble());
        // what is left for WeChat or Alipay when the balance is short ("还需支付")
        info.addProperty("extraAmount", new BigDecimal(order.get("payment").getAsString())
                .subtract(new BigDecimal(customer.get("balance").getAsString())).max(BigDecimal.ZERO).doubleValue());
        info.addProperty("enableAccountBalance", 1);
        info.addProperty("isOpenAccountBalancePwdPay", 1);
        JsonArray methods = new JsonArray();
        for (int method : new int[]{1, 2, PAY_BALANCE}) {
            JsonObject m = new JsonObject();
            m.addProperty("payMethod", method);
            m.addProperty("title", method == PAY_BALANCE ? "余额支付" : method == 1 ? "微信支付" : "支付宝");
            methods.add(m);
        }
        info.add("supportPayMethodList", methods);
        payDeadline(info, order);
        return Reply.ok(info);
    }

    private static Reply payOrder(Call call) {
        JsonObject order = order(call);
        if (order == null) {
            return Reply.warning("No such order");
        }
        if (order.get("status").getAsInt() != WAIT_PAY) {
            return Reply.warning("The order is already paid");
        }
        JsonObject customer = call.store.find("customers", "customerId", call.str("CustomerId"));
        if (call.integer("PayType") == CartPart.PAY_WECHAT || call.integer("PayType") == CartPart.PAY_ALIPAY) {
            // what the payment app needs, as for goods orders (their id is "tid"); its notice pays the order
            JsonObject request = order.deepCopy();
            request.add("tid", order.get("orderId"));
            return Reply.ok(CartPart.payRequest(call.store, request, customer, call.integer("PayType")));
        }
        if (!CartPart.withBalance(call.integer("PayType"))) {
            return Reply.warning("Pay type " + call.str("PayType") + " is not taken here");
        }
        JsonElement password = customer.get("balancePassword");
        boolean codeOk = call.store.checkVerifyCode(phone(customer), call.str("VerifyCode"));
        String payPassword = payPassword(call);
        if (!codeOk && call.str("VerifyCode").isEmpty() && payPassword.isEmpty()) {
            return Reply.warning("Pay password missing");
        }
        if (!codeOk && (password == null || !password.getAsString().equals(payPassword))) {
            return Reply.warning("Wrong verify code or balance password");
        }
        BigDecimal balance = new BigDecimal(customer.get("balance").getAsString());
        BigDecimal payment = new BigDecimal(order.get("payment").getAsString());
        if (call.integer("PayType") != PAY_BALANCE) {
            // the balance with WeChat or Alipay: their app is asked for the rest, as when it pays alone
            JsonObject request = order.deepCopy();
            request.add("tid", order.get("orderId"));
            request.addProperty("payment", money(payment.subtract(balance.min(payment))));
            return Reply.ok(CartPart.payRequest(call.store, request, customer, call.integer("PayType") - PAY_BALANCE));
        }
        if (balance.compareTo(payment) < 0) {
            return Reply.warning("Not enough balance");
        }
        customer.addProperty("balance", money(balance.subtract(payment)));
        order.addProperty("status", PAID);
        JsonObject result = new JsonObject();
        result.addProperty("orderId", order.get("orderId").getAsString());
        result.addProperty("orderStatus", PAID);
        return Reply.ok(result);
    }

    /**
     * The text message with the code that confirms a balance payment; the code is printed.
     */
    private static Reply sendPayCode(Call call) {
        JsonObject customer = call.store.find("customers", "customerId", call.str("CustomerId"));
        if (customer == null) {
            return Reply.warning("No such customer");
        }
        String phone = phone(customer);
        System.out.println("Backend stand-in: verify code for " + phone + " is " + call.store.issueVerifyCode(phone));
        return Reply.ok("");
    }

    // ---- refund ----

    private static Reply refundableCodes(Call call) {
        JsonObject order = order(call);
        if (order == null) {
            return Reply.warning("No such order");
        }
        if (order.get("status").getAsInt() != PAID) {
            return Reply.warning("Only a paid order can be refunded");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("codes")) {
            JsonObject code = e.getAsJsonObject();
            int status = code.get("status").getAsInt();
            JsonObject c = new JsonObject();
            c.addProperty("serviceCodeId", code.get("serviceCodeId").getAsString());
            c.addProperty("serviceCode", code.get("serviceCode").getAsString());
            c.addProperty("serviceAmount", code.get("serviceAmount").getAsString());
            c.addProperty("isEnabled", status == CODE_UNUSED ? "1" : "0");
            c.addProperty("enabledTips", status == CODE_USED ? "已使用" : status == CODE_REFUNDING ? "退款中"
                    : status == CODE_REFUNDED ? "已退款" : "");
            list.add(c);
        }
        JsonObject result = new JsonObject();
        result.addProperty("returnTips", "已使用或退款中的服务码不能退款");
        result.add("serviceCodeList", list);
        return Reply.ok(result);
    }

    private static Reply refundInfo(Call call) {
        JsonObject order = order(call);
        if (order == null) {
            return Reply.warning("No such order");
        }
        return refundForm(call.store, order, call.str("JsonServiceCodeId"));
    }

    private static Reply refundForm(Store store, JsonObject order, String jsonIds) {
        JsonArray picked = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject code : pickedCodes(order, jsonIds)) {
            JsonObject c = new JsonObject();
            c.addProperty("serviceCodeId", code.get("serviceCodeId").getAsString());
            c.addProperty("serviceCode", code.get("serviceCode").getAsString());
            c.addProperty("refundAmount", code.get("serviceAmount").getAsString());
            picked.add(c);
            total = total.add(new BigDecimal(code.get("serviceAmount").getAsString()));
        }
        JsonArray reasons = new JsonArray();
        for (JsonElement e : store.list("refundReasons")) {
            JsonObject r = new JsonObject();
            r.addProperty("reasonId", e.getAsJsonObject().get("reasonId").getAsString());
            r.addProperty("reasonName", e.getAsJsonObject().get("reasonRemark").getAsString());
            r.addProperty("isSelected", 0);
            reasons.add(r);
        }
        JsonObject method = new JsonObject();
        method.addProperty("refundMethod", 2);
        method.addProperty("refundMethodTitle", "原路退回");
        method.addProperty("refundAmount", money(total));
        JsonArray methods = new JsonArray();
        methods.add(method);
        JsonObject info = new JsonObject();
        info.addProperty("totalRefundAmount", money(total));
        info.add("serviceCodeList", picked);
        info.add("refundMethodList", methods);
        info.add("reasonList", reasons);
        return Reply.ok(info);
    }

    private static Reply applyRefund(Call call) {
        JsonObject order = order(call);
        if (order == null) {
            return Reply.warning("No such order");
        }
        if (order.get("status").getAsInt() != PAID) {
            return Reply.warning("Only a paid order can be refunded");
        }
        java.util.List<JsonObject> codes = pickedCodes(order, call.str("JsonServiceCodeId"));
        if (codes.isEmpty()) {
            return Reply.warning("Pick the service codes to refund");
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject code : codes) {
            if (code.get("status").getAsInt() != CODE_UNUSED) {
                return Reply.warning("Service code " + code.get("serviceCode").getAsString() + " can't be refunded");
            }
            total = total.add(new BigDecimal(code.get("serviceAmount").getAsString()));
        }
        JsonArray ids = new JsonArray();
        for (JsonObject code : codes) {
            code.addProperty("status", CODE_REFUNDING);
            ids.add(code.get("serviceCodeId"));
        }
        int moneyId = call.store.nextId("serviceRefunds", "moneyId");
        JsonObject refund = new JsonObject();
        refund.addProperty("moneyId", moneyId);
        refund.addProperty("orderId", order.get("orderId").getAsInt());
        refund.addProperty("customerId", call.integer("CustomerId"));
        refund.add("serviceCodeIds", ids);
        refund.addProperty("refundAmount", money(total));
        refund.addProperty("reasonId", call.str("ReasonId"));
        refund.addProperty("remark", call.str("Remark"));
        refund.addProperty("status", REFUND_WAITING);
        refund.addProperty("applyTime", LocalDateTime.now().format(TIME));
        call.store.list("serviceRefunds").add(refund);
        JsonObject result = new JsonObject();
        result.addProperty("moneyId", String.valueOf(moneyId));
        return Reply.ok(result);
    }

    // ---- cards ----

    /**
     * Checks the purchase only: the card order is made by the check-out page the app opens next,
     * and the card is the customer's once that order is paid.
     */
    private static Reply buyCard(Call call) {
        JsonObject card = call.store.find("cards", "cardId", call.str("CardId"));
        if (card == null) {
            return Reply.warning("No such card");
        }
        int count = call.integer("ItemCount");
        if (count <= 0) {
            return Reply.warning("Quantity must be at least 1");
        }
        if (count > stock(call.store, card)) {
            return Reply.warning("Only " + stock(call.store, card) + " left of this card");
        }
        return Reply.ok("");
    }

    /** A new code of the customer's card ("cardPaymentCodes"), which the store's till scans to take a use. */
    private static Reply cardPaymentCode(Call call) {
        JsonObject bought = customerCard(call);
        if (bought == null) {
            return Reply.warning("No such card");
        }
        JsonObject code = new JsonObject();
        code.addProperty("paymentCode", String.format("8%011d", call.store.list("cardPaymentCodes").size() + 1));
        code.addProperty("cardNo", bought.get("cardNo").getAsString());
        code.addProperty("customerId", call.integer("CustomerId"));
        call.store.list("cardPaymentCodes").add(code);
        JsonObject result = new JsonObject();
        result.addProperty("paymentCode", code.get("paymentCode").getAsString());
        result.addProperty("paymentCodeTips", "向店员出示此码，使用次卡");
        return Reply.ok(result);
    }

    /** Waiting ("002") until the till has taken a use of the card by the code (a use naming its paymentCode). */
    private static Reply cardPaymentInfo(Call call) {
        JsonObject code = call.store.find("cardPaymentCodes", "paymentCode", call.str("CardCode"));
        if (code == null || code.get("customerId").getAsInt() != call.integer("CustomerId")) {
            return Reply.warning("No such payment code");
        }
        JsonObject use = call.store.find("cardConsumptions", "paymentCode", call.str("CardCode"));
        if (use == null) {
            return Reply.of("002", "The code is not used yet");
        }
        JsonObject bought = call.store.find("customerCards", "cardNo", code.get("cardNo").getAsString());
        JsonObject card = call.store.find("cards", "cardId", bought.get("cardId").getAsString());
        JsonObject service = call.store.find("services", "serviceId", card.get("serviceId").getAsString());
        JsonObject used = new JsonObject();
        used.addProperty("serviceName", text(service, "serviceName"));
        used.addProperty("times", text(use, "times"));
        JsonArray services = new JsonArray();
        services.add(used);
        JsonObject pay = new JsonObject();
        pay.addProperty("paymentTitle", "次卡支付");
        pay.addProperty("paymentSubTitle", "扣减" + text(use, "times") + "次" + text(service, "serviceName"));
        pay.addProperty("serviceNum", "1");
        pay.add("serviceList", services);
        return Reply.ok(pay);
    }

    /** Where the card can be used: the store of its service, with the distance when a location is sent. */
    private static Reply cardStores(Call call) {
        JsonObject card = call.store.find("cards", "cardId", call.str("CardId"));
        if (card == null) {
            return Reply.warning("No such card");
        }
        JsonObject service = call.store.find("services", "serviceId", card.get("serviceId").getAsString());
        JsonObject store = call.store.find("stores", "storeId", text(service, "storeId"));
        JsonArray list = new JsonArray();
        if (store != null) {
            JsonObject row = new JsonObject();
            row.addProperty("storeId", text(store, "storeId"));
            row.addProperty("storeName", text(store, "storeName"));
            row.addProperty("address", text(store, "address"));
            row.addProperty("mobilePhone", text(store, "telephone"));
            row.addProperty("lat", text(store, "latitude"));
            row.addProperty("lng", text(store, "longitude"));
            if (!call.str("Longitude").isEmpty()) {
                row.addProperty("distance", String.valueOf(Math.round(CartPart.distance(call, store))));
                row.addProperty("distanceStr", String.format("%.2fkm", CartPart.distance(call, store) / 1000));
            }
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.add("storeList", list);
        return Reply.ok(result);
    }

    private static Reply customerCards(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store.list("customerCards")) {
            JsonObject bought = e.getAsJsonObject();
            JsonObject card = call.store.find("cards", "cardId", bought.get("cardId").getAsString());
            // CardValidType "1" lists the usable cards, "0" the others (3: used up)
            boolean usable = remaining(call.store, bought, card) > 0;
            if (bought.get("customerId").getAsInt() != call.integer("CustomerId") || usable != "1".equals(call.str("CardValidType"))) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("cardNo", bought.get("cardNo").getAsString());
            c.addProperty("title", card.get("cardName").getAsString());
            c.addProperty("status", usable ? "1" : "3");
            list.add(c);
        }
        JsonObject result = new JsonObject();
        result.add("customerCardList", list);
        result.addProperty("total", list.size());
        return Reply.ok(result);
    }

    private static Reply customerCardDetail(Call call) {
        JsonObject bought = customerCard(call);
        if (bought == null) {
            return Reply.warning("No such card");
        }
        JsonObject card = call.store.find("cards", "cardId", bought.get("cardId").getAsString());
        JsonObject service = call.store.find("services", "serviceId", card.get("serviceId").getAsString());
        JsonObject use = new JsonObject();
        use.addProperty("serviceId", card.get("serviceId").getAsString());
        use.addProperty("serviceName", service == null ? "" : service.get("serviceName").getAsString());
        use.addProperty("times", String.valueOf(remaining(call.store, bought, card)));
        JsonArray uses = new JsonArray();
        uses.add(use);
        JsonObject detail = new JsonObject();
        detail.addProperty("cardId", card.get("cardId").getAsString());
        detail.addProperty("title", card.get("cardName").getAsString());
        detail.addProperty("cardNo", bought.get("cardNo").getAsString());
        detail.addProperty("validDate", bought.get("validDate").getAsString());
        detail.add("cardCanUseServiceList", uses);
        return Reply.ok(detail);
    }

    /** The card's uses, each as the till keeps it: cardNo, times, the paymentCode it took and its time. */
    private static Reply cardConsumptions(Call call) {
        JsonObject bought = customerCard(call);
        if (bought == null) {
            return Reply.warning("No such card");
        }
        JsonObject card = call.store.find("cards", "cardId", bought.get("cardId").getAsString());
        JsonObject service = call.store.find("services", "serviceId", card.get("serviceId").getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store.list("cardConsumptions")) {
            JsonObject use = e.getAsJsonObject();
            if (use.get("cardNo").getAsString().equals(bought.get("cardNo").getAsString())) {
                JsonObject row = new JsonObject();
                row.addProperty("title", text(service, "serviceName"));
                row.addProperty("tradeNo", text(use, "paymentCode"));
                row.addProperty("time", text(use, "time"));
                row.addProperty("times", text(use, "times"));
                list.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("acountConsumptionList", list);
        result.addProperty("total", list.size());
        return Reply.ok(result);
    }


    // ---- my service orders and services ----

    /**
     * The customer's service orders, newest first; DataType 0 all, 1 unpaid, 2 paid with a code
     * still unused, 3 paid with none left to use.
     */
    private static Reply orderList(Call call) {
        int type = call.integer("DataType");
        java.util.List<JsonObject> picked = new java.util.ArrayList<>();
        for (JsonObject order : customerOrders(call)) {
            int status = appStatus(order);
            if (type == 0 || (type == 1 && status == APP_WAIT_PAY) || (type == 2 && status == APP_USABLE)
                    || (type == 3 && status == APP_DONE)) {
                picked.add(order);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement orderRow : page(call, picked)) {
            JsonObject order = orderRow.getAsJsonObject();
            list.add(orderItem(call.store, order, null));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", picked.size());
        result.add("orderList", list);
        return Reply.ok(result);
    }

    private static Reply orderDetail(Call call) {
        JsonObject order = order(call);
        if (order == null) {
            return Reply.warning("No such order");
        }
        JsonObject service = call.store.find("services", "serviceId", order.get("serviceId").getAsString());
        JsonObject store = call.store.find("stores", "storeId", service.get("storeId").getAsString());
        int status = appStatus(order);
        JsonObject detail = new JsonObject();
        detail.addProperty("orderId", order.get("orderId").getAsString());
        detail.addProperty("orderNo", order.get("orderNo").getAsString());
        detail.addProperty("orderNoTitle", "订单编号");
        detail.addProperty("orderStatus", String.valueOf(status));
        detail.addProperty("orderStatusTips", STATUS_TIPS[status]);
        detail.addProperty("storeName", store == null ? "" : store.get("storeName").getAsString());
        detail.addProperty("createDate", text(order, "createDate"));
        detail.addProperty("createDateTitle", "下单时间");
        detail.addProperty("customerName", text(order, "customerName"));
        detail.addProperty("mobile", text(order, "mobile"));
        detail.addProperty("mobileTitle", "预留电话");
        detail.addProperty("buyerMessage", text(order, "memo"));
        detail.addProperty("date", order.get("date").getAsString() + " " + order.get("time").getAsString());
        detail.addProperty("dateTips", "服务时间");
        detail.addProperty("serviceOrderAmount", order.get("payment").getAsString());
        detail.addProperty("cardReduceMoney", "0");
        detail.addProperty("payment", status == APP_WAIT_PAY ? "" : order.get("payment").getAsString());
        if (status == APP_WAIT_PAY) {
            detail.addProperty("waitPayOrderAmount", order.get("payment").getAsString());
            detail.addProperty("waitPayOrderAmountTitle", "待支付");
            payDeadline(detail, order);
        }
        JsonArray items = new JsonArray();
        items.add(orderContent(service, order, "serviceId"));
        detail.add("itemList", items);
        JsonArray codes = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("codes")) {
            JsonObject code = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("serviceCode", code.get("serviceCode").getAsString());
            c.addProperty("status", code.get("status").getAsString());
            c.addProperty("statusTitle", CODE_TITLES[code.get("status").getAsInt()]);
            c.addProperty("title", service.get("serviceName").getAsString());
            c.addProperty("price", code.get("serviceAmount").getAsString());
            c.addProperty("date", detail.get("date").getAsString());
            c.addProperty("dateTips", "服务时间");
            codes.add(c);
        }
        detail.add("serviceCodeList", codes);
        JsonArray buttons = new JsonArray();
        if (status == APP_WAIT_PAY) {
            buttons.add(button("取消订单", "1"));
            buttons.add(button("去支付", "2"));
        } else if (status == APP_USABLE) {
            buttons.add(button("申请退款", "4"));
        }
        detail.add("operateButtonList", buttons);
        JsonObject refund = latestRefund(call.store, order);
        detail.addProperty("moneyId", refund == null ? "" : refund.get("moneyId").getAsString());
        detail.addProperty("isMultiAfterSaleOrder", refundsOf(call.store, order).size() > 1 ? "1" : "0");
        return Reply.ok(detail);
    }

    /** An unpaid order can be cancelled; its places are freed. */
    private static Reply cancelOrder(Call call) {
        JsonObject order = order(call);
        if (order == null) {
            return Reply.warning("No such order");
        }
        if (order.get("status").getAsInt() != WAIT_PAY) {
            return Reply.warning("Only an unpaid order can be cancelled");
        }
        order.addProperty("status", CANCELLED);
        return Reply.ok("");
    }

    /** The order's state as the order screens number it (1 unpaid, 3 and 4 paid). */
    private static Reply orderStatus(Call call) {
        JsonObject order = order(call);
        if (order == null) {
            return Reply.warning("No such order");
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderStatus", appStatus(order));
        return Reply.ok(result);
    }

    /** My services: one row per booking not cancelled, with its codes. */
    private static Reply myServices(Call call) {
        java.util.List<JsonObject> orders = customerOrders(call);
        orders.removeIf(order -> order.get("status").getAsInt() == CANCELLED);
        JsonArray list = new JsonArray();
        for (JsonElement orderRow : page(call, orders)) {
            JsonObject order = orderRow.getAsJsonObject();
            list.add(myService(call.store, order));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(orders.size()));
        result.add("customerServiceList", list);
        return Reply.ok(result);
    }

    private static Reply myServiceDetail(Call call) {
        JsonObject order = call.store.find("serviceOrders", "orderId", call.str("ServiceOrderDetailId"));
        if (order == null || order.get("customerId").getAsInt() != call.integer("CustomerId")) {
            return Reply.warning("No such service");
        }
        JsonObject detail = myService(call.store, order);
        detail.addProperty("mobile", text(order, "mobile"));
        return Reply.ok(detail);
    }

    private static Reply paySuccessInfo(Call call) {
        JsonObject order = order(call);
        if (order == null) {
            return Reply.warning("No such order");
        }
        if (order.get("status").getAsInt() != PAID) {
            return Reply.warning("The order is not paid");
        }
        JsonObject service = call.store.find("services", "serviceId", order.get("serviceId").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("orderId", order.get("orderId").getAsString());
        info.addProperty("orderNo", order.get("orderNo").getAsString());
        info.addProperty("title", service.get("serviceName").getAsString());
        info.addProperty("serviceName", service.get("serviceName").getAsString());
        info.addProperty("balanceOrderAmount", order.has("balanceOrderAmount") ? order.get("balanceOrderAmount").getAsDouble() : 0);
        info.addProperty("paymentTips", "支付成功");
        info.addProperty("paymentSubTips", "¥" + order.get("payment").getAsString());
        JsonArray codes = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("codes")) {
            JsonObject c = new JsonObject();
            c.addProperty("serviceCode", e.getAsJsonObject().get("serviceCode").getAsString());
            c.addProperty("dateTips", "服务时间");
            c.addProperty("serviceTime", order.get("date").getAsString() + " " + order.get("time").getAsString());
            codes.add(c);
        }
        info.add("serviceCodeList", codes);
        info.addProperty("serviceOrderCode", orderCode(order.getAsJsonArray("codes")));
        return Reply.ok(info);
    }

    // ---- refunds made ----

    private static Reply refundList(Call call) {
        java.util.List<JsonObject> refunds = new java.util.ArrayList<>();
        for (JsonElement e : call.store.list("serviceRefunds")) {
            JsonObject refund = e.getAsJsonObject();
            if (refund.get("customerId").getAsInt() == call.integer("CustomerId")
                    && (call.str("OrderId").isEmpty() || call.str("OrderId").equals(refund.get("orderId").getAsString()))) {
                refunds.add(0, refund);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement refundRow : page(call, refunds)) {
            JsonObject refund = refundRow.getAsJsonObject();
            JsonObject order = call.store.find("serviceOrders", "orderId", refund.get("orderId").getAsString());
            list.add(orderItem(call.store, order, refund));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", refunds.size());
        result.add("orderList", list);
        return Reply.ok(result);
    }

    private static Reply refundDetail(Call call) {
        JsonObject refund = refund(call);
        if (refund == null) {
            return Reply.warning("No such refund");
        }
        JsonObject reason = call.store.find("refundReasons", "reasonId", refund.get("reasonId").getAsString());
        JsonObject method = new JsonObject();
        method.addProperty("refundMethod", 2);
        method.addProperty("refundMethodTitle", "原路退回");
        method.addProperty("refundAmount", refund.get("refundAmount").getAsString());
        JsonArray methods = new JsonArray();
        methods.add(method);
        JsonObject detail = new JsonObject();
        detail.addProperty("orderId", refund.get("orderId").getAsString());
        detail.addProperty("applyTime", text(refund, "applyTime"));
        detail.addProperty("reasonName", reason == null ? "" : reason.get("reasonRemark").getAsString());
        detail.addProperty("refundAmont", refund.get("refundAmount").getAsString());
        detail.addProperty("remark", text(refund, "remark"));
        detail.addProperty("status", refund.get("status").getAsInt());
        detail.addProperty("statusTips", REFUND_TIPS[refund.get("status").getAsInt()]);
        detail.add("refundMethodList", methods);
        return Reply.ok(detail);
    }

    /** A refund waiting for the shop is withdrawn: its codes can be used or refunded again. */
    private static Reply cancelRefund(Call call) {
        JsonObject refund = refund(call);
        if (refund == null) {
            return Reply.warning("No such refund");
        }
        if (refund.get("status").getAsInt() != REFUND_WAITING) {
            return Reply.warning("Only a refund waiting for the shop can be withdrawn");
        }
        JsonObject order = call.store.find("serviceOrders", "orderId", refund.get("orderId").getAsString());
        for (JsonObject code : pickedCodes(order, refund.getAsJsonArray("serviceCodeIds").toString())) {
            code.addProperty("status", CODE_UNUSED);
        }
        refund.addProperty("status", REFUND_WITHDRAWN);
        return Reply.ok("");
    }

    /** A refund waiting for the shop takes the new reason and remark. */
    private static Reply modifyRefund(Call call) {
        JsonObject refund = refund(call);
        if (refund == null) {
            return Reply.warning("No such refund");
        }
        if (refund.get("status").getAsInt() != REFUND_WAITING) {
            return Reply.warning("Only a refund waiting for the shop can be changed");
        }
        refund.addProperty("reasonId", call.str("ReasonId"));
        refund.addProperty("remark", call.str("Remark"));
        return Reply.ok("");
    }

    /** The refund form filled from a refund already applied for: its codes, amount and reasons. */
    private static Reply refundInfoByMoneyId(Call call) {
        JsonObject refund = refund(call);
        if (refund == null) {
            return Reply.warning("No such refund");
        }
        JsonObject order = call.store.find("serviceOrders", "orderId", refund.get("orderId").getAsString());
        return refundForm(call.store, order, refund.getAsJsonArray("serviceCodeIds").toString());
    }

    // ---- cards for sale ----

    /** The series the cards for sale belong to (a card's "seriesId" and "seriesName"). */
    private static Reply cardSeries(Call call) {
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : call.store.list("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (card.has("seriesId") && seen.add(card.get("seriesId").getAsString())) {
                JsonObject series = new JsonObject();
                series.addProperty("seriesId", card.get("seriesId").getAsString());
                series.addProperty("seriesName", text(card, "seriesName"));
                list.add(series);
            }
        }
        JsonObject result = new JsonObject();
        result.add("cardSeriesList", list);
        return Reply.ok(result);
    }

    /** The cards of a series for sale ("0" or none: all). */
    private static Reply cardZone(Call call) {
        String seriesId = call.str("SeriesId");
        java.util.List<JsonObject> cards = new java.util.ArrayList<>();
        for (JsonElement e : call.store.list("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (seriesId.isEmpty() || "0".equals(seriesId) || seriesId.equals(text(card, "seriesId"))) {
                cards.add(card);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement cardRow : page(call, cards)) {
            JsonObject card = cardRow.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("cardId", card.get("cardId").getAsString());
            c.addProperty("title", card.get("cardName").getAsString());
            c.addProperty("price", card.get("price").getAsString());
            c.addProperty("memberPrice", card.get("price").getAsString());
            c.addProperty("picUrl", "");
            c.addProperty("status", saleStatus(call.store, card));
            c.addProperty("itemStatus", "0");
            list.add(c);
        }
        JsonObject result = new JsonObject();
        result.addProperty("title", "卡专区");
        result.addProperty("total", String.valueOf(cards.size()));
        result.add("cardList", list);
        return Reply.ok(result);
    }

    /** A home module's cards: a module names none of its own here, so all cards for sale (status 2 sold out). */
    private static Reply modularCards(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store.list("cards")) {
            JsonObject card = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("cardId", text(card, "cardId"));
            c.addProperty("title", text(card, "cardName"));
            c.addProperty("price", text(card, "price"));
            c.addProperty("memberPrice", text(card, "price"));
            c.addProperty("picUrl", "");
            c.addProperty("status", saleStatus(call.store, card));
            list.add(c);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(list.size()));
        result.add("modularItemList", page(call, list));
        return Reply.ok(result);
    }

    /** The custom card zone is built from page modules; the store sets up none. */
    private static Reply customCardZone(Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("title", "卡专区");
        result.addProperty("total", 0);
        result.addProperty("homeDataList", "[]");
        return Reply.ok(result);
    }

    private static Reply cardDetail(Call call) {
        JsonObject card = call.store.find("cards", "cardId", call.str("CardId"));
        if (card == null) {
            return Reply.warning("No such card");
        }
        JsonObject service = call.store.find("services", "serviceId", card.get("serviceId").getAsString());
        if (service == null) {
            return Reply.warning("The card holds no service on sale");
        }
        int stock = stock(call.store, card);
        JsonObject detail = new JsonObject();
        detail.addProperty("cardId", card.get("cardId").getAsString());
        detail.addProperty("title", card.get("cardName").getAsString());
        detail.addProperty("briefDesc", service.get("serviceName").getAsString() + " x" + card.get("times").getAsString());
        detail.addProperty("price", money(new BigDecimal(service.get("price").getAsString())
                .multiply(new BigDecimal(card.get("times").getAsString()))));
        detail.addProperty("memberPrice", card.get("price").getAsString());
        detail.addProperty("saleNum", String.valueOf(sold(call.store, card)));
        detail.addProperty("validDate", "购买后" + card.get("validDays").getAsString() + "天内有效");
        detail.addProperty("cardDetailUrl", "");
        detail.addProperty("stockCount", String.valueOf(stock));
        detail.add("picUrlList", new JsonArray());
        JsonObject use = new JsonObject();
        use.addProperty("serviceId", service.get("serviceId").getAsString());
        use.addProperty("serviceName", service.get("serviceName").getAsString());
        use.addProperty("times", card.get("times").getAsString());
        JsonArray uses = new JsonArray();
        uses.add(use);
        detail.add("cardCanUseServiceList", uses);
        detail.addProperty("status", stock > 0 ? "1" : "0");
        detail.addProperty("buttonTitle", stock > 0 ? "立即购买" : "已售罄");
        return Reply.ok(detail);
    }

    private static Reply cardServices(Call call) {
        JsonObject card = call.store.find("cards", "cardId", call.str("CardId"));
        if (card == null) {
            return Reply.warning("No such card");
        }
        JsonArray list = new JsonArray();
        JsonObject service = call.store.find("services", "serviceId", card.get("serviceId").getAsString());
        if (service != null) {
            JsonObject c = new JsonObject();
            c.addProperty("serviceId", service.get("serviceId").getAsString());
            c.addProperty("serviceName", service.get("serviceName").getAsString());
            c.addProperty("picUrl", "");
            c.addProperty("times", card.get("times").getAsString());
            c.addProperty("serviceValue", money(new BigDecimal(service.get("price").getAsString())
                    .multiply(new BigDecimal(card.get("times").getAsString()))));
            list.add(c);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(list.size()));
        result.add("cardCanUseServiceList", list);
        return Reply.ok(result);
    }

    // ---- helpers ----

    /** The order's state as the app's order screens number it. */
    static final int APP_WAIT_PAY = 1;
    static final int APP_CANCELLED = 2;
    static final int APP_USABLE = 3;
    static final int APP_DONE = 4;
    private static final String[] STATUS_TIPS = {"", "待付款", "已取消", "待使用", "已完成"};
    private static final String[] CODE_TITLES = {"待使用", "已使用", "退款中", "已退款"};

    private static int appStatus(JsonObject order) {
        if (order.get("status").getAsInt() == WAIT_PAY) {
            return APP_WAIT_PAY;
        }
        if (order.get("status").getAsInt() == CANCELLED) {
            return APP_CANCELLED;
        }
        for (JsonElement e : order.getAsJsonArray("codes")) {
            if (e.getAsJsonObject().get("status").getAsInt() == CODE_UNUSED) {
                return APP_USABLE;
            }
        }
        return APP_DONE;
    }

    /** The customer's service orders, newest first. */
    private static java.util.List<JsonObject> customerOrders(Call call) {
        java.util.List<JsonObject> orders = new java.util.ArrayList<>();
        for (JsonElement e : call.store.list("serviceOrders")) {
            if (e.getAsJsonObject().get("customerId").getAsInt() == call.integer("CustomerId")) {
                orders.add(0, e.getAsJsonObject());
            }
        }
        return orders;
    }


    /** A row of the order list; for a refund row, its refund's codes and amount. */
    private static JsonObject orderItem(Store store, JsonObject order, JsonObject refund) {
        JsonObject service = store.find("services", "serviceId", order.get("serviceId").getAsString());
        JsonObject shop = store.find("stores", "storeId", service.get("storeId").getAsString());
        int status = appStatus(order);
        JsonObject content = orderContent(service, order, "localItemId");
        JsonObject item = new JsonObject();
        item.addProperty("orderId", order.get("orderId").getAsString());
        item.addProperty("customerId", order.get("customerId").getAsString());
        item.addProperty("storeName", shop == null ? "" : shop.get("storeName").getAsString());
        item.addProperty("orderStatus", String.valueOf(status));
        if (refund == null) {
            item.addProperty("orderStatusTips", STATUS_TIPS[status]);
            item.addProperty("payment", order.get("payment").getAsString());
            item.addProperty("paymentTitle", "合计：¥" + order.get("payment").getAsString());
            item.addProperty("payButtonTitle", status == APP_WAIT_PAY ? "去支付" : "");
        } else {
            item.addProperty("moneyId", refund.get("moneyId").getAsString());
            item.addProperty("orderStatusTips", REFUND_TIPS[refund.get("status").getAsInt()]);
            item.addProperty("payment", refund.get("refundAmount").getAsString());
            item.addProperty("paymentTitle", "退款：¥" + refund.get("refundAmount").getAsString());
            content.addProperty("returnNum", String.valueOf(refund.getAsJsonArray("serviceCodeIds").size()));
        }
        JsonArray contents = new JsonArray();
        contents.add(content);
        item.add("itemList", contents);
        return item;
    }

    /** The booked service as a line of an order, its id under the given name. */
    private static JsonObject orderContent(JsonObject service, JsonObject order, String idName) {
        JsonObject content = new JsonObject();
        content.addProperty("itemOrderId", order.get("orderId").getAsString());
        content.addProperty(idName, service.get("serviceId").getAsString());
        content.addProperty("picPath", "");
        content.addProperty("title", service.get("serviceName").getAsString());
        content.addProperty("productSKU", order.get("date").getAsString() + " " + order.get("time").getAsString());
        content.addProperty("productPrice", service.get("price").getAsString());
        content.addProperty("num", order.get("itemNum").getAsString());
        return content;
    }

    /** A booking as a row of my services, numbered as the order screens number it. */
    private static JsonObject myService(Store store, JsonObject order) {
        JsonObject service = store.find("services", "serviceId", order.get("serviceId").getAsString());
        int status = appStatus(order);
        JsonObject row = new JsonObject();
        row.addProperty("orderId", order.get("orderId").getAsString());
        row.addProperty("serviceOrderDetailId", order.get("orderId").getAsString());
        row.addProperty("serviceId", service.get("serviceId").getAsString());
        row.addProperty("picUrl", "");
        row.addProperty("title", service.get("serviceName").getAsString());
        row.addProperty("skuInfo", service.get("serviceName").getAsString());
        row.addProperty("num", order.get("itemNum").getAsString());
        row.addProperty("orderStatus", String.valueOf(status));
        row.addProperty("orderStatusTips", STATUS_TIPS[status]);
        row.addProperty("date", order.get("date").getAsString() + " " + order.get("time").getAsString());
        row.addProperty("dateTips", "服务时间");
        row.addProperty("serviceTime", row.get("date").getAsString());
        row.addProperty("payButtonTitle", status == APP_WAIT_PAY ? "去支付" : "");
        JsonArray codes = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("codes")) {
            JsonObject code = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("serviceCode", code.get("serviceCode").getAsString());
            c.addProperty("status", code.get("status").getAsString());
            c.addProperty("statusTitle", CODE_TITLES[code.get("status").getAsInt()]);
            c.addProperty("serviceTime", row.get("date").getAsString());
            codes.add(c);
        }
        row.add("serviceCodeList", codes);
        row.addProperty("serviceOrderCode", orderCode(codes));
        return row;
    }

    /** The order's code: its first unused one, or its first once none is left to use. */
    private static String orderCode(JsonArray codes) {
        for (JsonElement code : codes) {
            if (code.getAsJsonObject().get("status").getAsInt() == CODE_UNUSED) {
                return code.getAsJsonObject().get("serviceCode").getAsString();
            }
        }
        return codes.get(0).getAsJsonObject().get("serviceCode").getAsString();
    }

    /** When an unpaid order's payment ends (PAY_MINUTES after it was placed), with the server's time. */
    private static void payDeadline(JsonObject reply, JsonObject order) {
        if (!text(order, "createDate").isEmpty()) {
            reply.addProperty("endPayTime", LocalDateTime.parse(text(order, "createDate"), TIME)
                    .plusMinutes(PAY_MINUTES).format(TIME));
            reply.addProperty("serverTime", LocalDateTime.now().format(TIME));
        }
    }

    private static JsonObject button(String name, String tag) {
        JsonObject button = new JsonObject();
        button.addProperty("buttonName", name);
        button.addProperty("buttonTag", tag);
        button.addProperty("textColor", "#333333");
        button.addProperty("borderColor", "#cccccc");
        return button;
    }

    private static JsonObject latestRefund(Store store, JsonObject order) {
        java.util.List<JsonObject> refunds = refundsOf(store, order);
        return refunds.isEmpty() ? null : refunds.get(refunds.size() - 1);
    }

    /** The refunds asked for the order, in the order they were asked. */
    private static java.util.List<JsonObject> refundsOf(Store store, JsonObject order) {
        java.util.List<JsonObject> refunds = new java.util.ArrayList<>();
        for (JsonElement e : store.list("serviceRefunds")) {
            if (e.getAsJsonObject().get("orderId").getAsInt() == order.get("orderId").getAsInt()) {
                refunds.add(e.getAsJsonObject());
            }
        }
        return refunds;
    }

    private static JsonObject refund(Call call) {
        JsonObject refund = call.store.find("serviceRefunds", "moneyId", call.str("MoneyId"));
        if (refund == null || refund.get("customerId").getAsInt() != call.integer("CustomerId")) {
            return null;
        }
        return refund;
    }

    private static int sold(Store store, JsonObject card) {
        int sold = 0;
        for (JsonElement e : store.list("customerCards")) {
            if (e.getAsJsonObject().get("cardId").getAsInt() == card.get("cardId").getAsInt()) {
                sold++;
            }
        }
        return sold;
    }

    /** The cards left for sale: the card's "stock" less those sold. */
    private static int stock(Store store, JsonObject card) {
        return Math.max(0, card.get("stock").getAsInt() - sold(store, card));
    }

    /** A card's sale status: "0" for sale, "2" sold out. */
    private static String saleStatus(Store store, JsonObject card) {
        return stock(store, card) > 0 ? "0" : "2";
    }

    private static int[] hours(JsonObject service) {
        int duration = service.get("durationMinutes").getAsInt();
        int last = CLOSE_HOUR - (duration + 59) / 60;
        int[] hours = new int[Math.max(0, last - OPEN_HOUR + 1)];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = OPEN_HOUR + i;
        }
        return hours;
    }

    private static int booked(Store store, JsonObject service, LocalDate day, int hour) {
        int people = 0;
        String time = LocalTime.of(hour, 0).format(HOUR);
        for (JsonElement e : store.list("serviceOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("status").getAsInt() != CANCELLED && o.get("serviceId").getAsInt() == service.get("serviceId").getAsInt()
                    && o.get("date").getAsString().equals(day.format(DAY)) && o.get("time").getAsString().equals(time)) {
                people += o.get("itemNum").getAsInt();
            }
        }
        return people;
    }

    private static boolean slotFree(Store store, JsonObject service, LocalDate day, int hour, int people, LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        if (day.isBefore(today) || !day.isBefore(today.plusDays(BOOKING_DAYS))) {
            return false;
        }
        if (!day.atTime(hour, 0).isAfter(now)) {
            return false;
        }
        return booked(store, service, day, hour) + people <= SLOT_CAPACITY;
    }

    private static String reason(Store store, JsonObject service, LocalDate day, int hour, LocalDateTime now) {
        return day.atTime(hour, 0).isAfter(now) ? "已约满" : "已过时";
    }

    /**
     * Why the call's date, time and number of people can't be booked; null when they can.
     */
    private static String unbookable(Call call, JsonObject service, int people) {
        if (people <= 0) {
            return "Book at least one person";
        }
        LocalDate day = day(call.str("Date"));
        int hour = -1;
        for (int h : hours(service)) {
            if (LocalTime.of(h, 0).format(HOUR).equals(call.str("Time").trim())) {
                hour = h;
            }
        }
        if (day == null || hour < 0) {
            return "No such booking time";
        }
        if (!slotFree(call.store, service, day, hour, people, LocalDateTime.now())) {
            return "Not enough places left at " + call.str("Time").trim() + " on " + day.format(DAY);
        }
        return null;
    }

    private static LocalDate day(String text) {
        String t = text.trim();
        if (t.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(t.substring(0, 10), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject order(Call call) {
        JsonObject order = call.store.find("serviceOrders", "orderId", call.str("OrderId"));
        if (order == null || order.get("customerId").getAsInt() != call.integer("CustomerId")) {
            return null;
        }
        return order;
    }

    /**
     * The order's codes named in the JSON array of code ids (numbers or texts).
     */
    private static java.util.List<JsonObject> pickedCodes(JsonObject order, String jsonIds) {
        java.util.List<JsonObject> picked = new java.util.ArrayList<>();
        JsonArray ids;
        try {
            ids = new JsonParser().parse(jsonIds).getAsJsonArray();
        } catch (RuntimeException e) {
            return picked;
        }
        for (JsonElement id : ids) {
            for (JsonElement e : order.getAsJsonArray("codes")) {
                if (e.getAsJsonObject().get("serviceCodeId").getAsString().equals(id.getAsString())) {
                    picked.add(e.getAsJsonObject());
                }
            }
        }
        return picked;
    }

    private static JsonObject customerCard(Call call) {
        JsonObject bought = call.store.find("customerCards", "cardNo", call.str("CardNo"));
        if (bought == null || bought.get("customerId").getAsInt() != call.integer("CustomerId")) {
            return null;
        }
        return bought;
    }

    private static int remaining(Store store, JsonObject bought, JsonObject card) {
        int used = 0;
        for (JsonElement e : store.list("cardConsumptions")) {
            JsonObject use = e.getAsJsonObject();
            if (use.get("cardNo").getAsString().equals(bought.get("cardNo").getAsString())) {
                used += use.get("times").getAsInt();
            }
        }
        return Math.max(0, card.get("times").getAsInt() - used);
    }

    static String phone(JsonObject customer) {
        JsonElement areaCode = customer.get("phoneAreaCode");
        return (areaCode == null || areaCode.getAsString().isEmpty() ? "86" : areaCode.getAsString())
                + "-" + customer.get("mobile").getAsString();
    }
}
