/*
 * The customer's profile as shown for editing. Only the birthday, full name, nickname and sex have
 * setters; the address, logo, phone and integral count are read-only here.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;

public class MyInfoBean implements Serializable {
    private String address;
    private String birthDay;
    private String fullName;
    /**
     * The integral count is an int, so it reads 0 when the value is absent.
     */
    private int integralNum;
    private String logo;
    private String nickName;
    private String phone;
    /**
     * The sex is text and is stored and returned without any mapping.
     */
    private String sex;

    public String getAddress() {
        return address;
    }

    public String getBirthDay() {
        return birthDay;
    }

    /**
     * The birthday is stored as text, in whatever format the caller provides.
     */
    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
