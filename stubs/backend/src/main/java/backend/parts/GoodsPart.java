package backend.parts;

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
import java.util.Locale;

/**
 * Backend stand-in, goods: the category tree (list "categories", parentId 0 for the first level),
 * hot search words (list "hotSearchWords"), goods found by keyword and by category (list "goods",
 * with their "skus"), and favourites, kept in the list "favorites" as {customerId, itemId}.
 */
public final class GoodsPart implements Part {

    @Override
    public void register(Registry registry) {
        registry.on("EasySupport.GetItemCategoryList", GoodsPart::categoryList);
        registry.on("EasySupport.GetItemCategoryFilterList", GoodsPart::categoryFilterList);
        registry.on("EasySupport.GetHotSearchWordList", GoodsPart::hotSearchWords);
        registry.on("EasySupport.GetNewSearchProductListByKeyword", GoodsPart::searchByKeyword);
        registry.on("EasySupport.GetUpdateItemDetail", GoodsPart::itemDetail);
        registry.on("EasySupport.GetItemSkuInfo", GoodsPart::skuInfo);
        registry.on("EasySupport.GetItemCouponList", GoodsPart::itemCoupons);
        registry.on("EasySupport.GetItemPromotionTagInfo", GoodsPart::itemPromotionTags);
        registry.on("EasySupport.GetItemEvaluationInfo", GoodsPart::itemEvaluationInfo);
        registry.on("EasySupport.SubmitNewCustomerFavor", GoodsPart::submitFavor);
        registry.on("EasySupport.GetNewCustomerFavorList", GoodsPart::favorList);
    }

    /**
     * First-level categories with their second levels; a second level's children form its third
     * level.
     */
    private static Reply categoryList(Call call) {
        JsonArray categories = call.store.list("categories");
        JsonArray firstLevels = new JsonArray();
        for (JsonObject first : childrenOf(categories, "0")) {
            JsonObject firstLevel = new JsonObject();
            firstLevel.addProperty("firstLevelId", text(first, "categoryId"));
            firstLevel.addProperty("firstLevelName", text(first, "categoryName"));
            firstLevel.addProperty("isThirdLevel", "1");
            firstLevel.addProperty("advertisementType", "0");
            firstLevel.addProperty("bannerUrl", "");
            JsonArray secondLevels = new JsonArray();
            for (JsonObject second : childrenOf(categories, text(first, "categoryId"))) {
                JsonObject secondLevel = new JsonObject();
                secondLevel.addProperty("secondLevelId", text(second, "categoryId"));
                secondLevel.addProperty("secondLevelName", text(second, "categoryName"));
                secondLevel.addProperty("picUrl", "");
                JsonArray thirdLevels = new JsonArray();
                for (JsonObject third : childrenOf(categories, text(second, "categoryId"))) {
                    JsonObject thirdLevel = new JsonObject();
                    thirdLevel.addProperty("thirdLevelId", text(third, "categoryId"));
                    thirdLevel.addProperty("thirdLevelName", text(third, "categoryName"));
                    thirdLevel.addProperty("picUrl", "");
                    thirdLevels.add(thirdLevel);
                }
                secondLevel.add("thirdLevelList", thirdLevels);
                secondLevels.add(secondLevel);
            }
            firstLevel.add("secondLevelList", secondLevels);
            firstLevels.add(firstLevel);
        }
        JsonObject result = new JsonObject();
        result.add("firstLevelList", firstLevels);
        return Reply.ok(result);
    }

