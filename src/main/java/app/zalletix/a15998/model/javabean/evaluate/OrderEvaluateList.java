/*
 * Carries an order's evaluation data: whether evaluation is enabled, the per-item
 * OrderEvaluateBean rows, counts, and the points awarded for comments with and without pictures.
 * Every field is stored and returned as the raw string, with no parsing, unlike the int getters in
 * ProEvalutionListBean.
 */
package app.zalletix.a15998.model.javabean.evaluate;

import java.io.Serializable;
import java.util.List;

/**
 * 订单商品评价
 */
public class OrderEvaluateList implements Serializable
{

	/**
	 * Kept as a string flag; how its values are interpreted is left to callers.
	 */
	private String isEnabledEvaluation;

	private List<OrderEvaluateBean> itemOrderEvaluationList;

	/**
	 * Total and already-evaluated counts are strings, so comparing them needs parsing first.
	 */
	private String total;
	private String alreadyEvaluationItemNum;
	private String maxPointNum;
	private String isOpenPicComment;//是否开启门店图片评价
	private String picCommentPointNum;//有图评价积分
	private String commentPointNum;//无图评价积分


	public String getIsEnabledEvaluation() {
		return isEnabledEvaluation;
	}

	public void setIsEnabledEvaluation(String isEnabledEvaluation) {
		this.isEnabledEvaluation = isEnabledEvaluation;
	}

	public List<OrderEvaluateBean> getItemOrderEvaluationList() {
		// Hands back the stored list itself, so changes by a caller show up in this bean.
		return itemOrderEvaluationList;
	}

	public void setItemOrderEvaluationList(List<OrderEvaluateBean> itemOrderEvaluationList) {
		this.itemOrderEvaluationList = itemOrderEvaluationList;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getAlreadyEvaluationItemNum() {
		return alreadyEvaluationItemNum;
	}

	public void setAlreadyEvaluationItemNum(String alreadyEvaluationItemNum) {
		this.alreadyEvaluationItemNum = alreadyEvaluationItemNum;
	}

	/**
	 * The points ceiling is returned unparsed, like the other counts.
	 */
	public String getMaxPointNum() {
		return maxPointNum;
	}

	public void setMaxPointNum(String maxPointNum) {
		this.maxPointNum = maxPointNum;
	}

	public String getIsOpenPicComment() {
		return isOpenPicComment;
	}

	public void setIsOpenPicComment(String isOpenPicComment) {
		this.isOpenPicComment = isOpenPicComment;
	}

	public String getPicCommentPointNum() {
		return picCommentPointNum;
	}

	public void setPicCommentPointNum(String picCommentPointNum) {
		this.picCommentPointNum = picCommentPointNum;
	}

	public String getCommentPointNum() {
		return commentPointNum;
	}

	public void setCommentPointNum(String commentPointNum) {
		this.commentPointNum = commentPointNum;
	}
}
