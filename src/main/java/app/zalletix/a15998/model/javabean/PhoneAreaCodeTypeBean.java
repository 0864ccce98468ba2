/*
 * Carries one login setting as raw text. The field is public and also has a getter and setter,
 * none of which parse the value.
 */
package app.zalletix.a15998.model.javabean;

public class PhoneAreaCodeTypeBean {
    /**
     * 说明:是否开启登录手机号区码选择功能
     * "1":启用；"0":不启用
     */
    public String isEnableOverseasSMS;

    public String getIsEnableOverseasSMS() {
        return isEnableOverseasSMS;
    }

    public void setIsEnableOverseasSMS(String isEnableOverseasSMS) {
        this.isEnableOverseasSMS = isEnableOverseasSMS;
    }
}
