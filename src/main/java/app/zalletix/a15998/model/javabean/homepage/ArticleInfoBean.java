/*
 * Mutable record for one article: ids, title, summary, picture, type, status, store names, and
 * creation, start and end times. Every field has a plain getter and setter with no checks, so any
 * value, including null, is stored as given.
 */
package app.zalletix.a15998.model.javabean.homepage;

import java.io.Serializable;

public class ArticleInfoBean implements Serializable {
    /**
     * Status and type are free text, and nothing here limits them to a set of values.
     */
    private String activeStatus;
    private String articleId;
    /**
     * All times are strings. Ordering by created, or comparing startTime with endTime, needs the
     * caller to parse them into a date type first.
     */
    private String created;
    private String endTime;
    private String picUrl;
    private String startTime;
    /**
     * This is one String, not a collection; any splitting into separate names is left to the
     * caller.
     */
    private String storeNameList;
    private String summary;
    private String title;
    private String type;

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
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

    public String getStoreNameList() {
        return storeNameList;
    }

    public void setStoreNameList(String storeNameList) {
        this.storeNameList = storeNameList;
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
}
