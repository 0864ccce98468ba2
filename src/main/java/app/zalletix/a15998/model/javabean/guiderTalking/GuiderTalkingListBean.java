/*
 * Holds the whole list response for one page: coupons, dynamic entries, album groups, notice,
 * nickname, logo, totals and background colours. Every scalar is kept and returned as text with no
 * parsing, unlike the item beans, so callers must convert totals themselves. The album list feeds
 * AlbumAdapter's rows, and the dynamic list holds GuiderTalkingDynamicItemBean entries.
 */
package app.zalletix.a15998.model.javabean.guiderTalking;

import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;

import java.util.List;

public class GuiderTalkingListBean {
    private List<CashCouponBean> couponList;//优惠劵列表

    private List<GuiderTalkingDynamicItemBean> guiderDynamicList;//动态列表

    private String guiderNotice;//公告

    private String guiderNick;//导购昵称

    /**
     * Count of dynamic entries, kept as text; nothing checks it against the size of
     * guiderDynamicList.
     */
    private String total;//动态总数目

    private String shopBack;//店铺背景颜色

    /**
     * Two album totals are kept, this one and totalAlbumNum, each with its own getter; nothing
     * here ties them to each other or to the size of the album list.
     */
    private String guiderAlbumListTotal;//相册总数目

    private String guiderLogo;//导购头像

    private String totalAlbumNum;//相册总数目

    /**
     * Spelled isEnableComment here, whereas the detail bean uses isEnabledComment and parses it to
     * int; this getter returns the raw text.
     */
    private String isEnableComment;//是否允许评论

    /**
     * Each element becomes one row of AlbumAdapter, with its own nested image grid.
     */
    private List<GuiderTalkingAlbumItemBean> guiderAlbumList;//相册列表

    private String guiderBack;//导购背景颜色

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public List<CashCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CashCouponBean> couponList) {
        this.couponList = couponList;
    }

    public String getShopBack() {
        return shopBack;
    }

    public void setShopBack(String shopBack) {
        this.shopBack = shopBack;
    }

    public String getGuiderAlbumListTotal() {
        return guiderAlbumListTotal;
    }

    public void setGuiderAlbumListTotal(String guiderAlbumListTotal) {
        this.guiderAlbumListTotal = guiderAlbumListTotal;
    }

    public List<GuiderTalkingAlbumItemBean> getGuiderAlbumList() {
        return guiderAlbumList;
    }

    public void setGuiderAlbumList(List<GuiderTalkingAlbumItemBean> guiderAlbumList) {
        this.guiderAlbumList = guiderAlbumList;
    }

    public String getGuiderBack() {
        return guiderBack;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    public String getIsEnableComment() {
        return isEnableComment;
    }

    public void setIsEnableComment(String isEnableComment) {
        this.isEnableComment = isEnableComment;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public String getTotalAlbumNum() {
        return totalAlbumNum;
    }

    public void setTotalAlbumNum(String totalAlbumNum) {
        this.totalAlbumNum = totalAlbumNum;
    }

    public List<GuiderTalkingDynamicItemBean> getGuiderDynamicList() {
        return guiderDynamicList;
    }

    public void setGuiderDynamicList(List<GuiderTalkingDynamicItemBean> guiderDynamicList) {
        this.guiderDynamicList = guiderDynamicList;
    }

    public String getGuiderNotice() {
        return guiderNotice;
    }

    public void setGuiderNotice(String guiderNotice) {
        this.guiderNotice = guiderNotice;
    }

}
