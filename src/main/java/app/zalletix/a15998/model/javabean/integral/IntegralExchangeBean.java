/*
 * Describes one exchangeable item in the points shop list: its ids, picture, title, remaining
 * count, point cost, price and type, plus how it is used and picked up. Most fields are plain
 * Strings passed straight through. useCouponTerminal and exchageMethod are ints here, while
 * ExchageRecordBean keeps the same two values as Strings and parses them.
 */
package app.zalletix.a15998.model.javabean.integral;

import java.io.Serializable;

public class IntegralExchangeBean implements Serializable {

	private String couponId;    //券id
	private String recordId;   //记录id
	private String picUrl;     //列表图片
	private String title;      //标题
	private String surplusNum; //剩余数量 
	private String exchagePointNum;//兑换的积分数量
	private String price;         //兑换的金钱        
	/**
	 * exchageType stays a String, so checks against the listed types compare text, for example
	 * "4".equals(getExchageType()).
	 */
	private String exchageType ;         //兑换类型 1是商品  2是优惠券 3是积分兑换券 4是签到优惠券（只用来显示一个数字不能兑换）
		
	/**
	 * These primitive ints default to 0 when never set, and 0 is not one of the listed values.
	 */
	private int  useCouponTerminal;	// 使用方式	1立即用券(只对优惠券) 2礼品券(可用于购买礼品，微店，APP)
	private int exchageMethod;		// 兑换方式	1立即到店自取  2在线购买自提 ，3普通快递

	public String getCouponId() {
		return couponId;
	}
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSurplusNum() {
		return surplusNum;
	}
	public void setSurplusNum(String surplusNum) {
		this.surplusNum = surplusNum;
	}
	public String getExchagePointNum() {
		return exchagePointNum;
	}
	public void setExchagePointNum(String exchagePointNum) {
		this.exchagePointNum = exchagePointNum;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getExchageType() {
		return exchageType;
	}
	public void setExchageType(String exchageType) {
		this.exchageType = exchageType;
	}	
	
	/**
	 * useCouponTerminal and exchageMethod are left out of the printed form.
	 */
	@Override
	public String toString() {
		return "IntegralExchangeBean [recordId=" + recordId + ", picUrl="
				+ picUrl + ", title=" + title + ", surplusNum=" + surplusNum
				+ ", exchagePointNum=" + exchagePointNum + ", price=" + price
				+ ", exchageType=" + exchageType + ", couponId=" + couponId
				+ "]";
	}
	public int getUseCouponTerminal() {
		return useCouponTerminal;
	}
	public void setUseCouponTerminal(int useCouponTerminal) {
		this.useCouponTerminal = useCouponTerminal;
	}
	public int getExchageMethod() {
		return exchageMethod;
	}
	public void setExchageMethod(int exchageMethod) {
		this.exchageMethod = exchageMethod;
	}
	
	
}
