/*
 * Serializable goods line of an offline order, holding title, SKU, id fields and prices stored as
 * text. Price getters parse through NumberUtils, and the *Text variants put a "¥" sign before the
 * parsed value formatted to two decimals. The picture path is rewritten on assignment through
 * ImageUrlHelper using the app context, so the bean holds a resized URL rather than the path it
 * was given.
 */
package app.zalletix.a15998.model.javabean.order;

import app.zalletix.a15998.core.App;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

public class OrderOffLineGoodsBean implements Serializable {
    private String picPath;
    private String title;
    private String processingItemName;
    private String localItemId;
    private String itemOrderId;
    private String productSKU;
    private String productPrice;
    private String originalPrice;
    private String num;
    private String itemNum;
    private String discountTag;
    private String storeId;

    /**
     * Transient, so it is created again in readObject after the bean is deserialized.
     */
    private transient DecimalFormat df = new DecimalFormat("0.00");

    /**
     * defaultReadObject runs first to restore the stored fields, and only then is the formatter
     * created, because the field initializer is skipped when Java deserializes the object.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        df = new DecimalFormat("0.00");
    }

    public String getProcessingItemName() {
        return processingItemName;
    }

    public void setProcessingItemName(String processingItemName) {
        this.processingItemName = processingItemName;
    }


    public String getDiscountTag() {
        return discountTag;
    }

    public void setDiscountTag(String discountTag) {
        this.discountTag = discountTag;
    }

    /**
     * itemNum is raw text with no parsing, separate from num, which getNum parses into an int.
     */
    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public double getOriginalPrice() {
        return NumberUtils.toDouble(originalPrice);
    }

    public String getOriginalPriceText() {
        // Example: an original price of 9.9 returns "¥9.90".
        return "¥" + df.format(getOriginalPrice());
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getItemOrderId() {
        return itemOrderId;
    }

    public void setItemOrderId(String itemOrderId) {
        this.itemOrderId = itemOrderId;
    }

    public String getPicPath(int size) {
        return picPath;
    }

    /**
     * The value kept is the result of ImageUrlHelper.getResizedUrl for the given path and 200, so
     * App.getContext() must be available when this setter runs.
     */
    public void setPicPath(String picPath) {
        this.picPath = picPath;
        this.picPath = ImageUrlHelper.getResizedUrl(App.getContext(), picPath, 200);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public double getProductPrice() {
        return NumberUtils.toDouble(productPrice);
    }

    public String getProductPriceText() {
        return "¥" + df.format(getProductPrice());
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }


    public int getNum() {
        return NumberUtils.toInt(num);
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Returned as raw text; getStoreIdInInt parses the same field for numeric use.
     */
    public String getStoreId() {
        return storeId;
    }

    public int getStoreIdInInt() {
        return NumberUtils.toInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

}
