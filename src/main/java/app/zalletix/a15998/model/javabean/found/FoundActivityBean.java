/*
 * Holds one text-and-picture list item, with its title, id, summary, image URL, creation time,
 * start and end times and type, all as strings set through plain setters.
 */
package app.zalletix.a15998.model.javabean.found;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the id is derived from the class details. FoundNewBean
 * holds a list of these in itemWikipediaList.
 */
public class FoundActivityBean implements Serializable {

        // 标题
        private String itemWikipediaTitle;

        // 图文快报id
        private String itemWikipediaId;

        // 简介
        private String summary;

        // 小图
        private String itemWikipediaUrl;

        // 创建时间
        private String created;

        // 开始时间
        private String startTime;
        // 结束时间
        private String endTime;

    // 类型
        private String type;

    /**
     * Each accessor reads or writes one field without parsing, so unset fields stay null.
     */
    public String getItemWikipediaTitle() {
        return itemWikipediaTitle;
    }

    public void setItemWikipediaTitle(String itemWikipediaTitle) {
        this.itemWikipediaTitle = itemWikipediaTitle;
    }

    public String getItemWikipediaId() {
        return itemWikipediaId;
    }

    public void setItemWikipediaId(String itemWikipediaId) {
        this.itemWikipediaId = itemWikipediaId;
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
     * Start and end times are kept as text with no check that one comes before the other; callers
     * have to parse them.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * Prints the fields in declaration order. type is appended without the single quotes that the
     * other fields get.
     */
    @Override
    public String toString() {
        return "FoundActivityBean{" +
                "itemWikipediaTitle='" + itemWikipediaTitle + '\'' +
                ", itemWikipediaId='" + itemWikipediaId + '\'' +
                ", summary='" + summary + '\'' +
                ", itemWikipediaUrl='" + itemWikipediaUrl + '\'' +
                ", created='" + created + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", type=" + type +
                '}';
    }
}
