/*
 * Describes one product inside a group buy: quantity, original and member price, picture, title,
 * local item id, status, store, SKU and video icon URL. Values are kept as the strings they were
 * set with. Only the two prices and the item status are converted on read, through NumberUtils.
 * GroupOnBean, GroupOnDetailBean and GroupOnItemBean all hold lists of this type.
 */
package app.zalletix.a15998.model.javabean.groupOn;

import com.sylarix.androidframe.common.number.NumberUtils;

public class GroupOnGoodBean
{

    /**
     * num : 商品购买数量
     * price : 商品原价格
     * memberPrice : 商品会员价格
     * picUrl : 商品图片
     * title : 商品标题
     * localItemId : 商品编号
     * itemStatus : 商品是否有效
     */

    private String num;
    /**
     * price holds the original price; memberPrice is a separate value, and no method here picks
     * between them.
     */
    private String price;
    private String memberPrice;
    private String picUrl;
    private String title;
    private String localItemId;
    private String itemStatus;
    private String storeId;
    private String productSKU;
    private String videoIconUrl;

    public String getVideoIconUrl() {
        return videoIconUrl;
    }

    public void setVideoIconUrl(String videoIconUrl) {
        this.videoIconUrl = videoIconUrl;
    }

    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }

    public String getStoreId()
    {
        return storeId;
    }

    /**
     * The member price is parsed on every call, so "6.50" reads as 6.5.
     */
    public double getMemberPrice()
    {
        return NumberUtils.toDouble(memberPrice);
    }

    public void setMemberPrice(String memberPrice)
    {
        this.memberPrice = memberPrice;
    }

    /**
     * The price is parsed on every call; createTest's sample "8.00" reads as 8.0.
     */
    public double getPrice()
    {
        return NumberUtils.toDouble(price);
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    /**
     * itemStatus is kept as text and returned as an int, so "1" gives 1.
     */
    public int getItemStatus()
    {
        return NumberUtils.toInt(itemStatus);
    }

    public void setItemStatus(String itemStatus)
    {
        this.itemStatus = itemStatus;
    }

    public String getLocalItemId()
    {
        return localItemId;
    }

    public void setLocalItemId(String localItemId)
    {
        this.localItemId = localItemId;
    }

    /**
     * num stays text and is not converted, unlike the price fields, so callers must parse it
     * before doing arithmetic.
     */
    public String getNum()
    {
        return num;
    }

    public void setNum(String num)
    {
        this.num = num;
    }

    public String getPicUrl()
    {
        return picUrl;
    }

    public void setPicUrl(String picUrl)
    {
        this.picUrl = picUrl;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
