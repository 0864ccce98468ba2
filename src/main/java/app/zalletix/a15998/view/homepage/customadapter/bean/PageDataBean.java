/*
 * Holds one page of custom-page data in plain fields with getters and setters. No method checks or
 * converts values, so unset strings and data stay null and the int fields stay 0. setData keeps
 * the caller's list reference and getData returns that same list.
 */
package app.zalletix.a15998.view.homepage.customadapter.bean;

import java.util.List;

/**
 * 自定义页面的一页数据：模块列表与页面设置
 */
public class PageDataBean {
    /**
     * Stored on its own; nothing here keeps it equal to data.size().
     */
    private int total;
    private String deliveryTypeId;
    private int isShowShoppingCart;
    private String shareSubTitle;
    private String title;
    private String distance;
    /**
     * Elements are typed as BaseDataBean, so any subtypes reach callers only through that type.
     */
    private List<BaseDataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public void setDeliveryTypeId(String deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public int getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(int isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public void setShareSubTitle(String shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<BaseDataBean> getData() {
        return data;
    }

    public void setData(List<BaseDataBean> data) {
        this.data = data;
    }
}
