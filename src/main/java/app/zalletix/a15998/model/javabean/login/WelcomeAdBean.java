/*
 * Carries the welcome-screen advertisement as strings and converts it into a BaseModel that the
 * rest of the app can act on. The numeric getters parse their text on each call, and
 * transfer2BaseModel decides whether linkId is a web address or an in-app link.
 */
package app.zalletix.a15998.model.javabean.login;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;

public class WelcomeAdBean {
    private String advertisementPicUrl;//图片链接
    private String linkId;//跳转链接
    private String seconds;//秒数(跳转时间）
    private String advertisementType;//链接类型

    private String linkValue;

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    /**
     * Unlike getSeconds, this call passes -1 as an extra first argument to NumberUtils.toInt.
     */
    public int getAdvertisementType() {
        return NumberUtils.toInt(-1,advertisementType);
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getSeconds() {
        return NumberUtils.toInt(seconds);
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public BaseModel transfer2BaseModel(){
        BaseModel baseModel = new BaseModel();
        if (!StringUtils2.isEmpty(linkId)&&linkId.contains("http")) {
            baseModel.setUrl(linkId);
        } else {
            baseModel.setLinkId(linkId);
            baseModel.setLinkValue(linkValue);
        }
        baseModel.setType(getAdvertisementType());
        return baseModel;
    }
}
