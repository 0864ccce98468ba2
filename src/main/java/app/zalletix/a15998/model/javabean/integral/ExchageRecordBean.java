/*
 * Describes one points-exchange record: title, creation time, point cost, type, exchange code,
 * status, code image URLs, picture, and how the item is picked up and used. Numeric fields are
 * stored as the Strings they arrive as, and the getters turn them into ints through
 * NumberUtils.toInt. So the setters take text while the getters hand back numbers.
 */
package app.zalletix.a15998.model.javabean.integral;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class ExchageRecordBean implements Serializable {

	private String title;                  
	private String created;                
	private String pointNum;          
	private String recordId;    
	private String exchangeType;             
	private String exchageCode;       //如果是券就是优惠券码，优惠券        
	/**
	 * Read through getExchageStatus as an int, so the listed states are compared as 0 to 3 rather
	 * than as text.
	 */
	private String exchageStatus;     //兑换状态  0待领取，1已领取、 2进行中、3已过期          
	private String qrCodeUrl;         //二维码url

	private String barCodeUrl;        //条形码url
	private String picUrl;            //图片url
	private String exchageMethod;		//兑换方式	1立即到店自取  2在线购买自提 ，3普通快递
	private String useCouponTerminal;	//使用方式	1立即用券(只对优惠券) 2礼品券(可用于购买礼品，微店，APP)

	/**
	 * Returns the parsed int. For example, a stored "3" yields 3, which the field comment lists as
	 * regular express delivery. What an absent or non-numeric value yields depends on
	 * NumberUtils.toInt.
	 */
	public int getExchageMethod() {
		return NumberUtils.toInt(exchageMethod);
	}

	public void setExchageMethod(String exchageMethod) {
		this.exchageMethod = exchageMethod;
	}

	/**
	 * Parsed on every call, just like exchageMethod. The value 1 applies only to coupons,
	 * according to the field comment.
	 */
	public int getUseCouponTerminal() {
		return NumberUtils.toInt(useCouponTerminal);
	}

	public void setUseCouponTerminal(String useCouponTerminal) {
		this.useCouponTerminal = useCouponTerminal;
	}

	public String getBarCodeUrl() {
		return barCodeUrl;
	}
	public void setBarCodeUrl(String barCodeUrl) {
		this.barCodeUrl = barCodeUrl;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getQrCodeUrl() {
		return qrCodeUrl;
	}
	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCreated() {
		return created;
	}
	public void setCreated(String created) {
		this.created = created;
	}
	/**
	 * The point cost is parsed again on each call, and the raw text is only visible through
	 * toString.
	 */
	public int getPointNum() {
		return NumberUtils.toInt(pointNum);
	}
	public void setPointNum(String pointNum) {
		this.pointNum = pointNum;
	}
   
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public int getExchangeType() {
		return NumberUtils.toInt(exchangeType);
	}
	public void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}
	public String getExchageCode() {
		return exchageCode;
	}
	public void setExchageCode(String exchageCode) {
		this.exchageCode = exchageCode;
	}
		
	public int getExchageStatus() {
		return NumberUtils.toInt(exchageStatus);
	}
	public void setExchageStatus(String exchageStatus) {
		this.exchageStatus = exchageStatus;
	}
	
	/**
	 * Prints the raw String fields, so a stored "03" appears as "03" even though getExchageStatus
	 * returns 3.
	 */
	@Override
	public String toString() {
		return "ExchageRecordBean [title=" + title + ", created=" + created
				+ ", pointNum=" + pointNum
				+ ", recordId=" + recordId + ", exchangeType=" + exchangeType
				+ ", exchageCode=" + exchageCode + ", exchageStatus="
				+ exchageStatus + ", qrCodeUrl=" + qrCodeUrl + ", barCodeUrl="
				+ barCodeUrl + ", picUrl=" + picUrl + ", exchageMethod="
				+ exchageMethod + ", useCouponTerminal=" + useCouponTerminal
				+ "]";
	}
   
	
   
	
}
