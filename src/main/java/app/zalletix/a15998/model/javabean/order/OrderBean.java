/*
 * Holds one order as mostly string fields, with typed accessors that turn flag and code strings
 * into int, long, double or boolean values through NumberUtils. Several money fields, such as
 * payment, refundMoney and couponValue, share one pattern: the setter swaps an empty input for
 * "0.00" and rewrites it through the df formatter, while the getter only swaps an empty stored
 * value for "0.00" and writes that back. Other amounts, such as fullReduceMoney and
 * packageSaveAmount, are stored raw and formatted only when read. The class is Serializable, so df
 * is transient and rebuilt in readObject. It implements MultiItemEntity, so getItemType passes
 * multiItemType to a multi-type adapter.
 */
package app.zalletix.a15998.model.javabean.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * 订单实体信息
 */
public class OrderBean implements MultiItemEntity, Serializable {

	private String tmallShopId;//天猫店铺id
	private String tmallShopName;//天猫商铺名称
	private String customerId;//会员id
	private String status;//咨讯no
	/**
	 * Stored as text; getOrderStatus parses it to an int, so callers compare against the numeric
	 * codes listed here rather than against strings.
	 */
	private String orderStatus;//订单状态（0：待支付，1：待发货，2：待收货，3：已取消，4：所有，5已收货,6.已拒收）
	/**
	 * Holds the setter's two-decimal text, e.g. setPayment("12.5") stores "12.50", unless the
	 * field was filled without going through the setter.
	 */
	private String  payment;//需支付金额
	private String  taobaoTradeId;
	private String  tid;
	private String  createDate;//下单时间
	private String  logo;//天猫商铺图标
	private String  cancleRemark;//取消订单、退货等操作后的理由
	private String  commission;//分享佣金
	private String  incomeStatus;//收益状态：0未领；1已领
	private String  transportAmount;//邮费
	private String  receiverName;//收货人姓名
	private String  receiverAddress;//收货地址
	private String  receiverMobile;//收货人电话
	private String  totalItemNum;//该订单的商品数量
	private String  backReason;//退款原因
	private String  backRemark;//退款说明
	private String  created;//下单时间
	private String  goodsNo;
	private String  goodsId;
	private String  backMoney;//退款金额
	/**
	 * The array reference is stored and returned as is, with no copy in either accessor, so a
	 * caller that changes the array changes this bean's data.
	 */
	private String[] picInfoList;//图片列表
	/**
	 * Starts as "" rather than null; getReturnGoodsStatus reads it with the -1 overload of
	 * NumberUtils.toInt, as the other fields defaulted to "" here are read.
	 */
	private String  returnGoodsStatus ="";//退换货状态 - 若不为空则表明有退货*    1 – 申请退货中,2 退货已经完成  3已经拒绝 - 若为空则表明没有退货
	private String  moneyId;//退款id
	private String  refundMoney;//退款金额
	private String  refundTime;//退款时间
	private String  refundReason;//退款类型
	private String  refundRejectReason;//拒绝原因
	private String  applyTime;//申请时间
	private String  refundStatus = "";//退货状态 0申请退货   1同意退货
	private String 	integralNum;//可获取到积分数
	/**
	 * Held by reference like picInfoList; toString prints each element through Arrays.toString, so
	 * the element type's own toString decides that part of the output.
	 */
	private OrderGoodsBean[] itemList;
	private String orderFrom;//订单号
	private String customerName;//会员名称
	private String integralDay;//积分时间
	/**
	 * getCouponType and hasUseCoupon both read this with the -1 overload; hasUseCoupon treats any
	 * parsed value other than 0 as using a coupon.
	 */
	private String couponType ="";//优惠券类型 0不使用优惠券  1使用优惠券
	private String couponValue;//下单时如果使用优惠券，则显示此字段为优惠券面值
	private String accountAmount;//使用账户余额金额、下单时如果使用余额
	private OrderCouponBean[] couponList;//使用优惠券相关信息

	private String reasonId ="";//退货原因id
	private String isIntegralOrder = "";//是否积分订单  0不是  1是

	private String isOrderCancleByPayAccountFail = "";//是否余额支付失败取消订单  0不是  1是
	private String isOrderCancleByPayAccountFailTips;
	private String buyerMessage;//订单留言//假如非空，则展示出来
	private String extraAmount;//为空时不展示
	private String refundAccountAmount;//退款金额（该值不为空时，取这个为退款金额）
	private String noRefundAccountAmount;//若extraAmount非空
	private String fullReduceMoney;//满减金额
	private String expectGift;//预选赠品的描述信息
	private String integralReduceAmountTips;//使用的积分抵现的文案
	private String isGoodsReceipt;//指在处于签收等待期时(待收货时)，不允许售后 0:正常订单 1：等待期,不可售后
	private String customerSevicePhone;//指定商家的客服电话
	private String refundDetailPageType;//申请售后返回数据

	private String isGroupOrder;//是否是拼团订单,1是 0不是

	private String groupActivityId;//拼团活动id
	private String groupDetailId;//拼团详情Id
	private String  groupStatus;//拼团状态 0组团中 1拼成 2拼败
	private String  groupStautsLabel;//拼团状态文案
	private String groupEndTime;//拼团结束文案

	private String realName;//真实姓名
	private String productAmount;//商品实际总价
	private String orderTradeType;//订单交易类型（4表示扫码购交易）
	private String  isStorePicked;//是否到店自提
	private String pickedUpTime;//自提时间
	private String storePickedUpCode;//自提码
	private String storePickedUpCodeBarCodeUrl;//自提码条形码url
	private String storePickedUpCodeQrCodeUrl;//自提码二维码url
	private String storeName;

	private String latitude;//纬度值
	private String longitude;   //经度值
	private String storeAddress;//地址
	private String storeTelephone;//电话

    private String  serverTime;//服务起时间
    private String endPayTime;//支付截止时间
	private String  sendTime;//起送时间
    private String expectReciveOrderTime;//期望收货时间
    private String expectReciveOrderTimeTips;//期望收货时间提示
    private String  expectDeliverGoodsTime ;//预计发货时间

