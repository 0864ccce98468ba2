package backend.parts;

import static backend.parts.Parts.customerId;
import static backend.parts.Parts.money;
import static backend.parts.Parts.text;

import backend.Call;
import backend.Part;
import backend.Registry;
import backend.Reply;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in, scan and buy in a store: the stores nearest first (by the customer's
 * position), the cities with stores, the regions of a city (by its phone area code) and the goods
 * a scanned code names (the goods' fields itemId, barCode, productCode). The scan cart is the cart
 * part's, kept per store; a paid scan-and-buy order becomes an in-store order. Ordering food: the
 * stores with isOpenCatering, a table's code (store and one of its tableNos) and the token the H5
 * shop opens with.
 */
public final class ScanPart implements Part {

    /** The store-list reply the app reads as: ordering food is not open. */
    static final String CATERING_NOT_OPEN = "002";

    @Override
    public void register(Registry registry) {
        registry.on("EasySupport.GetScanPurchaseStoreList", call -> storeList(call, false));
        registry.on("EasySupport.GetRegionListByCityPhoneCode", call -> {
            JsonObject city = city(call, call.str("CityPhoneCode"));
            if (city == null) {
                return Reply.warning("No city has the area code " + call.str("CityPhoneCode"));
            }
            JsonObject result = new JsonObject();
            result.add("regionList", city.get("regionList"));
            return Reply.ok(result);
        });
        registry.on("EasySupport.GetItemListByBarCode", ScanPart::goodsByBarCode);
        registry.on("EasySupport.GetScanPurchaseAreaList", call -> areaList(call, false));
        registry.on("EasySupport.GetCateringAreaList", call -> areaList(call, true));
        registry.on("EasySupport.GetItemInfo", call -> goodsInfo(call, "itemId", call.str("LocalItemId"), ""));
        registry.on("EasySupport.GetItemInfoByBarCode", call -> goodsInfo(call, "barCode", call.str("BarCode"), ""));
        registry.on("EasySupport.GetItemInfoByQrCode", call -> goodsInfo(call, "itemId", call.str("ItemId"), call.str("StoreNo")));
        registry.on("EasySupport.GetItemInfoByProductCode", call -> goodsInfo(call, "productCode", call.str("ProductCode"), call.str("StoreNo")));
        registry.on("EasySupport.GetScanPurchaseStatistics", call -> Reply.ok(statistics(storeLines(call, call.str("ScanPurchaseStoreId")))));
        registry.on("EasySupport.GetCateringStatistics", call -> Reply.ok(statistics(storeLines(call, call.str("CateringStoreId")))));
        registry.on("EasySupport.GetCateringCartItemList", ScanPart::cateringCart);
        registry.on("EasySupport.GetCateringStoreList", call -> storeList(call, true));
        registry.on("EasySupport.GetCateringRegionListByCityPhoneCode", call -> {
            JsonObject city = city(call, call.str("CityPhoneCode"));
            if (city == null) {
                return Reply.warning("No city has the area code " + call.str("CityPhoneCode"));
            }
            JsonObject result = new JsonObject();
            result.add("regionList", city.get("regionList"));
            return Reply.ok(result);
        });
        registry.on("EasySupport.GetCateringInfoByTableQrCode", call -> {
            JsonObject store = call.store.find("stores", "storeId", call.str("StoreNo"));
            if (store == null || !"1".equals(text(store, "isOpenCatering"))
                    || !store.has("tableNos") || !store.getAsJsonArray("tableNos").toString().contains("\"" + call.str("TableNo") + "\"")) {
                return Reply.warning("No such table");
            }
            JsonObject result = new JsonObject();
            result.addProperty("storeId", text(store, "storeId"));
            result.addProperty("tableNo", call.str("TableNo"));
            return Reply.ok(result);
        });
        // The H5 shop takes the customer's own session token.
        registry.on("EasySupport.GetAuthTokenInfo", call -> {
            JsonObject result = new JsonObject();
            result.addProperty("authToken", call.session == null ? "" : call.session.userToken);
            return Reply.ok(result);
        });
    }

    /**
     * The stores of the region (those of the city CityPhoneCode when none is named), with their
     * distance in metres from the position sent, nearest first, and the city they are in.
     */
    private static Reply storeList(Call call, boolean catering) {
        List<JsonObject> stores = new ArrayList<>();
        JsonObject city = city(call, call.str("CityPhoneCode"));
        for (JsonElement entry : call.store.list("stores")) {
            JsonObject store = entry.getAsJsonObject();
            if (catering && !"1".equals(text(store, "isOpenCatering"))) {
                continue;
            }
            if (call.str("RegionCode").isEmpty() ? city != null && inCity(city, store)
                    : call.str("RegionCode").equals(text(store, "regionCode"))) {
                JsonObject item = new JsonObject();
                item.addProperty("storeId", text(store, "storeId"));
                item.addProperty("storeName", text(store, "storeName"));
                item.addProperty("address", text(store, "address"));
                item.addProperty("picUrl", "");
                item.addProperty("businessStatusTips", "");
                item.addProperty("storeNameTips", "");
                item.addProperty("distance", distance(call, store));
                item.addProperty("openTableManage", store.has("openTableManage") && store.get("openTableManage").getAsBoolean());
                stores.add(item);
            }
        }
        if (catering && stores.isEmpty()) {
            return Reply.of(CATERING_NOT_OPEN, "No store takes food orders");
        }
        stores.sort(Comparator.comparingDouble(store -> store.get("distance").getAsString().isEmpty()
                ? Double.MAX_VALUE : store.get("distance").getAsDouble()));
        JsonArray storeList = new JsonArray();
        stores.forEach(storeList::add);
        JsonObject result = new JsonObject();
        result.add("storeList", storeList);
        result.addProperty("cityPhoneCode", call.str("CityPhoneCode"));
        result.addProperty("cityName", city == null ? "" : text(city, "cityName"));
        result.addProperty("regionCode", call.str("RegionCode"));
        return Reply.ok(result);
    }

    /** Metres between the position sent and the store ("" without a position). */
    private static String distance(Call call, JsonObject store) {
        if (call.str("Longitude").isEmpty() || call.str("Latitude").isEmpty()) {
            return "";
        }
        double lat1 = Math.toRadians(Double.parseDouble(call.str("Latitude")));
        double lat2 = Math.toRadians(store.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(store.get("longitude").getAsDouble() - Double.parseDouble(call.str("Longitude")));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(a))));
    }

    private static Reply goodsByBarCode(Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement entry : call.store.list("goods")) {
            JsonObject goods = entry.getAsJsonObject();
            if (!call.str("BarCode").isEmpty() && call.str("BarCode").equals(text(goods, "barCode"))) {
                JsonObject item = new JsonObject();
                item.addProperty("localItemId", text(goods, "itemId"));
                item.addProperty("title", text(goods, "title"));
                item.addProperty("memberPrice", text(goods, "price"));
                item.addProperty("picUrl", text(goods, "picUrl"));
                item.addProperty("itemStatus", "1");
                items.add(item);
            }
        }
        if (items.size() == 0) {
            return Reply.warning("No goods have the bar code " + call.str("BarCode"));
        }
        JsonObject result = new JsonObject();
        result.add("itemList", items);
        return Reply.ok(result);
    }

    /**
     * The provinces and cities (with their regions) that have a store, or a store taking food
     * orders.
     */
    private static Reply areaList(Call call, boolean catering) {
        JsonArray areaList = new JsonArray();
        for (JsonElement entry : call.store.list("regions")) {
            JsonArray cityList = new JsonArray();
            for (JsonElement city : entry.getAsJsonObject().getAsJsonArray("cityList")) {
                if (hasStore(call, city.getAsJsonObject(), catering)) {
                    cityList.add(city);
                }
            }
            if (cityList.size() > 0) {
                JsonObject province = entry.getAsJsonObject().deepCopy();
                province.add("cityList", cityList);
                areaList.add(province);
            }
        }
        JsonObject result = new JsonObject();
        result.add("areaList", areaList);
        return Reply.ok(result);
    }

    private static boolean hasStore(Call call, JsonObject city, boolean catering) {
        for (JsonElement entry : call.store.list("stores")) {
            JsonObject store = entry.getAsJsonObject();
            if (inCity(city, store) && (!catering || "1".equals(text(store, "isOpenCatering")))) {
                return true;
            }
        }
        return false;
    }

    /** True when the store lies in one of the city's regions. */
    private static boolean inCity(JsonObject city, JsonObject store) {
        for (JsonElement region : city.getAsJsonArray("regionList")) {
            if (text(region.getAsJsonObject(), "regionCode").equals(text(store, "regionCode"))) {
                return true;
            }
        }
        return false;
    }

    /** The goods whose field has that value, in the store named (the goods' own when none is). */
    private static Reply goodsInfo(Call call, String field, String value, String storeId) {
        JsonObject goods = value.isEmpty() ? null : call.store.find("goods", field, value);
        if (goods == null) {
            return Reply.warning("No goods have the " + field + " " + value);
        }
        if (!storeId.isEmpty() && call.store.find("stores", "storeId", storeId) == null) {
            return Reply.warning("No store has the number " + storeId);
        }
        JsonObject result = new JsonObject();
        result.addProperty("localItemId", text(goods, "itemId"));
        result.addProperty("storeId", storeId.isEmpty() ? text(goods, "storeId") : storeId);
        result.addProperty("title", text(goods, "title"));
        result.addProperty("memberPrice", text(goods, "price"));
        result.addProperty("picUrl", text(goods, "picUrl"));
        return Reply.ok(result);
    }

    /** The customer's cart lines kept for that store (the cart part's "cartItems"). */
    private static List<JsonObject> storeLines(Call call, String storeId) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement entry : call.store.list("cartItems")) {
            JsonObject line = entry.getAsJsonObject();
            if (text(line, "customerId").equals(String.valueOf(customerId(call))) && !storeId.isEmpty()
                    && storeId.equals(text(line, "scanPurchaseStoreId"))) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The count and amount of the lines. */
    private static JsonObject statistics(List<JsonObject> lines) {
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            count += line.get("num").getAsInt();
            total = total.add(new BigDecimal(text(line, "price")).multiply(new BigDecimal(line.get("num").getAsInt())));
        }
        JsonObject result = new JsonObject();
        result.addProperty("shopCartNum", String.valueOf(count));
        result.addProperty("totalAmount", money(total));
        result.addProperty("totalOriginalAmount", money(total));
        result.addProperty("processingAmount", "0.00");
        return result;
    }

    /** The catering store's cart: its lines in one group, with the count and amount. */
    private static Reply cateringCart(Call call) {
        List<JsonObject> lines = storeLines(call, call.str("CateringStoreId"));
        JsonObject statistics = statistics(lines);
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject item = line.deepCopy();
            item.addProperty("itemNum", line.get("num").getAsString());
            item.addProperty("memberPrice", text(line, "price"));
            items.add(item);
        }
        JsonObject activity = new JsonObject();
        activity.addProperty("cartActivityItemType", "0");
        activity.add("cartItemList", items);
        JsonObject cart = new JsonObject();
        cart.addProperty("cartItemTradeType", "0");
        cart.add("cartActivityItemList", new JsonArray());
        cart.getAsJsonArray("cartActivityItemList").add(activity);
        cart.addProperty("itemTotalNum", statistics.get("shopCartNum").getAsString());
        cart.add("itemTotalAmount", statistics.get("totalAmount"));
        cart.add("totalAmount", statistics.get("totalAmount"));
        JsonArray carts = new JsonArray();
        if (items.size() > 0) {
            carts.add(cart);
        }
        JsonObject result = new JsonObject();
        result.add("cartNum", statistics.get("shopCartNum"));
        result.add("shoppingCartList", carts);
        return Reply.ok(result);
    }

    /**
     * A scan-and-buy order (isScanPurchaseOrder 1) is paid: it becomes an in-store order of its
     * store ("storeOrders", read by OrderPart) with its lines. CartPart calls it where it pays.
     */
    static void scanOrderPaid(Store store, JsonObject order) {
        if (!"1".equals(text(order, "isScanPurchaseOrder"))) {
            return;
        }
        JsonObject shop = store.find("stores", "storeId", text(order, "storeId"));
        JsonArray items = new JsonArray();
        for (JsonElement line : order.getAsJsonArray("itemList")) {
            JsonObject item = line.getAsJsonObject().deepCopy();
            item.add("itemNum", item.get("num"));
            item.add("originalPrice", item.get("productPrice"));
            item.add("storeId", order.get("storeId"));
            items.add(item);
        }
        JsonObject storeOrder = new JsonObject();
        storeOrder.addProperty("recordId", store.nextId("storeOrders", "recordId"));
        storeOrder.add("customerId", order.get("customerId"));
        storeOrder.add("storeId", order.get("storeId"));
        storeOrder.addProperty("storeName", shop == null ? "" : text(shop, "storeName"));
        storeOrder.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        storeOrder.addProperty("status", "已完成");
        storeOrder.add("consumpMoney", order.get("payment"));
        storeOrder.add("accountAmount", String.valueOf(CartPart.PAY_BALANCE).equals(text(order, "payType")) ? order.get("payment") : new JsonPrimitive("0.00"));
        storeOrder.addProperty("discountAmount", "0.00");
        storeOrder.addProperty("integralNum", 0);
        storeOrder.add("taobaoTradeId", order.get("orderNo"));
        storeOrder.add("itemList", items);
        store.list("storeOrders").add(storeOrder);
    }

    /** The city of the store's region list with that phone area code. */
    static JsonObject city(Call call, String phoneCode) {
        for (JsonElement province : call.store.list("regions")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cityList")) {
                if (text(city.getAsJsonObject(), "phoneAreaCode").equals(phoneCode)) {
                    return city.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
