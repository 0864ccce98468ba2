/*
 * Groups a titled module of banner entries: a list of BannerAdBean with a title, a subtitle and a
 * spacing flag. It is Serializable, as BannerAdBean is, so a module can be serialized as long as
 * the list implementation also supports it.
 */
package app.zalletix.a15998.model.javabean.homepage;

import java.io.Serializable;
import java.util.List;

public class BannarAd implements Serializable {

    private List<BannerAdBean> modularDateList;
    private String modularTitle;
    private String modularSubTitle;
    /**
     * Starts at 0 when never set and has no range check.
     */
    private int isShowSpace = 0;

    public List<BannerAdBean> getModularDateList() {
        return modularDateList;
    }

    public void setModularDateList(List<BannerAdBean> modularDateList) {
        this.modularDateList = modularDateList;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularSubTitle() {
        return modularSubTitle;
    }

    public void setModularSubTitle(String modularSubTitle) {
        this.modularSubTitle = modularSubTitle;
    }

    public int getIsShowSpace() {
        return isShowSpace;
    }

    public void setIsShowSpace(int isShowSpace) {
        this.isShowSpace = isShowSpace;
    }
}
