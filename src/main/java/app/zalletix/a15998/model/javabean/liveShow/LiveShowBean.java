/*
 * Describes one module of the live page: its id, type, layout style, height, scale, title, icon
 * and a list of LiveShowModularData rooms. All module attributes are strings, so callers parse
 * them where a number is needed. Per the field comments, type 1 shows the rooms already in the
 * list, while type 2 is a tab whose data is fetched on click. Each room entry holds its cover, id,
 * title, status, duration, anchor, audience and start time as text. Both classes build a toString
 * that lists every field, with the rooms nested inside the module's output.
 */
package app.zalletix.a15998.model.javabean.liveShow;

import java.io.Serializable;
import java.util.List;

/**
 * 直播模块更新
 */
public class LiveShowBean implements Serializable {
    private String modularId;
    /**
     * 直播模块类型，1正在直播，从liveModularData里面拿数据，
     * 2tab切换，点击后再请求接口
     */
    private String modularType;
    /**
     * item布局类型，0默认，1轮播，2纵向滑动
     */
    private String modularStyle;
    /**
     * item高度，0代表默认，其他值代表固定高度
     */
    private String modularHeight;
    /**
     * item比例
     */
    private String modularScale;
    /**
     * 模块标题
     */
    private String modularTitle;
    /**
     * 模块标题前图标
     */
    private String modularIcon;
    /**
     * 直播列表数据
     */
    private List<LiveShowModularData> modularDataList;

    public String getModularId() {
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

    /**
     * Returned as text; a value of "0" means default height per the field comment, and any other
     * value is a fixed height the caller must parse.
     */
    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    /**
     * Scale is returned as raw text with no parsing or validation, so its format is set by whoever
     * produces the data.
     */
    public String getModularScale() {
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

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    /**
     * Returns the stored list itself; it is null when no data was set.
     */
    public List<LiveShowModularData> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<LiveShowModularData> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * Concatenates every field and appends the list through its own toString. For the usual
     * java.util lists this prints each element's LiveShowModularData.toString between brackets, so
     * a module with two rooms prints both rooms in full.
     */
    @Override
    public String toString() {
        return "LiveShowBean{" +
                "modularId='" + modularId + '\'' +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularScale='" + modularScale + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", modularDataList=" + modularDataList +
                '}';
    }

    /**
     * Non-static inner class: each room keeps a reference to its enclosing LiveShowBean, and
     * serializing a room also serializes that module and its whole list.
     */
    public class LiveShowModularData implements Serializable {
        /**
         * 封面图
         */
        private String livePicUrl;
        /**
         * 直播房间ID
         */
        private String liveId;
        /**
         * 直播标题
         */
        private String liveTitle;
        /**
         * 房间状态，0关播，1开播
         */
        private String liveStatus;
        /**
         * 预留字段，目前为空
         */
        private String liveUrl;
        /**
         * 直播开播时长，单位分
         */
        private String liveHour;
        /**
         * 直播头像
         */
        private String anchorLogoUrl;
        /**
         * 主播昵称
         */
        private String anchorNick;
        /**
         * 参看人数
         */
        private String audienceNum;
        /**
         * 开播时间
         */
        private String startTime;

        /**
         * Start time is plain text and is not tied to any server time here, unlike LiveBean, which
         * carries both.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getAudienceNum() {
            return audienceNum;
        }

        public void setAudienceNum(String audienceNum) {
            this.audienceNum = audienceNum;
        }

        public String getLivePicUrl() {
            return livePicUrl;
        }

        public void setLivePicUrl(String livePicUrl) {
            this.livePicUrl = livePicUrl;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        /**
         * Status is text, 0 closed and 1 open per the field comment, so comparisons must use
         * string equality rather than ==.
         */
        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }

        public String getLiveHour() {
            return liveHour;
        }

        public void setLiveHour(String liveHour) {
            this.liveHour = liveHour;
        }

        public String getAnchorLogoUrl() {
            return anchorLogoUrl;
        }

        public void setAnchorLogoUrl(String anchorLogoUrl) {
            this.anchorLogoUrl = anchorLogoUrl;
        }

        public String getAnchorNick() {
            return anchorNick;
        }

        public void setAnchorNick(String anchorNick) {
            this.anchorNick = anchorNick;
        }

        /**
         * Prints all ten fields, writing unset ones as the text null, for example liveId='null'.
         */
        @Override
        public String toString() {
            return "LiveShowModularData{" +
                    "livePicUrl='" + livePicUrl + '\'' +
                    ", liveId='" + liveId + '\'' +
                    ", liveTitle='" + liveTitle + '\'' +
                    ", liveStatus='" + liveStatus + '\'' +
                    ", liveUrl='" + liveUrl + '\'' +
                    ", liveHour='" + liveHour + '\'' +
                    ", anchorLogoUrl='" + anchorLogoUrl + '\'' +
                    ", anchorNick='" + anchorNick + '\'' +
                    ", audienceNum='" + audienceNum + '\'' +
                    ", startTime='" + startTime + '\'' +
                    '}';
        }
    }
}
