/*
 * Holds the detail of one live room: cover, title, status, anchor, duration, watermark, times,
 * share text, group id and audience figure. Unlike LiveBean, status and the audience figure are
 * ints, and no field is parsed from text. The only constructor takes cover, title and status; the
 * rest stay at their defaults until their setters run.
 */
package app.zalletix.a15998.model.javabean.liveShow;

import java.io.Serializable;

/**
 * 直播详情
 */

public class LiveInfoBean implements Serializable{

    private String livePicUrl;
    /**
     * Defaults to "0", so getLiveId returns that text, not null, before setLiveId is called.
     */
    private String liveId="0";
    private String liveTitle;
    private int liveStatus;
    private String anchorLogoUrl;
    private String anchorNick;
    private String liveHour;
    private String watermarkUrl;//房间标识

    /**
     * Kept as raw text alongside startTime and serverTime; no getter here relates them.
     */
    private String realStartTime;

    /**
     * An int flag for the viewing-count prompt; LiveBean's field comment gives 0 as off and 1 as
     * on.
     */
    private int isOpenTips;//浏览量数量提示
    private String shareContent;//分享语
    private String groupId;
    private String serverTime;
    private String startTime;
    /**
     * Already an int, so getFictitiousAudienceNum returns it directly without parsing.
     */
    private int fictitiousAudienceNum;



    /**
     * As the only declared constructor, it removes the implicit no-argument one, so every instance
     * is built with these three values; fields other than these and liveId remain null or 0.
     */
    public LiveInfoBean(String livePicUrl, String liveTitle, int liveStatus) {
        this.livePicUrl = livePicUrl;
        this.liveTitle = liveTitle;
        this.liveStatus = liveStatus;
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

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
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

    public String getLiveHour() {
        return liveHour;
    }

    public void setLiveHour(String liveHour) {
        this.liveHour = liveHour;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public String getRealStartTime() {
        return realStartTime;
    }

    public void setRealStartTime(String realStartTime) {
        this.realStartTime = realStartTime;
    }

    public int getIsOpenTips() {
        return isOpenTips;
    }

    public void setIsOpenTips(int isOpenTips) {
        this.isOpenTips = isOpenTips;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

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

    public int getFictitiousAudienceNum() {
        return fictitiousAudienceNum;
    }

    public void setFictitiousAudienceNum(int fictitiousAudienceNum) {
        this.fictitiousAudienceNum = fictitiousAudienceNum;
    }
}
