package backend.parts;

import static backend.parts.Parts.customerId;
import static backend.parts.Parts.money;
import static backend.parts.Parts.payPassword;
import static backend.parts.Parts.text;

import backend.Call;
import backend.Part;
import backend.Registry;
import backend.Reply;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Backend stand-in, cart, check-out and payment: cart lines ("cartItems"), orders ("orders", read
 * by the orders part too), delivery addresses ("addresses") and payment by the customer's balance
 * or through WeChat / Alipay ("payAccounts" holds the business's accounts).
 * Prices come from the goods' SKUs; totals are computed from the lines, less what the promotions
 * the lines take part in save. Lines added in scan and buy keep their store and are listed only
 * with it.
 */
public final class CartPart implements Part {

    static final int PAY_BALANCE = 4;
    static final int PAY_WECHAT = 1;
    static final int PAY_ALIPAY = 2;
    /** The balance with WeChat or Alipay paying the rest. */
    static final int PAY_BALANCE_WECHAT = 5;
    static final int PAY_BALANCE_ALIPAY = 6;

    /** Whether the pay type takes the balance: alone, or with WeChat or Alipay for the rest. */
    static boolean withBalance(int payType) {
        return payType == PAY_BALANCE || payType == PAY_BALANCE_WECHAT || payType == PAY_BALANCE_ALIPAY;
    }

    @Override
    public void register(Registry registry) {
        registry.on("EasySupport.SubmitAddShoppingCart", call -> addToCart(call, call.str("ItemId"), call.str("SkuId"), call.integer("ItemCount")));
        registry.on("EasySupport.BatchAddShoppingCart", CartPart::batchAddToCart);
        registry.on("EasySupport.GetCartItemList", CartPart::cartItemList);
        registry.on("EasySupport.DeleteCartItem", CartPart::deleteCartItems);
        registry.on("EasySupport.GetNewDeliveryBusinessList", CartPart::deliveryTypes);
        registry.on("EasySupport.GetCartPromotionCount", CartPart::promotionCount);
        registry.on("EasySupport.GetCartPromotionList", CartPart::promotionList);
        registry.on("EasySupport.SubmitSwitchCartPromotion", CartPart::switchPromotion);
        registry.on("EasySupport.SubmitCartItemStatistics", CartPart::selectLines);
        registry.on("EasySupport.GetCartItemCountInfo", CartPart::changeCount);
        registry.on("EasySupport.SubmitNewShoppingCartCalc", CartPart::cartCalc);
        registry.on("EasySupport.SubmitBuyItem", CartPart::buyItem);
        registry.on("EasySupport.GetWaitPayOrderInfoByOrderId", CartPart::waitPayOrder);
        registry.on("EasySupport.GetBusinessPayMethod", CartPart::payMethods);
        registry.on("EasySupport.GetNewAccountVerifyCode", CartPart::payVerifyCode);
        registry.on("EasySupport.SubmitNewPayOrderByOrderId", CartPart::payOrder);
        registry.on("EasySupport.GetPaySuccessInfo", CartPart::paySuccessInfo);
        registry.on("EasySupport.GetDeliveryDetailList", CartPart::addressList);
        registry.on("EasySupport.GetStorePickList", CartPart::pickStores);
        registry.on("EasySupport.GetEnableStorePickList", CartPart::pickStores);
        registry.on("EasySupport.SubmitDeliveryDetail", CartPart::submitAddress);
        registry.on("EasySupport.DeleteDeliveryDetail", CartPart::deleteAddresses);
        registry.on("EasySupport.SubmitDefaultDelivery", CartPart::defaultAddress);
    }

    private static Reply addToCart(Call call, String itemId, String skuId, int count) {
        Store store = call.store;
        int customerId = call.integer("CustomerId");
        if (count <= 0) {
            return Reply.warning("Quantity must be at least 1");
        }
        JsonObject sku = sku(store, itemId, skuId);
        if (sku == null) {
            return Reply.warning("No such goods");
        }
        JsonObject line = null;
        for (JsonElement e : store.list("cartItems")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("customerId").getAsInt() == customerId && l.get("localItemId").getAsString().equals(itemId)
                    && l.get("skuId").getAsString().equals(sku.get("skuId").getAsString())
                    && scanStore(l).equals(call.str("ScanPurchaseStoreId"))) {
                line = l;
            }
        }
        int inCart = line == null ? 0 : line.get("num").getAsInt();
        if (inCart + count > sku.get("stock").getAsInt()) {
            return Reply.warning("Not enough stock");
        }
        if (line == null) {
            JsonObject goods = store.find("goods", "itemId", itemId);
            line = new JsonObject();
            line.addProperty("itemCartId", store.nextId("cartItems", "itemCartId"));
            line.addProperty("customerId", customerId);
            line.addProperty("localItemId", itemId);
            line.addProperty("skuId", sku.get("skuId").getAsString());
            line.addProperty("title", goods.get("title").getAsString());
            line.addProperty("skuProperty", sku.get("skuName").getAsString());
            line.addProperty("picUrl", goods.get("picUrl").getAsString());
            line.addProperty("price", sku.get("price").getAsString());
            line.addProperty("isSelected", "1");
            line.addProperty("num", 0);
            line.addProperty("scanPurchaseStoreId", call.str("ScanPurchaseStoreId"));
            store.list("cartItems").add(line);
        }
        line.addProperty("num", inCart + count);
        JsonObject result = new JsonObject();
        result.add("title", line.get("title"));
        result.add("picUrl", line.get("picUrl"));
        result.add("memberPrice", line.get("price"));
        result.addProperty("shoppingCartNum", inCart + count);
        return Reply.ok(result);
    }

    /**
     * Buying again: the goods of JsonItemIds {"ItemIds":[{"itemId","itemCount","skuId"}]} added to
     * the cart, up to the first one refused.
     */
    private static Reply batchAddToCart(Call call) {
        for (JsonElement e : new com.google.gson.JsonParser().parse(call.str("JsonItemIds")).getAsJsonObject().getAsJsonArray("ItemIds")) {
            JsonObject item = e.getAsJsonObject();
            Reply added = addToCart(call, text(item, "itemId"), text(item, "skuId"), item.get("itemCount").getAsInt());
            if (!Reply.SUCCESS.equals(added.code)) {
                return added;
            }
        }
        return Reply.ok("");
    }

    /** The store a scan-and-buy line was scanned in ("" for the online cart). */
    private static String scanStore(JsonObject line) {
        return line.has("scanPurchaseStoreId") ? line.get("scanPurchaseStoreId").getAsString() : "";
    }

    private static Reply cartItemList(Call call) {
        JsonArray items = new JsonArray();
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject line : lines(call)) {
            if (!scanStore(line).equals(call.str("ScanPurchaseStoreId"))) {
                continue;
            }
            JsonObject item = line.deepCopy();
            item.addProperty("itemNum", line.get("num").getAsString());
            item.addProperty("memberPrice", line.get("price").getAsString());
            for (String zero : new String[]{"isOverLimitItemNum", "limitItemNum", "buyItemNum", "isMultiPromotion"}) {
                item.addProperty(zero, "0");
            }
            item.addProperty("minItemBuyNum", "1");
            item.addProperty("promotionLimitQuantityTips", "");
            item.addProperty("processingItemName", "");
            item.add("giftItemList", new JsonArray());
            item.addProperty("storeCount", sku(call.store, line.get("localItemId").getAsString(), line.get("skuId").getAsString()).get("stock").getAsInt());
            JsonObject promotion = joined(call.store, line);
            item.addProperty("isPromotion", promotion == null ? "0" : "1");
            items.add(item);
            group(groups, promotion).add(item);
            if ("1".equals(line.get("isSelected").getAsString())) {
                chosen.add(line);
            }
        }
        JsonArray activities = new JsonArray();
        for (JsonObject activity : groups.values()) {
            activities.add(activity);
        }
        JsonObject amount = amountOf(call.store, chosen);
        JsonObject cart = new JsonObject();
        cart.addProperty("cartItemTradeType", "0");
        cart.add("cartActivityItemList", activities);
        cart.add("amountBean", amount);
        JsonArray carts = new JsonArray();
        if (items.size() > 0) {
            carts.add(cart);
        }
        JsonObject result = new JsonObject();
        result.addProperty("isCrossBorderBusiness", 0);
        result.add("shoppingCartList", carts);
        return Reply.ok(result);
    }

    private static Reply deleteCartItems(Call call) {
        Set<String> ids = new HashSet<>(Arrays.asList(call.str("ItemCartIds").split(",")));
        JsonArray lines = call.store.list("cartItems");
        for (int i = lines.size() - 1; i >= 0; i--) {
            JsonObject line = lines.get(i).getAsJsonObject();
            if (line.get("customerId").getAsInt() == call.integer("CustomerId") && ids.contains(line.get("itemCartId").getAsString())) {
                lines.remove(i);
            }
        }
        return Reply.ok("");
    }

    /**
     * Express delivery from the customer's store is the one way the stand-in delivers.
     */
    private static Reply deliveryTypes(Call call) {
        JsonObject customer = call.store.find("customers", "customerId", call.str("CustomerId"));
        JsonObject store = call.store.find("stores", "storeId", customer.get("storeId").getAsString());
        JsonObject express = new JsonObject();
        express.addProperty("deliveryTypeId", "1");
        express.addProperty("deliveryTypeName", "快递配送");
        express.addProperty("deliveryBusinessType", "1");
        JsonArray types = new JsonArray();
        types.add(express);
        if (isPickStore(store)) {
            JsonObject pick = new JsonObject();
            pick.addProperty("deliveryTypeId", "3");
            pick.addProperty("deliveryTypeName", "门店自提");
            pick.addProperty("deliveryBusinessType", "3");
            types.add(pick);
        }
        JsonObject result = new JsonObject();
        result.addProperty("storeId", store.get("storeId").getAsString());
        result.addProperty("storeName", store.get("storeName").getAsString());
        result.addProperty("isSetDefaultAddress", addressesOf(call.store, call.str("CustomerId")) > 0 ? "1" : "0");
        result.add("deliveryTypeList", types);
        int pickStores = 0;
        for (JsonElement e : call.store.list("stores")) {
            pickStores += isPickStore(e.getAsJsonObject()) ? 1 : 0;
        }
        result.addProperty("isCrossStorePick", pickStores > 1 ? "1" : "0");
        return Reply.ok(result);
    }

    /**
     * Metres from the customer's Latitude / Longitude to the store (haversine).
     */
    static double distance(Call call, JsonObject store) {
        double lat1 = Math.toRadians(parse(call.str("Latitude")));
        double lat2 = Math.toRadians(store.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(store.get("longitude").getAsDouble() - parse(call.str("Longitude")));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A store whose "isOpenStorePick" is "1" lets customers pick up their goods there.
     */
    private static boolean isPickStore(JsonObject store) {
        return store.has("isOpenStorePick") && "1".equals(store.get("isOpenStorePick").getAsString());
    }

    /**
     * The pick-up stores nearest first, a page at a time; the nearest is recommended and the one of
     * StoreId marked checked.
     */
    private static Reply pickStores(Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : call.store.list("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (isPickStore(store)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"storeId", "storeName", "address", "telephone"}) {
                    row.addProperty(field, store.get(field).getAsString());
                }
                row.addProperty("lat", store.get("latitude").getAsString());
                row.addProperty("lng", store.get("longitude").getAsString());
                row.addProperty("isCheck", store.get("storeId").getAsString().equals(call.str("StoreId")) ? 1 : 0);
                row.addProperty("distance", String.valueOf(Math.round(distance(call, store))));
                row.addProperty("isRecomm", "0");
                all.add(row);
            }
        }
        all.sort(Comparator.comparingLong(row -> Long.parseLong(row.get("distance").getAsString())));
        if (!all.isEmpty()) {
            all.get(0).addProperty("isRecomm", "1");
        }
        int size = Math.max(1, call.integer("PageSize"));
        int from = Math.max(0, call.integer("PageIndex") - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", all.size());
        result.add("storeList", page);
        return Reply.ok(result);
    }

    /**
     * Selects the listed lines (JsonItemCartIds {"ItemCartIds":[{"itemCartId"}]}), deselects the
     * others, and answers the amount of the selected ones.
     */
    private static Reply selectLines(Call call) {
        Set<String> ids = cartIds(call);
        List<JsonObject> chosen = new ArrayList<>();
        int count = 0;
        for (JsonObject line : lines(call)) {
            boolean selected = ids.contains(line.get("itemCartId").getAsString());
            line.addProperty("isSelected", selected ? "1" : "0");
            if (selected) {
                chosen.add(line);
                count += line.get("num").getAsInt();
            }
        }
        JsonObject amount = amountOf(call.store, chosen);
        amount.addProperty("itemTotalNum", String.valueOf(count));
        return Reply.ok(amount);
    }

    private static Reply changeCount(Call call) {
        JsonObject line = null;
        for (JsonObject l : lines(call)) {
            if (l.get("itemCartId").getAsString().equals(call.str("ItemCartId"))) {
                line = l;
            }
        }
        if (line == null) {
            return Reply.warning("No such cart line");
        }
        int num = call.integer("ItemNum");
        if (num < 1) {
            return Reply.warning("Quantity must be at least 1");
        }
        if (num > sku(call.store, line.get("localItemId").getAsString(), line.get("skuId").getAsString()).get("stock").getAsInt()) {
            return Reply.warning("Not enough stock");
        }
        line.addProperty("num", num);
        JsonObject result = new JsonObject();
        result.addProperty("itemCartId", line.get("itemCartId").getAsString());
        result.addProperty("itemNum", String.valueOf(num));
        result.addProperty("memberPrice", line.get("price").getAsString());
        return Reply.ok(result);
    }

    /**
     * Settling: every listed line must still be in the cart and in stock; answers their total.
     */
    private static Reply cartCalc(Call call) {
        Set<String> ids = cartIds(call);
        List<JsonObject> chosen = new ArrayList<>();
        int found = 0;
        for (JsonObject line : lines(call)) {
            if (ids.contains(line.get("itemCartId").getAsString())) {
                if (line.get("num").getAsInt() > sku(call.store, line.get("localItemId").getAsString(), line.get("skuId").getAsString()).get("stock").getAsInt()) {
                    return Reply.warning(line.get("title").getAsString() + ": not enough stock");
                }
                chosen.add(line);
                found++;
            }
        }
        if (found == 0 || found != ids.size()) {
            return Reply.warning("Choose the goods to settle");
        }
        JsonObject result = amountOf(call.store, chosen);
        result.addProperty("authToken", "");
        return Reply.ok(result);
    }

    private static Set<String> cartIds(Call call) {
        Set<String> ids = new HashSet<>();
        try {
            for (JsonElement e : new com.google.gson.JsonParser().parse(call.str("JsonItemCartIds")).getAsJsonObject().getAsJsonArray("ItemCartIds")) {
                ids.add(e.getAsJsonObject().get("itemCartId").getAsString());
            }
        } catch (RuntimeException e) {
            // no or malformed list: nothing chosen
        }
        return ids;
    }

    private static JsonObject amountOf(BigDecimal total) {
        JsonObject amount = new JsonObject();
        amount.addProperty("totalAmount", money(total));
        amount.addProperty("itemTotalAmount", money(total));
        amount.addProperty("saveAmount", "0.00");
        amount.add("cartActivityItemList", new JsonArray());
        return amount;
    }

    /**
     * The amount of the chosen lines less what their promotions save.
     */
    private static JsonObject amountOf(Store store, List<JsonObject> chosen) {
        BigDecimal total = BigDecimal.ZERO;
        java.util.Map<String, List<JsonObject>> byPromotion = new java.util.LinkedHashMap<>();
        java.util.Map<String, JsonObject> promotions = new java.util.HashMap<>();
        for (JsonObject line : chosen) {
            total = total.add(lineAmount(line));
            JsonObject promotion = joined(store, line);
            if (promotion != null) {
                promotions.put(key(promotion), promotion);
                byPromotion.computeIfAbsent(key(promotion), k -> new ArrayList<>()).add(line);
            }
        }
        BigDecimal save = BigDecimal.ZERO;
        for (String key : byPromotion.keySet()) {
            save = save.add(saving(promotions.get(key), byPromotion.get(key)));
        }
        JsonObject amount = amountOf(total.subtract(save));
        amount.addProperty("itemTotalAmount", money(total));
        amount.addProperty("saveAmount", money(save));
        return amount;
    }

    /**
     * The running promotions that name the line's goods: full reductions ("fullReduces", type 1:
     * spend fullMoney on its lines, save reduceMoney), then N-yuan picks ("optionalPromotions",
     * type 2: any num pieces for price).
     */
    private static List<JsonObject> promotionsOf(Store store, JsonObject line) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        List<JsonObject> found = new ArrayList<>();
        for (String[] kind : new String[][]{{"fullReduces", "fullReduceId", "1"}, {"optionalPromotions", "promotionId", "2"}}) {
            for (JsonElement e : store.list(kind[0])) {
                JsonObject rule = e.getAsJsonObject();
                boolean names = false;
                for (JsonElement itemId : rule.getAsJsonArray("itemIds")) {
                    names |= itemId.getAsString().equals(line.get("localItemId").getAsString());
                }
                if (names && now.compareTo(rule.get("startTime").getAsString()) >= 0 && now.compareTo(rule.get("endTime").getAsString()) < 0) {
                    boolean fullReduce = "1".equals(kind[2]);
                    JsonObject promotion = new JsonObject();
                    promotion.addProperty("promotionType", kind[2]);
                    promotion.addProperty("promotionId", rule.get(kind[1]).getAsString());
                    promotion.addProperty("promotionTag", fullReduce ? "满减" : rule.get("promotionTag").getAsString());
                    promotion.addProperty("promotionGradeTitle", fullReduce
                            ? "满" + rule.get("fullMoney").getAsString() + "减" + rule.get("reduceMoney").getAsString()
                            : rule.get("price").getAsString() + "元任选" + rule.get("num").getAsString() + "件");
                    promotion.add("rule", rule);
                    found.add(promotion);
                }
            }
        }
        return found;
    }

    /**
     * The promotion the line takes part in: the one it was switched to, else its first; null for none.
     */
    private static JsonObject joined(Store store, JsonObject line) {
        List<JsonObject> promotions = promotionsOf(store, line);
        for (JsonObject promotion : promotions) {
            if (key(promotion).equals(line.has("promotionId") ? line.get("promotionType").getAsString() + "-" + line.get("promotionId").getAsString() : "")) {
                return promotion;
            }
        }
        return promotions.isEmpty() ? null : promotions.get(0);
    }

    private static String key(JsonObject promotion) {
        return promotion.get("promotionType").getAsString() + "-" + promotion.get("promotionId").getAsString();
    }

    /**
     * A full reduction saves reduceMoney once its lines come to fullMoney; an N-yuan pick prices
     * every num pieces, dearest first, at price where that is less than their own prices.
     */
    private static BigDecimal saving(JsonObject promotion, List<JsonObject> lines) {
        JsonObject rule = promotion.getAsJsonObject("rule");
        List<BigDecimal> pieces = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            sum = sum.add(lineAmount(line));
            for (int i = 0; i < line.get("num").getAsInt(); i++) {
                pieces.add(new BigDecimal(line.get("price").getAsString()));
            }
        }
        if ("1".equals(promotion.get("promotionType").getAsString())) {
            return sum.compareTo(new BigDecimal(rule.get("fullMoney").getAsString())) >= 0 ? new BigDecimal(rule.get("reduceMoney").getAsString()) : BigDecimal.ZERO;
        }
        pieces.sort(Comparator.reverseOrder());
        int num = rule.get("num").getAsInt();
        BigDecimal save = BigDecimal.ZERO;
        for (int i = 0; i + num <= pieces.size(); i += num) {
            BigDecimal set = BigDecimal.ZERO;
            for (BigDecimal piece : pieces.subList(i, i + num)) {
                set = set.add(piece);
            }
            save = save.add(set.subtract(new BigDecimal(rule.get("price").getAsString())).max(BigDecimal.ZERO));
        }
        return save;
    }

    /**
     * The list's group of the lines in the promotion (type 0 for lines in none), made on first use.
     */
    private static JsonArray group(java.util.Map<String, JsonObject> groups, JsonObject promotion) {
        String key = promotion == null ? "0" : key(promotion);
        if (!groups.containsKey(key)) {
            JsonObject group = new JsonObject();
            group.addProperty("cartActivityItemType", promotion == null ? "0" : promotion.get("promotionType").getAsString());
            if (promotion != null) {
                group.add("cartActivityItemTypeId", promotion.get("promotionId"));
                group.add("promotionTag", promotion.get("promotionTag"));
                group.add("cartActivityItemTitle", promotion.get("promotionTag"));
                group.add("cartActivityItemSubTitle", promotion.get("promotionGradeTitle"));
                group.add("cartActivityItemGradeTitle", promotion.get("promotionGradeTitle"));
                group.addProperty("cartActivityItemTips", "去凑单");
            }
            group.add("cartItemList", new JsonArray());
            groups.put(key, group);
        }
        return groups.get(key).getAsJsonArray("cartItemList");
    }

    private static JsonObject cartLine(Call call) {
        for (JsonObject line : lines(call)) {
            if (line.get("itemCartId").getAsString().equals(call.str("ItemCartId"))) {
                return line;
            }
        }
        return null;
    }

    private static Reply promotionCount(Call call) {
        JsonObject line = cartLine(call);
        if (line == null) {
            return Reply.warning("No such cart line");
        }
        JsonObject result = new JsonObject();
        result.addProperty("promotionCount", promotionsOf(call.store, line).size());
        return Reply.ok(result);
    }

    /**
     * The promotions the line can take part in, the one it is in selected.
     */
    private static Reply promotionList(Call call) {
        JsonObject line = cartLine(call);
        if (line == null) {
            return Reply.warning("No such cart line");
        }
        JsonObject joined = joined(call.store, line);
        JsonArray list = new JsonArray();
        for (JsonObject promotion : promotionsOf(call.store, line)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"promotionId", "promotionType", "promotionGradeTitle"}) {
                row.add(field, promotion.get(field));
            }
            row.addProperty("isSelected", key(promotion).equals(key(joined)) ? "1" : "0");
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("title", "选择促销");
        result.add("promotionList", list);
        return Reply.ok(result);
    }

    /**
     * Moves the line into another of its promotions (PromotionId of PromotionType).
     */
    private static Reply switchPromotion(Call call) {
        JsonObject line = cartLine(call);
        if (line == null) {
            return Reply.warning("No such cart line");
        }
        for (JsonObject promotion : promotionsOf(call.store, line)) {
            if (key(promotion).equals(call.str("PromotionType") + "-" + call.str("PromotionId"))) {
                line.addProperty("promotionId", call.str("PromotionId"));
                line.addProperty("promotionType", call.str("PromotionType"));
                return Reply.ok("");
            }
        }
        return Reply.warning("The goods are not in that promotion");
    }

    /**
     * Buy now: an order waiting for payment, its payment computed from the SKU price and count.
     */
    private static Reply buyItem(Call call) {
        Store store = call.store;
        JsonObject sku = sku(store, call.str("ItemId"), call.str("SkuId"));
        int count = call.integer("ItemCount");
        if (sku == null || count <= 0) {
            return Reply.warning("No such goods");
        }
        if (count > sku.get("stock").getAsInt()) {
            return Reply.warning("Not enough stock");
        }
        JsonObject goods = store.find("goods", "itemId", call.str("ItemId"));
        JsonObject line = new JsonObject();
        line.addProperty("itemOrderId", store.nextId("orders", "tid"));
        line.addProperty("localItemId", call.str("ItemId"));
        line.addProperty("title", goods.get("title").getAsString());
        line.addProperty("productSKU", sku.get("skuName").getAsString());
        line.addProperty("productPrice", sku.get("price").getAsString());
        line.addProperty("price", sku.get("price").getAsString());
        line.addProperty("num", count);
        line.addProperty("returnNum", 0);
        line.addProperty("picPath", goods.get("picUrl").getAsString());
        JsonArray lines = new JsonArray();
        lines.add(line);
        int orderId = store.nextId("orders", "tid");
        JsonObject order = new JsonObject();
        order.addProperty("tid", orderId);
        order.addProperty("orderNo", String.format("NO%08d", orderId));
        order.addProperty("taobaoTradeId", order.get("orderNo").getAsString());
        // the logged-in customer: a group buy from the goods page names its group's head in CustomerId
        order.addProperty("customerId", customerId(call));
        order.addProperty("storeId", goods.get("storeId").getAsString());
        order.addProperty("orderStatus", String.valueOf(OrderPart.UNPAID));
        order.addProperty("status", OrderPart.statusLabel(OrderPart.UNPAID));
        order.addProperty("itemNum", count);
        order.addProperty("payment", money(lineAmount(line)));
        order.addProperty("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        order.addProperty("moneyId", 0);
        order.addProperty("refundStatus", -1);
        order.add("itemList", lines);
        Reply refused = MarketingPart.groupBuyRefused(call, order);
        if (refused != null) {
            return refused;
        }
        store.list("orders").add(order);
        JsonObject result = new JsonObject();
        result.addProperty("orderId", String.valueOf(orderId));
        result.addProperty("orderNo", order.get("orderNo").getAsString());
        result.addProperty("storeId", order.get("storeId").getAsString());
        result.addProperty("authToken", "");
        return Reply.ok(result);
    }

    private static Reply waitPayOrder(Call call) {
        JsonObject order = order(call, "tid", call.str("OrderId"));
        if (order == null) {
            return Reply.warning("No such order");
        }
        JsonObject customer = call.store.find("customers", "customerId", call.str("CustomerId"));
        JsonObject info = new JsonObject();
        info.addProperty("orderId", order.get("tid").getAsString());
        info.addProperty("orderNo", order.get("orderNo").getAsString());
        info.addProperty("payment", order.get("payment").getAsString());
        info.addProperty("itemNum", order.get("itemNum").getAsString());
        // the balance with the part held for this order, which paying it again gives back first
        BigDecimal balance = new BigDecimal(customer.get("balance").getAsString())
                .add(order.has("balancePart") ? new BigDecimal(order.get("balancePart").getAsString()) : BigDecimal.ZERO);
        info.addProperty("accountAmount", money(balance));
        // what is left for WeChat or Alipay when the balance is short ("还需支付")
        info.addProperty("extraAmount", money(new BigDecimal(order.get("payment").getAsString()).subtract(balance).max(BigDecimal.ZERO)));
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date now = new java.util.Date();
        info.addProperty("serverTime", format.format(now));
        info.addProperty("endPayTime", format.format(new java.util.Date(now.getTime() + 30 * 60 * 1000L)));
        return Reply.ok(info);
    }

    /**
     * Balance (with the balance password when the customer has set one), WeChat and Alipay.
     */
    private static Reply payMethods(Call call) {
        if (order(call, "tid", call.str("OrderId")) == null) {
            return Reply.warning("No such order");
        }
        JsonObject customer = call.store.find("customers", "customerId", call.str("CustomerId"));
        JsonElement password = customer.get("balancePassword");
        JsonObject methods = new JsonObject();
        methods.addProperty("enableAccountBalance", "1");
        methods.addProperty("enableWechatpay", "1");
        methods.addProperty("enableAlipay", "1");
        for (String off : new String[]{"enableLakalaPay", "enableOnlineBankPay", "enableUnionPay", "enableCashOnDelivery", "isCrossBorderOrder", "isOpenNoPwdPay", "isCanUseDeposit"}) {
            methods.addProperty(off, "0");
        }
        methods.addProperty("businessAccountType", "1");
        methods.addProperty("businessAppType", "0");
        methods.addProperty("isOpenAccountBalancePwdPay", password == null || password.getAsString().isEmpty() ? "0" : "1");
        return Reply.ok(methods);
    }

    /**
     * Balance payment is settled here: the texted code or the balance password must match and the
     * balance cover the payment. WeChat and Alipay get what their apps need (with the balance: once
     * the code or password matches, for the payment less the balance, which is taken from the
     * balance and held for the order until its app's notice or a new payment or cancel gives it
     * back); the order is paid by the app's notice.
     */
    private static Reply payOrder(Call call) {
        JsonObject order = order(call, "orderNo", call.str("OrderNo"));
        if (order == null) {
            return Reply.warning("No such order");
        }
        if (order.get("orderStatus").getAsInt() != OrderPart.UNPAID) {
            return Reply.warning("The order is already paid");
        }
        // a new payment drops the balance part held by the one before
        releaseHold(call.store, order);
        JsonObject customer = call.store.find("customers", "customerId", call.str("CustomerId"));
        if (call.integer("PayType") == PAY_WECHAT || call.integer("PayType") == PAY_ALIPAY) {
            // the way it is paid, for the refund account (OrderPart); paidInApp marks it paid
            order.addProperty("payType", call.str("PayType"));
            return Reply.ok(payRequest(call.store, order, customer, call.integer("PayType")));
        }
        if (!withBalance(call.integer("PayType"))) {
            return Reply.warning("Pay type " + call.str("PayType") + " is not taken here");
        }
        // a texted code (GetNewAccountVerifyCode) when the app sends one, else the balance password
        boolean byCode = !call.str("VerifyCode").isEmpty();
        String payPassword = payPassword(call);
        if (!byCode && payPassword.isEmpty()) {
            return Reply.warning("Pay password missing");
        }
        JsonElement password = customer.get("balancePassword");
        if (byCode ? !call.store.checkVerifyCode(payCodeOf(call), call.str("VerifyCode"))
                : password == null || !password.getAsString().equals(payPassword)) {
            return Reply.warning(byCode ? "Wrong verify code" : "Wrong balance password");
        }
        BigDecimal balance = new BigDecimal(customer.get("balance").getAsString());
        BigDecimal payment = new BigDecimal(order.get("payment").getAsString());
        if (call.integer("PayType") != PAY_BALANCE) {
            // the balance with WeChat or Alipay for the rest: the balance part is taken and held
            order.addProperty("payType", String.valueOf(call.integer("PayType") - PAY_BALANCE));
            BigDecimal part = balance.min(payment);
            order.addProperty("balancePart", money(part));
            customer.addProperty("balance", money(balance.subtract(part)));
            JsonObject rest = order.deepCopy();
            rest.addProperty("payment", money(payment.subtract(part)));
            return Reply.ok(payRequest(call.store, rest, customer, call.integer("PayType") - PAY_BALANCE));
        }
        if (balance.compareTo(payment) < 0) {
            return Reply.warning("Not enough balance");
        }
        customer.addProperty("balance", money(balance.subtract(payment)));
        order.addProperty("payType", String.valueOf(PAY_BALANCE));
        order.addProperty("orderStatus", String.valueOf(OrderPart.AWAITING_DELIVERY));
        order.addProperty("status", OrderPart.statusLabel(OrderPart.AWAITING_DELIVERY));
        MarketingPart.groupOrderPaid(call.store, order);
        ScanPart.scanOrderPaid(call.store, order);
        JsonObject result = new JsonObject();
        result.addProperty("orderNo", order.get("orderNo").getAsString());
        result.addProperty("orderStatus", OrderPart.AWAITING_DELIVERY);
        return Reply.ok(result);
    }

    /**
     * A code for paying the customer's order by balance, texted to the customer (printed here).
     */
    private static Reply payVerifyCode(Call call) {
        if (order(call, "tid", call.str("OrderId")) == null) {
            return Reply.warning("No such order");
        }
        String code = call.store.issueVerifyCode(payCodeOf(call));
        System.out.println("Backend stand-in: pay verify code for customer " + customerId(call) + " is " + code);
        return Reply.ok("");
    }

    /** Whose pay code it is: one per customer. */
    private static String payCodeOf(Call call) {
        return "pay-" + customerId(call);
    }

    /**
     * What the app hands the WeChat or Alipay SDK: the business's account in "payAccounts" and the
     * amount, DES-encrypted hex with the key the app decrypts with (shop id, order id, customer id,
     * last four digits of the mobile).
     */
    static JsonObject payRequest(Store store, JsonObject order, JsonObject customer, int payType) {
        String shopId = store.object("business").get("businessId").getAsString();
        String mobile = customer.get("mobile").getAsString();
        String key = shopId + order.get("tid").getAsString() + customer.get("customerId").getAsString() + mobile.substring(mobile.length() - 4);
        JsonObject account = store.object("payAccounts").getAsJsonObject(payType == PAY_WECHAT ? "wechat" : "alipay");
        JsonObject result = new JsonObject();
        for (String field : account.keySet()) {
            result.addProperty(field, field.equals("publickey") || field.equals("accountType") ? account.get(field).getAsString() : des(key, account.get(field).getAsString()));
        }
        result.addProperty("orderPriceStr", des(key, order.get("payment").getAsString()));
        result.addProperty("orderId", order.get("tid").getAsString());
        result.addProperty("orderNo", order.get("orderNo").getAsString());
        result.addProperty("tmallShopId", shopId);
        result.addProperty("storeName", store.object("business").get("businessName").getAsString());
        result.addProperty("notifyUrl", "");
        return result;
    }

    static String des(String key, String text) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(Arrays.copyOf(key.getBytes(), 8), "DES"));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(text.getBytes())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The payment app's notice that the order was paid in it (WeChat or Alipay); only a test calls
     * it, since no payment app runs here.
     */
    public static void paidInApp(Store store, String orderNo) {
        synchronized (store) {
            JsonObject order = store.find("orders", "orderNo", orderNo);
            if (order.get("orderStatus").getAsInt() == OrderPart.UNPAID) {
                // a balance part (pay types 5, 6) was taken when it was held
                order.addProperty("orderStatus", String.valueOf(OrderPart.AWAITING_DELIVERY));
                order.addProperty("status", OrderPart.statusLabel(OrderPart.AWAITING_DELIVERY));
                MarketingPart.groupOrderPaid(store, order);
                ScanPart.scanOrderPaid(store, order);
            }
        }
    }

    /**
     * Gives the balance part held for an unpaid order (pay types 5, 6) back to its customer.
     */
    static void releaseHold(Store store, JsonObject order) {
        if (order.has("balancePart")) {
            JsonObject customer = store.find("customers", "customerId", order.get("customerId").getAsString());
            customer.addProperty("balance", money(new BigDecimal(customer.get("balance").getAsString())
                    .add(new BigDecimal(order.remove("balancePart").getAsString()))));
        }
    }

    /**
     * Pending (a warning, the page asks again) until the order is paid.
     */
    private static Reply paySuccessInfo(Call call) {
        JsonObject order = order(call, "orderNo", call.str("OrderNo"));
        if (order == null) {
            return Reply.warning("No such order");
        }
        if (order.get("orderStatus").getAsInt() == OrderPart.UNPAID) {
            return Reply.warning("The payment is not confirmed yet");
        }
        JsonObject info = new JsonObject();
        info.addProperty("orderId", order.get("tid").getAsString());
        info.addProperty("orderNo", order.get("orderNo").getAsString());
        info.addProperty("payment", order.get("payment").getAsString());
        info.addProperty("orderStatus", order.get("orderStatus").getAsInt());
        // the stand-in gives no points for a purchase
        info.addProperty("pointNumTips", "");
        return Reply.ok(info);
    }

    private static Reply addressList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store.list("addresses")) {
            if (e.getAsJsonObject().get("customerId").getAsString().equals(call.str("CustomerId"))) {
                list.add(e.getAsJsonObject().deepCopy());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.add("deliveryDetailList", list);
        return Reply.ok(result);
    }

    private static Reply submitAddress(Call call) {
        // AddressType 2: the next-day zone checks a region it picked, with no receiver; nothing is kept
        if ("2".equals(call.str("AddressType"))) {
            return GoodsPart.nextDaySupport(call);
        }
        if (call.str("ReceiverName").trim().isEmpty() || !call.str("ReceiverMobile").matches("1\\d{10}")) {
            return Reply.warning("Receiver name and mobile are required");
        }
        Store store = call.store;
        String customerId = call.str("CustomerId");
        JsonObject address = call.str("DeliveryId").isEmpty() ? null : store.find("addresses", "deliveryId", call.str("DeliveryId"));
        if (address == null) {
            address = new JsonObject();
            address.addProperty("deliveryId", String.valueOf(store.nextId("addresses", "deliveryId")));
            address.addProperty("customerId", customerId);
            store.list("addresses").add(address);
        } else if (!address.get("customerId").getAsString().equals(customerId)) {
            return Reply.warning("No such address");
        }
        for (String[] field : new String[][]{{"ReceiverName", "receiverName"}, {"ReceiverMobile", "receiverMobile"},
                {"ProvinceCode", "provinceCode"}, {"ProvinceName", "provinceName"}, {"CityCode", "cityCode"},
                {"CityName", "cityName"}, {"RegionCode", "regionCode"}, {"RegionName", "regionName"},
                {"DetailAdress", "detailAdress"}, {"LocationAdress", "locationAdress"}, {"Longitude", "longitude"},
                {"Latitude", "latitude"}, {"AddressType", "addressType"}}) {
            address.addProperty(field[1], call.str(field[0]));
        }
        address.addProperty("inRange", "1");
        address.addProperty("isDefault", "0");
        if ("1".equals(call.str("IsDefault")) || addressesOf(store, customerId) == 1) {
            setDefault(store, customerId, address.get("deliveryId").getAsString());
        }
        JsonObject result = new JsonObject();
        result.addProperty("deliveryId", address.get("deliveryId").getAsInt());
        return Reply.ok(result);
    }

    private static Reply deleteAddresses(Call call) {
        Set<String> ids = new HashSet<>(Arrays.asList(call.str("DeliveryIds").split(",")));
        JsonArray addresses = call.store.list("addresses");
        for (int i = addresses.size() - 1; i >= 0; i--) {
            JsonObject address = addresses.get(i).getAsJsonObject();
            if (address.get("customerId").getAsString().equals(call.str("CustomerId")) && ids.contains(address.get("deliveryId").getAsString())) {
                addresses.remove(i);
            }
        }
        return Reply.ok("");
    }

    private static Reply defaultAddress(Call call) {
        JsonObject address = call.store.find("addresses", "deliveryId", call.str("DeliveryId"));
        if (address == null || !address.get("customerId").getAsString().equals(call.str("CustomerId"))) {
            return Reply.warning("No such address");
        }
        setDefault(call.store, call.str("CustomerId"), call.str("DeliveryId"));
        return Reply.ok("");
    }

    private static void setDefault(Store store, String customerId, String deliveryId) {
        for (JsonElement e : store.list("addresses")) {
            JsonObject address = e.getAsJsonObject();
            if (address.get("customerId").getAsString().equals(customerId)) {
                address.addProperty("isDefault", address.get("deliveryId").getAsString().equals(deliveryId) ? "1" : "0");
            }
        }
    }

    private static int addressesOf(Store store, String customerId) {
        int count = 0;
        for (JsonElement e : store.list("addresses")) {
            if (e.getAsJsonObject().get("customerId").getAsString().equals(customerId)) {
                count++;
            }
        }
        return count;
    }

    private static Iterable<JsonObject> lines(Call call) {
        java.util.List<JsonObject> lines = new java.util.ArrayList<>();
        for (JsonElement e : call.store.list("cartItems")) {
            if (e.getAsJsonObject().get("customerId").getAsInt() == call.integer("CustomerId")) {
                lines.add(e.getAsJsonObject());
            }
        }
        return lines;
    }

    private static JsonObject order(Call call, String field, String value) {
        JsonObject order = call.store.find("orders", field, value);
        return order != null && order.get("customerId").getAsString().equals(call.str("CustomerId")) ? order : null;
    }

    /**
     * The SKU of the goods; SkuId "0" or empty is the goods' first SKU.
     */
    static JsonObject sku(Store store, String itemId, String skuId) {
        JsonObject goods = store.find("goods", "itemId", itemId);
        if (goods == null) {
            return null;
        }
        for (JsonElement e : goods.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            if (skuId.isEmpty() || "0".equals(skuId) || sku.get("skuId").getAsString().equals(skuId)) {
                return sku;
            }
        }
        return null;
    }

    private static BigDecimal lineAmount(JsonObject line) {
        return new BigDecimal(line.get("price").getAsString()).multiply(new BigDecimal(line.get("num").getAsInt()));
    }
}
