/*
 * Holds one praise entry on a post: its type, id, name and logo. Type and id are stored as text
 * and parsed on read: the type to int with 0 as the default argument, the id to long.
 */
package app.zalletix.a15998.model.javabean.guiderTalking;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class DynamicDetailPraiseBean implements Serializable {

    private String  praiseType;
    private String praiseId;
    private String praiseName;
    private String praiseLogo;

    public int getPraiseType() {
        return NumberUtils.parseIntWithDefault(0, praiseType);
    }

    public void setPraiseType(String praiseType) {
        this.praiseType = praiseType;
    }

    /**
     * Parsed as long rather than int, so ids above the int range still read back whole.
     */
    public long getPraiseId() {
        return NumberUtils.parseLong(praiseId);
    }

    public void setPraiseId(String praiseId) {
        this.praiseId = praiseId;
    }

    public String getPraiseName() {
        return praiseName;
    }

    public void setPraiseName(String praiseName) {
        this.praiseName = praiseName;
    }

    public String getPraiseLogo() {
        return praiseLogo;
    }

    public void setPraiseLogo(String praiseLogo) {
        this.praiseLogo = praiseLogo;
    }

    @Override
    public String toString() {
        // Prints the raw stored strings, not the parsed values.
        return "PraiseBean{" +
                "praiseType=" + praiseType +
                ", praiseId=" + praiseId +
                ", praiseName='" + praiseName + '\'' +
                ", praiseLogo='" + praiseLogo + '\'' +
                '}';
    }
}
