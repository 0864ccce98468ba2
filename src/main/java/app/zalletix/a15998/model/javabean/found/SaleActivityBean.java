/*
 * Holds one promotion article record: id, URL, title, two type fields, summary, shop id, and
 * start, end and creation times. All fields are Strings. The id, article type and shop id are
 * converted to int by NumberUtils.toInt on every read, while the times stay unparsed text.
 */
package app.zalletix.a15998.model.javabean.found;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * 大牌促销活动bean
 */
public class SaleActivityBean implements Serializable {

    /**
     * A fixed serial version lets earlier serialized instances still be read as long as the fields
     * stay compatible. Changing this number makes old streams fail to deserialize.
     */
    private static final long serialVersionUID = 8681448343665446819L;

    private String itemWikipediaId;               	//高质量文章ID
    private String itemWikipediaUrl;
    private String created;
    private String endTime;
    private String itemWikipediaTitle;
    private String itemWikipediaType;
    private String startTime;
    private String summary;               	//文章描述
    private String tmallShopId;
    private String type;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    public String getItemWikipediaUrl() {
        return itemWikipediaUrl;
    }

    public void setItemWikipediaUrl(String itemWikipediaUrl) {
        this.itemWikipediaUrl = itemWikipediaUrl;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * The stored text is converted on each call, so a missing or non-numeric id gives whatever
     * NumberUtils.toInt returns for it.
     */
    public int getItemWikipediaId() {
        return NumberUtils.toInt(itemWikipediaId);
    }

    public void setItemWikipediaId(String itemWikipediaId) {
        this.itemWikipediaId = itemWikipediaId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getItemWikipediaTitle() {
        return itemWikipediaTitle;
    }

    public void setItemWikipediaTitle(String itemWikipediaTitle) {
        this.itemWikipediaTitle = itemWikipediaTitle;
    }

    /**
     * Only itemWikipediaType gets a numeric getter; the separate type field is returned as raw
     * text.
     */
    public int getItemWikipediaType() {
        return NumberUtils.toInt(itemWikipediaType);
    }

    public void setItemWikipediaType(String itemWikipediaType) {
        this.itemWikipediaType = itemWikipediaType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * RecommendStoreBean returns tmallShopId as text, while this getter returns it as an int.
     */
    public int getTmallShopId() {
        return NumberUtils.toInt(tmallShopId);
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    /**
     * A static accessor for the constant; Java serialization reads the serialVersionUID field
     * itself and does not call this method.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