    /**
     * The first level holding the category CategoryLevelId (CategoryType 1, 2 or 3 for its level),
     * in the form the category page reads: for a first level all its second levels and their count
     * ("total"); for a second level with third levels (isThirdLevel 1) or for a third level only
     * the second level holding them; for a second level without, all second levels of its first.
     */
    private static Reply categoryFilterList(Call call) {
        JsonArray categories = call.store.list("categories");
        String levelId = call.str("CategoryLevelId");
        int level = call.integer("CategoryType");
        JsonObject category = call.store.find("categories", "categoryId", levelId);
        if (category == null || level < 1 || level > 3) {
            return Reply.warning("No category has the id " + levelId);
        }
        JsonObject second = level == 3 ? call.store.find("categories", "categoryId", text(category, "parentId")) : category;
        JsonObject first = level == 1 ? category : call.store.find("categories", "categoryId", text(second, "parentId"));
        boolean onlyTheSecond = level == 3 || (level == 2 && !childrenOf(categories, levelId).isEmpty());
        JsonArray secondLevels = new JsonArray();
        for (JsonObject each : onlyTheSecond ? java.util.Collections.singletonList(second) : childrenOf(categories, text(first, "categoryId"))) {
            JsonObject secondLevel = new JsonObject();
            secondLevel.addProperty("secondLevelId", text(each, "categoryId"));
            secondLevel.addProperty("secondLevelName", text(each, "categoryName"));
            JsonArray thirdLevels = new JsonArray();
            for (JsonObject third : childrenOf(categories, text(each, "categoryId"))) {
                JsonObject thirdLevel = new JsonObject();
                thirdLevel.addProperty("thirdLevelId", text(third, "categoryId"));
                thirdLevel.addProperty("thirdLevelName", text(third, "categoryName"));
                thirdLevels.add(thirdLevel);
            }
            secondLevel.add("thirdLevelList", thirdLevels);
            secondLevels.add(secondLevel);
        }
        JsonObject firstLevel = new JsonObject();
        firstLevel.addProperty("firstLevelId", text(first, "categoryId"));
        firstLevel.addProperty("firstLevelName", text(first, "categoryName"));
        firstLevel.addProperty("isThirdLevel", onlyTheSecond ? "1" : "0");
        firstLevel.addProperty("total", String.valueOf(secondLevels.size()));
        firstLevel.add("secondLevelList", secondLevels);
        JsonArray firstLevels = new JsonArray();
        firstLevels.add(firstLevel);
        JsonObject result = new JsonObject();
        result.add("firstLevelList", firstLevels);
        return Reply.ok(result);
    }