	private String  isExcessPayment  ;//是否有余款支付(1:是 0:否)

	/**
	 * Not parsed from any order string; only setLastGoodsInList changes it, and it starts as
	 * false.
	 */
	private boolean lastGoodsInList;

	/**
	 * Returned both by getMultiItemType and by the MultiItemEntity getItemType, so setting it
	 * decides which view type a multi-type adapter picks for this order; it starts as 0.
	 */
	private int multiItemType;

	private String takeFoodNumber ;//取餐号

	private String  isGiftOrder  ;//是否提货券订单（1是 0否）
	private String   processAmount ;//订单加工费（这是订单级别，加工费，不是具体商品的）

	private String  isCateringOrder;//是否餐饮订单 0否 1是

	private String businessType;//业务类型 0:平台服务  1:线下门店  2:终端销售订单  3:业务员开单
	private String refundMethod; //0-退款至原出资方(返钱到囤货金和积分里面) 1-已入账的积分和囤货金,不退(没有积分和囤货金，就不退款了) 2-退款至银行卡
  	private String cityDeliveryStatus;//城市配送订单状态。0无，1待派送，2配送中，3已送达
	private String cityDeliveryStatusTips;//配送状态文案，如：请耐心等待
	private String extraAmountTips;//附加费的详细说明
	private String  pickedUpTimeTips ;//自提时间提示

	private String nOptionalReduceMoney;
	private String nOptionalName;

	private String bargainId;

	private String  bargainDetailId;



	private String  quickDeliveryStatus ;//0正常节点 1班次列表 2等待商家确定取件时间

	private String  deliveryType;//配送方式，6:到店吃 7:打包带走
	private String  deliveryTypeTips;//配送方式说明文字
	private String  quickDeliveryStatusLabel ;//快速配送状态文案
	private String  invoiceInfo  ;
	private String  cashOnDeliveryTips  ;
	private String  tradeStoreName;//交易门店名称
    private String  payMethod ;// 付款方式
    private String  payMethodTips  ;

    private String  isConfirmGoodsReceipt;//是否展示确认收货按钮(1是 0否)
	private String cancelType;//确认下单时，0. 默认，1商家取消，2用户手动取消
	private String crossBorderTips ;
    /**
     * The only order flag kept as a primitive int, so it is set and read without NumberUtils and
     * defaults to 0 instead of null.
     */
    private int isScanPurchaseOrder;//是否扫码购订单 （ 0:否 1：是）

	private String isPreSaleOrder;
	private String surplusNum;
	private String cardPositivePic;
	private String cardNativePic;
	private String integralOrderNum;
	private String cardNo;
	private String reduceMoney;
	private String backReasonId;
	private String expressName;
	private String expressNo;
	private String refundRemark;
	private String isCardOrder;
	/**
	 * Pattern "0.00" always gives exactly two fraction digits and at least one integer digit, with
	 * no grouping: 7 becomes "7.00", 3.456 becomes "3.46", 1234567.891 becomes "1234567.89".
	 * Rounding is DecimalFormat's default half-even, and the decimal separator comes from the
	 * default locale. Marked transient because it is rebuilt on deserialization instead of being
	 * written to the stream.
	 */
	private transient DecimalFormat df = new DecimalFormat("0.00");

	/**
	 * Java serialization does not run field initializers for this class, so after
	 * defaultReadObject the transient df would be null; recreating it here keeps the money setters
	 * and formatting getters working on a deserialized order. The order matters: defaultReadObject
	 * must read the stream before any other work in this method.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		df = new DecimalFormat("0.00");
	}

	public String getTradeStoreName() {
		return tradeStoreName;
	}

	public void setTradeStoreName(String tradeStoreName) {
		this.tradeStoreName = tradeStoreName;
	}

	public String getPickedUpTimeTips() {
		return pickedUpTimeTips;
	}

	public void setPickedUpTimeTips(String pickedUpTimeTips) {
		this.pickedUpTimeTips = pickedUpTimeTips;
	}

	public String getCityDeliveryStatusTips() {
		return cityDeliveryStatusTips;
	}

	public void setCityDeliveryStatusTips(String cityDeliveryStatusTips) {
		this.cityDeliveryStatusTips = cityDeliveryStatusTips;
	}

	public String getnOptionalName() {
		return nOptionalName;
	}

	public void setnOptionalName(String nOptionalName) {
		this.nOptionalName = nOptionalName;
	}

	/**
	 * Setter takes text but the getter returns a parsed double, so callers never see the raw
	 * string.
	 */
	public double getnOptionalReduceMoney() {
		return NumberUtils.toDouble(nOptionalReduceMoney);
	}

	public void setnOptionalReduceMoney(String nOptionalReduceMoney) {
		this.nOptionalReduceMoney = nOptionalReduceMoney;
	}

	public String getBargainId() {
		return bargainId;
	}

	public void setBargainId(String bargainId) {
		this.bargainId = bargainId;
	}

	/**
	 * Compares the parsed value to 1: "1" gives true, "0" gives false. Like the other flag getters
	 * built this way, it depends on NumberUtils.toInt for null or non-numeric text.
	 */
	public boolean isGiftOrder() {
		return NumberUtils.toInt(isGiftOrder) == 1 ? true : false ;
	}

	public void setIsGiftOrder(String isGiftOrder) {
		this.isGiftOrder = isGiftOrder;
	}

	public boolean isCardOrder() {
		return NumberUtils.toInt(isCardOrder) == 1 ? true : false ;
	}

	public void setIsCardOrder(String isCardOrder) {
		this.isCardOrder = isCardOrder;
	}

	public String getBargainDetailId() {
		return bargainDetailId;
	}

	public void setBargainDetailId(String bargainDetailId) {
		this.bargainDetailId = bargainDetailId;
	}

	/**
	 * Returns the parsed code; the field comment lists 0, 1 and 2 as the known states.
	 */
	public int getQuickDeliveryStatus() {
		return NumberUtils.toInt(quickDeliveryStatus);
	}

	public void setQuickDeliveryStatus(String quickDeliveryStatus) {
		this.quickDeliveryStatus = quickDeliveryStatus;
	}

