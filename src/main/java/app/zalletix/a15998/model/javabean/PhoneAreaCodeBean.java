/*
 * Groups the area-code lists for a phone-number region picker: a short list of popular countries
 * and a full list of all countries. Each list holds PhoneAreaCodeItemBean entries with a country
 * name, a dialing code and an index title. Both lists are null until they are set.
 */
package app.zalletix.a15998.model.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneAreaCodeBean implements Serializable{
    private ArrayList<PhoneAreaCodeItemBean> hotPhoneAreaCodeList;//热门国家列表
    private ArrayList<PhoneAreaCodeItemBean> phoneAreaCodeList;//所有国家列表

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes shows up in this
     * bean.
     */
    public ArrayList<PhoneAreaCodeItemBean> getHotPhoneAreaCodeList() {
        return hotPhoneAreaCodeList;
    }

    public void setHotPhoneAreaCodeList(ArrayList<PhoneAreaCodeItemBean> hotPhoneAreaCodeList) {
        this.hotPhoneAreaCodeList = hotPhoneAreaCodeList;
    }

    /**
     * Like the hot list, this returns the stored reference and is null until set.
     */
    public ArrayList<PhoneAreaCodeItemBean> getPhoneAreaCodeList() {
        return phoneAreaCodeList;
    }

    public void setPhoneAreaCodeList(ArrayList<PhoneAreaCodeItemBean> phoneAreaCodeList) {
        this.phoneAreaCodeList = phoneAreaCodeList;
    }

    /**
     * Inner (non-static) class, so each item needs an enclosing PhoneAreaCodeBean; it is
     * Serializable so that a bean with non-empty lists can be serialized.
     */
    public class PhoneAreaCodeItemBean implements Serializable{
        private String countryName; //国家或地区名称
        private String phoneAreaCode; //手机区号
        private String title; //索引标题，例： a-z #

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getPhoneAreaCode() {
            return phoneAreaCode;
        }

        public void setPhoneAreaCode(String phoneAreaCode) {
            this.phoneAreaCode = phoneAreaCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
