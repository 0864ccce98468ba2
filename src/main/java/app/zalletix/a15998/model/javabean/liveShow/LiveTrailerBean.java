/*
 * Describes one scheduled live show: anchor name and logo, title, picture, id, date, time and an
 * int tips flag. Date, time and openTips have setters, so callers can replace them after loading;
 * the other fields are read-only.
 */
package app.zalletix.a15998.model.javabean.liveShow;

import java.io.Serializable;

public class LiveTrailerBean implements Serializable {
    private String anchorLogoUrl;
    private String anchorNick;
    private String liveDate;
    private String liveId;
    private String livePicUrl;
    private String liveTime;
    private String liveTitle;
    private int openTips;

    public String getAnchorLogoUrl() {
        return anchorLogoUrl;
    }

    public String getAnchorNick() {
        return anchorNick;
    }

    public String getLiveDate() {
        return liveDate;
    }

    /**
     * Date and time are separate strings, so changing one leaves the other as it was.
     */
    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLivePicUrl() {
        return livePicUrl;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public int isOpenTips() {
        return openTips;
    }

    public void setOpenTips(int openTips) {
        this.openTips = openTips;
    }
}
