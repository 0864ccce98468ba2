/*
 * Carries a module's page settings, including id, type, style, height and scale, and stores and
 * returns every value as the raw string it was set with, with no number conversion. It mirrors
 * most fields of CustomModularBean but has no item type and no parsing, and toString prints all
 * ten fields.
 */
package app.zalletix.a15998.model.javabean.customizedView;

import java.io.Serializable;

public class CustomPageBean implements Serializable{
    /**
     * Field-name or bean-style mapping sees this property as modularTtitle, so data keyed
     * modularTitle would not fill it.
     */
    private String modularTtitle;
    private String modularIcon;
    /**
     * isShowMore is a string here, whereas CustomModularBean holds it as an int and OnceCardBean
     * parses it to one in its getter.
     */
    private String isShowMore;

    private String modularId;
    private String modularType;
    private String modularStyle;
    private String modularHeight;
    private String modularScale;
    private String recordId;//楼层内ID
    private String modularWidth;//    图片宽度

    public String getModularTtitle() {
        return modularTtitle;
    }

    public void setModularTtitle(String modularTtitle) {
        this.modularTtitle = modularTtitle;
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

    /**
     * Prints the fields in a different order from their declaration: the id-to-width group first,
     * then title, icon and isShowMore; a null field appears as null inside the quotes.
     */
    @Override
    public String toString() {
        return "CustomPageBean{" +
                "modularId='" + modularId + '\'' +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularScale='" + modularScale + '\'' +
                ", recordId='" + recordId + '\'' +
                ", modularWidth='" + modularWidth + '\'' +
                ", modularTtitle='" + modularTtitle + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                '}';
    }


}
