package backend.parts;

import static backend.parts.Parts.text;
import static backend.parts.Parts.customerId;
import static backend.parts.Parts.customer;
import static backend.parts.Parts.page;

import backend.Call;
import backend.Part;
import backend.Registry;
import backend.Reply;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in, home and discovery: the modules of a home or discover template (store list
 * "homeModules": {templateId, modules}), the stores near a location (distance computed from the
 * stores' coordinates), the stores the customer may switch to and the switch itself (kept as the
 * customer's storeId), whether the customer has a chat account, the web pages the customer likes
 * ("favorPages") and an order's status for a pay page, and the store news, all or of a
 * module (store list "articles": {articleId, modularId, storeId, title, type, startTime,
 * endTime, ...}), a store's page, and the guiders' feed (store list "dynamics": {dynamicId,
 * guiderId, dynamicTitle, ...}) with the likes ("dynamicPraises": {dynamicId, customerId}) and
 * comments ("dynamicComments") customers send.
 */
public final class HomePart implements Part {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Registry registry) {
        registry.on("EasySupport.GetCustomerHome", HomePart::templateModules);
        registry.on("EasySupport.GetCustomFoundList", HomePart::templateModules);
        registry.on("EasySupport.GetStoreListByLocation", HomePart::storesByLocation);
        registry.on("EasySupport.GetEnableSwitchStoreList", HomePart::switchStoreList);
        registry.on("EasySupport.SubmitSwitchStore", HomePart::switchStore);
        registry.on("EasySupport.SubmitSelectDeliveryAddress", HomePart::selectDeliveryAddress);
        registry.on("EasySupport.GetStoreListByBusinessId", HomePart::storesOfBusiness);
        registry.on("EasySupport.IsExistIMAccount", HomePart::imAccount);
        registry.on("EasySupport.SubmitFavorBusiness", HomePart::favorWebPage);
        registry.on("EasySupport.GetOrderStatusByOrderId", HomePart::orderStatus);
        registry.on("EasySupport.GetModularArticleList", HomePart::modularArticles);
        registry.on("EasySupport.GetActiveInfomationList", HomePart::modularArticles);
        registry.on("EasySupport.GetStoreSaleInfoList", HomePart::storeSaleInfo);
        registry.on("EasySupport.GetNewGuiderInfo", HomePart::guiderInfo);
        registry.on("EasySupport.SubmitDynamicPraise", HomePart::praiseDynamic);
        registry.on("EasySupport.GetDynamicDetail", HomePart::dynamicDetail);
        registry.on("EasySupport.SubmitDynamicComment", HomePart::commentDynamic);
        registry.on("EasySupport.GetDynamicCommentList", call -> {
            JsonObject result = new JsonObject();
            JsonArray comments = comments(call, call.str("DynamicId"));
            result.addProperty("total", comments.size());
            Reply reply = Reply.ok(result);
            reply.beside.add("commentList", page(call, comments));
            return reply;
        });
        registry.on("EasySupport.SubmitDynamicReply", HomePart::replyComment);
        registry.on("EasySupport.DeleteDynamicComment", HomePart::deleteComment);
        registry.on("EasySupport.DeleteDynamicReply", HomePart::deleteReply);
        registry.on("EasySupport.GetCommentReplyList", HomePart::repliesToCustomer);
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
        // The home page counts its pages from 0 (HomePagePresenter), the found page and page() from 1.
        if (call.method.equals("EasySupport.GetCustomerHome")) {
            call.params.addProperty("PageIndex", call.integer("PageIndex") + 1);
        }
        JsonArray page = page(call, modules);
        for (JsonElement module : page) {
            // a promotion counts down from the stand-in's time of the reply
            if (module.getAsJsonObject().has("serverTime")) {
                module.getAsJsonObject().addProperty("serverTime", LocalDateTime.now().format(TIME));
            }
        }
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
        result.add("list", page(call, list));
        result.addProperty("total", list.size());
        return Reply.ok(result);
    }

    /**
     * All stores of the business (BusinessId), nearest to the given point first, as storeList.
     */
    private static Reply storesOfBusiness(Call call) {
        if (!call.str("BusinessId").equals(text(call.store.object("business"), "businessId"))) {
            return Reply.warning("No business has the id " + call.str("BusinessId"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject store : storesNear(call)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("storeId", text(store, "storeId"));
            entry.addProperty("storeName", text(store, "storeName"));
            entry.addProperty("address", text(store, "address"));
            entry.addProperty("mobilePhone", text(store, "telephone"));
            entry.addProperty("lat", text(store, "latitude"));
            entry.addProperty("lng", text(store, "longitude"));
            entry.addProperty("distance", text(store, "distance"));
            list.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("storeList", list);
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
            entry.addProperty("distance", text(store, "distance"));
            entry.addProperty("picUrl", "");
            entry.addProperty("isInDeliveryArea", 1);
            // the store's delivery areas (the quick-delivery zone's, for its store), each a ring of points
            JsonArray areas = new JsonArray();
            JsonObject zone = call.store.object("quickDelivery");
            if (text(zone, "storeId").equals(text(store, "storeId"))) {
                for (JsonElement area : zone.getAsJsonArray("areas")) {
                    JsonArray ring = new JsonArray();
                    for (JsonElement point : area.getAsJsonObject().getAsJsonArray("locations")) {
                        JsonObject latLng = new JsonObject();
                        latLng.addProperty("latitude", number(text(point.getAsJsonObject(), "latitude")));
                        latLng.addProperty("longitude", number(text(point.getAsJsonObject(), "longitude")));
                        ring.add(latLng);
                    }
                    areas.add(ring);
                }
            }
            entry.add("cityDeliveryList", areas);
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
        JsonObject guider = call.store.find("guiders", "guiderId", text(customer, "guiderId"));
        result.addProperty("guiderId", text(customer, "guiderId"));
        result.addProperty("guiderNick", guider == null ? "" : text(guider, "guiderNick"));
        return Reply.ok(result);
    }

    /**
     * One of the customer's addresses (AddressId) becomes the home page's address: marked selected
     * and kept on the customer as selectedCityPhoneCode/DetailAddress/Longitude/Latitude; answered
     * with its city's phone code, its point and the store nearest to it, with switchStoreTips when
     * that store is not the customer's.
     */
    private static Reply selectDeliveryAddress(Call call) {
        JsonObject customer = customer(call);
        JsonObject address = call.store.find("addresses", "deliveryId", call.str("AddressId"));
        if (customer == null || address == null || !text(address, "customerId").equals(text(customer, "customerId"))) {
            return Reply.warning("No such address");
        }
        for (JsonElement entry : call.store.list("addresses")) {
            JsonObject other = entry.getAsJsonObject();
            if (text(other, "customerId").equals(text(customer, "customerId"))) {
                other.addProperty("isSelected", other == address ? 1 : 0);
            }
        }
        String cityPhoneCode = "";
        for (JsonElement province : call.store.list("regions")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cityList")) {
                if (text(city.getAsJsonObject(), "cityCode").equals(text(address, "cityCode"))) {
                    cityPhoneCode = text(city.getAsJsonObject(), "phoneAreaCode");
                }
            }
        }
        double lng = number(text(address, "longitude"));
        double lat = number(text(address, "latitude"));
        JsonObject nearest = null;
        for (JsonElement entry : call.store.list("stores")) {
            JsonObject store = entry.getAsJsonObject();
            if (nearest == null || metres(lat, lng, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble())
                    < metres(lat, lng, nearest.get("latitude").getAsDouble(), nearest.get("longitude").getAsDouble())) {
                nearest = store;
            }
        }
        customer.addProperty("selectedCityPhoneCode", cityPhoneCode);
        customer.addProperty("selectedDetailAddress", text(address, "detailAdress"));
        customer.addProperty("selectedLongitude", text(address, "longitude"));
        customer.addProperty("selectedLatitude", text(address, "latitude"));
        JsonObject result = new JsonObject();
        result.addProperty("cityPhoneCode", cityPhoneCode);
        result.addProperty("longitude", text(address, "longitude"));
        result.addProperty("latitude", text(address, "latitude"));
        result.addProperty("storeId", nearest == null ? "" : text(nearest, "storeId"));
        result.addProperty("storeName", nearest == null ? "" : text(nearest, "storeName"));
        result.addProperty("serviceStoreId", nearest == null ? "" : text(nearest, "storeId"));
        result.addProperty("switchStoreTips", nearest == null || text(nearest, "storeId").equals(text(customer, "storeId"))
                ? "" : "This address is served by " + text(nearest, "storeName") + ", switch to it?");
        return Reply.ok(result);
    }

    /**
     * A web page's like button: Type 1 keeps the page (BusinessId) as the customer's favourite,
     * 0 drops it (store list "favorPages": {customerId, businessId}).
     */
    private static Reply favorWebPage(Call call) {
        String customerId = String.valueOf(customerId(call));
        JsonArray favorites = call.store.list("favorPages");
        JsonObject existing = null;
        for (JsonElement entry : favorites) {
            JsonObject favorite = entry.getAsJsonObject();
            if (text(favorite, "customerId").equals(customerId) && text(favorite, "businessId").equals(call.str("BusinessId"))) {
                existing = favorite;
            }
        }
        if (call.integer("Type") == 1) {
            if (existing == null) {
                JsonObject favorite = new JsonObject();
                favorite.addProperty("customerId", customerId);
                favorite.addProperty("businessId", call.str("BusinessId"));
                favorites.add(favorite);
            }
        } else if (existing != null) {
            favorites.remove(existing);
        }
        return Reply.ok(new JsonObject());
    }

    /**
     * The status of the customer's order (OrderId is its tid), which a bank or UnionPay page asks
     * for when the customer leaves it.
     */
    private static Reply orderStatus(Call call) {
        JsonObject order = call.store.find("orders", "tid", call.str("OrderId"));
        if (order == null || !text(order, "customerId").equals(String.valueOf(customerId(call)))) {
            return Reply.warning("No order has the id " + call.str("OrderId"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderStatus", order.get("orderStatus").getAsInt());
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

    /**
     * The articles of a module (no ModularId: all of them), in the form the news list reads:
     * {itemWikipediaModel, title, total}; a store's page (StoreId) keeps that store's and those of
     * no store.
     */
    private static Reply modularArticles(Call call) {
        JsonArray articles = new JsonArray();
        for (JsonElement entry : call.store.list("articles")) {
            JsonObject article = entry.getAsJsonObject();
            if ((call.str("ModularId").isEmpty() || text(article, "modularId").equals(call.str("ModularId")))
                    && (call.str("StoreId").isEmpty() || text(article, "storeId").isEmpty() || text(article, "storeId").equals(call.str("StoreId")))) {
                JsonObject item = new JsonObject();
                item.addProperty("itemWikipediaId", text(article, "articleId"));
                item.addProperty("itemWikipediaTitle", text(article, "title"));
                item.addProperty("itemWikipediaUrl", text(article, "picUrl"));
                item.addProperty("summary", text(article, "summary"));
                item.addProperty("created", text(article, "created"));
                item.addProperty("type", text(article, "type"));
                // an activity runs from its startTime (none: its date) to its endTime: 0 not
                // started, 1 running, 2 ended
                String start = text(article, text(article, "startTime").isEmpty() ? "created" : "startTime");
                String now = LocalDateTime.now().format(TIME);
                item.addProperty("startTime", start);
                item.addProperty("endTime", text(article, "endTime"));
                item.addProperty("activeStatus", now.compareTo(start) < 0 ? 0 : now.compareTo(text(article, "endTime")) < 0 ? 1 : 2);
                JsonObject store = call.store.find("stores", "storeId", text(article, "storeId"));
                item.addProperty("storeName", store == null ? "" : text(store, "storeName"));
                item.addProperty("activityShop", text(article, "activityShop"));
                articles.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("itemWikipediaModel", page(call, articles));
        result.addProperty("title", "");
        result.addProperty("total", articles.size());
        return Reply.ok(result);
    }

    /**
     * A store's page: the store with its phone and its sale activities.
     */
    private static Reply storeSaleInfo(Call call) {
        JsonObject store = call.store.find("stores", "storeId", call.str("StoreId"));
        if (store == null) {
            return Reply.warning("No store has the id " + call.str("StoreId"));
        }
        JsonObject model = new JsonObject();
        model.addProperty("storeId", text(store, "storeId"));
        model.addProperty("storeName", text(store, "storeName"));
        model.addProperty("address", text(store, "address"));
        model.addProperty("lat", text(store, "latitude"));
        model.addProperty("lng", text(store, "longitude"));
        model.addProperty("city", call.str("CurrentCity"));
        for (JsonElement province : call.store.list("regions")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cityList")) {
                for (JsonElement region : city.getAsJsonObject().getAsJsonArray("regionList")) {
                    if (text(region.getAsJsonObject(), "regionCode").equals(text(store, "regionCode"))) {
                        model.addProperty("areaCode", text(city.getAsJsonObject(), "phoneAreaCode"));
                    }
                }
            }
        }
        JsonArray phones = new JsonArray();
        phones.add(text(store, "telephone"));
        model.add("mobileList", phones);
        model.add("picUrl", new JsonArray());
        JsonObject result = new JsonObject();
        result.add("tmallShopStoreModel", model);
        // the store's sale activities (its news of type guiderActivity), each from its startTime to its endTime
        JsonArray news = new JsonArray();
        for (JsonElement item : new JsonParser().parse(modularArticles(call).result).getAsJsonObject().getAsJsonArray("itemWikipediaModel")) {
            if ("guiderActivity".equals(text(item.getAsJsonObject(), "type"))) {
                news.add(item);
            }
        }
        result.add("itemWikipediaModels", news);
        result.addProperty("total", news.size());
        result.addProperty("isShowQuickDelivery", "0");
        result.addProperty("openSwitchStore", true);
        return Reply.ok(result);
    }

    /**
     * A guider with a page of their feed, each entry with its likes and comments counted, the same
     * page of their album, and the welfare coupons the customer can still take.
     */
    private static Reply guiderInfo(Call call) {
        JsonObject guider = call.store.find("guiders", "guiderId", call.str("GuiderId"));
        if (guider == null) {
            return Reply.warning("No guider has the id " + call.str("GuiderId"));
        }
        JsonArray feed = new JsonArray();
        for (JsonElement entry : call.store.list("dynamics")) {
            JsonObject dynamic = entry.getAsJsonObject();
            if (text(dynamic, "guiderId").equals(text(guider, "guiderId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("themeId", text(dynamic, "dynamicId"));
                item.addProperty("dynamicContents", text(dynamic, "dynamicContents"));
                item.addProperty("created", text(dynamic, "created"));
                item.addProperty("isTop", text(dynamic, "isTop"));
                item.addProperty("praiseNum", praises(call, text(dynamic, "dynamicId"), null));
                item.addProperty("isPraised", praises(call, text(dynamic, "dynamicId"), String.valueOf(customerId(call))));
                item.addProperty("commentTotal", comments(call, text(dynamic, "dynamicId")).size());
                item.add("picUrlList", new JsonArray());
                item.add("goodsModels", new JsonArray());
                item.add("commentContentList", new JsonArray());
                feed.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("guiderNick", text(guider, "guiderNick"));
        result.addProperty("guiderLogo", text(guider, "guiderLogo"));
        result.addProperty("guiderNotice", "");
        result.addProperty("isEnableComment", "1");
        result.add("guiderDynamicList", page(call, feed));
        result.addProperty("total", String.valueOf(feed.size()));
        // the guider's album days ("albumDays": {guiderId, albumDate, total, albumList}), paged as the feed
        JsonArray album = new JsonArray();
        for (JsonElement entry : call.store.list("albumDays")) {
            if (text(entry.getAsJsonObject(), "guiderId").equals(text(guider, "guiderId"))) {
                album.add(entry);
            }
        }
        result.add("guiderAlbumList", page(call, album));
        result.addProperty("guiderAlbumListTotal", String.valueOf(album.size()));
        // the welfare coupons the customer can still take
        JsonArray coupons = new JsonArray();
        for (JsonElement entry : call.store.list("coupons")) {
            if (MarketingPart.canTake(call, entry.getAsJsonObject()) == null) {
                coupons.add(MarketingPart.welfareItem(call, entry.getAsJsonObject()));
            }
        }
        result.add("couponList", coupons);
        return Reply.ok(result);
    }

    /**
     * PraiseType 1 adds the customer's like, 0 takes it back.
     */
    private static Reply praiseDynamic(Call call) {
        if (call.store.find("dynamics", "dynamicId", call.str("DynamicId")) == null) {
            return Reply.warning("No dynamic has the id " + call.str("DynamicId"));
        }
        JsonArray likes = call.store.list("dynamicPraises");
        synchronized (call.store) {
            for (int i = likes.size() - 1; i >= 0; i--) {
                JsonObject like = likes.get(i).getAsJsonObject();
                if (text(like, "dynamicId").equals(call.str("DynamicId"))
                        && text(like, "customerId").equals(String.valueOf(customerId(call)))) {
                    likes.remove(i);
                }
            }
            if (call.integer("PraiseType") == 1) {
                JsonObject like = new JsonObject();
                like.addProperty("dynamicId", call.str("DynamicId"));
                like.addProperty("customerId", String.valueOf(customerId(call)));
                likes.add(like);
            }
        }
        return Reply.ok(new JsonObject());
    }

    private static Reply dynamicDetail(Call call) {
        JsonObject dynamic = call.store.find("dynamics", "dynamicId", call.str("DynamicId"));
        if (dynamic == null) {
            return Reply.warning("No dynamic has the id " + call.str("DynamicId"));
        }
        JsonObject guider = call.store.find("guiders", "guiderId", text(dynamic, "guiderId"));
        JsonObject result = new JsonObject();
        result.addProperty("dynamicTitle", text(dynamic, "dynamicTitle"));
        result.addProperty("guiderName", guider == null ? "" : text(guider, "guiderNick"));
        result.addProperty("guiderLogo", guider == null ? "" : text(guider, "guiderLogo"));
        result.addProperty("created", text(dynamic, "created"));
        result.add("picUrlList", new JsonArray());
        result.add("localItemList", new JsonArray());
        result.add("recommDynamicList", new JsonArray());
        JsonArray comments = comments(call, text(dynamic, "dynamicId"));
        result.add("commentList", comments);
        result.addProperty("commentTotal", String.valueOf(comments.size()));
        result.add("praiseList", new JsonArray());
        result.addProperty("praiseTotal", praises(call, text(dynamic, "dynamicId"), null));
        result.addProperty("isPraised", String.valueOf(praises(call, text(dynamic, "dynamicId"), String.valueOf(customerId(call)))));
        result.addProperty("isEnabledComment", "1");
        return Reply.ok(result);
    }

    private static Reply commentDynamic(Call call) {
        if (call.store.find("dynamics", "dynamicId", call.str("DynamicId")) == null) {
            return Reply.warning("No dynamic has the id " + call.str("DynamicId"));
        }
        if (call.str("CommentContent").trim().isEmpty()) {
            return Reply.warning("The comment is empty");
        }
        JsonObject customer = customer(call);
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", nextCommentOrReplyId(call));
        comment.addProperty("dynamicId", call.str("DynamicId"));
        comment.addProperty("commenterId", String.valueOf(customerId(call)));
        comment.addProperty("commentName", customer == null ? "" : text(customer, "userNick"));
        comment.addProperty("commentContent", call.str("CommentContent"));
        call.store.list("dynamicComments").add(comment);
        JsonObject result = new JsonObject();
        result.addProperty("commentId", text(comment, "commentId"));
        return Reply.ok(result);
    }

    /**
     * The customer's reply (ReplyContent) to a comment or to a reply in it (ReplyedId; comments
     * and replies share one run of ids), kept in store list "dynamicReplies" {replyId, commentId,
     * fromId, toId, ...} and answered as the reply.
     */
    private static Reply replyComment(Call call) {
        JsonObject replied = call.store.find("dynamicReplies", "replyId", call.str("ReplyedId"));
        JsonObject comment = call.store.find("dynamicComments", "commentId",
                replied == null ? call.str("ReplyedId") : text(replied, "commentId"));
        if (comment == null) {
            return Reply.warning("No comment or reply has the id " + call.str("ReplyedId"));
        }
        if (call.str("ReplyContent").trim().isEmpty()) {
            return Reply.warning("The reply is empty");
        }
        JsonObject customer = customer(call);
        JsonObject reply = new JsonObject();
        reply.addProperty("replyId", nextCommentOrReplyId(call));
        reply.addProperty("commentId", text(comment, "commentId"));
        reply.addProperty("replyContent", call.str("ReplyContent"));
        reply.addProperty("fromId", String.valueOf(customerId(call)));
        reply.addProperty("fromName", customer == null ? "" : text(customer, "userNick"));
        reply.addProperty("fromType", "0");
        reply.addProperty("toId", text(replied == null ? comment : replied, replied == null ? "commenterId" : "fromId"));
        reply.addProperty("toName", text(replied == null ? comment : replied, replied == null ? "commentName" : "fromName"));
        reply.addProperty("toType", replied == null ? "0" : text(replied, "fromType"));
        reply.addProperty("replyTime", LocalDateTime.now().format(TIME));
        call.store.list("dynamicReplies").add(reply);
        return Reply.ok(reply);
    }

    /**
     * Removes the customer's own comment (CommentId) with its replies.
     */
    private static Reply deleteComment(Call call) {
        JsonObject comment = call.store.find("dynamicComments", "commentId", call.str("CommentId"));
        if (comment == null || !text(comment, "commenterId").equals(String.valueOf(customerId(call)))) {
            return Reply.warning("The customer has no comment with the id " + call.str("CommentId"));
        }
        synchronized (call.store) {
            call.store.list("dynamicComments").remove(comment);
            JsonArray replies = call.store.list("dynamicReplies");
            for (int i = replies.size() - 1; i >= 0; i--) {
                if (text(replies.get(i).getAsJsonObject(), "commentId").equals(text(comment, "commentId"))) {
                    replies.remove(i);
                }
            }
        }
        return Reply.ok(new JsonObject());
    }

    /**
     * Removes the customer's own reply (ReplyId).
     */
    private static Reply deleteReply(Call call) {
        JsonObject reply = call.store.find("dynamicReplies", "replyId", call.str("ReplyId"));
        if (reply == null || !text(reply, "fromId").equals(String.valueOf(customerId(call)))) {
            return Reply.warning("The customer has no reply with the id " + call.str("ReplyId"));
        }
        call.store.list("dynamicReplies").remove(reply);
        return Reply.ok(new JsonObject());
    }

    /**
     * A page of the replies to the customer, each with its dynamic and who replied, as the
     * message centre's list (read beside Result).
     */
    private static Reply repliesToCustomer(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement entry : call.store.list("dynamicReplies")) {
            JsonObject reply = entry.getAsJsonObject();
            JsonObject comment = call.store.find("dynamicComments", "commentId", text(reply, "commentId"));
            if (comment != null && text(reply, "toId").equals(String.valueOf(customerId(call)))) {
                JsonObject dynamic = call.store.find("dynamics", "dynamicId", text(comment, "dynamicId"));
                JsonObject guider = "1".equals(text(reply, "fromType")) ? call.store.find("guiders", "guiderId", text(reply, "fromId")) : null;
                JsonObject item = new JsonObject();
                item.addProperty("dynamicId", text(comment, "dynamicId"));
                item.addProperty("dynamicTitle", dynamic == null ? "" : text(dynamic, "dynamicTitle"));
                item.addProperty("picUrl", "");
                item.addProperty("guiderName", text(reply, "fromName"));
                item.addProperty("guiderLogo", guider == null ? "" : text(guider, "guiderLogo"));
                item.addProperty("customerName", text(reply, "toName"));
                item.addProperty("replyContent", text(reply, "replyContent"));
                item.addProperty("replyTime", text(reply, "replyTime"));
                list.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        Reply reply = Reply.ok(result);
        reply.beside.add("commentReplyList", page(call, list));
        return reply;
    }

    private static int nextCommentOrReplyId(Call call) {
        return Math.max(call.store.nextId("dynamicComments", "commentId"), call.store.nextId("dynamicReplies", "replyId"));
    }

    /**
     * Likes of a dynamic, all or (customerId given) the customer's own.
     */
    static int praises(Call call, String dynamicId, String customerId) {
        int count = 0;
        for (JsonElement entry : call.store.list("dynamicPraises")) {
            JsonObject like = entry.getAsJsonObject();
            if (text(like, "dynamicId").equals(dynamicId) && (customerId == null || text(like, "customerId").equals(customerId))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Copies of a dynamic's comments, each with its replyList.
     */
    private static JsonArray comments(Call call, String dynamicId) {
        JsonArray comments = new JsonArray();
        for (JsonElement entry : call.store.list("dynamicComments")) {
            if (text(entry.getAsJsonObject(), "dynamicId").equals(dynamicId)) {
                JsonObject comment = entry.getAsJsonObject().deepCopy();
                JsonArray replies = new JsonArray();
                for (JsonElement reply : call.store.list("dynamicReplies")) {
                    if (text(reply.getAsJsonObject(), "commentId").equals(text(comment, "commentId"))) {
                        replies.add(reply.deepCopy());
                    }
                }
                comment.add("replyList", replies);
                comments.add(comment);
            }
        }
        return comments;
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
}
