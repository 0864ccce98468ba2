/*
 * Holds one delivery address for a customer: receiver name and mobile, province, city and region
 * names with their codes, detail and located address, coordinates, a default flag, cross-border
 * identity fields and a selection state. Values are kept as the strings they were set with.
 * Latitude, longitude and the cross-border flag are parsed through NumberUtils only when their
 * getters are called. compareTo orders addresses by the default flag so that default addresses
 * come first in an ascending sort. toString renders the fields as quoted text.
 */
package app.zalletix.a15998.model.javabean.customer;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * Every field except isSelected holds raw String input, and numeric getters convert on read rather
 * than on write, so a stored value is never normalised.
 */
public class AddressBean implements Serializable, Comparable<AddressBean> {

    //配送地址id
    private String deliveryId;

    //配送人姓名
    private String receiverName;

    // 配送人手机号码
    private String receiverMobile;

    // 配送人所在省
    private String provinceName;

    // 配送人所在省编码
    private String provinceCode;

    // 配送人所在市
    private String cityName;

    // 配送人所在市编码
    private String cityCode;

    // 配送人所在区
    private String regionName;

    // 配送人所在区编码
    private String regionCode;

    // 详细地址
    private String detailAdress;

    // 是否默认地址（0否，1是 ）
    private String isDefault;

    //纬度
    private String latitude;

    //经度
    private String longitude;

    //定位地址
    private String locationAdress;

    //是否跨境购
    private String isCrossBorderBusiness;

    //收货人真实姓名
    private String realName;

    //身份证号
    private String cardNo;

    //人像面
    private String cardPositivePic;

    //国徽面
    private String cardNativePic;

    //地址选择状态
    private int isSelected;

    /**
     * These two are plain string pass-throughs with no parsing and no field comment, and toString
     * leaves both of them out.
     */
    private String addressType;
    private String inRange;

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getInRange() {
        return inRange;
    }

    public void setInRange(String inRange) {
        this.inRange = inRange;
    }

    /**
     * isSelected is the only primitive field, so a new instance reports 0 until setIsSelected is
     * called.
     */
    public int getIsSelected() {
        return isSelected;
    }

    public String getLocationAdress() {
        return locationAdress;
    }

    public void setLocationAdress(String locationAdress) {
        this.locationAdress = locationAdress;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDetailAdress() {
        return detailAdress;
    }

    public void setDetailAdress(String detailAdress) {
        this.detailAdress = detailAdress;
    }

    public double getLatitude() {
        return NumberUtils.toDouble(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Longitude follows the same rule as latitude: it is stored as text and parsed to double on
     * every call.
     */
    public double getLongitude() {
        return NumberUtils.toDouble(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * isDefault stays a String here and is parsed only inside compareTo, so callers checking it
     * directly must compare the text themselves.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getCardNativePic() {
        return cardNativePic;
    }

    public void setCardNativePic(String cardNativePic) {
        this.cardNativePic = cardNativePic;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardPositivePic() {
        return cardPositivePic;
    }

    public void setCardPositivePic(String cardPositivePic) {
        this.cardPositivePic = cardPositivePic;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * The flag is stored as text but returned as an int, which makes this getter's type differ
     * from its setter's.
     */
    public int getIsCrossBorderBusiness() {
        return NumberUtils.toInt(isCrossBorderBusiness);
    }

    public void setIsCrossBorderBusiness(String isCrossBorderBusiness) {
        this.isCrossBorderBusiness = isCrossBorderBusiness;
    }

    /**
     * The order uses only the default flag: other minus this. For example, if this is "1" and the
     * other is "0", the result is 0 minus 1, which is -1, so this address sorts first. Addresses
     * with equal flags compare as 0, so a stable sort such as Collections.sort keeps their
     * original order.
     */
    @Override
    public int compareTo(AddressBean addressBean) {
        return NumberUtils.toInt(addressBean.isDefault) - NumberUtils.toInt(this.isDefault);
    }

    @Override
    public String toString() {
        // The raw string fields are printed, not the parsed values, and isSelected is printed
        // unquoted because it is an int.
        return "AddressBean{" +
                "deliveryId='" + deliveryId + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverMobile='" + receiverMobile + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", regionName='" + regionName + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", detailAdress='" + detailAdress + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", locationAdress='" + locationAdress + '\'' +
                ", isCrossBorderBusiness='" + isCrossBorderBusiness + '\'' +
                ", realName='" + realName + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", cardPositivePic='" + cardPositivePic + '\'' +
                ", cardNativePic='" + cardNativePic + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
