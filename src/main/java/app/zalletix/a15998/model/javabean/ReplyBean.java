/*
 * Holds one reply in a comment thread: who posted it, whom it answers, the text, the time and the
 * poster's svip label. Ids and type codes are kept as strings and parsed to int when read. The
 * type notes give 0 for a user and 1 for a guide. The class is Serializable, so a reply can be
 * written out whole.
 */
package app.zalletix.a15998.model.javabean;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * 回复区域接口
 */

public class ReplyBean implements Serializable {
    private String replyId;// 回复Id
    private String replyContent;// 回复内容
    private String fromId;// 发布者Id
    private String fromName;// 发布者昵称
    private String fromType;// 发布者类型:0-用户,1-导购
    private String toId;// 回复者Id
    private String toType;// 回复者类型:0-用户,1-导购
    private String replyTime;// 回复时间
    private String toName;// 回复给谁昵称
    private String  svipLabel;//购买过svip会员卡


    /**
     * Parses replyId by calling toIntOrDefault with 0 as its first argument. getFromId and
     * getFromType use the same call.
     */
    public int getReplyId() {
        return NumberUtils.toIntOrDefault(0,replyId);
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getFromId() {
        return NumberUtils.toIntOrDefault(0,fromId);
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getFromType() {
        return NumberUtils.toIntOrDefault(0,fromType);
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    /**
     * Unlike the getters for the poster, the getters for the target's id and type call toInt
     * rather than toIntOrDefault with 0.
     */
    public int getToId() {
        return NumberUtils.toInt(toId);
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public int getToType() {
        return NumberUtils.toInt(toType);
    }

    public void setToType(String toType) {
        this.toType = toType;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    /**
     * Returns the field exactly as set, which may be null. GoodsBean.getSvipLabel, by contrast,
     * maps null to an empty string.
     */
    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }
}
