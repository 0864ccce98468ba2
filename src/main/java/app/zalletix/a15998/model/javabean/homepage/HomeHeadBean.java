/*
 * Carries the home page header: store identity and address, coupon, dynamic and sign-point counts,
 * the guide's logo and nickname, and the quick icon grid. Counts and the store id are stored as
 * strings and parsed with NumberUtils.toInt when read, while distance, the names and the address
 * stay as text.
 */
package app.zalletix.a15998.model.javabean.homepage;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class HomeHeadBean implements Serializable {


    private String couponNum;
    private String distance;
    private String dynmaicNum;
    private String guiderLogo;
    private String guiderNick;
    private String signPointNum; //签到
    /**
     * This is the only numeric field held as a plain int. It is 0 until set, and
     * getEachLineIconNum and getEachLineIcon both return it, so the two names always read the same
     * value.
     */
    private int eachLineIconNum;
    private List<QuickIconBean> iconList;
    private String storeName;
    private String storeId;
    private String storeAddress;


    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public int getEachLineIconNum() {
        return eachLineIconNum;
    }

    /**
     * Two readers share storeId. getStoreId parses it to an int, and getStoreIdStr returns the raw
     * text unchanged, which is the form to use when the exact id string matters.
     */
    public int getStoreId() {
        return NumberUtils.toInt(storeId);
    }
    public String getStoreIdStr() {
        return storeId;
    }
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getCouponNum() {
        return NumberUtils.toInt(couponNum);
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * The field and both of its accessors use the spelling dynmaicNum, so renaming only one of
     * them would break the getter and setter pair.
     */
    public int getDynmaicNum() {
        return NumberUtils.toInt(dynmaicNum);
    }


    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    public void setDynmaicNum(String dynmaicNum) {
        this.dynmaicNum = dynmaicNum;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public int getSignPointNum() {
        return NumberUtils.toInt(signPointNum);
    }

    public void setSignPointNum(String signPointNum) {
        this.signPointNum = signPointNum;
    }

    public int getEachLineIcon() {
        return eachLineIconNum;
    }

    public void setEachLineIconNum(int eachLineIconNum) {
        this.eachLineIconNum = eachLineIconNum;
    }

    public List<QuickIconBean> getIconList() {
        return iconList;
    }

    public void setIconList(List<QuickIconBean> iconList) {
        this.iconList = iconList;
    }
}
