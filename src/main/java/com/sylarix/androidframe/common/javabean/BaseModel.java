/*
 * Plain data holder for items such as ads and icons: a picture URL, a link, a title and extra text
 * fields, filled through setters. The link id is stored as text and can be read raw or as an int.
 */
package com.sylarix.androidframe.common.javabean;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * 通用数据模型（广告、图标等）：图片、链接与标题
 */
public class BaseModel {

    private int id;

    private int type;

    private String picUrl;

    private String url;

    /**
     * Kept as a String so non-numeric values survive; getLinkId converts it on each call.
     */
    private String linkId;

    private String linkValue;

    private String title;

    private String content;

    private String price;

    private String keyWords;

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getLinkId() {
        // NumberUtils.toInt returns 0 for null or non-numeric text such as "abc" or "12.5", so 0
        // can also mean the text was not an int.
        return NumberUtils.toInt(linkId);
    }

    public String getLinkIdString() {
        return linkId;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getKeyWords() {
        return keyWords;
    }
}
