/*
 * Describes one tab: its name, picture URL and width, the template it opens, a delivery type id
 * and a shopping cart switch. All values stay strings. Unlike PromotionpBean,
 * getIsShowShoppingCart here returns the raw string rather than an int, so callers compare or
 * parse it themselves.
 */
package app.zalletix.a15998.model.javabean.custompage;

import java.io.Serializable;

public class TabListBean implements Serializable
{

    private String tabPicUrl;
    /**
     * The width is kept as text, so any sizing math parses it where it is used.
     */
    private String picWidth;
    private String tabName;
    private String templateId;
    private String deliveryTypeId;//送货方式id
    private String isShowShoppingCart;

    public String getIsShowShoppingCart()
    {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(String isShowShoppingCart)
    {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public String getDeliveryTypeId()
    {
        return deliveryTypeId;
    }

    public void setDeliveryTypeId(String deliveryTypeId)
    {
        this.deliveryTypeId = deliveryTypeId;
    }

    public String getTabPicUrl()
    {
        return tabPicUrl;
    }

    public void setTabPicUrl(String tabPicUrl)
    {
        this.tabPicUrl = tabPicUrl;
    }

    public String getPicWidth()
    {
        return picWidth;
    }

    public void setPicWidth(String picWidth)
    {
        this.picWidth = picWidth;
    }

    public String getTabName()
    {
        return tabName;
    }

    public void setTabName(String tabName)
    {
        this.tabName = tabName;
    }

    public String getTemplateId()
    {
        return templateId;
    }

    public void setTemplateId(String templateId)
    {
        this.templateId = templateId;
    }
}
