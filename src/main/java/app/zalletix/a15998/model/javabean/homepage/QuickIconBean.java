/*
 * Holds one homepage shortcut icon: a title and subtitle, image URLs, an integer advertisement
 * type, link fields and two drawable resource ids. Instances are filled either through setters or
 * through the five-argument constructor. getDefaultQuickDatas uses that constructor to build a
 * fixed list of four local entries, and the label of the last entry depends on the current user's
 * guider alias. Every field is a String or an int.
 */
package app.zalletix.a15998.model.javabean.homepage;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;

import com.sylarix.androidframe.common.text.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuickIconBean implements Serializable {

    private String url;
    private String title;
    private int advertisementType;
    private String linkId;
    private String subUrl;
    private String subTitle;
    private String linkTitle;
    /**
     * Both resource ids take values from R.drawable. In the sign-in entry of getDefaultQuickDatas
     * they differ (ic_sign and ic_signed_in), while the other three entries pass the same id
     * twice.
     */
    private int defaultResID;
    private int subDefaultResID;
    private String linkValue;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(int advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getDefaultResID() {
        return defaultResID;
    }

    public void setDefaultResID(int defaultResID) {
        this.defaultResID = defaultResID;
    }

    public int getSubDefaultResID() {
        return subDefaultResID;
    }

    public void setSubDefaultResID(int subDefaultResID) {
        this.subDefaultResID = subDefaultResID;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public QuickIconBean() {}

    /**
     * Fills only the display fields. url, linkId, subUrl, linkTitle and linkValue stay null, so
     * entries built this way carry no link data until the setters are called.
     */
    public QuickIconBean(String title, int advertisementType, String subTitle, int defaultResID, int subDefaultResID) {
        this.title = title;
        this.advertisementType = advertisementType;
        this.subTitle = subTitle;
        this.defaultResID = defaultResID;
        this.subDefaultResID = subDefaultResID;
    }

    /**
     * Prints the string and link fields plus the type. defaultResID, subDefaultResID and linkValue
     * are left out of the output.
     */
    @Override
    public String toString() {
        return "QuickIconBean{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", advertisementType=" + advertisementType +
                ", linkId='" + linkId + '\'' +
                ", subUrl='" + subUrl + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", linkTitle='" + linkTitle + '\'' +
                '}';
    }

    /**
     * Builds a new list on each call, always in the same order: sign-in, coupons, points, then the
     * guider entry. AppSession.currentUser is dereferenced directly, so it must be non-null when
     * this runs.
     */
    public static List<QuickIconBean> getDefaultQuickDatas() {
        String guiderAlias = AppSession.currentUser.getGuiderAlias();
        // When StringUtils2.isEmpty reports the alias empty, the default label is used and the
        // fourth title becomes "导购说". An alias of "顾问" would instead give "顾问说".
        guiderAlias = StringUtils2.isEmpty(guiderAlias) ? "导购" : guiderAlias ;
        List<QuickIconBean> dataList = new ArrayList();
        // Only this entry has a non-empty subtitle. The other three pass "" as their subtitle.
        dataList.add(new QuickIconBean("签到福利", 14,"签到福利", R.drawable.ic_sign, R.drawable.ic_signed_in));
        dataList.add(new QuickIconBean("我的券", 15,"", R.drawable.ic_default_quan, R.drawable.ic_default_quan));
        dataList.add(new QuickIconBean("积分乐园", 16,"", R.drawable.ic_jifen, R.drawable.ic_jifen));
        dataList.add(new QuickIconBean(guiderAlias + "说", 10,"", R.drawable.ic_daogoushuo, R.drawable.ic_daogoushuo));

        return dataList;
    }
}
