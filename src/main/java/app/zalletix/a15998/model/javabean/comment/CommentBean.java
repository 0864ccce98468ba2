/*
 * One comment with its author, content, time text, VIP labels and a list of ReplyBean replies.
 * Some fields arrive as text but are exposed as numbers. Setters exist only for the content, the
 * name, the type and the commenter id.
 */
package app.zalletix.a15998.model.javabean.comment;

import app.zalletix.a15998.model.javabean.ReplyBean;
import com.sylarix.androidframe.common.number.NumberUtils;
import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {
    private String commentContent;
    /**
     * The comment id is the one numeric field received as a number, a long, while the other ids
     * arrive as text.
     */
    private long commentId;
    private String commentLogo;
    private String commentName;
    private String commentTimeInfo;
    /**
     * The type is stored as text so that it deserializes from a string value; getCommentType
     * converts it on each read.
     */
    private String commentType;
    /**
     * The commenter id is text as well: setCommenterId("42") followed by getCommenterId() yields
     * 42.
     */
    private String commenterId;
    /**
     * The reply list is null until it is filled; nothing here replaces a missing list with an
     * empty one.
     */
    private List<ReplyBean> replyList;
    /**
     * Both VIP fields stay as text and are returned unchanged.
     */
    private String svipLabel;
    private String vipLevel;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public long getCommentId() {
        return commentId;
    }

    public String getCommentLogo() {
        return commentLogo;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentTimeInfo() {
        return commentTimeInfo;
    }

    /** Sent as text; read as a number (0 when empty). */
    public int getCommentType() {
        return NumberUtils.toInt(commentType);
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    /** Sent as text; read as a number (0 when empty). */
    public int getCommenterId() {
        return NumberUtils.toInt(commenterId);
    }

    public void setCommenterId(String commenterId) {
        this.commenterId = commenterId;
    }

    public List<ReplyBean> getReplyList() {
        return replyList;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public String getVipLevel() {
        return vipLevel;
    }
}
