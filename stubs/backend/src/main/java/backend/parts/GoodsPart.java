package backend.parts;

import static backend.parts.Parts.text;
import static backend.parts.Parts.customerId;
import static backend.parts.Parts.page;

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
 * with their "skus"), and favourites, kept in the list "favorites" as {customerId, itemId}; brands
 * (list "brands", grouped by brandClassId) and the brands kept ("brandFavorites"), goods modules
 * ("goodsModules"), and cart lines put in from the take-away, 3-hour and next-day screens.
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
        registry.on("EasySupport.GetItemPromotionTagInfo", call -> itemRows(call, "promotions", "promotionTagList"));
        registry.on("EasySupport.GetItemEvaluationInfo", GoodsPart::itemEvaluationInfo);
        registry.on("EasySupport.SubmitNewCustomerFavor", GoodsPart::submitFavor);
        registry.on("EasySupport.GetNewCustomerFavorList", GoodsPart::favorList);
        registry.on("EasySupport.GetItemEvaluationList", GoodsPart::itemEvaluationList);
        registry.on("EasySupport.GetCountryItemList", GoodsPart::countryItemList);
        registry.on("EasySupport.GetBrandItemList", GoodsPart::brandItemList);
        registry.on("EasySupport.GetSupplierItemList", GoodsPart::supplierItemList);
        registry.on("EasySupport.GetPromotionItemList", GoodsPart::promotionItemList);
        registry.on("EasySupport.GetFullReduceItemList", GoodsPart::fullReduceItemList);
        registry.on("EasySupport.GetNOptionalPromotionItemList", GoodsPart::optionalPromotionItemList);
        registry.on("EasySupport.GetItemPackageList", GoodsPart::itemPackageList);
        registry.on("EasySupport.GetTakeAwayFormItemList", GoodsPart::takeAwayItemList);
        registry.on("EasySupport.GetNextDayServiceItemList", GoodsPart::nextDayServiceItemList);
        registry.on("EasySupport.GetQuickDeliveryItemList", GoodsPart::quickDeliveryItemList);
        registry.on("EasySupport.GetPackageItemList", GoodsPart::packageItemList);
        registry.on("EasySupport.GetCustomerProTypeList", GoodsPart::proTypeList);
        registry.on("EasySupport.GetNewCustomerProductList", GoodsPart::customerProductList);
        registry.on("EasySupport.GetBrandClassList", GoodsPart::brandClassList);
        registry.on("EasySupport.GetAllBrandList", GoodsPart::allBrandList);
        registry.on("EasySupport.GetItemBrandFilterList", GoodsPart::brandFilterList);
        registry.on("EasySupport.GetSupplierList", call -> Reply.ok(listOf("supplierList", call.store.list("suppliers"))));
        registry.on("EasySupport.SubmitBrandFavor", GoodsPart::submitBrandFavor);
        registry.on("EasySupport.GetBrandFavorList", GoodsPart::brandFavorList);
        registry.on("EasySupport.GetDynamicFavorList", GoodsPart::dynamicFavorList);
        registry.on("EasySupport.GetServiceFavorList", GoodsPart::serviceFavorList);
        registry.on("EasySupport.GetTakeAwayFormItemListByKeyWord", GoodsPart::takeAwaySearch);
        registry.on("EasySupport.GetTakeAwayFormCartItemCountInfo", GoodsPart::takeAwayCartCount);
        registry.on("EasySupport.GetBrandCategoryFilterList", call -> zoneCategories(call, goodsWith(call, "brandId", call.str("BrandId"))));
        registry.on("EasySupport.GetSupplierCategoryFilterList", call -> zoneCategories(call, goodsWith(call, "supplierId", call.str("SupplierId"))));
        registry.on("EasySupport.GetQuickDeliveryCategoryFilterList", call -> zoneCategories(call, goodsOf(call, call.store.object("quickDelivery"))));
        registry.on("EasySupport.GetNextDayServiceCategoryFilterList", call -> zoneCategories(call, goodsOf(call, call.store.object("nextDayService"))));
        registry.on("EasySupport.GetQuickDeliveryStatistics", call -> zoneCart(call, call.store.object("quickDelivery")));
        registry.on("EasySupport.GetNextDayServiceStatistics", call -> zoneCart(call, call.store.object("nextDayService")));
        registry.on("EasySupport.GetNextDayServiceAreaList", GoodsPart::nextDayAreaList);
        registry.on("EasySupport.GetIsSupportNextDayService", GoodsPart::nextDaySupport);
        registry.on("EasySupport.SubmitItemCoupon", GoodsPart::submitItemCoupon);
        registry.on("EasySupport.GetItemPackageInfo", GoodsPart::itemPackageInfo);
        registry.on("EasySupport.SubmitBuyPackageItem", GoodsPart::submitBuyPackageItem);
        registry.on("EasySupport.GetItemGroupListInfo", GoodsPart::itemGroupList);
        registry.on("EasySupport.GetItemLabelListInfo", call -> itemRows(call, "itemLabels", "itemLabelList"));
        registry.on("EasySupport.GetItemTipsListInfo", call -> itemRows(call, "itemTips", "itemServiceTipsList"));
        registry.on("EasySupport.GetItemLiveInfo", GoodsPart::itemLiveInfo);
        registry.on("EasySupport.GetModularItemList", GoodsPart::modularItemList);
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
        String categoryId = chosenCategory(call);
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
        JsonObject result = goodsPage(call, found, "localItems");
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
        JsonObject detail = skuBean(call, item);
        boolean liked = false;
        for (JsonElement entry : call.store.list("favorites")) {
            JsonObject favorite = entry.getAsJsonObject();
            liked |= text(favorite, "customerId").equals(String.valueOf(customerId(call)))
                    && text(favorite, "itemId").equals(text(item, "itemId"));
        }
        detail.addProperty("hasLike", liked ? "1" : "0");
        detail.addProperty("itemType", "1");
        // Goods in a group-on activity carry it (skuBean: its id and group price), with its size,
        // its type, what its paid orders bought, its end and the groups forming in it.
        JsonObject activity = groupActivityOf(call, text(item, "itemId"));
        if (activity != null) {
            detail.addProperty("groupNum", text(activity, "groupNum"));
            detail.addProperty("groupType", text(activity, "groupType"));
            detail.addProperty("saleNum", String.valueOf(MarketingPart.groupSold(call.store, text(activity, "groupActivityId"))));
            detail.addProperty("groupEndTime", text(activity, "endTime"));
            detail.addProperty("serverTime", now());
            detail.add("groupList", openGroups(call, text(item, "itemId")));
        }
        detail.addProperty("brandId", text(item, "brandId"));
        detail.addProperty("brandName", text(item, "brandName"));
        JsonObject brand = call.store.find("brands", "brandId", text(item, "brandId"));
        detail.addProperty("brandLogo", brand == null ? "" : text(brand, "brandLogo"));
        detail.addProperty("brandItemNum", String.valueOf(goodsWith(call, "brandId", text(item, "brandId")).size()));
        // the goods' supplier (1: its zone shows)
        JsonObject supplier = call.store.find("suppliers", "supplierId", text(item, "supplierId"));
        detail.addProperty("isShowSupplierZone", supplier == null ? 0 : 1);
        detail.addProperty("supplierId", supplier == null ? "" : text(supplier, "supplierId"));
        detail.addProperty("supplierName", supplier == null ? "" : text(supplier, "supplierName"));
        detail.addProperty("storeId", text(item, "storeId"));
        detail.addProperty("businessId", text(call.store.object("business"), "businessId"));
        detail.addProperty("isHasSku", item.getAsJsonArray("skus").size() > 1 ? 1 : 0);
        detail.addProperty("isShowPackageItem", packagesOf(call, text(item, "itemId")).isEmpty() ? 0 : 1);
        MarketingPart.bargainPrice(call, detail);
        return Reply.ok(detail);
    }

    /**
     * The SKU choice of one goods (ItemId): one property "规格" whose values are its SKUs, the
     * property path of each SKU ("1:" and the SKU id), each SKU's price and stock, and the delivery;
     * with BargainId, the bargain's price.
     */
    private static Reply skuInfo(Call call) {
        JsonObject item = call.store.find("goods", "itemId", call.str("ItemId"));
        if (item == null) {
            return Reply.warning("No goods have the id " + call.str("ItemId"));
        }
        JsonObject bean = skuBean(call, item);
        MarketingPart.bargainPrice(call, bean);
        return Reply.ok(bean);
    }

    /**
     * The coupons that name the goods (their field itemIds), in the coupon list's form (isRecive 1
     * once the customer took one): those still in stock are available, those with none left not.
     */
    private static Reply itemCoupons(Call call) {
        JsonArray available = new JsonArray();
        JsonArray unavailable = new JsonArray();
        for (JsonElement entry : call.store.list("coupons")) {
            JsonObject coupon = entry.getAsJsonObject();
            if (names(coupon, "itemIds", call.str("LocalItemId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("recordId", text(coupon, "couponId"));
                row.addProperty("title", text(coupon, "title"));
                // the chips read a type 3 or 5 coupon's couponTitle, a type 1 or 4's couponName
                row.addProperty("couponTitle", text(coupon, "title"));
                row.addProperty("couponName", text(coupon, "title"));
                row.addProperty("couponType", text(coupon, "couponType"));
                // a whole number, as the type 1 chip reads it (Integer.valueOf)
                row.addProperty("couponValue", text(coupon, coupon.has("money") ? "money" : "discount").replaceAll("\\.0+$", ""));
                row.addProperty("startTime", text(coupon, "beginTime"));
                row.addProperty("endTime", text(coupon, "endTime"));
                row.addProperty("remainNum", text(coupon, "stock"));
                row.addProperty("isRecive", taken(call, coupon) ? "1" : "0");
                // the condition, as my coupons send it; an unusable row's reason
                row.addProperty("subTitle", "满" + text(coupon, "fullMoney") + "可用");
                row.addProperty("useRangeTips", coupon.get("stock").getAsInt() > 0 ? "" : "优惠券已领完");
                (coupon.get("stock").getAsInt() > 0 ? available : unavailable).add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("availableCouponList", available);
        result.add("inAvailableCouponList", unavailable);
        return Reply.ok(result);
    }

    /**
     * The rows of the list (promotions, labels, service tips) that name the goods ItemId in their
     * field itemId.
     */
    private static Reply itemRows(Call call, String list, String resultName) {
        JsonArray rows = new JsonArray();
        for (JsonElement entry : call.store.list(list)) {
            if (text(entry.getAsJsonObject(), "itemId").equals(call.str("ItemId"))) {
                rows.add(entry);
            }
        }
        return Reply.ok(listOf(resultName, rows));
    }

    /**
     * The evaluations the customers left on the goods (list "evaluations", by localItemId), newest
     * first, in the review list's form, and the tip the page shows while there are none.
     */
    private static Reply itemEvaluationInfo(Call call) {
        JsonArray evaluations = new JsonArray();
        JsonArray stored = call.store.list("evaluations");
        for (int i = stored.size() - 1; i >= 0; i--) {
            if (text(stored.get(i).getAsJsonObject(), "localItemId").equals(call.str("ItemId"))) {
                evaluations.add(evaluationRow(call, stored.get(i).getAsJsonObject()));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("evaluationTotal", evaluations.size());
        result.addProperty("evaluationTips", "暂无评价");
        result.add("evaluationList", evaluations);
        return Reply.ok(result);
    }

    /** One page of the goods from the country CountryId (list "countries"), titled by its name. */
    private static Reply countryItemList(Call call) {
        JsonObject country = call.store.find("countries", "countryId", call.str("CountryId"));
        if (country == null) {
            return Reply.warning("No country has the id " + call.str("CountryId"));
        }
        JsonObject result = goodsPage(call, goodsWith(call, "countryId", call.str("CountryId")), "countryItemList");
        result.addProperty("countryTitle", text(country, "countryName"));
        result.addProperty("isShowShoppingCart", "1");
        return Reply.ok(result);
    }

    /**
     * One page of the goods of the brand BrandId (goods' brandId and brandName) in the category
     * JsonItemCategoryId chooses, OrderType 3 by price; isFavorBrand 1 when the customer keeps the
     * brand (list "brandFavorites" of {customerId, brandId}).
     */
    private static Reply brandItemList(Call call) {
        List<JsonObject> goods = byPrice(call, goodsWith(call, "brandId", call.str("BrandId")));
        if (goods.isEmpty()) {
            return Reply.warning("No goods have the brand " + call.str("BrandId"));
        }
        boolean favor = false;
        for (JsonElement entry : call.store.list("brandFavorites")) {
            favor |= text(entry.getAsJsonObject(), "customerId").equals(String.valueOf(customerId(call)))
                    && text(entry.getAsJsonObject(), "brandId").equals(call.str("BrandId"));
        }
        JsonObject result = goodsPage(call, inChosenCategory(call, goods), "itemList");
        result.addProperty("brandId", call.str("BrandId"));
        result.addProperty("brandName", text(goods.get(0), "brandName"));
        result.addProperty("isFavorBrand", favor ? "1" : "0");
        result.addProperty("isShowShoppingCart", "1");
        result.addProperty("totalItemNum", String.valueOf(goods.size()));
        return Reply.ok(result);
    }

    /**
     * One page of the goods of the supplier SupplierId (list "suppliers") in the category
     * JsonItemCategoryId chooses, with its name.
     */
    private static Reply supplierItemList(Call call) {
        JsonObject supplier = call.store.find("suppliers", "supplierId", call.str("SupplierId"));
        if (supplier == null) {
            return Reply.warning("No supplier has the id " + call.str("SupplierId"));
        }
        JsonObject result = goodsPage(call, byPrice(call, inChosenCategory(call, goodsWith(call, "supplierId", call.str("SupplierId")))), "itemList");
        result.addProperty("supplierName", text(supplier, "supplierName"));
        result.addProperty("isShowShoppingCart", "1");
        return Reply.ok(result);
    }

    /**
     * One page of the goods of the time-limited discount PromotionId (list "discountPromotions"):
     * its status from the server time (1 not started, 2 on, 4 ended), and each goods' discount
     * price and the share of its limit sold so far (item status 2 when all are sold).
     */
    private static Reply promotionItemList(Call call) {
        JsonObject promotion = call.store.find("discountPromotions", "promotionId", call.str("PromotionId"));
        if (promotion == null) {
            return Reply.warning("No promotion has the id " + call.str("PromotionId"));
        }
        String now = now();
        int status = now.compareTo(text(promotion, "startTime")) < 0 ? 1 : now.compareTo(text(promotion, "endTime")) < 0 ? 2 : 4;
        JsonArray rows = promotion.getAsJsonArray("items");
        int pageSize = call.integer("PageSize") > 0 ? call.integer("PageSize") : rows.size();
        int from = (Math.max(1, call.integer("PageIndex")) - 1) * pageSize;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + pageSize); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            JsonObject item = call.store.find("goods", "itemId", text(row, "itemId"));
            int percent = row.get("soldNum").getAsInt() * 100 / row.get("limitNum").getAsInt();
            JsonObject bean = goodsBean(call, item);
            bean.addProperty("price", text(item, "price"));
            bean.addProperty("memberPrice", text(row, "promotionPrice"));
            bean.addProperty("itemStatus", percent >= 100 ? 2 : 0);
            bean.addProperty("itemTradeType", 0);
            bean.addProperty("limitItemNum", text(row, "limitNum"));
            bean.addProperty("percent", String.valueOf(percent));
            bean.addProperty("percentLabel", "已抢" + percent + "%");
            items.add(bean);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.addProperty("promotionId", promotion.get("promotionId").getAsInt());
        result.addProperty("promotionName", text(promotion, "promotionName"));
        result.addProperty("promotionTag", text(promotion, "promotionTag"));
        result.addProperty("promotionStatus", status);
        result.addProperty("isShowPromotionTime", 1);
        result.addProperty("startTime", text(promotion, "startTime"));
        result.addProperty("endTime", text(promotion, "endTime"));
        result.addProperty("serverTime", now);
        result.addProperty("isShowShoppingCart", 1);
        result.add("itemList", items);
        return Reply.ok(result);
    }

    /**
     * The take-away menu: one page of the goods in the category of JsonItemCategoryId (its most
     * specific id that is not "0"; all goods when none), OrderType 2 by price (OrderTypeIndex 1
     * from the lowest, 0 from the highest), else in the store's order.
     */
    private static Reply takeAwayItemList(Call call) {
        String categoryId = "";
        if (call.str("JsonItemCategoryId").trim().startsWith("{")) {
            JsonObject info = new com.google.gson.JsonParser().parse(call.str("JsonItemCategoryId")).getAsJsonObject()
                    .getAsJsonArray("CategoryInfo").get(0).getAsJsonObject();
            for (String level : new String[]{"FirstCategoryId", "SecondCategoryId", "ThirdCategoryId"}) {
                if (call.store.find("categories", "categoryId", text(info, level)) != null) {
                    categoryId = text(info, level);
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : call.store.list("goods")) {
            JsonObject item = entry.getAsJsonObject();
            if (categoryId.isEmpty() || inCategory(call, text(item, "categoryId"), categoryId)) {
                found.add(item);
            }
        }
        if (call.integer("OrderType") == 2) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(item -> Double.parseDouble(text(item, "price")));
            found.sort(call.integer("OrderTypeIndex") == 1 ? byPrice : byPrice.reversed());
        }
        JsonObject result = goodsPage(call, found, "itemList");
        result.addProperty("isShowShoppingCart", 1);
        return Reply.ok(result);
    }

    /**
     * The next-day delivery zone (object "nextDayService": the regions it serves and its goods):
     * the served region RegionCode the page picked; with none, the customer's default address when
     * there is one, and whether it is served, and the zone's first region. Its goods, one page, in
     * the category of JsonItemCategoryId and holding the KeyWord.
     */
    private static Reply nextDayServiceItemList(Call call) {
        JsonObject service = call.store.object("nextDayService");
        JsonArray served = service.getAsJsonArray("regionCodes");
        JsonObject result = new JsonObject();
        // the served region the zone's page picked (RegionCode), if any
        boolean picked = names(service, "regionCodes", call.str("RegionCode"));
        JsonObject address = null;
        for (JsonElement entry : call.store.list("addresses")) {
            if (text(entry.getAsJsonObject(), "customerId").equals(String.valueOf(customerId(call)))
                    && "1".equals(text(entry.getAsJsonObject(), "isDefault"))) {
                address = entry.getAsJsonObject();
            }
        }
        if (address != null && !picked) {
            result.addProperty("nextDayIsSetCustomerAddress", 1);
            result.addProperty("nextDayIsCustomerRange", served.contains(address.get("regionCode")) ? 1 : 0);
            result.addProperty("nextDayCustomerRegionCode", text(address, "regionCode"));
            result.addProperty("nextDayCustomerProvinceName", text(address, "provinceName"));
            result.addProperty("nextDayCustomerCityName", text(address, "cityName"));
            result.addProperty("nextDayCustomerRegionName", text(address, "regionName"));
        }
        String first = picked ? call.str("RegionCode") : served.get(0).getAsString();
        for (JsonElement province : call.store.list("regions")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cityList")) {
                for (JsonElement region : city.getAsJsonObject().getAsJsonArray("regionList")) {
                    if (text(region.getAsJsonObject(), "regionCode").equals(first)) {
                        result.addProperty("nextDayIsSetDefaultAddress", 1);
                        result.addProperty("nextDayIsRange", 1);
                        result.addProperty("nextDayRegionCode", first);
                        result.addProperty("nextDayProvinceName", text(province.getAsJsonObject(), "provinceName"));
                        result.addProperty("nextDayCityName", text(city.getAsJsonObject(), "cityName"));
                        result.addProperty("nextDayRegionName", text(region.getAsJsonObject(), "regionName"));
                    }
                }
            }
        }
        String categoryId = "";
        if (call.str("JsonItemCategoryId").trim().startsWith("{")) {
            JsonObject info = new com.google.gson.JsonParser().parse(call.str("JsonItemCategoryId")).getAsJsonObject()
                    .getAsJsonArray("CategoryInfo").get(0).getAsJsonObject();
            for (String level : new String[]{"FirstCategoryId", "SecondCategoryId", "ThirdCategoryId"}) {
                if (call.store.find("categories", "categoryId", text(info, level)) != null) {
                    categoryId = text(info, level);
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : service.getAsJsonArray("itemIds")) {
            JsonObject item = call.store.find("goods", "itemId", id.getAsString());
            if (item != null && text(item, "title").toLowerCase(Locale.ROOT).contains(call.str("KeyWord").toLowerCase(Locale.ROOT))
                    && (categoryId.isEmpty() || inCategory(call, text(item, "categoryId"), categoryId))) {
                found.add(item);
            }
        }
        JsonObject goods = goodsPage(call, byPrice(call, found), "itemList");
        result.add("itemList", goods.get("itemList"));
        result.add("total", goods.get("total"));
        result.addProperty("nextDayServiceTitle", text(service, "title"));
        result.addProperty("nextDayServiceTips", text(service, "tips"));
        result.addProperty("nextDayDeliveryTimeTips", text(service, "deliveryTimeTips"));
        result.addProperty("nextDayMinDeliveryAmount", text(service, "minDeliveryAmount"));
        result.addProperty("nextDayDeliveryFee", text(service, "deliveryFee"));
        result.addProperty("nextDayMaxFreeDeliveryAmount", text(service, "maxFreeDeliveryAmount"));
        result.addProperty("businessName", text(call.store.object("business"), "businessName"));
        return Reply.ok(result);
    }

    /**
     * The 3-hour delivery zone (object "quickDelivery": its store, delivery areas as polygons and
     * goods) with the customer's default address, whose point the app checks against the areas;
     * its goods, one page, holding the KeyWord.
     */
    private static Reply quickDeliveryItemList(Call call) {
        JsonObject zone = call.store.object("quickDelivery");
        JsonObject result = new JsonObject();
        result.addProperty("isSetDefaultAddress", 0);
        result.addProperty("isSetLocationAddress", 0);
        for (JsonElement entry : call.store.list("addresses")) {
            JsonObject address = entry.getAsJsonObject();
            if (text(address, "customerId").equals(String.valueOf(customerId(call))) && "1".equals(text(address, "isDefault"))) {
                result.addProperty("isSetDefaultAddress", 1);
                result.addProperty("latitude", text(address, "latitude"));
                result.addProperty("longitude", text(address, "longitude"));
                result.addProperty("locationAdress", text(address, "locationAdress"));
            }
        }
        JsonArray areas = new JsonArray();
        for (JsonElement entry : zone.getAsJsonArray("areas")) {
            JsonObject area = entry.getAsJsonObject().deepCopy();
            area.add("deliveryAreaLocationList", area.remove("locations"));
            areas.add(area);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : zone.getAsJsonArray("itemIds")) {
            JsonObject item = call.store.find("goods", "itemId", id.getAsString());
            if (item != null && text(item, "title").toLowerCase(Locale.ROOT).contains(call.str("KeyWord").toLowerCase(Locale.ROOT))) {
                found.add(item);
            }
        }
        JsonObject goods = goodsPage(call, found, "itemList");
        JsonObject store = call.store.find("stores", "storeId", text(zone, "storeId"));
        result.add("itemList", goods.get("itemList"));
        result.add("total", goods.get("total"));
        result.add("cityDeliveryList", areas);
        result.addProperty("storeId", text(zone, "storeId"));
        result.addProperty("storeName", store == null ? "" : text(store, "storeName"));
        result.addProperty("quickDeliveryTitle", text(zone, "title"));
        result.addProperty("quickDeliveryTips", text(zone, "tips"));
        result.addProperty("deliveryTime", text(zone, "deliveryTime"));
        result.addProperty("businessName", text(call.store.object("business"), "businessName"));
        return Reply.ok(result);
    }

    /**
     * One page of the goods of the full-reduction FullReduceId (list "fullReduces": spend fullMoney,
     * save reduceMoney), its rule as the tip and its status from the server time (1 not started,
     * 2 on, 4 ended).
     */
    private static Reply fullReduceItemList(Call call) {
        JsonObject reduce = call.store.find("fullReduces", "fullReduceId", call.str("FullReduceId"));
        if (reduce == null) {
            return Reply.warning("No full reduction has the id " + call.str("FullReduceId"));
        }
        String now = now();
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement id : reduce.getAsJsonArray("itemIds")) {
            JsonObject item = call.store.find("goods", "itemId", id.getAsString());
            if (item != null) {
                goods.add(item);
            }
        }
        JsonObject result = goodsPage(call, goods, "itemList");
        result.addProperty("fullReduceName", text(reduce, "fullReduceName"));
        result.addProperty("fullReduceTips", "满" + text(reduce, "fullMoney") + "减" + text(reduce, "reduceMoney"));
        result.addProperty("fullReduceStatus", now.compareTo(text(reduce, "startTime")) < 0 ? 1 : now.compareTo(text(reduce, "endTime")) < 0 ? 2 : 4);
        result.addProperty("endTime", text(reduce, "endTime"));
        result.addProperty("serverTime", now);
        return Reply.ok(result);
    }

    /**
     * One page of the goods of the N-yuan pick PromotionId (list "optionalPromotions": any num of
     * its goods for price), its rule as the tip and its status from the server time (1 not
     * started, 2 on, 4 ended).
     */
    private static Reply optionalPromotionItemList(Call call) {
        JsonObject promotion = call.store.find("optionalPromotions", "promotionId", call.str("PromotionId"));
        if (promotion == null) {
            return Reply.warning("No promotion has the id " + call.str("PromotionId"));
        }
        String now = now();
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement id : promotion.getAsJsonArray("itemIds")) {
            JsonObject item = call.store.find("goods", "itemId", id.getAsString());
            if (item != null) {
                goods.add(item);
            }
        }
        JsonObject result = goodsPage(call, goods, "itemList");
        result.addProperty("total", String.valueOf(goods.size()));
        result.addProperty("promotionId", text(promotion, "promotionId"));
        result.addProperty("promotionName", text(promotion, "promotionName"));
        result.addProperty("promotionTag", text(promotion, "promotionTag"));
        result.addProperty("promotionTips", text(promotion, "price") + "元任选" + text(promotion, "num") + "件");
        result.addProperty("promotionStatus", String.valueOf(now.compareTo(text(promotion, "startTime")) < 0 ? 1 : now.compareTo(text(promotion, "endTime")) < 0 ? 2 : 4));
        result.addProperty("startTime", text(promotion, "startTime"));
        result.addProperty("endTime", text(promotion, "endTime"));
        result.addProperty("serverTime", now);
        result.addProperty("isShowShoppingCart", "1");
        result.addProperty("isShowPromotionTime", "1");
        return Reply.ok(result);
    }

    /** The set meals (list "packages") that hold the goods ItemId. */
    private static Reply itemPackageList(Call call) {
        JsonArray titles = new JsonArray();
        for (JsonObject pack : packagesOf(call, call.str("ItemId"))) {
            JsonObject title = new JsonObject();
            title.addProperty("packageId", text(pack, "packageId"));
            title.addProperty("packageName", text(pack, "packageName"));
            titles.add(title);
        }
        JsonObject result = new JsonObject();
        result.add("packageList", titles);
        return Reply.ok(result);
    }

    /**
     * The goods of the set meal PackageId for PackageNum sets, with the SKUs chosen in
     * JsonPackageItemInfo ({"ItemInfo": [{itemId, skuId}]}): the total is the set price times the
     * number, the saving what the goods at their (SKU) price would cost more, and the most sets the
     * stock allows.
     */
    private static Reply packageItemList(Call call) {
        JsonObject pack = call.store.find("packages", "packageId", call.str("PackageId"));
        if (pack == null) {
            return Reply.warning("No set meal has the id " + call.str("PackageId"));
        }
        JsonObject chosen = chosenSkus(call);
        int num = Math.max(1, call.integer("PackageNum"));
        double worth = 0;
        int maxNum = Integer.MAX_VALUE;
        JsonArray items = new JsonArray();
        for (JsonElement entry : pack.getAsJsonArray("items")) {
            JsonObject line = entry.getAsJsonObject();
            JsonObject item = call.store.find("goods", "itemId", text(line, "itemId"));
            int itemNum = line.get("itemNum").getAsInt();
            JsonArray skus = item.getAsJsonArray("skus");
            JsonObject sku = skus.size() == 1 ? skus.get(0).getAsJsonObject() : null;
            int stock = 0;
            for (JsonElement each : skus) {
                stock += each.getAsJsonObject().get("stock").getAsInt();
                if (text(each.getAsJsonObject(), "skuId").equals(text(chosen, text(item, "itemId")))) {
                    sku = each.getAsJsonObject();
                }
            }
            if (sku != null) {
                stock = sku.get("stock").getAsInt();
            }
            String price = sku != null ? text(sku, "price") : text(item, "price");
            worth += Double.parseDouble(price) * itemNum;
            maxNum = Math.min(maxNum, stock / itemNum);
            JsonObject row = new JsonObject();
            row.addProperty("localItemId", text(item, "itemId"));
            row.addProperty("title", text(item, "title"));
            row.addProperty("picUrl", text(item, "picUrl"));
            row.addProperty("price", price);
            row.addProperty("itemNum", itemNum);
            row.addProperty("storeCount", stock);
            row.addProperty("isHasSku", skus.size() > 1 ? 1 : 0);
            row.addProperty("moreSku", skus.size() > 1);
            row.addProperty("skuId", sku != null && skus.size() > 1 ? text(sku, "skuId") : "");
            row.addProperty("skuInfo", sku != null && skus.size() > 1 ? text(sku, "skuName") : "");
            items.add(row);
        }
        double price = Double.parseDouble(text(pack, "packagePrice"));
        JsonObject result = new JsonObject();
        result.addProperty("packageId", text(pack, "packageId"));
        result.addProperty("packageName", text(pack, "packageName"));
        result.addProperty("businessId", text(call.store.object("business"), "businessId"));
        result.addProperty("maxPackageNum", String.valueOf(maxNum));
        result.addProperty("totalAmount", String.format(Locale.US, "%.2f", price * num));
        result.addProperty("saveAmount", String.format(Locale.US, "%.2f", Math.max(0, worth - price) * num));
        result.add("packageItemList", items);
        return Reply.ok(result);
    }

    /**
     * The goods tab's categories: "all" (id 0), then each first level with "all" of it (id 0) and
     * its second levels.
     */
    private static Reply proTypeList(Call call) {
        JsonArray types = new JsonArray();
        types.add(goodsType("0", "全部分类", new JsonArray()));
        for (JsonObject first : childrenOf(call.store.list("categories"), "0")) {
            JsonArray subTypes = new JsonArray();
            subTypes.add(goodsType("0", "全部", null));
            for (JsonObject second : childrenOf(call.store.list("categories"), text(first, "categoryId"))) {
                subTypes.add(goodsType(text(second, "categoryId"), text(second, "categoryName"), null));
            }
            types.add(goodsType(text(first, "categoryId"), text(first, "categoryName"), subTypes));
        }
        return Reply.ok(listOf("oneTypes", types));
    }

    private static JsonObject goodsType(String id, String name, JsonArray subTypes) {
        JsonObject type = new JsonObject();
        type.addProperty("id", id);
        type.addProperty("name", name);
        if (subTypes != null) {
            type.add("subGoodsTypes", subTypes);
        }
        return type;
    }

    /**
     * One page of the goods in the second level TypeId, else in the first level BusinessType (all
     * goods for "0"); OrderType 3 by price from the highest, 4 from the lowest.
     */
    private static Reply customerProductList(Call call) {
        int categoryId = call.integer("TypeId") > 0 ? call.integer("TypeId") : call.integer("BusinessType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : call.store.list("goods")) {
            if (categoryId <= 0 || inCategory(call, text(entry.getAsJsonObject(), "categoryId"), String.valueOf(categoryId))) {
                found.add(entry.getAsJsonObject());
            }
        }
        if (call.integer("OrderType") >= 3) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(item -> Double.parseDouble(text(item, "price")));
            found.sort(call.integer("OrderType") == 4 ? byPrice : byPrice.reversed());
        }
        JsonObject result = goodsPage(call, found, "items");
        result.addProperty("isShowShoppingCart", 1);
        return Reply.ok(result);
    }

    /**
     * One page of the brand classes (list "brands": each brand names its brandClassId and
     * brandClassName), each with all its brands; total counts the classes.
     */
    private static Reply brandClassList(Call call) {
        java.util.Map<String, JsonObject> classes = new java.util.LinkedHashMap<>();
        for (JsonElement entry : call.store.list("brands")) {
            JsonObject brand = entry.getAsJsonObject();
            JsonObject brandClass = classes.get(text(brand, "brandClassId"));
            if (brandClass == null) {
                brandClass = new JsonObject();
                brandClass.addProperty("brandClassId", text(brand, "brandClassId"));
                brandClass.addProperty("brandClassName", text(brand, "brandClassName"));
                brandClass.addProperty("isShowMore", "0");
                brandClass.add("brandList", new JsonArray());
                classes.put(text(brand, "brandClassId"), brandClass);
            }
            brandClass.getAsJsonArray("brandList").add(brand);
        }
        JsonObject result = listOf("brandClassList", page(call, classes.values()));
        result.addProperty("total", String.valueOf(classes.size()));
        result.addProperty("isShowBrandName", "1");
        return Reply.ok(result);
    }

    /** The brands of the class BrandClassId; all of them for "0". */
    private static Reply allBrandList(Call call) {
        JsonArray brands = new JsonArray();
        for (JsonElement entry : call.store.list("brands")) {
            if (call.integer("BrandClassId") == 0 || text(entry.getAsJsonObject(), "brandClassId").equals(call.str("BrandClassId"))) {
                brands.add(entry);
            }
        }
        return Reply.ok(listOf("brandList", brands));
    }

    /** The brands of the goods in the category CategoryLevelId or below it. */
    private static Reply brandFilterList(Call call) {
        JsonArray brands = new JsonArray();
        for (JsonElement entry : call.store.list("goods")) {
            JsonObject brand = call.store.find("brands", "brandId", text(entry.getAsJsonObject(), "brandId"));
            if (brand != null && !brands.contains(brand) && inCategory(call, text(entry.getAsJsonObject(), "categoryId"), call.str("CategoryLevelId"))) {
                brands.add(brand);
            }
        }
        return Reply.ok(listOf("brandList", brands));
    }

    /** FavorType 1 keeps the brand BrandId as a favourite of the customer ("brandFavorites"), 0 drops it. */
    private static Reply submitBrandFavor(Call call) {
        if (call.store.find("brands", "brandId", call.str("BrandId")) == null) {
            return Reply.warning("No brand has the id " + call.str("BrandId"));
        }
        JsonArray favorites = call.store.list("brandFavorites");
        synchronized (call.store) {
            for (int i = favorites.size() - 1; i >= 0; i--) {
                JsonObject favorite = favorites.get(i).getAsJsonObject();
                if (text(favorite, "customerId").equals(String.valueOf(customerId(call))) && text(favorite, "brandId").equals(call.str("BrandId"))) {
                    favorites.remove(i);
                }
            }
            if (call.integer("FavorType") == 1) {
                JsonObject favorite = new JsonObject();
                favorite.addProperty("customerId", String.valueOf(customerId(call)));
                favorite.addProperty("brandId", call.str("BrandId"));
                favorites.add(favorite);
            }
        }
        return Reply.ok(new JsonObject());
    }

    /** One page of the brands the customer keeps. */
    private static Reply brandFavorList(Call call) {
        List<JsonObject> brands = new ArrayList<>();
        for (JsonObject favorite : customersRows(call, "brandFavorites")) {
            brands.add(call.store.find("brands", "brandId", text(favorite, "brandId")));
        }
        JsonObject result = listOf("brandFavorList", page(call, brands));
        result.addProperty("total", brands.size());
        return Reply.ok(result);
    }

    /** One page of the guiders' dynamics the customer likes (the home part's "dynamicPraises"). */
    private static Reply dynamicFavorList(Call call) {
        List<JsonObject> dynamics = new ArrayList<>();
        for (JsonObject praise : customersRows(call, "dynamicPraises")) {
            JsonObject dynamic = call.store.find("dynamics", "dynamicId", text(praise, "dynamicId"));
            JsonObject row = new JsonObject();
            row.addProperty("dynamicId", text(dynamic, "dynamicId"));
            row.addProperty("dynamicTitle", text(dynamic, "dynamicTitle"));
            row.addProperty("picUrl", text(dynamic, "picUrl"));
            row.addProperty("likeNum", String.valueOf(HomePart.praises(call, text(dynamic, "dynamicId"), null)));
            dynamics.add(row);
        }
        JsonObject result = listOf("dynamicFavorList", page(call, dynamics));
        result.addProperty("total", dynamics.size());
        return Reply.ok(result);
    }

    /** One page of the store services the customer keeps (the service part's "serviceFavors"). */
    private static Reply serviceFavorList(Call call) {
        List<JsonObject> services = new ArrayList<>();
        for (JsonObject favorite : customersRows(call, "serviceFavors")) {
            JsonObject service = call.store.find("services", "serviceId", text(favorite, "serviceId"));
            JsonObject row = new JsonObject();
            row.addProperty("serviceId", text(service, "serviceId"));
            row.addProperty("title", text(service, "serviceName"));
            row.addProperty("picUrl", text(service, "picUrl"));
            row.addProperty("memberPrice", text(service, "price"));
            row.addProperty("summary", text(service, "summary"));
            services.add(row);
        }
        JsonObject result = listOf("serviceFavorList", page(call, services));
        result.addProperty("total", services.size());
        return Reply.ok(result);
    }

    /** The rows of the list that belong to the customer (their field customerId). */
    private static List<JsonObject> customersRows(Call call, String list) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement entry : call.store.list(list)) {
            if (text(entry.getAsJsonObject(), "customerId").equals(String.valueOf(customerId(call)))) {
                rows.add(entry.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The take-away search: one page of the goods whose title holds the KeyWord (any case). */
    private static Reply takeAwaySearch(Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : call.store.list("goods")) {
            if (text(entry.getAsJsonObject(), "title").toLowerCase(Locale.ROOT).contains(call.str("KeyWord").toLowerCase(Locale.ROOT))) {
                found.add(entry.getAsJsonObject());
            }
        }
        return Reply.ok(goodsPage(call, found, "takeAwayItemList"));
    }

    /**
     * The take-away, 3-hour and next-day screens' cart step: CountType 1 puts ItemNum of the goods
     * ItemId (its SKU SkuId, or its only SKU for "0") into the customer's cart ("cartItems", in the
     * cart part's form) as far as the stock goes, 0 takes them out; answers how many of the goods
     * the cart then holds.
     */
    private static Reply takeAwayCartCount(Call call) {
        JsonObject item = call.store.find("goods", "itemId", call.str("ItemId"));
        if (item == null) {
            return Reply.warning("No goods have the id " + call.str("ItemId"));
        }
        JsonArray skus = item.getAsJsonArray("skus");
        JsonObject sku = skus.size() == 1 && call.integer("SkuId") == 0 ? skus.get(0).getAsJsonObject() : null;
        for (JsonElement each : skus) {
            sku = text(each.getAsJsonObject(), "skuId").equals(call.str("SkuId")) ? each.getAsJsonObject() : sku;
        }
        int num = Math.max(1, call.integer("ItemNum"));
        synchronized (call.store) {
            JsonObject line = null;
            for (JsonObject each : customersRows(call, "cartItems")) {
                if (text(each, "localItemId").equals(text(item, "itemId")) && text(each, "scanPurchaseStoreId").isEmpty()
                        && (sku == null || text(each, "skuId").equals(text(sku, "skuId")))) {
                    line = each;
                }
            }
            if (call.integer("CountType") == 1) {
                if (sku == null) {
                    return Reply.warning("Choose the goods' specification first");
                }
                int inCart = line == null ? 0 : line.get("num").getAsInt();
                if (inCart + num > sku.get("stock").getAsInt()) {
                    return Reply.warning("Not enough stock");
                }
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("itemCartId", call.store.nextId("cartItems", "itemCartId"));
                    line.addProperty("customerId", customerId(call));
                    line.addProperty("localItemId", text(item, "itemId"));
                    line.addProperty("skuId", text(sku, "skuId"));
                    line.addProperty("title", text(item, "title"));
                    line.addProperty("skuProperty", text(sku, "skuName"));
                    line.addProperty("picUrl", text(item, "picUrl"));
                    line.addProperty("price", text(sku, "price"));
                    line.addProperty("isSelected", "1");
                    line.addProperty("scanPurchaseStoreId", "");
                    call.store.list("cartItems").add(line);
                }
                line.addProperty("num", inCart + num);
            } else if (line != null) {
                line.addProperty("num", line.get("num").getAsInt() - num);
                if (line.get("num").getAsInt() <= 0) {
                    call.store.list("cartItems").remove(line);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("localItemId", text(item, "itemId"));
            result.addProperty("itemNum", inCart(call, text(item, "itemId")));
            return Reply.ok(result);
        }
    }

    /** How many of the goods the customer's cart holds (scan-and-buy lines aside). */
    private static int inCart(Call call, String itemId) {
        int inCart = 0;
        for (JsonObject each : customersRows(call, "cartItems")) {
            inCart += text(each, "localItemId").equals(itemId) && text(each, "scanPurchaseStoreId").isEmpty()
                    ? each.get("num").getAsInt() : 0;
        }
        return inCart;
    }

    /** The goods a zone (3-hour or next-day delivery) names in its itemIds. */
    private static List<JsonObject> goodsOf(Call call, JsonObject zone) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement id : zone.getAsJsonArray("itemIds")) {
            goods.add(call.store.find("goods", "itemId", id.getAsString()));
        }
        return goods;
    }

    /** The categories that hold any of a zone's goods, first levels down to third, as the zones' filter reads them. */
    private static Reply zoneCategories(Call call, List<JsonObject> goods) {
        return Reply.ok(listOf("firstLevelList", levels(call, goods, "0", 0)));
    }

    private static JsonArray levels(Call call, List<JsonObject> goods, String parentId, int level) {
        String[] names = {"first", "second", "third"};
        JsonArray levels = new JsonArray();
        for (JsonObject category : childrenOf(call.store.list("categories"), parentId)) {
            int count = 0;
            for (JsonObject item : goods) {
                count += inCategory(call, text(item, "categoryId"), text(category, "categoryId")) ? 1 : 0;
            }
            if (count > 0) {
                JsonObject row = new JsonObject();
                row.addProperty(names[level] + "LevelId", text(category, "categoryId"));
                row.addProperty(names[level] + "LevelName", text(category, "categoryName"));
                row.addProperty("total", String.valueOf(count));
                if (level < 2) {
                    row.add(names[level + 1] + "LevelList", levels(call, goods, text(category, "categoryId"), level + 1));
                }
                levels.add(row);
            }
        }
        return levels;
    }

    /** How many of a zone's goods the customer's cart holds, and what they come to. */
    private static Reply zoneCart(Call call, JsonObject zone) {
        int num = 0;
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        for (JsonObject line : customersRows(call, "cartItems")) {
            if (names(zone, "itemIds", text(line, "localItemId")) && text(line, "scanPurchaseStoreId").isEmpty()) {
                num += line.get("num").getAsInt();
                amount = amount.add(new java.math.BigDecimal(text(line, "price")).multiply(java.math.BigDecimal.valueOf(line.get("num").getAsInt())));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("shopCartNum", num);
        result.addProperty("totalAmount", Parts.money(amount));
        Reply reply = Reply.ok(result);
        // the zones' screens read the total beside Result
        reply.beside.addProperty("totalAmount", Parts.money(amount));
        return reply;
    }

    /** Whether the next-day delivery serves the region RegionCode. */
    static Reply nextDaySupport(Call call) {
        return names(call.store.object("nextDayService"), "regionCodes", call.str("RegionCode"))
                ? Reply.ok(new JsonObject()) : Reply.warning("Next-day delivery doesn't serve the region " + call.str("RegionCode"));
    }

    /** The cities with regions the next-day delivery serves, each with only those regions. */
    private static Reply nextDayAreaList(Call call) {
        JsonArray cities = new JsonArray();
        for (JsonElement province : call.store.list("regions")) {
            for (JsonElement entry : province.getAsJsonObject().getAsJsonArray("cityList")) {
                JsonObject city = entry.getAsJsonObject().deepCopy();
                JsonArray regions = new JsonArray();
                for (JsonElement region : city.getAsJsonArray("regionList")) {
                    if (names(call.store.object("nextDayService"), "regionCodes", text(region.getAsJsonObject(), "regionCode"))) {
                        regions.add(region);
                    }
                }
                if (regions.size() > 0) {
                    city.add("regionList", regions);
                    city.addProperty("provinceCode", text(province.getAsJsonObject(), "provinceCode"));
                    city.addProperty("provinceName", text(province.getAsJsonObject(), "provinceName"));
                    cities.add(city);
                }
            }
        }
        return Reply.ok(listOf("cityList", cities));
    }

    /**
     * The customer takes the coupon CouponId that names the goods LocalItemId (its itemIds): once,
     * while it runs and lasts; kept in "customerCoupons" as the marketing part keeps coupons taken.
     */
    private static Reply submitItemCoupon(Call call) {
        JsonObject coupon = call.store.find("coupons", "couponId", call.str("CouponId"));
        String now = now();
        if (coupon == null || !names(coupon, "itemIds", call.str("LocalItemId"))) {
            return Reply.warning("No coupon of these goods has the id " + call.str("CouponId"));
        }
        if (now.compareTo(text(coupon, "beginTime")) < 0 || now.compareTo(text(coupon, "endTime")) > 0) {
            return Reply.warning("The coupon doesn't run now");
        }
        synchronized (call.store) {
            if (coupon.get("stock").getAsInt() <= 0) {
                return Reply.warning("The coupons are all taken");
            }
            if (taken(call, coupon)) {
                return Reply.warning("You have taken this coupon already");
            }
            coupon.addProperty("stock", coupon.get("stock").getAsInt() - 1);
            int recordId = call.store.nextId("customerCoupons", "recordId");
            JsonObject record = new JsonObject();
            record.addProperty("recordId", recordId);
            record.addProperty("customerId", customerId(call));
            record.addProperty("couponId", coupon.get("couponId").getAsInt());
            record.addProperty("couponCode", String.format(Locale.US, "CP%08d", recordId));
            record.addProperty("status", "0");
            record.addProperty("getTime", now);
            call.store.list("customerCoupons").add(record);
        }
        return Reply.ok(new JsonObject());
    }

    private static boolean taken(Call call, JsonObject coupon) {
        for (JsonObject record : customersRows(call, "customerCoupons")) {
            if (text(record, "couponId").equals(text(coupon, "couponId"))) {
                return true;
            }
        }
        return false;
    }

    /** The set meals (list "packages") that hold the goods. */
    private static List<JsonObject> packagesOf(Call call, String itemId) {
        List<JsonObject> packages = new ArrayList<>();
        for (JsonElement entry : call.store.list("packages")) {
            for (JsonElement line : entry.getAsJsonObject().getAsJsonArray("items")) {
                if (text(line.getAsJsonObject(), "itemId").equals(itemId)) {
                    packages.add(entry.getAsJsonObject());
                }
            }
        }
        return packages;
    }

    /**
     * The product page's set meal block: how many set meals hold the goods ItemId, and the first
     * of them with its goods and what it saves on their prices.
     */
    private static Reply itemPackageInfo(Call call) {
        List<JsonObject> packages = packagesOf(call, call.str("ItemId"));
        if (packages.isEmpty()) {
            return Reply.warning("No set meal holds the goods " + call.str("ItemId"));
        }
        JsonObject pack = packages.get(0);
        double worth = 0;
        JsonArray items = new JsonArray();
        for (JsonElement entry : pack.getAsJsonArray("items")) {
            JsonObject item = call.store.find("goods", "itemId", text(entry.getAsJsonObject(), "itemId"));
            worth += Double.parseDouble(text(item, "price")) * entry.getAsJsonObject().get("itemNum").getAsInt();
            items.add(goodsBean(call, item));
        }
        JsonObject result = listOf("packageItemList", items);
        result.addProperty("packageNum", packages.size());
        result.addProperty("packageId", text(pack, "packageId"));
        result.addProperty("packageName", text(pack, "packageName"));
        result.addProperty("saveAmount", String.format(Locale.US, "%.2f", Math.max(0, worth - Double.parseDouble(text(pack, "packagePrice")))));
        return Reply.ok(result);
    }

    /** The SKU chosen per goods in JsonPackageItemInfo ({"ItemInfo": [{itemId, skuId}]}), by item id. */
    private static JsonObject chosenSkus(Call call) {
        JsonObject chosen = new JsonObject();
        if (call.str("JsonPackageItemInfo").startsWith("{")) {
            for (JsonElement info : new com.google.gson.JsonParser().parse(call.str("JsonPackageItemInfo")).getAsJsonObject().getAsJsonArray("ItemInfo")) {
                chosen.addProperty(text(info.getAsJsonObject(), "itemId"), text(info.getAsJsonObject(), "skuId"));
            }
        }
        return chosen;
    }

    /**
     * The check before a set meal's order: PackageNum sets of PackageId, with a SKU chosen in
     * JsonPackageItemInfo for each goods that has several, within the stock.
     */
    private static Reply submitBuyPackageItem(Call call) {
        JsonObject pack = call.store.find("packages", "packageId", call.str("PackageId"));
        if (pack == null) {
            return Reply.warning("No set meal has the id " + call.str("PackageId"));
        }
        JsonObject chosen = chosenSkus(call);
        for (JsonElement entry : pack.getAsJsonArray("items")) {
            JsonObject item = call.store.find("goods", "itemId", text(entry.getAsJsonObject(), "itemId"));
            JsonArray skus = item.getAsJsonArray("skus");
            JsonObject sku = skus.size() == 1 ? skus.get(0).getAsJsonObject() : null;
            for (JsonElement each : skus) {
                sku = text(each.getAsJsonObject(), "skuId").equals(text(chosen, text(item, "itemId"))) ? each.getAsJsonObject() : sku;
            }
            if (sku == null) {
                return Reply.warning("Choose the specification of " + text(item, "title"));
            }
            if (sku.get("stock").getAsInt() < entry.getAsJsonObject().get("itemNum").getAsInt() * Math.max(1, call.integer("PackageNum"))) {
                return Reply.warning("Not enough stock of " + text(item, "title"));
            }
        }
        return Reply.ok(new JsonObject());
    }

    /** The groups forming in the group-on activities of the goods ItemId. */
    private static Reply itemGroupList(Call call) {
        return Reply.ok(listOf("groupList", openGroups(call, call.str("ItemId"))));
    }

    /**
     * The groups forming (short of members, not ended) in the group-on activities of the goods,
     * with how many they still need and their head's picture.
     */
    private static JsonArray openGroups(Call call, String itemId) {
        String now = now();
        JsonArray groups = new JsonArray();
        for (JsonElement entry : call.store.list("groups")) {
            JsonObject group = entry.getAsJsonObject();
            JsonObject activity = call.store.find("groupActivities", "groupActivityId", text(group, "groupActivityId"));
            JsonArray members = group.getAsJsonArray("members");
            if (activity != null && text(activity.getAsJsonArray("itemList").get(0).getAsJsonObject(), "localItemId").equals(itemId)
                    && members.size() < activity.get("groupNum").getAsInt() && text(group, "endTime").compareTo(now) > 0) {
                JsonObject head = call.store.find("customers", "customerId", text(members.get(0).getAsJsonObject(), "customerId"));
                JsonObject row = new JsonObject();
                row.addProperty("groupId", text(group, "groupId"));
                row.addProperty("groupHeadDetailId", text(members.get(0).getAsJsonObject(), "groupDetailId"));
                row.addProperty("groupEndTime", text(group, "endTime"));
                row.addProperty("surplusNum", String.valueOf(activity.get("groupNum").getAsInt() - members.size()));
                row.addProperty("picUrl", head == null ? "" : text(head, "customerLogo"));
                groups.add(row);
            }
        }
        return groups;
    }

    /** The live shows (list "lives") that name the goods ItemId in their itemIds. */
    private static Reply itemLiveInfo(Call call) {
        JsonArray lives = new JsonArray();
        for (JsonElement entry : call.store.list("lives")) {
            if (names(entry.getAsJsonObject(), "itemIds", call.str("ItemId"))) {
                lives.add(entry);
            }
        }
        return Reply.ok(listOf("liveList", lives));
    }

    /** One page of the goods of the goods module ModularId (list "goodsModules"), titled by it. */
    private static Reply modularItemList(Call call) {
        JsonObject module = call.store.find("goodsModules", "modularId", call.str("ModularId"));
        if (module == null) {
            return Reply.warning("No goods module has the id " + call.str("ModularId"));
        }
        JsonObject result = goodsPage(call, goodsOf(call, module), "modularItemList");
        result.addProperty("modularTitle", text(module, "modularTitle"));
        result.addProperty("isShowShoppingCart", "1");
        return Reply.ok(result);
    }

    /** True when the object's array field holds the id (compared as text). */
    private static boolean names(JsonObject object, String field, String id) {
        for (JsonElement each : object.has(field) ? object.getAsJsonArray(field) : new JsonArray()) {
            if (each.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject listOf(String name, JsonArray rows) {
        JsonObject result = new JsonObject();
        result.add(name, rows);
        return result;
    }

    /** OrderType 3 sorts by price, OrderTypeIndex 1 from the lowest, 0 from the highest. */
    private static List<JsonObject> byPrice(Call call, List<JsonObject> goods) {
        if (call.integer("OrderType") == 3) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(item -> Double.parseDouble(text(item, "price")));
            goods.sort(call.integer("OrderTypeIndex") == 1 ? byPrice : byPrice.reversed());
        }
        return goods;
    }

    /** The goods whose field has the value. */
    private static List<JsonObject> goodsWith(Call call, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : call.store.list("goods")) {
            if (text(entry.getAsJsonObject(), field).equals(value)) {
                found.add(entry.getAsJsonObject());
            }
        }
        return found;
    }

    /**
     * One page of the evaluations left on the goods LocalItemId, newest first, in the review list's
     * form; EvaluationType 1 keeps only those with pictures. The totals count all and those with
     * pictures.
     */
    private static Reply itemEvaluationList(Call call) {
        List<JsonObject> all = new ArrayList<>();
        int withPictures = 0;
        for (JsonElement entry : call.store.list("evaluations")) {
            JsonObject evaluation = entry.getAsJsonObject();
            if (text(evaluation, "localItemId").equals(call.str("LocalItemId"))) {
                all.add(0, evaluation);
                withPictures += text(evaluation, "picUrls").isEmpty() ? 0 : 1;
            }
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject evaluation : all) {
            if (call.integer("EvaluationType") != 1 || !text(evaluation, "picUrls").isEmpty()) {
                shown.add(evaluation);
            }
        }
        int pageSize = call.integer("PageSize") > 0 ? call.integer("PageSize") : shown.size();
        int from = (Math.max(1, call.integer("PageIndex")) - 1) * pageSize;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(shown.size(), from + pageSize); i++) {
            rows.add(evaluationRow(call, shown.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("evaluationTotal", String.valueOf(all.size()));
        result.addProperty("picEvaluationTotal", String.valueOf(withPictures));
        result.add("evaluationList", rows);
        return Reply.ok(result);
    }

    /** One evaluation as the review rows read it: the reviewer, the text, the date and the pictures. */
    private static JsonObject evaluationRow(Call call, JsonObject evaluation) {
        JsonObject customer = call.store.find("customers", "customerId", text(evaluation, "customerId"));
        JsonObject row = new JsonObject();
        row.addProperty("customerName", customer == null ? "" : text(customer, "userNick"));
        row.addProperty("customerLogo", customer == null ? "" : text(customer, "customerLogo"));
        row.addProperty("vipLevel", customer == null ? "" : text(customer, "vipLevel"));
        row.addProperty("evaluationContent", text(evaluation, "evaluationContent"));
        row.addProperty("evaluationTime", text(evaluation, "created"));
        JsonArray pictures = new JsonArray();
        for (String url : text(evaluation, "picUrls").split(",")) {
            if (!url.trim().isEmpty()) {
                pictures.add(url.trim());
            }
        }
        row.add("picUrlList", pictures);
        row.add("replyList", new JsonArray());
        return row;
    }

    /** The (last) group-on activity whose goods is itemId, or null. */
    private static JsonObject groupActivityOf(Call call, String itemId) {
        JsonObject found = null;
        for (JsonElement entry : call.store.list("groupActivities")) {
            if (text(entry.getAsJsonObject().getAsJsonArray("itemList").get(0).getAsJsonObject(), "localItemId").equals(itemId)) {
                found = entry.getAsJsonObject();
            }
        }
        return found;
    }

    /** The stand-in's time, as the app reads times. */
    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
    }

    private static JsonObject skuBean(Call call, JsonObject item) {
        // the kinds of goods in a group-on activity can be had in a group, at its group price
        JsonObject groupActivity = groupActivityOf(call, text(item, "itemId"));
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
            value.addProperty("isGroupActivity", groupActivity != null ? "1" : "0");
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
            if (groupActivity != null) {
                info.addProperty("groupPrice", text(groupActivity, "groupPrice"));
            }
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
        if (groupActivity != null) {
            bean.addProperty("groupActivityId", text(groupActivity, "groupActivityId"));
            bean.addProperty("groupPrice", text(groupActivity, "groupPrice"));
        }
        bean.add("skuProps", props);
        bean.add("ppathIdMap", paths);
        bean.add("itemInfoList", infos);
        // Goods are sent from their store by express (delivery type 1).
        JsonObject express = new JsonObject();
        express.addProperty("deliveryTypeId", 1);
        express.addProperty("deliveryTypeName", "快递配送");
        express.addProperty("deliveryBusinessType", "1");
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
        return Reply.ok(goodsPage(call, liked, "easyAgentLikeItemModels"));
    }

    /**
     * One page of the goods, in the app's goods form, with the total.
     */
    private static JsonObject goodsPage(Call call, List<JsonObject> goods, String listName) {
        JsonArray items = new JsonArray();
        for (JsonElement item : page(call, goods)) {
            items.add(goodsBean(call, item.getAsJsonObject()));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", goods.size());
        result.add(listName, items);
        return result;
    }

    /**
     * One goods in the app's goods form, with how many of it the customer's cart holds (itemNum)
     * and itemStatus 2 when none is in stock.
     */
    private static JsonObject goodsBean(Call call, JsonObject item) {
        int stock = 0;
        for (JsonElement sku : item.getAsJsonArray("skus")) {
            stock += sku.getAsJsonObject().get("stock").getAsInt();
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("localItemId", text(item, "itemId"));
        bean.addProperty("goodsName", text(item, "title"));
        bean.addProperty("title", text(item, "title"));
        bean.addProperty("picUrl", text(item, "picUrl"));
        bean.addProperty("memberPrice", text(item, "price"));
        bean.addProperty("salesPrice", text(item, "originalPrice"));
        bean.addProperty("price", text(item, "originalPrice"));
        bean.addProperty("storeId", text(item, "storeId"));
        bean.addProperty("storeCount", String.valueOf(stock));
        bean.addProperty("isHasSku", item.getAsJsonArray("skus").size() > 1 ? "1" : "0");
        bean.addProperty("itemNum", String.valueOf(inCart(call, text(item, "itemId"))));
        bean.addProperty("itemStatus", stock > 0 ? 0 : 2);
        return bean;
    }

    /** The most specific known category id of JsonItemCategoryId's first entry; "" for none. */
    private static String chosenCategory(Call call) {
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
        return categoryId;
    }

    /** The goods in the category JsonItemCategoryId chooses or below it; all when it chooses none. */
    private static List<JsonObject> inChosenCategory(Call call, List<JsonObject> goods) {
        String categoryId = chosenCategory(call);
        List<JsonObject> found = new ArrayList<>(goods);
        found.removeIf(item -> !categoryId.isEmpty() && !inCategory(call, text(item, "categoryId"), categoryId));
        return found;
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
}
