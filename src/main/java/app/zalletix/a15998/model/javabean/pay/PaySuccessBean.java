/*
 * Carries the result shown after an order is paid: order identity and amount, earned points,
 * delivery and payment codes, scan-purchase codes, and group-buy status with its participant list.
 * Nearly every scalar value is stored as the text the setter received. The numeric getters convert
 * that text through NumberUtils on every read, so missing or malformed text only matters when a
 * getter runs. Boolean helpers such as isCardOrder, isCashOnDelivery and isCityDelivery sit on top
 * of those conversions and compare against fixed codes. The class implements Serializable, and so
 * does its nested GroupCustomerList.
 */
package app.zalletix.a15998.model.javabean.pay;

import app.zalletix.a15998.model.javabean.GoodsBean;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class PaySuccessBean implements Serializable {
    /**
     * There is no plain getter for this field. The flag is true only when isCardOrder converts to
     * exactly 1, so "1" gives true while "0" or "2" give false.
     */
    public boolean isCardOrder() {
        return NumberUtils.toInt(isCardOrder) == 1;
    }

    public void setIsCardOrder(String isCardOrder) {
        this.isCardOrder = isCardOrder;
    }

    private String isCardOrder;
    private String validDate;

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    /**
     * The server time and the group end time are kept as unparsed text, so any countdown must
     * parse and compare them outside this class.
     */
    private String serverTime;//服务器当前时间
    private String groupEndTime;//拼团结束时间
    private String takeFoodNumber;//取餐号码

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getGroupEndTime() {
        return groupEndTime;
    }

    public void setGroupEndTime(String groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public String getTakeFoodNumber() {
        return takeFoodNumber;
    }

    public void setTakeFoodNumber(String takeFoodNumber) {
        this.takeFoodNumber = takeFoodNumber;
    }

    /**
     * Unlike the other flags this one is a primitive int, so an unset bean reads 0 and
     * isScanPurchaseOrder() returns false.
     */
    private int isScanPurchaseOrder;//是否是扫码购买订单(0:否, 1:是)
    private String scanPurchaseCode;//扫码购二维码编号
    private String scanPurchaseQrCodeUrl;//二维码url
    private String scanPurchaseBarCodeUrl;//条形码url
    private String scanPurchaseSummary;//扫码购开启提示语

    /**
     * Only the value 1 counts as a scan-purchase order; any other number, including 2, gives
     * false.
     */
    public boolean isScanPurchaseOrder() {
        return isScanPurchaseOrder == 1;
    }

    public int getIsScanPurchaseOrder() {
        return isScanPurchaseOrder;
    }

    public void setIsScanPurchaseOrder(int isScanPurchaseOrder) {
        this.isScanPurchaseOrder = isScanPurchaseOrder;
    }

    public String getScanPurchaseCode() {
        return scanPurchaseCode;
    }

    public void setScanPurchaseCode(String scanPurchaseCode) {
        this.scanPurchaseCode = scanPurchaseCode;
    }

    public String getScanPurchaseQrCodeUrl() {
        return scanPurchaseQrCodeUrl;
    }

    public void setScanPurchaseQrCodeUrl(String scanPurchaseQrCodeUrl) {
        this.scanPurchaseQrCodeUrl = scanPurchaseQrCodeUrl;
    }

    public String getScanPurchaseBarCodeUrl() {
        return scanPurchaseBarCodeUrl;
    }

    public void setScanPurchaseBarCodeUrl(String scanPurchaseBarCodeUrl) {
        this.scanPurchaseBarCodeUrl = scanPurchaseBarCodeUrl;
    }

    public String getScanPurchaseSummary() {
        return scanPurchaseSummary;
    }

    public void setScanPurchaseSummary(String scanPurchaseSummary) {
        this.scanPurchaseSummary = scanPurchaseSummary;
    }

    private String pointNumTips;//消费成功，获得xx积分提示..

    /**
     * Converts the stored payment-method text on each call, and isCashOnDelivery reads its result.
     */
    public int getPayMethod() {
        return NumberUtils.toInt(payMethod);
    }

    /**
     * Cash on delivery is recognised only by method code 21, so payMethod "21" gives true and "1"
     * gives false.
     */
    public boolean isCashOnDelivery() {
        return 21 == getPayMethod();
    }

    /**
     * Only delivery type 3 counts as city delivery. The other types named in the deliveryType
     * comment have no helper here and must be compared through getDeliveryType.
     */
    public boolean isCityDelivery() {
        return 3 == getDeliveryType();
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    private String payMethod;//支付方式

    public int getDeliveryType() {
        return NumberUtils.toInt(deliveryType);
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    private String deliveryType;//配送方式（自提，物流，城市配送）
    private List<GoodsBean> groupItemList;//拼团商品列表

    public List<GoodsBean> getGroupItemList() {
        return groupItemList;
    }

    public void setGroupItemList(List<GoodsBean> groupItemList) {
        this.groupItemList = groupItemList;
    }

    public String getCustomerRoleTypeLabel() {
        return customerRoleTypeLabel;
    }

    public void setCustomerRoleTypeLabel(String customerRoleTypeLabel) {
        this.customerRoleTypeLabel = customerRoleTypeLabel;
    }

    /**
     * Returns the role as an int, where the field comment gives 1 for leader and 2 for member. The
     * nested GroupCustomerList returns the same kind of value as raw text instead.
     */
    public int getCustomerRoleType() {
        return NumberUtils.toInt(customerRoleType);
    }

    public void setCustomerRoleType(String customerRoleType) {
        this.customerRoleType = customerRoleType;
    }

    private String customerRoleTypeLabel;//用户类型文案。
    private String customerRoleType;//用户类型（1-团长/2-成员）

    //拼团所属信息
    private String groupActivityId;   //拼团活动ID
    private String groupDetailId;     //用户所属拼团记录id
    private String surplusNum;        //拼团商品剩余总数量
    /**
     * groupStatusId is returned as text, while groupStatus is read back as an int through
     * getGroupStatus.
     */
    private String groupStatusId;     //当前拼团状态ID
    private String groupStatus;       //拼团状态
    private String groupStatusLabel;        //当前拼团状态label
    private String surplusHour;       //拼团剩余时间
    private String groupStatusTips;   //拼团状态Tips

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(String groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getGroupStatusId() {
        return groupStatusId;
    }

    public void setGroupStatusId(String groupStatusId) {
        this.groupStatusId = groupStatusId;
    }

    /**
     * Converts groupStatus on each call. groupStatusLabel and groupStatusTips hold the matching
     * display text unchanged.
     */
    public int getGroupStatus() {
        return NumberUtils.toInt(groupStatus);
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getGroupStatusLabel() {
        return groupStatusLabel;
    }

    public void setGroupStatusLabel(String groupStatusLabel) {
        this.groupStatusLabel = groupStatusLabel;
    }

    public String getSurplusHour() {
        return surplusHour;
    }

    public void setSurplusHour(String surplusHour) {
        this.surplusHour = surplusHour;
    }

    public String getGroupStatusTips() {
        return groupStatusTips;
    }

    public void setGroupStatusTips(String groupStatusTips) {
        this.groupStatusTips = groupStatusTips;
    }

    public List<GroupCustomerList> getGroupCustomerList() {
        return groupCustomerList;
    }

    public void setGroupCustomerList(List<GroupCustomerList> groupCustomerList) {
        this.groupCustomerList = groupCustomerList;
    }

    private List<GroupCustomerList> groupCustomerList;//拼团信息列表

    /**
     * One participant of the group buy, held in groupCustomerList. As a non-static inner class,
     * each instance is bound to an enclosing PaySuccessBean. Every field, including
     * customerRoleType, stays raw text with no numeric conversion.
     */
    public class GroupCustomerList implements Serializable {
        private String customerName;
        private String payTime;
        private String customerRoleType;
        private String customerRoleTypeLabel;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getCustomerRoleType() {
            return customerRoleType;
        }

        public void setCustomerRoleType(String customerRoleType) {
            this.customerRoleType = customerRoleType;
        }

        public String getCustomerRoleTypeLabel() {
            return customerRoleTypeLabel;
        }

        public void setCustomerRoleTypeLabel(String customerRoleTypeLabel) {
            this.customerRoleTypeLabel = customerRoleTypeLabel;
        }
    }

    /**
     * Callers compare the converted int against the four codes listed on the isExcessPayment
     * field, since the raw text has no getter.
     */
    public int getIsExcessPayment() {
        return NumberUtils.toInt(isExcessPayment);
    }

    public void setIsExcessPayment(String isExcessPayment) {
        this.isExcessPayment = isExcessPayment;
    }

    private String isExcessPayment;//是否显示会员卡超支还款 1：显示 0：不显示 2:储值卡 3:次卡

    /**
     * moneyId is a code separate from payMethod, and this getter converts it to an int, so "2"
     * yields 2 for scan payment.
     */
    public int getMoneyId() {
        return NumberUtils.toInt(moneyId);
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    public int getRefundMethod() {
        return NumberUtils.toInt(refundMethod);
    }

    public void setRefundMethod(String refundMethod) {
        this.refundMethod = refundMethod;
    }

    private String moneyId;           //1:余额，0：微信，2:扫码支付
    private String refundMethod;

    public List<GoodsBean> getFavorItemList() {
        return favorItemList;
    }

    public void setFavorItemList(List<GoodsBean> favorItemList) {
        this.favorItemList = favorItemList;
    }

    private List<GoodsBean> favorItemList; //门店活动列表

    /**
     * Converts itemNum, which is declared further down with the order fields, to an int on each
     * call.
     */
    public int getItemNum() {
        return NumberUtils.toInt(itemNum);
    }

    public String getRecieverMobile() {
        return recieverMobile;
    }

    public void setRecieverMobile(String recieverMobile) {
        this.recieverMobile = recieverMobile;
    }

    private String recieverMobile;      //预约单取货门店电话

    public String getStorePickedUpCode() {
        return storePickedUpCode;
    }

    public void setStorePickedUpCode(String storePickedUpCode) {
        this.storePickedUpCode = storePickedUpCode;
    }

    private String storePickedUpCode;   //预约单取货码

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    private String itemNum;         //商品总数量
    private String orderId;         //订单ID
    private String orderNo;         //订单编号
    /**
     * Starts as "0.00", so a bean whose setPayment was never called reports getPayment() as 0.0.
     * Calling setPayment replaces that default with whatever text is passed.
     */
    private String payment="0.00";          //支付现金
    private String pointNum;        //获得积分
    private String liveId;//直播间id （如果从直播间订单进入则有该参数值）
    /**
     * Defaults to "1", so getLiveType returns "1" until a setter replaces it, even when liveId is
     * empty.
     */
    private String liveType = "1";//直播间类型 1:普通直播间，2：新版普通直播间，3：直播助手直播大屏 (在liveId不为空的情况下才有该参数)

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Converts the stored text to a double on each call, so "12.50" gives 12.5.
     */
    public double getPayment() {
        return NumberUtils.toDouble(payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * Gives the earned points as an int, while pointNumTips holds the ready-made message text.
     */
    public int getPointNum() {
        return NumberUtils.toInt(pointNum);
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getPointNumTips() {
        return pointNumTips;
    }

    public void setPointNumTips(String pointNumTips) {
        this.pointNumTips = pointNumTips;
    }
}
