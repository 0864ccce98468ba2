/*
 * Describes one live room entry for a list: cover, title, status, anchor, times, share text,
 * participant label, watermark and audience figure. getItemType returns liveType, and the
 * multi-item adapter of the BaseRecyclerViewAdapterHelper library uses that value to choose an
 * item layout, so liveType values such as LIVE_NOW and LIVE_PLAY_BACK decide how the row is drawn.
 * The head and foot booleans change only through their setters, and most other fields pass through
 * unchanged; only the audience figure is parsed from text.
 */
package app.zalletix.a15998.model.javabean.liveShow;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * 直播间实体
 */
public class LiveBean implements MultiItemEntity, Serializable {

    /**
     * 1正在直播
     */
    public static final int LIVE_NOW = 1;
    /**
     * 2回播
     */
    public static final int LIVE_PLAY_BACK = 2;

    /**
     * Defaults to false; only setShowHead changes it, and nothing here derives it from the other
     * fields.
     */
    private boolean isShowHead = false;//头部预告时间的背景
    private boolean isShowFoot = false;//尾部预告时间的背景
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
     * 服务器时间
     */
    private String serverTime;
    /**
     * 开播时间
     */
    private String startTime;
    /**
     * 播放类型，1正在直播，2回放
     */
    private int liveType;
    //分享相关---------------
    /**
     * 分享语
     */
    private String shareContent;
    /**
     * 参与人数底标：序号
     */
    private int num;
    /**
     * 参与人数底标：序号后
     */
    private String numTips;
    //-----------------------
    /**
     * 有就显示，为空不显示
     */
    private String watermarkUrl;
    /**
     * 是否打开浏览量数量的滚动提示 0-关闭 1-开启
     */
    private int isOpenTips;
    /**
     * 虚拟人数
     */
    private String fictitiousAudienceNum;
    /**
     * 云通信群组Id，和直播间id 一一对应
     */
    private String groupId;
    private int guiderId;


    /**
     * Returns liveType unchanged, so an item with liveType 2 is matched to whatever layout the
     * adapter registered for type 2; a value with no registered layout is not filtered here.
     */
    @Override
    public int getItemType() {
        return liveType;
    }

    public boolean isShowHead() {
        return isShowHead;
    }

    /**
     * Named setShowHead rather than setIsShowHead, so the bean property seen by introspection is
     * showHead while the field is isShowHead.
     */
    public void setShowHead(boolean showHead) {
        isShowHead = showHead;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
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
     * Status is text here, 0 closed and 1 open per the field comment, unlike LiveInfoBean where it
     * is an int, so callers compare strings.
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

    /**
     * Declared among the methods rather than with the other fields; kept as text and returned as
     * is by getRealStartTime.
     */
    private String realStartTime;
    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getRealStartTime(){return realStartTime;
    }
    public void setRealStartTime(String realStartTime){this.realStartTime=realStartTime;}
    public void setAnchorNick(String anchorNick) {
        this.anchorNick = anchorNick;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getNumTips() {
        return numTips;
    }

    public void setNumTips(String numTips) {
        this.numTips = numTips;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }



    /**
     * Stored as text and parsed on every call, whereas LiveInfoBean keeps the same figure as an
     * int.
     */
    public int getFictitiousAudienceNum() {
        return NumberUtils.toInt( fictitiousAudienceNum );
    }

    public void setFictitiousAudienceNum(String fictitiousAudienceNum) {
        this.fictitiousAudienceNum = fictitiousAudienceNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Read as 0 for closed and 1 for open per the field comment; the int is returned without any
     * range check.
     */
    public int getIsOpenTips() {
        return isOpenTips;
    }

    public void setIsOpenTips(int isOpenTips) {
        this.isOpenTips = isOpenTips;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public int getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(int guiderId) {
        this.guiderId = guiderId;
    }

    public boolean isShowFoot() {
        return isShowFoot;
    }

    public void setShowFoot(boolean showFoot) {
        isShowFoot = showFoot;
    }
}