	public String getQuickDeliveryStatusLabel() {
		return quickDeliveryStatusLabel;
	}

	public void setQuickDeliveryStatusLabel(String quickDeliveryStatusLabel) {
		this.quickDeliveryStatusLabel = quickDeliveryStatusLabel;
	}

	public String getInvoiceInfo() {
		return invoiceInfo;
	}

	public void setInvoiceInfo(String invoiceInfo) {
		this.invoiceInfo = invoiceInfo;
	}

	/**
	 * True when the parsed delivery type is 6 or 7, e.g. deliveryType "7" gives 7 and so true, "2"
	 * gives false. getDeliveryType is called twice and parses the string each time.
	 */
	public boolean isEatOrPack() {
		return ( getDeliveryType() == 6 || getDeliveryType() == 7 );
	}

	public double getProcessAmount() {
		return NumberUtils.toDouble(processAmount);
	}

	public void setProcessAmount(String processAmount) {
		this.processAmount = processAmount;
	}

	/**
	 * Boolean view of the flag; getIsCateringOrder below returns the unparsed string for callers
	 * that need the raw value.
	 */
	public boolean isCateringOrder() {
		return ( NumberUtils.toInt(isCateringOrder)  == 1) ;
	}

	public String getIsCateringOrder() {
		return isCateringOrder;
	}

	public void setIsCateringOrder(String isCateringOrder) {
		this.isCateringOrder = isCateringOrder;
	}

	public String getTakeFoodNumber() {
		return takeFoodNumber;
	}

	public void setTakeFoodNumber(String takeFoodNumber) {
		this.takeFoodNumber = takeFoodNumber;
	}

	/**
	 * Same value that getItemType returns at the end of the class.
	 */
	public int getMultiItemType() {
		return multiItemType;
	}

	public void setMultiItemType(int multiItemType) {
		this.multiItemType = multiItemType;
	}

	public boolean isLastGoodsInList() {
		return lastGoodsInList;
	}

	public void setLastGoodsInList(boolean lastGoodsInList) {
		this.lastGoodsInList = lastGoodsInList;
	}

	public String getGuiderId() {
		return guiderId;
	}

	public void setGuiderId(String guiderId) {
		this.guiderId = guiderId;
	}

	public String getGuiderName() {
		return guiderName;
	}

	public void setGuiderName(String guiderName) {
		this.guiderName = guiderName;
	}

	private String  afterSaleOrderType;
	private String[] multiReturnGoodsList;

	private String guiderId;
	private String guiderName;

	/**
	 * Parsed with the one-argument toInt; isMultiReturnGoodsOrder checks this result for 1.
	 */
	public int getAfterSaleOrderType() {
		return NumberUtils.toInt(afterSaleOrderType);
	}
	public String getExtraAmount() {
		return extraAmount;
	}
	private String isQuickDeliveryOrder;//是否快速配送（1-是，0-否）
	/**
	 * The field sits right above this accessor; "1" gives true, any other parsed value false.
	 */
	public boolean isQuickDeliveryOrder() {
		return NumberUtils.toInt(isQuickDeliveryOrder) == 1 ? true : false ;
	}

	public void setIsQuickDeliveryOrder(String isQuickDeliveryOrder) {
		this.isQuickDeliveryOrder = isQuickDeliveryOrder;
	}

	private String isNextDayServiceOrder;//是否次日达订单（1-是，0-否）
	public boolean isNextDayServiceOrder() {
		return NumberUtils.toInt(isNextDayServiceOrder) == 1 ? true : false ;
	}

	public void setIsNextDayServiceOrder(String isNextDayServiceOrder) {
		this.isNextDayServiceOrder = isNextDayServiceOrder;
	}

	public String getExpectReciveOrderTimeTips() {
		return expectReciveOrderTimeTips;
	}

	public void setExpectReciveOrderTimeTips(String expectReciveOrderTimeTips) {
		this.expectReciveOrderTimeTips = expectReciveOrderTimeTips;
	}

	public String getExpectReciveOrderTime() {
		return expectReciveOrderTime;
	}

	public void setExpectReciveOrderTime(String expectReciveOrderTime) {
		this.expectReciveOrderTime = expectReciveOrderTime;
	}

	private String isSelfPurchaseOrder;//是否自提直采订单（1-是，0-否）
	public boolean isSelfPurchaseOrder() {
		return NumberUtils.toInt(isSelfPurchaseOrder) == 1 ? true : false ;
	}
	private String packageSaveAmount;
	/**
	 * Formats on every call from the raw stored text, e.g. stored "3.456" returns "3.46" and
	 * stored "12" returns "12.00"; the stored value itself is not changed. Use
	 * getPackageSaveAmountInDouble for arithmetic instead of parsing this text back.
	 */
	public String getPackageSaveAmount() {
		return df.format(NumberUtils.toDouble(packageSaveAmount));
	}

	/**
	 * Same parse as getPackageSaveAmount without formatting, so the full precision of the stored
	 * text is kept.
	 */
	public double getPackageSaveAmountInDouble() {
		return NumberUtils.toDouble(packageSaveAmount);
	}

	public void setPackageSaveAmount(String packageSaveAmount) {
		this.packageSaveAmount = packageSaveAmount;
	}

	public void setIsSelfPurchaseOrder(String isSelfPurchaseOrder) {
		this.isSelfPurchaseOrder = isSelfPurchaseOrder;
	}

	public void setExtraAmount(String extraAmount) {
		this.extraAmount = extraAmount;
	}
	private String orderExplain;
	public String getOrderExplain() {
		return orderExplain;
	}

	public void setOrderExplain(String orderExplain) {
		this.orderExplain = orderExplain;
	}

	public String getExtraAmountTips() {
		return extraAmountTips;
	}

	public void setExtraAmountTips(String extraAmountTips) {
		this.extraAmountTips = extraAmountTips;
	}

	public String getAccountAmountTips() {
		return accountAmountTips;
	}

	public void setAccountAmountTips(String accountAmountTips) {
		this.accountAmountTips = accountAmountTips;
	}
	private String accountAmountTips;

