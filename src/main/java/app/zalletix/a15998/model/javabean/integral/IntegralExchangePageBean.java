/*
 * Holds the data for the points exchange page: the banner, point totals, points earned per action,
 * switches for the sign-in, review and download rewards, sign status and count, and the list of
 * exchangeable items. Most flags arrive as Strings and are returned as ints through
 * NumberUtils.toInt. The remaining text fields pass through unchanged.
 */
package app.zalletix.a15998.model.javabean.integral;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class IntegralExchangePageBean implements Serializable{
	
	private String bannerUrl;//顶部banner图片url
	private String totalPoint;//积分总值	
	private String availablePoint;//可用积分		
	/**
	 * expandPoint and total are already ints, unlike the other counts. They need no parsing and
	 * are 0 when unset.
	 */
	private int expandPoint;//过期积分	
	private String signPointNum;//签到或补签获取的积分数			
	private String evaluatePointNum;//评价获取积分数					
	private String downLoadPointNum;//下载获取积分数			
	private List<IntegralExchangeBean> availableExchageList;//可兑换列表
	private String isOpenSign;//是否开启签到	（1开启,0关闭）
	private String isOpenEvaluateItem;//是否开启评价得积分
	private String isDownLoadPointNum;//是否开启下载获得积分(限一次)
	private String isMaxDownLoad;//是否领取(用来判断是否领取过下载积分的)
	private String isSigned;//是否已签到
	private int total;//签到次数

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * The stored text is parsed as a double and then cast to int, which truncates toward zero
	 * instead of rounding. For example, "120.9" returns 120.
	 */
	public int getAvailablePoint() {
		return (int) NumberUtils.toDouble(availablePoint);
	}
	/**
	 * setAvailablePoin and setAvailablePoint, at the end of the class, both write availablePoint.
	 * Either name works, and whichever call runs last wins.
	 */
	public void setAvailablePoin(String availablePoint) {
		this.availablePoint = availablePoint;
	}
	
	
	public int getExpandPoint() {
		return expandPoint;
	}
	public void setExpandPoint(int expandPoint) {
		this.expandPoint = expandPoint;
	}
	
	public List<IntegralExchangeBean> getAvailableExchageList() {
		return availableExchageList;
	}
	public void setAvailableExchageList(
			List<IntegralExchangeBean> availableExchageList) {
		this.availableExchageList = availableExchageList;
	}
	public String getBannerUrl() {
		return bannerUrl;
	}
	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}
	
	
	/**
	 * Returns the parsed flag. According to the field comment, 1 means sign-in is open and 0 means
	 * it is closed.
	 */
	public int getIsOpenSign() {
		return NumberUtils.toInt(isOpenSign);
	}
	public void setIsOpenSign(String isOpenSign) {
		this.isOpenSign = isOpenSign;
	}
	
	
	public int getIsOpenEvaluateItem() {
		return NumberUtils.toInt(isOpenEvaluateItem);
	}
	public void setIsOpenEvaluateItem(String isOpenEvaluateItem) {
		this.isOpenEvaluateItem = isOpenEvaluateItem;
	}	
	/**
	 * @return the isDownLoadPointNum
	 */
	public int getIsDownLoadPointNum() {
		// This flag says whether the download reward is on, and getIsMaxDownLoad says whether it
		// was already claimed. Both are parsed to int on each call.
		return NumberUtils.toInt(isDownLoadPointNum);
	}
	/**
	 * @param isDownLoadPointNum the isDownLoadPointNum to set
	 */
	public void setIsDownLoadPointNum(String isDownLoadPointNum) {
		this.isDownLoadPointNum = isDownLoadPointNum;
	}
	/**
	 * @return the isMaxDownLoad
	 */
	public int getIsMaxDownLoad() {
		return NumberUtils.toInt(isMaxDownLoad);
	}
	/**
	 * @param isMaxDownLoad the isMaxDownLoad to set
	 */
	public void setIsMaxDownLoad(String isMaxDownLoad) {
		this.isMaxDownLoad = isMaxDownLoad;
	}
	public String getTotalPoint() {
		return totalPoint;
	}
	public void setTotalPoint(String totalPoint) {
		this.totalPoint = totalPoint;
	}
	public String getSignPointNum() {
		return signPointNum;
	}
	public void setSignPointNum(String signPointNum) {
		this.signPointNum = signPointNum;
	}
	public String getEvaluatePointNum() {
		return evaluatePointNum;
	}
	public void setEvaluatePointNum(String evaluatePointNum) {
		this.evaluatePointNum = evaluatePointNum;
	}
	public String getDownLoadPointNum() {
		return downLoadPointNum;
	}
	public void setDownLoadPointNum(String downLoadPointNum) {
		this.downLoadPointNum = downLoadPointNum;
	}
	/**
	 * Unlike the other flags, isSigned is returned as the raw String.
	 */
	public String getIsSigned() {
		return isSigned;
	}
	public void setIsSigned(String isSigned) {
		this.isSigned = isSigned;
	}
	/**
	 * Writes the same field as setAvailablePoin above, and getAvailablePoint reads it back
	 * truncated to an int.
	 */
	public void setAvailablePoint(String availablePoint) {
		this.availablePoint = availablePoint;
	}
	
}
