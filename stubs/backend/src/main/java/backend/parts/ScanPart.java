package backend.parts;

import static backend.parts.Parts.text;

import backend.Call;
import backend.Part;
import backend.Registry;
import backend.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, scan and buy in a store: the stores nearest first (by the customer's
 * position), the regions of a city (by its phone area code) and the goods a bar code names (the
 * goods' field barCode). The scan cart is the cart part's, kept per store. Ordering food: the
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
     * The stores of the region (all when none is named), with their distance in metres from the
     * position sent, nearest first, and the city they are in.
     */
    private static Reply storeList(Call call, boolean catering) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement entry : call.store.list("stores")) {
            JsonObject store = entry.getAsJsonObject();
            if (catering && !"1".equals(text(store, "isOpenCatering"))) {
                continue;
            }
            if (call.str("RegionCode").isEmpty() || call.str("RegionCode").equals(text(store, "regionCode"))) {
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
        JsonObject city = city(call, call.str("CityPhoneCode"));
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