	public void setAfterSaleOrderType(String afterSaleOrderType) {
		this.afterSaleOrderType = afterSaleOrderType;
	}

	/**
	 * True only for after-sale order type 1, as parsed by getAfterSaleOrderType.
	 */
	public boolean isMultiReturnGoodsOrder(){
		return getAfterSaleOrderType() == 1;
	}

	public String[] getMultiReturnGoodsList() {
		return multiReturnGoodsList;
	}

	public void setMultiReturnGoodsList(String[] multiReturnGoodsList) {
		this.multiReturnGoodsList = multiReturnGoodsList;
	}

	/**
	 * Boolean flag read as "1" meaning true; the backing field is declared after these accessors.
	 */
	public boolean getIsTakeAwayOrder() {
		return NumberUtils.toInt(isTakeAwayOrder) == 1 ? true : false;
	}

	public void setIsTakeAwayOrder(String isTakeAwayOrder) {
		this.isTakeAwayOrder = isTakeAwayOrder;
	}

	/**
	 * Returns the parsed platform type as an int; no values are checked here.
	 */
	public int getOrderPlatformType() {
		return NumberUtils.toInt(orderPlatformType);
	}

	public void setOrderPlatformType(String orderPlatformType) {
		this.orderPlatformType = orderPlatformType;
	}

	private String isTakeAwayOrder;

	private String orderPlatformType;

	/**
	 * Inverted compared with most flags: a parsed 0 returns true, matching the field comment where
	 * 0 means refund is allowed, and 1 returns false.
	 */
	public boolean getIsEnableRefund() {
		return(NumberUtils.toInt(isEnableRefund) == 0 ? true : false);
	}

	public void setIsEnableRefund(String isEnableRefund) {
		this.isEnableRefund = isEnableRefund;
	}

	/**
	 * Same inversion as getIsEnableRefund: 0 returns true, 1 returns false.
	 */
	public boolean getIsEnableReturnGoods() {
		return (NumberUtils.toInt(isEnableReturnGoods) == 0 ? true : false);
	}

	public void setIsEnableReturnGoods(String isEnableReturnGoods) {
		this.isEnableReturnGoods = isEnableReturnGoods;
	}

	private String isEnableRefund;//0:可退款 1—不可退款
	private String isEnableReturnGoods;//0:可退货 1—不可退货

	private String totalTariffAmount;//商品清单中商品税费总和
	private String exemptionAmount;//清单中商品免税总金额

	public String getMultiPackageTips() {
		return multiPackageTips;
	}

	public void setMultiPackageTips(String multiPackageTips) {
		this.multiPackageTips = multiPackageTips;
	}

	public List<MultiPackageBean> getMultiPackageList() {
		return multiPackageList;
	}

	public void setMultiPackageList(List<MultiPackageBean> multiPackageList) {
		this.multiPackageList = multiPackageList;
	}

	private String multiPackageTips;
	private List<MultiPackageBean> multiPackageList;

	/**
	 * "1" returns true; any other parsed value returns false.
	 */
	public boolean getIsSendGoods(){
		return (NumberUtils.toInt(isSendGoods) == 1? true : false);
	}

	public void setIsSendGoods(String isSendGoods) {
		this.isSendGoods = isSendGoods;
	}

	private String isSendGoods;//订单是否已经发货

	/**
	 * Formats on each read like getPackageSaveAmount, e.g. stored "10" returns "10.00";
	 * setFullReduceMoney stores its input unchanged.
	 */
	public String getFullReduceMoney() {
		return df.format(getFullReduceMoneyInDouble());

	}

	public double getFullReduceMoneyInDouble() {
		return NumberUtils.toDouble(fullReduceMoney);
	}

	public void setFullReduceMoney(String fullReduceMoney) {
		this.fullReduceMoney = fullReduceMoney;
	}

	public String getExpectGift() {
		return expectGift;
	}

	public void setExpectGift(String expectGift) {
		this.expectGift = expectGift;
	}

	public String getIntegralReduceAmountTips() {
		return integralReduceAmountTips;
	}

	public void setIntegralReduceAmountTips(String integralReduceAmountTips) {
		this.integralReduceAmountTips = integralReduceAmountTips;
	}

	/**
	 * A parsed 1 returns true, which the field comment ties to the waiting period in which
	 * after-sale actions are not offered.
	 */
	public boolean isGoodsReceipt() {
		return NumberUtils.toInt(isGoodsReceipt) == 1 ? true : false ;
	}

	public void setIsGoodsReceipt(String isGoodsReceipt) {
		this.isGoodsReceipt = isGoodsReceipt;
	}

	public String getCustomerSevicePhone() {
		return customerSevicePhone;
	}

	public void setCustomerSevicePhone(String customerSevicePhone) {
		this.customerSevicePhone = customerSevicePhone;
	}

	/**
	 * Parsed to int from the string kept by setRefundDetailPageType.
	 */
	public int getRefundDetailPageType() {
		return NumberUtils.toInt(refundDetailPageType);
	}

	public void setRefundDetailPageType(String  refundDetailPageType) {
		this.refundDetailPageType = refundDetailPageType;
	}

	/**
	 * Returns the parsed trade type; the field comment names 4, which isScanPurchaseOrder does not
	 * consult.
	 */
	public int getOrderTradeType() {
		return NumberUtils.toInt(orderTradeType);
	}

	public void setOrderTradeType(String orderTradeType) {
		this.orderTradeType = orderTradeType;
	}

	/**
	 * Parsed to int; the field comment lists 0 to 3 as the delivery states.
	 */
	public int getCityDeliveryStatus() {
		return NumberUtils.toInt(cityDeliveryStatus);
	}

	public String getCityDeliveryStatusTip() {
		return getCityDeliveryStatus() == 1
						? ""
						: getCityDeliveryStatus() == 2
								? ""
								: "";
	}

	public void setCityDeliveryStatus(String cityDeliveryStatus) {
		this.cityDeliveryStatus = cityDeliveryStatus;
	}

	public String getCashOnDeliveryTips() {
		return cashOnDeliveryTips;
	}

