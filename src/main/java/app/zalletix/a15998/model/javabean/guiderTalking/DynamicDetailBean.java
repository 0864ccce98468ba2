/*
 * Holds the detail of one dynamic post: author name and logo, creation time, picture addresses,
 * title, praise and comment data, related goods and recommended posts. Several counters and flags
 * are kept as text and parsed to int only in their getters, so the stored form stays whatever was
 * set. It implements Serializable, so every field's type must also be serializable for the object
 * to be written whole.
 */
package app.zalletix.a15998.model.javabean.guiderTalking;

import app.zalletix.a15998.model.javabean.comment.CommentBean;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class DynamicDetailBean implements Serializable {
    private String guiderLogo;
    private String guiderName;
    private String created;
    private String[] picUrlList;
    private String dynamicTitle;
    private String commentTotal;
    /**
     * Unlike commentTotal, praiseTotal is held and set as an int, so no parsing happens when it is
     * read.
     */
    private int praiseTotal;
    private String isPraised;
    private String isEnabledComment;
    private String svipLabel;
    
    /**
     * Goods shown with the post; DynamicDetailGoodsBean is also Serializable, which this class
     * needs when it is serialized with items present.
     */
    private DynamicDetailGoodsBean[] localItemList;
    private RecommDynamicItemBean[] recommDynamicList;
    private List<CommentBean> commentList;
    private List<DynamicDetailPraiseBean> praiseList;

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public void setGuiderName(String guiderName) {
        this.guiderName = guiderName;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String[] getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(String[] picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public void setDynamicTitle(String dynamicTitle) {
        this.dynamicTitle = dynamicTitle;
    }

    public DynamicDetailGoodsBean[] getLocalItemList() {
        return localItemList;
    }

    public void setLocalItemList(DynamicDetailGoodsBean[] localItemList) {
        this.localItemList = localItemList;
    }

    public RecommDynamicItemBean[] getRecommDynamicList() {
        return recommDynamicList;
    }

    /**
     * This setter and setRecommDynamicList below write the same field, so either name gives the
     * same result.
     */
    public void setrecommDynamicList(RecommDynamicItemBean[] recommDynamicList) {
        this.recommDynamicList = recommDynamicList;
    }

    public void setRecommDynamicList(RecommDynamicItemBean[] recommDynamicList) {
        this.recommDynamicList = recommDynamicList;
    }

    public List<DynamicDetailPraiseBean> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(List<DynamicDetailPraiseBean> praiseList) {
        this.praiseList = praiseList;
    }

    public int getPraiseTotal() {
        return praiseTotal;
    }

    public void setPraiseTotal(int praiseTotal) {
        this.praiseTotal = praiseTotal;
    }

    /**
     * Returns the stored text parsed through NumberUtils.parseInt, so the getter returns an int
     * while the setter takes a String; a stored "1" reads back as 1.
     */
    public int getIsPraised() {
        return NumberUtils.parseInt(isPraised);
    }

    public void setIsPraised(String isPraised) {
        this.isPraised = isPraised;
    }

    public int getIsEnabledComment() {
        return NumberUtils.parseInt(isEnabledComment);
    }

    public void setIsEnabledComment(String isEnabledComment) {
        this.isEnabledComment = isEnabledComment;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * Follows the same pattern as getIsPraised: the count is stored as text and parsed on each
     * call, so "15" gives 15.
     */
    public int getCommentTotal() {
        return NumberUtils.parseInt(commentTotal);
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

}
