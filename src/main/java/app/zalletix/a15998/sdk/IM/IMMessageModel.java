/*
 * Card message for chat that converts itself to and from JSON with Gson. toJson writes every
 * field, including guiderId and storeId, while toString prints only the leading display fields.
 */
package app.zalletix.a15998.sdk.IM;

import com.google.gson.Gson;

/**
 * 聊天中的自定义消息（商品、文章、优惠券、客服等卡片）
 */
public class IMMessageModel {
    private int id;
    private int type;
    private int itemType;
    private String title;
    private String url;
    private String picUrl;
    private String price;
    private String recordId;
    private String remark;
    private String couponValue;
    private String guiderId;
    private String storeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Gson serializes by field name, so renaming a field changes the JSON keys, and JSON written
     * with the old keys no longer fills that field.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Does not change this object: it returns a new instance parsed from json, so the result must
     * be used. Gson returns null for null or empty input and throws on malformed JSON.
     */
    public IMMessageModel fromJson(String json) {
        return new Gson().fromJson(json, IMMessageModel.class);
    }

    @Override
    public String toString() {
        // Leaves out recordId, remark, couponValue, guiderId and storeId, so log output does not
        // show them.
        return "IMMessageModel{id=" + id + ", type=" + type + ", itemType=" + itemType + ", title='" + title
                + "', url='" + url + "', picUrl='" + picUrl + "', price='" + price + "'}";
    }
}