	public void setCashOnDeliveryTips(String cashOnDeliveryTips) {
		this.cashOnDeliveryTips = cashOnDeliveryTips;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPayMethodTips() {
		return payMethodTips;
	}

	public void setPayMethodTips(String payMethodTips) {
		this.payMethodTips = payMethodTips;
	}

	/**
	 * Single parse point for deliveryType, shared by isEatOrPack (6 or 7) and isCityOnDelivery
	 * (2).
	 */
	public  int getDeliveryType() {
		return NumberUtils.toInt(deliveryType);
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getDeliveryTypeTips() {
		return deliveryTypeTips;
	}

	public void setDeliveryTypeTips(String deliveryTypeTips) {
		this.deliveryTypeTips = deliveryTypeTips;
	}

	/**
	 * True only when getCancelType parses to 1.
	 */
	public boolean isSellerCancel() {
		return getCancelType() == 1;
	}

	public int getCancelType() {
		return NumberUtils.toInt(cancelType);
	}

	public void setCancelType(String cancelType) {
		this.cancelType = cancelType;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	/**
	 * Uses an exact string match instead of NumberUtils, so only "1" returns true; " 1" or "01"
	 * return false, and null returns false because equals is called on the literal.
	 */
	public boolean isGroupOrder() {
		return "1".equals(isGroupOrder);
	}

	/**
	 * Raw string counterpart of isGroupOrder, returned unparsed.
	 */
	public String getIsGroupOrder() {
		return isGroupOrder;
	}

	public void setIsGroupOrder(String isGroupOrder) {
		this.isGroupOrder = isGroupOrder;
	}

	public String getIsOrderCancleByPayAccountFailTips() {
		return isOrderCancleByPayAccountFailTips;
	}

	public void setIsOrderCancleByPayAccountFailTips(String isOrderCancleByPayAccountFailTips) {
		this.isOrderCancleByPayAccountFailTips = isOrderCancleByPayAccountFailTips;
	}

	/**
	 * Parsed pre-sale flag; isPreSaleOrder compares this result to 1.
	 */
	public int getIsPreSaleOrder() {
		return NumberUtils.toInt(isPreSaleOrder);
	}

	public void setIsPreSaleOrder(String isPreSaleOrder) {
		this.isPreSaleOrder = isPreSaleOrder;
	}

	public String getExpectDeliverGoodsTime() {
		return expectDeliverGoodsTime;
	}

	public void setExpectDeliverGoodsTime(String expectDeliverGoodsTime) {
		this.expectDeliverGoodsTime = expectDeliverGoodsTime;
	}

	public int getSurplusNum() {
		return NumberUtils.toInt(surplusNum);
	}

	public void setSurplusNum(String surplusNum) {
		this.surplusNum = surplusNum;
	}

	public String getCardPositivePic() {
		return cardPositivePic;
	}

	public void setCardPositivePic(String cardPositivePic) {
		this.cardPositivePic = cardPositivePic;
	}

	public String getCardNativePic() {
		return cardNativePic;
	}

	public void setCardNativePic(String cardNativePic) {
		this.cardNativePic = cardNativePic;
	}

	public String getCrossBorderTips() {
		return crossBorderTips;
	}

	public void setCrossBorderTips(String crossBorderTips) {
		this.crossBorderTips = crossBorderTips;
	}

	/**
	 * Parsed with the one-argument toLong, unlike getGroupDetailId below, which passes -1L first.
	 */
	public long getGroupActivityId() {
		return NumberUtils.toLong(groupActivityId);
	}

	public void setGroupActivityId(String groupActivityId) {
		this.groupActivityId = groupActivityId;
	}

	/**
	 * Uses the toLong overload with -1L as its first argument; callers should not assume it
	 * matches getGroupActivityId's handling of empty text.
	 */
	public long getGroupDetailId() {
		return NumberUtils.toLong(-1L,groupDetailId);
	}

	public void setGroupDetailId(String groupDetailId) {
		this.groupDetailId = groupDetailId;
	}

	public int getGroupStatus() {
		return NumberUtils.toInt(groupStatus);
	}

	public void setGroupStatus(String groupStatus) {
		this.groupStatus = groupStatus;
	}

	public String getGroupStautsLabel() {
		return groupStautsLabel;
	}

	public void setGroupStautsLabel(String groupStautsLabel) {
		this.groupStautsLabel = groupStautsLabel;
	}

	public String getGroupEndTime() {
		return groupEndTime;
	}

	public void setGroupEndTime(String groupEndTime) {
		this.groupEndTime = groupEndTime;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getProductAmount() {
		return productAmount;
	}

	public void setProductAmount(String productAmount) {
		this.productAmount = productAmount;
	}

	/**
	 * Int view of the same field that isStorePicked compares to 1.
	 */
	public int getIsStorePicked() {
		return NumberUtils.toInt(isStorePicked);
	}

	/**
	 * Boolean view of isExcessPayment; getIsExcessPayment returns the same value as an int.
	 */
	public boolean isExcessPayment() {
		return NumberUtils.toInt(isExcessPayment) == 1 ? true : false;
	}

	/**
	 * Uses the -1 overload of toInt; the field comment lists codes 0 to 3.
	 */
	public int getBusinessType() {
		return NumberUtils.toInt(-1,businessType);
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	/**
	 * True only when refundMethod parses to 2, the bank card case in the field comment; 0 and 1
	 * give false.
	 */
	public boolean isEnabledReturnBack() {
		return NumberUtils.toInt(refundMethod) == 2;
	}

	public int getRefundMethod() {
		return NumberUtils.toInt(refundMethod);
	}

	public void setRefundMethod(String refundMethod) {
		this.refundMethod = refundMethod;
	}

	public int getIsExcessPayment() {
		return NumberUtils.toInt(isExcessPayment);
	}

	public void setIsExcessPayment(String isExcessPayment) {
		this.isExcessPayment = isExcessPayment;
	}

	public boolean isStorePicked() {
		return NumberUtils.toInt(isStorePicked) == 1 ? true : false ;
	}

	public void setIsStorePicked(String isStorePicked) {
		this.isStorePicked = isStorePicked;
	}

	/**
	 * Boolean view; getIsConfirmGoodsReceipt returns the same parsed number for callers that
	 * switch on it.
	 */
	public boolean isConfirmGoodsReceipt() {
		return NumberUtils.toInt(isConfirmGoodsReceipt) == 1 ? true : false;
	}
	public int getIsConfirmGoodsReceipt() {
		return NumberUtils.toInt(isConfirmGoodsReceipt);
	}

	public void setIsConfirmGoodsReceipt(String isConfirmGoodsReceipt) {
		this.isConfirmGoodsReceipt = isConfirmGoodsReceipt;
	}

	/**
	 * Coordinates are kept as text and parsed to double on every read, as is longitude below.
	 */
	public double getLatitude() {
		return NumberUtils.toDouble(latitude);
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return NumberUtils.toDouble(longitude);
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getStoreAddress() {
		return storeAddress;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	public String getStoreTelephone() {
		return storeTelephone;
	}

	public void setStoreTelephone(String storeTelephone) {
		this.storeTelephone = storeTelephone;
	}

	public String getPickedUpTime() {
		return pickedUpTime;
	}

	public void setPickedUpTime(String pickedUpTime) {
		this.pickedUpTime = pickedUpTime;
	}

	public String getStorePickedUpCode() {
		return storePickedUpCode;
	}

	public void setStorePickedUpCode(String storePickedUpCode) {
		this.storePickedUpCode = storePickedUpCode;
	}

	public String getStorePickedUpCodeBarCodeUrl() {
		return storePickedUpCodeBarCodeUrl;
	}

	public void setStorePickedUpCodeBarCodeUrl(String storePickedUpCodeBarCodeUrl) {
		this.storePickedUpCodeBarCodeUrl = storePickedUpCodeBarCodeUrl;
	}

	public String getStorePickedUpCodeQrCodeUrl() {
		return storePickedUpCodeQrCodeUrl;
	}

	public void setStorePickedUpCodeQrCodeUrl(String storePickedUpCodeQrCodeUrl) {
		this.storePickedUpCodeQrCodeUrl = storePickedUpCodeQrCodeUrl;
	}

	public String getServerTime() {
		return serverTime;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}

	public String getEndPayTime() {
		return endPayTime;
	}

	public void setEndPayTime(String endPayTime) {
		this.endPayTime = endPayTime;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	/**
	 * Parsed on read from the raw text; nothing here formats tariff or exemption amounts.
	 */
	public double getTotalTariffAmount() {
		return NumberUtils.toDouble(totalTariffAmount);
	}

	public void setTotalTariffAmount(String totalTariffAmount) {
		this.totalTariffAmount = totalTariffAmount;
	}

	public double getExemptionAmount() {
		return NumberUtils.toDouble(exemptionAmount);
	}

	public void setExemptionAmount(String exemptionAmount) {
		this.exemptionAmount = exemptionAmount;
	}

	/**
	 * Uses the -1 overload of toInt on a field that starts as "".
	 */
	public int getReasonId() {
		return NumberUtils.toInt(-1,reasonId);
	}

	public void setReasonId(String reasonId) {
		this.reasonId = reasonId;
	}

	/**
	 * Parsed on read; this class does not relate it to refundAccountAmount or extraAmount.
	 */
	public double getNoRefundAccountAmount() {
		return NumberUtils.toDouble(noRefundAccountAmount);
	}

	public void setNoRefundAccountAmount(String noRefundAccountAmount) {
		this.noRefundAccountAmount = noRefundAccountAmount;
	}

	public double  getRefundAccountAmount() {
		return NumberUtils.toDouble(refundAccountAmount);
	}

	public void setRefundAccountAmount(String refundAccountAmount) {
		this.refundAccountAmount = refundAccountAmount;
	}

	/**
	 * Uses the -1 overload, while isOrderCancleByPayAccountFail below uses the one-argument form,
	 * so the two may disagree for empty text; the boolean form is true only for 1.
	 */
	public int getIsOrderCancleByPayAccountFail() {
		return NumberUtils.toInt(-1,isOrderCancleByPayAccountFail);
	}

	public void setIsOrderCancleByPayAccountFail(String isOrderCancleByPayAccountFail) {
		this.isOrderCancleByPayAccountFail = isOrderCancleByPayAccountFail;
	}

	public boolean isOrderCancleByPayAccountFail() {
		return NumberUtils.toInt(isOrderCancleByPayAccountFail) == 1 ? true : false;
	}

	public String getBuyerMessage() {
		return buyerMessage;
	}

	public void setBuyerMessage(String buyerMessage) {
		this.buyerMessage = buyerMessage;
	}

	/**
	 * Returns the parsed coupon type with the -1 overload; the field starts as "".
	 */
	public int getCouponType() {
		return  NumberUtils.toInt(-1,couponType);
	}

	/**
	 * Negates a comparison with 0, so "0" gives false and "1" gives true, and so do other numbers
	 * such as "2".
	 */
	public boolean hasUseCoupon() {
		return NumberUtils.toInt(-1,couponType) != 0 ? true : false;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	/**
	 * Swaps an empty value for "0.00" and stores it, so after this call the field is no longer
	 * empty; a non-empty value is returned as stored, unformatted if it bypassed setCouponValue.
	 */
	public String getCouponValue() {
		if(StringUtils2.isEmpty(couponValue)){
			couponValue="0.00";
		}

		return couponValue;
	}

	public void setCouponValue(String couponValue) {
		if(StringUtils2.isEmpty(couponValue)){
			couponValue="0.00";
		}

		this.couponValue = df.format(NumberUtils.toDouble(couponValue));
	}

	/**
	 * Parsed on read; setAccountAmount stores the input unchanged.
	 */
	public double  getAccountAmount() {
		return NumberUtils.toDouble(accountAmount);
	}

	public void setAccountAmount(String accountAmount) {
		this.accountAmount = accountAmount;
	}
	

	/**
	 * Uses the -1 overload on a field that starts as ""; isIntegralOrder compares this result to
	 * 1.
	 */
	public int getIsIntegralOrder() {
		return NumberUtils.toInt(-1,isIntegralOrder);
	}

	public void setIsIntegralOrder(String isIntegralOrder) {
		this.isIntegralOrder = isIntegralOrder;
	}

	/**
	 * One-argument parse of a count, separate from the isIntegralOrder flag.
	 */
	public int getIntegralOrderNum() {
		return NumberUtils.toInt(integralOrderNum);
	}

	public boolean isIntegralOrder() {
		return getIsIntegralOrder() == 1;
	}

	public boolean isPreSaleOrder() {
		return getIsPreSaleOrder() == 1;
	}

	/**
	 * True only when payMethod is exactly "21", compared as a string; a null payMethod gives
	 * false.
	 */
	public boolean isCashOnDelivery() {
		return "21".equals(getPayMethod());
	}

	/**
	 * True when the parsed delivery type is 2, the value this class treats as city delivery.
	 */
	public boolean isCityOnDelivery() {
		return 2 == getDeliveryType();
	}

	public void setIntegralOrderNum(String integralOrderNum) {
		this.integralOrderNum = integralOrderNum;
	}
	
	
	
	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	

	/**
	 * Same lazy default as getCouponValue: an empty field is replaced by "0.00" in place before
	 * returning.
	 */
	public String getReduceMoney() {
		if(StringUtils2.isEmpty(reduceMoney)){
			reduceMoney="0.00";
		}

		return reduceMoney;
	}

	/**
	 * Normalizes like setCouponValue, e.g. "8" is stored as "8.00".
	 */
	public void setReduceMoney(String reduceMoney) {
		if(StringUtils2.isEmpty(reduceMoney)){
			reduceMoney="0.00";
		}

		this.reduceMoney = df.format(NumberUtils.toDouble(reduceMoney));
	}



	public String getBackReasonId() {
		return backReasonId;
	}

	public void setBackReasonId(String backReasonId) {
		this.backReasonId = backReasonId;
	}
	
	public String getExpressName() {
		return expressName;
	}

	public String getRefundRemark() {
		return refundRemark;
	}

	public void setRefundRemark(String refundRemark) {
		this.refundRemark = refundRemark;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public String getExpressNo() {
		return expressNo;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}

	public String getRefundTime() {
		return refundTime;
	}

	public void setRefundTime(String refundTime) {
		this.refundTime = refundTime;
	}

	/**
	 * Lazily replaces an empty field with "0.00" and keeps that value.
	 */
	public String getRefundMoney() {
		if(StringUtils2.isEmpty(refundMoney)){
			refundMoney="0.00";
		}

		return refundMoney;
	}

	/**
	 * Empty input becomes "0.00"; any other input is parsed and stored with two decimals, e.g.
	 * "99.9" becomes "99.90".
	 */
	public void setRefundMoney(String refundMoney) {
		if(StringUtils2.isEmpty(refundMoney)){
			refundMoney="0.00";
		}

		this.refundMoney = df.format(NumberUtils.toDouble(refundMoney));
	}

	public String getMoneyId() {
		return moneyId;
	}

	public void setMoneyId(String moneyId) {
		this.moneyId = moneyId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getRefundRejectReason() {
		return refundRejectReason;
	}

	public void setRefundRejectReason(String refundRejectReason) {
		this.refundRejectReason = refundRejectReason;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public String[] getPicInfoList() {
		return picInfoList;
	}

	public void setPicInfoList(String[] picInfoList) {
		this.picInfoList = picInfoList;
	}

	public String getOrderFrom() {
		return orderFrom;
	}

	public void setOrderFrom(String orderFrom) {
		this.orderFrom = orderFrom;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Uses the -1 overload on a field that starts as ""; the field comment ties empty to no
	 * return.
	 */
	public int getReturnGoodsStatus() {
		return NumberUtils.toInt(-1,returnGoodsStatus);
	}

	public void setReturnGoodsStatus(String returnGoodsStatus) {
		this.returnGoodsStatus = returnGoodsStatus;
	}

	/**
	 * Uses the -1 overload on a field that starts as "", like getReturnGoodsStatus.
	 */
	public int getRefundStatus() {
		return NumberUtils.toInt(-1,refundStatus);
	}

	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}

	public String getCancleRemark() {
		return cancleRemark;
	}

	public void setCancleRemark(String cancleRemark) {
		this.cancleRemark = cancleRemark;
	}

	/**
	 * Parsed as an int, so any fractional part in the text is not kept as a fraction.
	 */
	public int getIntegralDay() {
		return NumberUtils.toInt(integralDay);
	}

	public void setIntegralDay(String integralDay) {
		this.integralDay = integralDay;
	}


	public OrderCouponBean[] getCouponList() {
		return couponList;
	}

	public void setCouponList(OrderCouponBean[] couponList) {
		this.couponList = couponList;
	}

	public String getTmallShopId() {
		return tmallShopId;
	}

	public void setTmallShopId(String tmallShopId) {
		this.tmallShopId = tmallShopId;
	}

	public String getTmallShopName() {
		return tmallShopName;
	}

	public void setTmallShopName(String tmallShopName) {
		this.tmallShopName = tmallShopName;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Parsed with the one-argument toInt, so there is no -1 fallback argument here, unlike
	 * getRefundStatus.
	 */
	public int getOrderStatus() {
		return NumberUtils.toInt(orderStatus);
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}



	/**
	 * If the stored payment is empty it is set to "0.00" first, so this getter can change the
	 * field and what toString later prints.
	 */
	public String getPayment() {
		
		if(StringUtils2.isEmpty(payment)){
			payment="0.00";
		}
		return payment;
	}

	/**
	 * Normalizes before storing: "" gives "0.00", "12.5" gives "12.50", "3.456" gives "3.46".
	 * Requires df to be non-null, which the field initializer and readObject both provide.
	 */
	public void setPayment(String payment) {
		
		if(StringUtils2.isEmpty(payment)){
			payment="0.00";
		}
		this.payment = df.format(NumberUtils.toDouble(payment));
	}

	public String getTaobaoTradeId() {
		return taobaoTradeId;
	}

	public void setTaobaoTradeId(String taobaoTradeId) {
		this.taobaoTradeId = taobaoTradeId;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	

	/**
	 * Same lazy default as getPayment; non-empty text is returned exactly as stored.
	 */
	public String getCommission() {
		
		if(StringUtils2.isEmpty(commission)){
			commission="0.00";
		}
		
		return commission;
	}

	/**
	 * Stores commission in df's two-decimal form, e.g. "1" becomes "1.00".
	 */
	public void setCommission(String commission) {
		if(StringUtils2.isEmpty(commission)){
			commission="0.00";
		}
		
		this.commission = df.format(NumberUtils.toDouble(commission));
	}

	public String getIncomeStatus() {
		return incomeStatus;
	}

	public void setIncomeStatus(String incomeStatus) {
		this.incomeStatus = incomeStatus;
	}

	/**
	 * Writes "0.00" back into the field when it is empty, then returns the field.
	 */
	public String getTransportAmount() {
		
		if(StringUtils2.isEmpty(transportAmount)){
			transportAmount = "0.00";
		}
		return transportAmount;
	}

	/**
	 * Normalizes postage to two decimals, e.g. "6" becomes "6.00".
	 */
	public void setTransportAmount(String transportAmount) {
		
		if(StringUtils2.isEmpty(transportAmount)){
			transportAmount = "0.00";
		}
		this.transportAmount = df.format(NumberUtils.toDouble(transportAmount));
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}

	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	public String getReceiverMobile() {
		return receiverMobile;
	}

	public void setReceiverMobile(String receiverMobile) {
		this.receiverMobile = receiverMobile;
	}

	/**
	 * Returns the parsed count instead of the raw string the setter receives.
	 */
	public int getTotalItemNum() {
		return NumberUtils.toInt(totalItemNum);
	}

	public void setTotalItemNum(String totalItemNum) {
		this.totalItemNum = totalItemNum;
	}

	

	public String getBackReason() {
		return backReason;
	}

	public void setBackReason(String backReason) {
		this.backReason = backReason;
	}

	public String getBackRemark() {
		return backRemark;
	}

	public void setBackRemark(String backRemark) {
		this.backRemark = backRemark;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	/**
	 * Lazily replaces an empty refund amount with "0.00" in the field.
	 */
	public String getBackMoney() {
		if(StringUtils2.isEmpty(backMoney)){
			backMoney="0.00";
		}
		return backMoney;
	}

	/**
	 * Empty input becomes "0.00"; "20.456" becomes "20.46" through df's half-even rounding.
	 */
	public void setBackMoney(String backMoney) {
		if(StringUtils2.isEmpty(backMoney)){
			backMoney="0.00";
		}
		this.backMoney = df.format(NumberUtils.toDouble(backMoney));
	}

	

	/**
	 * Returns the same array this bean holds; no copy is made.
	 */
	public OrderGoodsBean[] getItemList() {
		return itemList;
	}

	public void setItemList(OrderGoodsBean[] itemList) {
		this.itemList = itemList;
	}
	
	

	/**
	 * Parsed with the one-argument toInt from the string kept by setIntegralNum.
	 */
	public int getIntegralNum() {
		return NumberUtils.toInt(integralNum);
	}

	public void setIntegralNum(String integralNum) {
		this.integralNum = integralNum;
	}

    public int getIsScanPurchaseOrder() {
        return isScanPurchaseOrder;
    }

    public void setIsScanPurchaseOrder(int isScanPurchaseOrder) {
        this.isScanPurchaseOrder = isScanPurchaseOrder;
    }

    /**
     * Compares the primitive field directly, so only 1 returns true and the unset default 0
     * returns false.
     */
    public boolean isScanPurchaseOrder() {
		return isScanPurchaseOrder == 1 ? true : false ;
	}

	/**
	 * Builds a debug string from a subset of fields, read directly instead of through the getters,
	 * so empty money fields print as stored rather than as "0.00". Arrays are printed through
	 * Arrays.toString.
	 */
	@Override
	public String toString() {
		return "OrderBean [tmallShopId=" + tmallShopId + ", tmallShopName="
				+ tmallShopName + ", customerId=" + customerId + ", status="
				+ status + ", orderStatus=" + orderStatus + ", payment="
				+ payment + "" + taobaoTradeId
				+ "" + tid + ", createDate="
				+ createDate + ", logo=" + logo + ", cancleRemark="+ cancleRemark
				+ ", commission=" + commission + ", incomeStatus="
				+ incomeStatus + ", transportAmount=" + transportAmount
				+ ", receiverName=" + receiverName + ", receiverAddress="
				+ receiverAddress + ", receiverMobile=" + receiverMobile
				+ ", totalItemNum=" + totalItemNum + ", backReason="
				+ backReason + ", backRemark=" + backRemark + ", created="
				+ created + ", goodsNo=" + goodsNo + ", goodsId=" + goodsId
				+ ", backMoney=" + backMoney + ", picInfoList="
				+ Arrays.toString(picInfoList) + ", returnGoodsStatus="
				+ returnGoodsStatus + ", moneyId=" + moneyId + ", refundMoney="
				+ refundMoney + ", refundTime=" + refundTime
				+ ", refundReason=" + refundReason + ", refundRejectReason="
				+ refundRejectReason + ", applyTime=" + applyTime
				+ ", refundStatus=" + refundStatus + ", integralNum="
				+ integralNum + ", itemList=" + Arrays.toString(itemList)
				+ ", orderFrom=" + orderFrom + ", customerName="
				+ customerName + ", integralDay=" + integralDay
				+ ", couponType=" + couponType 
				+ ", couponValue=" + couponValue + ", accountAmount="
				+ accountAmount  + ", couponList="
				+ Arrays.toString(couponList) + "]";
	}

	/**
	 * MultiItemEntity hook: returns multiItemType, the value set through setMultiItemType, which a
	 * multi-type adapter uses to choose this item's layout.
	 */
	@Override
	public int getItemType() {
		return multiItemType;
	}
	
}
