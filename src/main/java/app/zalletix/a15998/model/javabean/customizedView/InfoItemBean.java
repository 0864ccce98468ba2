/*
 * An information item in a customized view, such as an article or activity, with its status,
 * times, picture, summary, title, type and a list of goods pictures. Unlike most beans here, every
 * field has a setter, so callers can build or adjust an item locally.
 */
package app.zalletix.a15998.model.javabean.customizedView;

import java.io.Serializable;
import java.util.List;

public class InfoItemBean implements Serializable {
    /**
     * The active status is text and is compared by the caller, not here.
     */
    private String activeStatus;
    /**
     * The created, start and end times are all plain text, and this class never parses or orders
     * them.
     */
    private String created;
    private String endTime;
    /**
     * The goods list holds only picture entries and may be null when nothing has set it.
     */
    private List<InfoGoodsBean> itemList;
    private String itemWikipediaId;
    private String picUrl;
    private String startTime;
    private String summary;
    private String title;
    private String type;

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<InfoGoodsBean> getItemList() {
        return itemList;
    }

    /**
     * This stores the caller's list itself, so later changes to that list show through
     * getItemList.
     */
    public void setItemList(List<InfoGoodsBean> itemList) {
        this.itemList = itemList;
    }

    public String getItemWikipediaId() {
        return itemWikipediaId;
    }

    public void setItemWikipediaId(String itemWikipediaId) {
        this.itemWikipediaId = itemWikipediaId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A goods entry in this item carries only a picture URL.
     */
    public static class InfoGoodsBean implements Serializable {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

    }
}
