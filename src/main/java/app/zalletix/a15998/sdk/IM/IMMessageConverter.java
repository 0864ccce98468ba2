/*
 * Converts between IMMessageModel and the IM SDK's custom message. toYWMessage writes the model
 * into a fastjson object stored as the body content. fromYWMessage parses that content back with
 * org.json. fromProductDetail and fromServiceDetail build card models for a product or a service.
 * They format prices to two decimals and use the member price when it is non-empty.
 */
package app.zalletix.a15998.sdk.IM;

import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceDetailBean;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.LogUtil;

import java.text.DecimalFormat;

import org.json.JSONException;

public class IMMessageConverter {

    private static final String TAG = IMMessageConverter.class.getName();

    /**
     * 转换成自定义消息
     */
    public static YWMessage toYWMessage(IMMessageModel model) {
        // The JSON keys written here must match the keys fromYWMessage reads. Renaming one loses
        // that field on the receiving side.
        YWCustomMessageBody body = new YWCustomMessageBody();
        JSONObject jo = new JSONObject();
        jo.put("title", model.getTitle());
        jo.put("url", model.getUrl());
        jo.put("pic", model.getPicUrl());
        jo.put("type", model.getType());
        jo.put("price", model.getPrice());
        jo.put("id", model.getId());
        jo.put("itemType",model.getItemType());
        jo.put("recordId",model.getRecordId());
        jo.put("remark",model.getRemark());
        jo.put("couponValue",model.getCouponValue());
        LogUtil.debug(TAG, "itemType:" + model.getItemType());
        LogUtil.debug(TAG, "json:" + jo.toJSONString());
        body.setContent(jo.toJSONString());
        // The summary carries only the title, while the full JSON goes in the content.
        body.setSummary(model.getTitle());
        return YWMessageChannel.createCustomMessage(body);
    }

    /**
     * The opt getters return 0 or "" for missing keys instead of throwing. Only malformed content
     * raises JSONException, and then the model is returned with its defaults.
     */
    public static IMMessageModel fromYWMessage(YWMessage msg) {
        String content = msg.getMessageBody().getContent();
        IMMessageModel model = new IMMessageModel();

        org.json.JSONObject jsonObject;
        try {
            jsonObject = new org.json.JSONObject(content);
            // A numeric string such as "12" is coerced to 12 by optInt.
            int id = jsonObject.optInt("id");
            int type = jsonObject.optInt("type");
            String imgUrl = jsonObject.optString("pic");
            String url = jsonObject.optString("url");
            String title = jsonObject.optString("title");

            int itemType = jsonObject.optInt("itemType");

            model.setId(id);
            model.setType(type);
            model.setPicUrl(imgUrl);

            model.setUrl(url);
            model.setTitle(title);

            model.setRecordId(jsonObject.optString("recordId"));
            model.setPrice(jsonObject.optString("price"));
            model.setItemType(itemType);

            model.setRemark(jsonObject.optString("remark"));
            model.setCouponValue(jsonObject.optString("couponValue"));

            // toYWMessage never writes guiderId or storeId. These stay empty unless the sender put
            // them in the content some other way.
            model.setGuiderId(jsonObject.optString("guiderId"));
            model.setStoreId(jsonObject.optString("storeId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Sets no recordId, remark or couponValue, so those keys carry the model's defaults when sent.
     */
    public static IMMessageModel fromProductDetail(ProDetailBean productDetailBean) {
        IMMessageModel model = new IMMessageModel();
        model.setId(NumberUtils.toInt(productDetailBean.getLocalItemId()));
        model.setType(IMChatOperationCustomHelper.MODEL_TYPE_GOODS_LOOKING);

        model.setPicUrl(productDetailBean.getPicUrl());
        model.setUrl("");
        model.setTitle(productDetailBean.getTitle());

        String memberPrice = productDetailBean.getMemberPrice();
        String price = productDetailBean.getPrice();

        // The "0.00" pattern always gives two decimals: 12.5 becomes "12.50", 3 becomes "3.00".
        DecimalFormat dg = new DecimalFormat("0.00");
        if (!StringUtils2.isEmpty(memberPrice)) {
            // A member price above 0 is reformatted. Exactly 0 is cleared so the regular price is
            // used below. A negative result leaves the original string as it was.
            double mprice = NumberUtils.toDouble(-1, memberPrice);
            if (mprice > 0) {
                memberPrice = dg.format(mprice);
            } else if (mprice == 0) {
                memberPrice = "";
            }
        }
        if (!StringUtils2.isEmpty(price)) {
            double mprice = NumberUtils.toDouble(-1, price);
            // Zero is kept and formatted, so "0" becomes "0.00", unlike the member price, which is
            // cleared at zero.
            if (mprice >= 0) {
                price = dg.format(mprice);
            }
        }
        // For member "0" and price "25", the member price was cleared above, so the result is
        // "25.00".
        if (!StringUtils2.isEmpty(memberPrice)) {
            model.setPrice(memberPrice);
        } else {
            model.setPrice(price);
        }
        model.setItemType(productDetailBean.getItemType());
        return model;
    }
    /**
     * Unlike fromProductDetail, this sets no id and no itemType.
     */
    public static IMMessageModel fromServiceDetail(ServiceDetailBean serviceDetailBean) {
        IMMessageModel model = new IMMessageModel();

        model.setType(IMChatOperationCustomHelper.MODEL_TYPE_GOODS_LOOKING);

        // Takes the first picture. An empty list throws IndexOutOfBoundsException.
        model.setPicUrl(serviceDetailBean.getPicUrlList().get(0));
        model.setUrl("");
        model.setTitle(serviceDetailBean.getTitle());

        String memberPrice = serviceDetailBean.getMemberPrice();//TODO 课程是否有会员价
        String price = serviceDetailBean.getMemberPrice();

        DecimalFormat dg = new DecimalFormat("0.00");
        if (!StringUtils2.isEmpty(memberPrice)) {
            double mprice = NumberUtils.toDouble(-1, memberPrice);
            if (mprice > 0) {
                memberPrice = dg.format(mprice);
            } else if (mprice == 0) {
                memberPrice = "";
            }
        }
        if (!StringUtils2.isEmpty(price)) {
            double mprice = NumberUtils.toDouble(-1, price);
            if (mprice >= 0) {
                price = dg.format(mprice);
            }
        }
        if (!StringUtils2.isEmpty(memberPrice)) {
            model.setPrice(memberPrice);
        } else {
            model.setPrice(price);
        }

        return model;
    }
}
