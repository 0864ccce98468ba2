/*
 * Describes one module together with its list of InfoItemBean entries. Apart from itemTotal, which
 * getItemTotal turns into an int through NumberUtils.toInt, every value is stored and returned as
 * the string it was set with. modularDataList is a public field and also has a getter and setter,
 * so it can be read or replaced either way. The getter hands back that same list object, not a
 * copy. toString prints the module fields followed by the list.
 */
package app.zalletix.a15998.model.javabean.customizedView;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class InfoBean implements Serializable {
    /**
     * Stored as a string although the getter returns an int; the setter keeps the raw text and the
     * conversion runs on each getItemTotal call.
     */
    private String itemTotal;//数量

    private String modularId;
    private String modularType;
    private String modularStyle;
    private String modularHeight;
    private String modularScale;
    private String recordId;
    private String modularWidth;
    private String modularTitle;
    private String modularIcon;
    private String isShowMore;

    /**
     * Unlike the other fields this one is public and can be assigned directly, bypassing
     * setModularDataList; for Java serialization of an InfoBean to succeed, the list and its
     * InfoItemBean elements must also be serializable.
     */
    public List<InfoItemBean> modularDataList;

    public List<InfoItemBean> getModularDataList() {
        return modularDataList;
    }

    public int getItemTotal() {
        return NumberUtils.toInt(itemTotal);
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    public void setModularDataList(List<InfoItemBean> modularDataList) {
        this.modularDataList = modularDataList;
    }

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public String getModularScale() {
        return modularScale;
    }

    public void setModularScale(String modularScale) {
        this.modularScale = modularScale;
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

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    /**
     * itemTotal is the only field left out of the string; the list is appended last through its
     * own toString, so each entry prints according to InfoItemBean's toString.
     */
    @Override
    public String toString() {
        return "InfoBean{" +
                "modularId='" + modularId + '\'' +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularScale='" + modularScale + '\'' +
                ", recordId='" + recordId + '\'' +
                ", modularWidth='" + modularWidth + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                ", modularDataList=" + modularDataList +
                '}';
    }
}
