/*
 * Holds the reply to an exchange: the point balances after it and the exchange code. All four
 * values stay exactly as set, and this class does no parsing.
 */
package app.zalletix.a15998.model.javabean.integral;

import java.io.Serializable;

public class IntegralExchangeResultBean implements Serializable{
	private String availablePoint;    //  当前可用积分
	private String totalPoint;        //  当前总积分
	private String expandPoint;		// 过期积分
	private String exchageCode;		// 兑换码 记录id
	public String getAvailablePoint() {
		return availablePoint;
	}
	public void setAvailablePoint(String availablePoint) {
		this.availablePoint = availablePoint;
	}
	public String getTotalPoint() {
		return totalPoint;
	}
	public void setTotalPoint(String totalPoint) {
		this.totalPoint = totalPoint;
	}
	public String getExpandPoint() {
		return expandPoint;
	}
	public void setExpandPoint(String expandPoint) {
		this.expandPoint = expandPoint;
	}
	public String getExchageCode() {
		return exchageCode;
	}
	public void setExchageCode(String exchageCode) {
		this.exchageCode = exchageCode;
	}
	
	/**
	 * Prints every field inside quotes, so a null field shows as 'null'.
	 */
	@Override
	public String toString() {
		return "IntegralExchangeResultBean{" +
				"availablePoint='" + availablePoint + '\'' +
				", totalPoint='" + totalPoint + '\'' +
				", expandPoint='" + expandPoint + '\'' +
				", exchageCode='" + exchageCode + '\'' +
				'}';
	}
	
	
}