    private static Reply hotSearchWords(Call call) {
        JsonArray words = new JsonArray();
        for (JsonElement word : call.store.list("hotSearchWords")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("hotSearchWord", word.getAsString());
            words.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("hotSearchWordList", words);
        return Reply.ok(result);
    }

    /**
     * Goods whose title holds the keyword (any case) and, when JsonItemCategoryId names a category
     * (its most specific id that is not "0"), that lie in it or below it; one page of them. OrderType 1 sorts by price,
     * OrderTypeIndex 1 from the lowest, 0 from the highest.
     */
    private static Reply searchByKeyword(Call call) {
        String keyword = call.str("KeyWord").toLowerCase(Locale.ROOT);
        String categoryId = "";
        if (call.str("JsonItemCategoryId").startsWith("{")) {
            JsonObject info = new com.google.gson.JsonParser().parse(call.str("JsonItemCategoryId")).getAsJsonObject()
                    .getAsJsonArray("CategoryInfo").get(0).getAsJsonObject();
            for (String level : new String[]{"FirstCategoryId", "SecondCategoryId", "ThirdCategoryId"}) {
                String id = text(info, level);
                if (call.store.find("categories", "categoryId", id) != null) {
                    categoryId = id;
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : call.store.list("goods")) {
            JsonObject item = entry.getAsJsonObject();
            if (text(item, "title").toLowerCase(Locale.ROOT).contains(keyword)
                    && (categoryId.isEmpty() || inCategory(call, text(item, "categoryId"), categoryId))) {
                found.add(item);
            }
        }
        if (call.integer("OrderType") == 1) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(item -> Double.parseDouble(text(item, "price")));
            found.sort(call.integer("OrderTypeIndex") == 1 ? byPrice : byPrice.reversed());
        }
        JsonObject result = page(call, found, "localItems");
        result.add("cardList", new JsonArray());
        result.addProperty("isShowShoppingCart", 1);
        return Reply.ok(result);
    }

    /**
     * One goods (ItemId) for its detail page, with its SKUs and whether the customer keeps it as a
     * favourite (hasLike 1).
     */
    private static Reply itemDetail(Call call) {
        JsonObject item = call.store.find("goods", "itemId", call.str("ItemId"));
        if (item == null) {
            return Reply.warning("No goods have the id " + call.str("ItemId"));
        }
        JsonObject detail = skuBean(item);
        boolean liked = false;
        for (JsonElement entry : call.store.list("favorites")) {
            JsonObject favorite = entry.getAsJsonObject();
            liked |= text(favorite, "customerId").equals(String.valueOf(customerId(call)))
                    && text(favorite, "itemId").equals(text(item, "itemId"));
        }
        detail.addProperty("hasLike", liked ? "1" : "0");
        detail.addProperty("itemType", "1");
        detail.addProperty("brandId", text(item, "brandId"));
        detail.addProperty("brandName", text(item, "brandName"));
        detail.addProperty("storeId", text(item, "storeId"));
        detail.addProperty("isHasSku", item.getAsJsonArray("skus").size() > 1 ? 1 : 0);
        return Reply.ok(detail);
    }

    /**
     * The SKU choice of one goods (ItemId): one property "规格" whose values are its SKUs, the
     * property path of each SKU ("1:" and the SKU id), each SKU's price and stock, and the delivery.
     */
    private static Reply skuInfo(Call call) {
        JsonObject item = call.store.find("goods", "itemId", call.str("ItemId"));
        if (item == null) {
            return Reply.warning("No goods have the id " + call.str("ItemId"));
        }
        return Reply.ok(skuBean(item));
    }

    /**
     * The coupons that name the goods (their field itemId) and are still in stock are available;
     * those that name it with none left are not.
     */
    private static Reply itemCoupons(Call call) {
        JsonArray available = new JsonArray();
        JsonArray unavailable = new JsonArray();
        for (JsonElement entry : call.store.list("coupons")) {
            JsonObject coupon = entry.getAsJsonObject();
            if (text(coupon, "itemId").equals(call.str("LocalItemId"))) {
                (coupon.get("stock").getAsInt() > 0 ? available : unavailable).add(coupon);
            }
        }
        JsonObject result = new JsonObject();
        result.add("availableCouponList", available);
        result.add("inAvailableCouponList", unavailable);
        return Reply.ok(result);
    }

    /** The promotions (list "promotions") that name the goods in their field itemId. */
    private static Reply itemPromotionTags(Call call) {
        JsonArray tags = new JsonArray();
        for (JsonElement entry : call.store.list("promotions")) {
            if (text(entry.getAsJsonObject(), "itemId").equals(call.str("ItemId"))) {
                tags.add(entry);
            }
        }
        JsonObject result = new JsonObject();
        result.add("promotionTagList", tags);
        return Reply.ok(result);
    }

    /** The evaluations the customers left on the goods (list "evaluations", by localItemId). */
    private static Reply itemEvaluationInfo(Call call) {
        JsonArray evaluations = new JsonArray();
        for (JsonElement entry : call.store.list("evaluations")) {
            if (text(entry.getAsJsonObject(), "localItemId").equals(call.str("ItemId"))) {
                evaluations.add(entry);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("evaluationTotal", evaluations.size());
        result.add("evaluationList", evaluations);
        return Reply.ok(result);
    }

    private static JsonObject skuBean(JsonObject item) {
        JsonArray values = new JsonArray();
        JsonArray paths = new JsonArray();
        JsonArray infos = new JsonArray();
        int stock = 0;
        for (JsonElement entry : item.getAsJsonArray("skus")) {
            JsonObject sku = entry.getAsJsonObject();
            stock += sku.get("stock").getAsInt();
            JsonObject value = new JsonObject();
            value.addProperty("valueId", text(sku, "skuId"));
            value.addProperty("name", text(sku, "skuName"));
            value.addProperty("storeCount", text(sku, "stock"));
            values.add(value);
            JsonObject path = new JsonObject();
            path.addProperty("skuId", text(sku, "skuId"));
            path.addProperty("skuPropsGroup", "1:" + text(sku, "skuId"));
            paths.add(path);
            JsonObject info = new JsonObject();
            info.addProperty("skuId", text(sku, "skuId"));
            info.addProperty("valueName", text(sku, "skuName"));
            info.addProperty("price", text(sku, "price"));
            info.addProperty("memberPrice", text(sku, "price"));
            info.addProperty("quantity", text(sku, "stock"));
            info.addProperty("minItemBuyNum", "1");
            infos.add(info);
        }
        JsonObject prop = new JsonObject();
        prop.addProperty("propId", "1");
        prop.addProperty("propName", "规格");
        prop.add("values", values);
        JsonArray props = new JsonArray();
        props.add(prop);
        JsonObject bean = new JsonObject();
        bean.addProperty("localItemId", text(item, "itemId"));
        bean.addProperty("title", text(item, "title"));
        bean.addProperty("picUrl", text(item, "picUrl"));
        bean.addProperty("price", text(item, "originalPrice"));
        bean.addProperty("memberPrice", text(item, "price"));
        bean.addProperty("storeCount", String.valueOf(stock));
        bean.addProperty("minItemBuyNum", "1");
        bean.add("skuProps", props);
        bean.add("ppathIdMap", paths);
        bean.add("itemInfoList", infos);
        // Goods are sent from their store by express (delivery type 1).
        JsonObject express = new JsonObject();
        express.addProperty("deliveryTypeId", 1);
        express.addProperty("deliveryTypeName", "快递配送");
        express.addProperty("storeId", text(item, "storeId"));
        JsonArray deliveryTypes = new JsonArray();
        deliveryTypes.add(express);
        bean.add("deliveryTypeList", deliveryTypes);
        return bean;
    }

    /**
     * FavorType 1 keeps the goods as a favourite of the customer, 0 drops it.
     */
    private static Reply submitFavor(Call call) {
        String customerId = String.valueOf(customerId(call));
        String itemId = call.str("FavorTypeId");
        if (call.store.find("goods", "itemId", itemId) == null) {
            return Reply.warning("No goods have the id " + itemId);
        }
        JsonArray favorites = call.store.list("favorites");
        JsonObject existing = null;
        for (JsonElement entry : favorites) {
            JsonObject favorite = entry.getAsJsonObject();
            if (text(favorite, "customerId").equals(customerId) && text(favorite, "itemId").equals(itemId)) {
                existing = favorite;
            }
        }
        if (call.integer("FavorType") == 1) {
            if (existing == null) {
                JsonObject favorite = new JsonObject();
                favorite.addProperty("customerId", customerId);
                favorite.addProperty("itemId", itemId);
                favorites.add(favorite);
            }
        } else if (existing != null) {
            favorites.remove(existing);
        }
        return Reply.ok(new JsonObject());
    }

    private static Reply favorList(Call call) {
        String customerId = String.valueOf(customerId(call));
        List<JsonObject> liked = new ArrayList<>();
        for (JsonElement entry : call.store.list("favorites")) {
            JsonObject favorite = entry.getAsJsonObject();
            if (text(favorite, "customerId").equals(customerId)) {
                JsonObject item = call.store.find("goods", "itemId", text(favorite, "itemId"));
                if (item != null) {
                    liked.add(item);
                }
            }
        }
        return Reply.ok(page(call, liked, "easyAgentLikeItemModels"));
    }

    /**
     * The page PageIndex (from 1) of PageSize goods, in the app's goods form, with the total.
     */
    private static JsonObject page(Call call, List<JsonObject> goods, String listName) {
        int pageSize = call.integer("PageSize") > 0 ? call.integer("PageSize") : goods.size();
        int from = Math.max(0, (Math.max(1, call.integer("PageIndex")) - 1) * pageSize);
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(goods.size(), from + pageSize); i++) {
            items.add(goodsBean(goods.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", goods.size());
        result.add(listName, items);
        return result;
    }

    private static JsonObject goodsBean(JsonObject item) {
        int stock = 0;
        for (JsonElement sku : item.getAsJsonArray("skus")) {
            stock += sku.getAsJsonObject().get("stock").getAsInt();
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("localItemId", text(item, "itemId"));
        bean.addProperty("goodsName", text(item, "title"));
        bean.addProperty("picUrl", text(item, "picUrl"));
        bean.addProperty("memberPrice", text(item, "price"));
        bean.addProperty("salesPrice", text(item, "originalPrice"));
        bean.addProperty("storeId", text(item, "storeId"));
        bean.addProperty("storeCount", String.valueOf(stock));
        bean.addProperty("isHasSku", item.getAsJsonArray("skus").size() > 1 ? "1" : "0");
        return bean;
    }

    /** True when the category is the given one or lies below it. */
    private static boolean inCategory(Call call, String id, String ancestorId) {
        for (JsonObject category = call.store.find("categories", "categoryId", id); category != null;
                category = call.store.find("categories", "categoryId", text(category, "parentId"))) {
            if (text(category, "categoryId").equals(ancestorId)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> childrenOf(JsonArray categories, String parentId) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement entry : categories) {
            JsonObject category = entry.getAsJsonObject();
            if (text(category, "parentId").equals(parentId)) {
                children.add(category);
            }
        }
        return children;
    }

    private static int customerId(Call call) {
        return call.session != null ? call.session.customerId : call.integer("CustomerId");
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
