/*
 * Holds one configurable page module as it is read from data, keeping most values as raw strings
 * and turning several into ints only when a getter is called. Through MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, getItemType supplies the view type that a multi-item adapter uses
 * to pick a layout for this row, derived from the module type string. The numeric properties are
 * asymmetric: setters take strings while getters return an int, so the stored text is kept
 * unchanged and converted again on every call. The class is Serializable, and every field is a
 * String or an int.
 */
package app.zalletix.a15998.model.javabean.customizedView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class CustomModularBean implements MultiItemEntity,Serializable{
    /**
     * Kept as an unparsed string here, unlike InfoBean, where the field of the same name is a List
     * of InfoItemBean.
     */
    private String modularDataList;//  模块基本信息
    private String modularId;//模块ID
    private String modularType;//  模块类型
    private String modularStyle;//    模块样式
    /**
     * modularHeight and modularScale have no string getter, so callers only ever see them after
     * NumberUtils.toInt has converted them.
     */
    private String modularHeight;
    private String modularScale;
    private String recordId;//    楼层内ID
    private String modularSubTitle;// 子标题
    private String modularWidth;//    图片宽度
    private String modularTitle;//    标题
    private String modularIcon;//    图标
    private String advertisementPicUrl;//  底部banner地址
    private String advertisementHeight;//   banner高度
    private String distance;

    /**
     * These four counters and flags are plain ints with no parsing, so an instance that never had
     * them set reports 0 for each.
     */
    private int itemTotal;//    楼层商品总数
    private int total;
    private int isShowMore;//    是否展示查看更多
    private int isShowSpace;

    /**
     * Returns an int although setModularId takes a string; the conversion is delegated to
     * NumberUtils.toInt each time this getter runs.
     */
    public int getModularId() {
        return NumberUtils.toInt(modularId);
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public int getModularType() {
        return NumberUtils.toInt(modularType);
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    /**
     * Unlike its neighbours, the style is converted with toIntOrDefault, passing -1 as the first
     * argument, rather than with toInt.
     */
    public int getModularStyle() {
        return NumberUtils.toIntOrDefault(-1,modularStyle);
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public int getModularHeight() {
        return NumberUtils.toInt(modularHeight);
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public int getModularScale() {
        return NumberUtils.toInt(modularScale);
    }

    public void setModularScale(String modularScale) {
        this.modularScale = modularScale;
    }

    public String getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(String modularDataList) {
        this.modularDataList = modularDataList;
    }

    public String getModularSubTitle() {
        return modularSubTitle;
    }

    public void setModularSubTitle(String modularSubTitle) {
        this.modularSubTitle = modularSubTitle;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(String modularWidth) {
        this.modularWidth = modularWidth;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    public int getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(int itemTotal) {
        this.itemTotal = itemTotal;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    public String getAdvertisementHeight() {
        return advertisementHeight;
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Reads the same modularType string as getModularType, but goes through toIntOrDefault with -1
     * instead of toInt, so the adapter's view type and getModularType do not share one conversion
     * path.
     */
    @Override
    public int getItemType() {
        return NumberUtils.toIntOrDefault(-1,modularType);
    }

    public int getIsShowSpace() {
        return isShowSpace;
    }

    public void setIsShowSpace(int isShowSpace) {
        this.isShowSpace = isShowSpace;
    }
}
