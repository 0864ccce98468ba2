package backend.parts;

import backend.Call;
import backend.Part;
import backend.Registry;
import backend.Reply;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in, home and discovery: the modules of a home or discover template (store list
 * "homeModules": {templateId, modules}), the stores near a location (distance computed from the
 * stores' coordinates), the stores the customer may switch to and the switch itself (kept as the
 * customer's storeId), whether the customer has a chat account, and the articles of a module
 * (store list "articles": {articleId, modularId, title, ...}).
 */
public final class HomePart implements Part {

    @Override
    public void register(Registry registry) {
        registry.on("EasySupport.GetCustomerHome", HomePart::templateModules);
        registry.on("EasySupport.GetCustomFoundList", HomePart::templateModules);
        registry.on("EasySupport.GetStoreListByLocation", HomePart::storesByLocation);
        registry.on("EasySupport.GetEnableSwitchStoreList", HomePart::switchStoreList);
        registry.on("EasySupport.SubmitSwitchStore", HomePart::switchStore);
        registry.on("EasySupport.IsExistIMAccount", HomePart::imAccount);
        registry.on("EasySupport.GetModularArticleList", HomePart::modularArticles);
    }

    /**
     * One page of a template's modules; homeDataList is the modules' JSON text, as the app parses
     * it.
     */
    private static Reply templateModules(Call call) {
        JsonObject template = call.store.find("homeModules", "templateId", call.str("TemplateId"));
        if (template == null) {
            return Reply.warning("No template has the id " + call.str("TemplateId"));
        }
        JsonArray modules = template.getAsJsonArray("modules");
        JsonArray page = page(modules, call.integer("PageIndex"), call.integer("PageSize"));
        JsonObject tab = call.store.find("templates", "templateId", call.str("TemplateId"));
        JsonObject result = new JsonObject();
        result.addProperty("homeDataList", page.toString());
        result.addProperty("total", modules.size());
        result.addProperty("deliveryTypeId", tab == null ? "0" : firstTab(tab, "deliveryTypeId"));
        result.addProperty("isShowShoppingCart", tab == null ? "0" : firstTab(tab, "isShowShoppingCart"));
        result.addProperty("title", tab == null ? "" : text(tab, "title"));
        result.addProperty("shareSubTitle", tab == null ? "" : text(tab, "shareSubTitle"));
        result.addProperty("distance", "");
        return Reply.ok(result);
    }

    /**
     * Stores ordered by distance from the given point (no point: store order), with the distance
     * in metres and as text.
     */
    private static Reply storesByLocation(Call call) {
        List<JsonObject> stores = storesNear(call);
        JsonArray list = new JsonArray();
        for (JsonObject store : stores) {
            JsonObject entry = new JsonObject();
            entry.addProperty("storeId", text(store, "storeId"));
            entry.addProperty("storeName", text(store, "storeName"));
            entry.addProperty("address", text(store, "address"));
            entry.addProperty("mobilePhone", text(store, "telephone"));
            entry.addProperty("lat", text(store, "latitude"));
            entry.addProperty("lng", text(store, "longitude"));
            entry.addProperty("tmallShopId", text(call.store.object("business"), "businessId"));
            entry.addProperty("distance", text(store, "distance"));
            entry.addProperty("distanceStr", text(store, "distanceStr"));
            list.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("list", page(list, call.integer("PageIndex"), call.integer("PageSize")));
        result.addProperty("total", list.size());
        return Reply.ok(result);
    }

    private static Reply switchStoreList(Call call) {
        JsonObject customer = customer(call);
        String currentStoreId = customer == null ? "" : text(customer, "storeId");
        JsonArray storeList = new JsonArray();
        JsonArray current = new JsonArray();
        for (JsonObject store : storesNear(call)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("storeId", text(store, "storeId"));
            entry.addProperty("storeName", text(store, "storeName"));
            entry.addProperty("distance", text(store, "distanceStr"));
            entry.addProperty("picUrl", "");
            entry.addProperty("isInDeliveryArea", 1);
            (text(store, "storeId").equals(currentStoreId) ? current : storeList).add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("serviceStoreList", current);
        result.add("storeList", storeList);
        result.addProperty("enableSwitchStoreTips", "");
        result.addProperty("total", storeList.size());
        return Reply.ok(result);
    }

    /**
     * Keeps the chosen store as the customer's store.
     */
    private static Reply switchStore(Call call) {
        JsonObject customer = customer(call);
        if (customer == null) {
            return Reply.warning("No customer has the id " + customerId(call));
        }
        JsonObject store = call.store.find("stores", "storeId", call.str("StoreId"));
        if (store == null) {
            return Reply.warning("No store has the id " + call.str("StoreId"));
        }
        customer.add("storeId", store.get("storeId"));
        JsonObject result = new JsonObject();
        result.addProperty("storeId", text(store, "storeId"));
        result.addProperty("storeName", text(store, "storeName"));
        return Reply.ok(result);
    }

    /**
     * The business has no chat service unless its isExistIMAccount says so.
     */
    private static Reply imAccount(Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("isExistIMAccount", text(call.store.object("business"), "isExistIMAccount"));
        return Reply.ok(result);
    }

    private static Reply modularArticles(Call call) {
        JsonArray articles = new JsonArray();
        for (JsonElement entry : call.store.list("articles")) {
            if (text(entry.getAsJsonObject(), "modularId").equals(call.str("ModularId"))) {
                articles.add(entry.deepCopy());
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", page(articles, call.integer("PageIndex"), call.integer("PageSize")));
        result.addProperty("total", articles.size());
        return Reply.ok(result);
    }

    /**
     * Copies of the stores, each with its distance from the body's Longitude/Latitude, nearest
     * first.
     */
    private static List<JsonObject> storesNear(Call call) {
        double lng = number(call.str("Longitude"));
        double lat = number(call.str("Latitude"));
        boolean hasPoint = !call.str("Longitude").isEmpty() && !call.str("Latitude").isEmpty()
                && (lng != 0 || lat != 0);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement entry : call.store.list("stores")) {
            JsonObject store = entry.getAsJsonObject().deepCopy();
            if (hasPoint) {
                double metres = metres(lat, lng, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
                store.addProperty("distance", Math.round(metres));
                store.addProperty("distanceStr", metres < 1000 ? Math.round(metres) + "m"
                        : String.format(Locale.US, "%.1fkm", metres / 1000));
            } else {
                store.addProperty("distance", "");
                store.addProperty("distanceStr", "");
            }
            stores.add(store);
        }
        if (hasPoint) {
            stores.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
        }
        return stores;
    }

    /**
     * Great-circle distance in metres.
     */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /**
     * Pages count from 1 (0 is taken as 1); a size of 0 gives everything.
     */
    private static JsonArray page(JsonArray all, int pageIndex, int pageSize) {
        if (pageSize <= 0) {
            return all;
        }
        int from = (Math.max(pageIndex, 1) - 1) * pageSize;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static String firstTab(JsonObject template, String field) {
        JsonArray tabs = template.getAsJsonArray("templateTabList");
        return tabs == null || tabs.size() == 0 ? "" : text(tabs.get(0).getAsJsonObject(), field);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int customerId(Call call) {
        return call.session != null ? call.session.customerId : call.integer("CustomerId");
    }

    private static JsonObject customer(Call call) {
        return call.store.find("customers", "customerId", String.valueOf(customerId(call)));
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
