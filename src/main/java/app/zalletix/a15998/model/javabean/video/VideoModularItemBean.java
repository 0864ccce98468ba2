/*
 * Describes one display module of a video section: its id, type, style, size, scale, titles and a
 * spacing flag, plus a list of video entries that each hold a background picture URL and a video
 * URL. Every module attribute is stored as a String, but several getters declare Object as their
 * return type, so callers must cast or call toString. Both classes implement Serializable, so
 * instances can go through Java serialization. The nested entry can also be built directly from a
 * JSON string with Gson.
 */
package app.zalletix.a15998.model.javabean.video;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class VideoModularItemBean implements Serializable {

    private String modularId;
    private String modularType;
    private String modularStyle;
    /**
     * Height, width and scale are kept as strings; no numeric parsing happens here.
     */
    private String modularHeight;
    private String modularWidth;
    private String modularScale;
    private String modularTitle;
    private String modularSubTitle;
    /**
     * Kept as a string and not interpreted in this class.
     */
    private String isShowSpace;
    private List<ModularDataListBean> modularDataList;

    /**
     * Declared as Object, but at runtime it returns the String field or null.
     */
    public Object getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public Object getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public Object getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(String modularWidth) {
        this.modularWidth = modularWidth;
    }

    public Object getModularScale() {
        return modularScale;
    }

    public void setModularScale(String modularScale) {
        this.modularScale = modularScale;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public Object getModularSubTitle() {
        return modularSubTitle;
    }

    public void setModularSubTitle(String modularSubTitle) {
        this.modularSubTitle = modularSubTitle;
    }

    public Object getIsShowSpace() {
        return isShowSpace;
    }

    public void setIsShowSpace(String isShowSpace) {
        this.isShowSpace = isShowSpace;
    }

    /**
     * Returns the stored list, or null if no list was ever set.
     */
    public List<ModularDataListBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularDataListBean> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * Static, so Gson and callers can create it without an enclosing module.
     */
    public static class ModularDataListBean implements Serializable{

        private String videoBgPicUrl;
        private String videoUrl;

        /**
         * Uses a new Gson instance to map the JSON keys videoBgPicUrl and videoUrl onto the fields
         * by name and ignores any other keys. Malformed JSON throws Gson's JsonSyntaxException.
         */
        public static ModularDataListBean objectFromData(String str) {

            return new Gson().fromJson(str, ModularDataListBean.class);
        }

        public String getVideoBgPicUrl() {
            return videoBgPicUrl;
        }

        public void setVideoBgPicUrl(String videoBgPicUrl) {
            this.videoBgPicUrl = videoBgPicUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
