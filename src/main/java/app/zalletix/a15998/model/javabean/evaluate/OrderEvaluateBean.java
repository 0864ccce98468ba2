/*
 * Describes one product row on the order evaluation page: picture, title, item and order ids,
 * score, tip text, written content, sku and store. All values are held as strings as received;
 * only the store id is parsed, to an int, when read.
 */
package app.zalletix.a15998.model.javabean.evaluate;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * 评价页面的商品实体
 */
public class OrderEvaluateBean implements Serializable
{

	/**
	 * 商品图片
	 */

	private String picPath;
	/**
	 * 商品名称
	 */

	private String title;

	/**
	 * 商品id
	 */

	private String localItemId;

	/**
	 * 评论id
	 */

	private String itemOrderId;

	/**
	 * 评价分数
	 */

	private String pointNum;

	/**
	 * 提示内容
	 */

	private String pointNumTips;

	/**
	 * 评价内容
	 */

	private String evaluationContent;

	/**
	 * sku
	 */
	private String sku;

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	/**
	 * Parsed from text on each read through NumberUtils.toInt, so the getter returns int while the
	 * setter takes a String.
	 */
	public int getStoreId() {
		return NumberUtils.toInt(storeId);
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	/**
	 * Declared below its accessors; field order has no effect on behaviour.
	 */
	private String storeId;

	public String getEvaluationContent() {
		return evaluationContent;
	}

	public void setEvaluationContent(String evaluationContent) {
		this.evaluationContent = evaluationContent;
	}

	/**
	 * Leaves out sku and storeId, so two beans differing only in those print the same.
	 */
	@Override
	public String toString() {
		return "OrderEvaluateBean{" +
				"picPath='" + picPath + '\'' +
				", title='" + title + '\'' +
				", localItemId='" + localItemId + '\'' +
				", itemOrderId='" + itemOrderId + '\'' +
				", pointNum='" + pointNum + '\'' +
				", pointNumTips='" + pointNumTips + '\'' +
				", evaluationContent='" + evaluationContent + '\'' +
				'}';
	}

	public String getPicPath()
	{
		return picPath;
	}

	public void setPicPath(String picPath)
	{
		this.picPath = picPath;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getLocalItemId()
	{
		return localItemId;
	}

	public void setLocalItemId(String localItemId)
	{
		this.localItemId = localItemId;
	}

	public String getItemOrderId()
	{
		return itemOrderId;
	}

	public void setItemOrderId(String itemOrderId)
	{
		this.itemOrderId = itemOrderId;
	}

	/**
	 * Kept as text; callers that need a number must parse it.
	 */
	public String getPointNum()
	{
		return pointNum;
	}

	public void setPointNum(String pointNum)
	{
		this.pointNum = pointNum;
	}

	public String getPointNumTips()
	{
		return pointNumTips;
	}

	public void setPointNumTips(String pointNumTips)
	{
		this.pointNumTips = pointNumTips;
	}


}
