/*
 * Read-only entry for one recommended post: id, title, like count, a single picUrl and an array of
 * dynamicPicUrl images. likeNum is text, so it must be parsed before counting or sorting.
 */
package app.zalletix.a15998.model.javabean.guiderTalking;

import java.io.Serializable;

public class RecommDynamicItemBean implements Serializable {
    private String dynamicId;
    private String[] dynamicPicUrl;
    private String dynamicTitle;
    private String likeNum;
    private String picUrl;

    public String getDynamicId() {
        return dynamicId;
    }

    public String[] getDynamicPicUrl() {
        return dynamicPicUrl;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
