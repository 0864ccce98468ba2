/*
 * Describes the state of a same-city delivery: its status, the store, the store, courier and
 * receiver coordinates, the courier's name and phone, and the expected arrival. Every value is
 * stored as a String. The status and shipper type getters parse to int and all coordinate and
 * distance getters parse to double, each through NumberUtils on every call, so a field never set
 * reaches callers as whatever NumberUtils returns for null. createTest overwrites this same
 * instance with fixed literals and returns it.
 */
package app.zalletix.a15998.model.javabean.order;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class DeliveryInfoBean implements Serializable {
    private String cityDeliveryStatus;//订单状态
    private String cityDeliveryStatusTips;
    private String storeName;
    private String longitude;//经度
    private String latitude;//纬度
    private String deliveryTips;//配送提示
    private String deliveryArriveTime;//预计送达时间
    private String deliveryName;
    private String deliveryPhone;
    private String deliveryLongitude;//配送员经度
    private String deliveryLatitude;//配送员纬度
    private String receiverLongitude;//订单配送地址经度
    private String receiverLatitude;//订单配送地址纬度
    private String distance;//配送员与收货地址距离
    private String businessLogo;
    private String customerLogo;
    /**
     * Kept as text; getShipperType reads it back as an int.
     */
    private String shipperType;

    /**
     * Parses the status text on each call, so callers work with a number even though the setter
     * takes a string.
     */
    public int getCityDeliveryStatus() {
        return NumberUtils.toInt(cityDeliveryStatus);
    }

    public void setCityDeliveryStatus(String cityDeliveryStatus) {
        this.cityDeliveryStatus = cityDeliveryStatus;
    }

    public String getCityDeliveryStatusTips() {
        return cityDeliveryStatusTips;
    }

    public void setCityDeliveryStatusTips(String cityDeliveryStatusTips) {
        this.cityDeliveryStatusTips = cityDeliveryStatusTips;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * This pair has no courier or receiver prefix and is kept apart from the courier and receiver
     * coordinate pairs below; each pair is parsed on its own.
     */
    public double getLongitude() {
        return NumberUtils.toDouble(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return NumberUtils.toDouble(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDeliveryTips() {
        return deliveryTips;
    }

    public void setDeliveryTips(String deliveryTips) {
        this.deliveryTips = deliveryTips;
    }

    public String getDeliveryArriveTime() {
        return deliveryArriveTime;
    }

    public void setDeliveryArriveTime(String deliveryArriveTime) {
        this.deliveryArriveTime = deliveryArriveTime;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public double getDeliveryLongitude() {
        return NumberUtils.toDouble(deliveryLongitude);
    }

    public void setDeliveryLongitude(String deliveryLongitude) {
        this.deliveryLongitude = deliveryLongitude;
    }

    public double getDeliveryLatitude() {
        return NumberUtils.toDouble(deliveryLatitude);
    }

    public void setDeliveryLatitude(String deliveryLatitude) {
        this.deliveryLatitude = deliveryLatitude;
    }

    public double getReceiverLongitude() {
        return NumberUtils.toDouble(receiverLongitude);
    }

    public void setReceiverLongitude(String receiverLongitude) {
        this.receiverLongitude = receiverLongitude;
    }

    public double getReceiverLatitude() {
        return NumberUtils.toDouble(receiverLatitude);
    }

    public void setReceiverLatitude(String receiverLatitude) {
        this.receiverLatitude = receiverLatitude;
    }

    /**
     * Parsed to double with no unit conversion, so the unit is whatever the stored text uses.
     */
    public double getDistance() {
        return NumberUtils.toDouble(distance);
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

    public int getShipperType() {
        return NumberUtils.toInt(shipperType);
    }

    public void setShipperType(String shipperType) {
        this.shipperType = shipperType;
    }

    public DeliveryInfoBean createTest(){
        cityDeliveryStatus="";
        cityDeliveryStatusTips="";
        storeName="";
        longitude="";//经度
        latitude="";//纬度
        // The 21:00 inside this sentence repeats deliveryArriveTime on the next line; changing one
        // without the other makes them disagree.
        deliveryTips="张三正在配送中，预计21:00送达";//配送提示
        deliveryArriveTime="21:00";//预计送达时间
        deliveryName="";
        deliveryPhone="";
        deliveryLongitude="";//配送员经度
        deliveryLatitude="";//配送员纬度
        receiverLongitude="";//订单配送地址经度
        receiverLatitude="";//订单配送地址纬度
        // The two logo fields receive full image addresses, the only non-empty values apart from
        // the tips sentence and the arrival time.
        businessLogo="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536041959175&di=3d3d5685a1c4a90189480e865edd5d06&imgtype=0&src=http%3A%2F%2Fpic.5577.com%2Fup%2F2016-6%2F20166271718364926.png";
        customerLogo="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1536041979423&di=4a17c8dc844541d959f8b29f7db849f8&imgtype=0&src=http%3A%2F%2Fuserimg.yingyonghui.com%2Fhead%2F72%2F1490323888050%2F7869972.png-thumb";
        shipperType="";
        return this;
    }
}
