/*
 * Holds a product's evaluation page: the array of ProEvaluationBean entries plus the total and
 * picture-evaluation counts. The counts are stored as strings and parsed to int on each read, with
 * 0 as the fallback.
 */
package app.zalletix.a15998.model.javabean.evaluate;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * 商品评价
 */
public class ProEvalutionListBean implements Serializable
{
	private ProEvaluationBean[] evaluationList;
	private String evaluationTotal;
	private String picEvaluationTotal;//有图的商品评价数量

	public ProEvaluationBean[] getEvaluationList()
	{
		// Returns the stored array itself, not a copy.
		return evaluationList;
	}

	public void setEvaluationList(ProEvaluationBean[] evaluationList)
	{
		this.evaluationList = evaluationList;
	}

	public int getEvaluationTotal()
	{
		// NumberUtils.toIntOrDefault takes the default first, so a count that cannot be parsed
		// reads as 0.
		return NumberUtils.toIntOrDefault(0, evaluationTotal);
	}

	public void setEvaluationTotal(String evaluationTotal)
	{
		this.evaluationTotal = evaluationTotal;
	}

	public int getPicEvaluationTotal() {
		return NumberUtils.toIntOrDefault(0, picEvaluationTotal);
	}

	public void setPicEvaluationTotal(String picEvaluationTotal) {
		this.picEvaluationTotal = picEvaluationTotal;
	}
}
