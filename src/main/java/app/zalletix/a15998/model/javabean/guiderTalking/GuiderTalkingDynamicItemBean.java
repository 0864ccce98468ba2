/*
 * Holds one dynamic entry from a list response: theme id, cover picture, creation time, text,
 * pictures, linked goods, local items, comments, and praise and comment counters. The counters
 * arrive as text and are parsed to int in their getters. The praise state can be read both as a
 * boolean and as the raw string.
 */
package app.zalletix.a15998.model.javabean.guiderTalking;

import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.comment.CommentBean;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;

/**
 * 导购话接口的返回实体中的导购说item
 */
public class GuiderTalkingDynamicItemBean {
    private String themeId;
    private String picUrl;
    private String commentTotal;
    private String isPraised;
    private String praiseNum;
    private String created;
    private String dynamicContents;
    /**
     * Pictures are held as full beans carrying both addresses and a size, unlike the single picUrl
     * above.
     */
    private ArrayList<DynamicItemGoodsImageBean> picUrlList;
    private ArrayList<GoodsBean> goodsModels;
    private ArrayList<CommentBean> commentContentList;
    /**
     * Elements are DynamicGoodsBean, not the DynamicDetailGoodsBean used by the detail bean.
     */
    private ArrayList<DynamicGoodsBean> localItems;
    private String isTop;


    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    /**
     * Parsed on each call, so setPraiseNum("8") reads back as 8.
     */
    public int getPraiseNum() {
        return NumberUtils.parseInt(praiseNum);
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * True only when the stored text parses to exactly 1, so a stored "0" or "2" gives false.
     */
    public boolean isPraised() {
        return NumberUtils.parseInt(isPraised) == 1;
    }

    public void setIsPraised(String isPraised) {
        this.isPraised = isPraised;
    }

    public int getCommentTotal() {
        return NumberUtils.parseInt(commentTotal);
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDynamicContents() {
        return dynamicContents;
    }

    public void setDynamicContents(String dynamicContents) {
        this.dynamicContents = dynamicContents;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public ArrayList<DynamicItemGoodsImageBean> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(ArrayList<DynamicItemGoodsImageBean> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public ArrayList<GoodsBean> getGoodsModels() {
        return goodsModels;
    }

    public void setGoodsModels(ArrayList<GoodsBean> goodsModels) {
        this.goodsModels = goodsModels;
    }

    public ArrayList<CommentBean> getCommentContentList() {
        return commentContentList;
    }

    public void setCommentContentList(ArrayList<CommentBean> commentContentList) {
        this.commentContentList = commentContentList;
    }

    /**
     * Returns the unparsed text, unlike isPraised, so callers that compare strings see exactly
     * what was set.
     */
    public String getIsPraised() {
        return isPraised;
    }

    public ArrayList<DynamicGoodsBean> getLocalItems() {
        return localItems;
    }

    public void setLocalItems(ArrayList<DynamicGoodsBean> localItems) {
        this.localItems = localItems;
    }

    /**
     * Returned as raw text, with no parsing, unlike the counters.
     */
    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }
}
