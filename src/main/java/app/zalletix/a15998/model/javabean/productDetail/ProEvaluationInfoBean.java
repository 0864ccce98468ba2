/*
 * Groups the reviews for a product detail: a list of review beans, a total count, a tips text and
 * an svipLabel string. The total is an int held apart from the list, so nothing makes it match the
 * list's size. For example, a list of 3 reviews may come with a total of 120.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import app.zalletix.a15998.model.javabean.evaluate.ProEvaluationBean;

import java.io.Serializable;
import java.util.List;

//商品详情评价Bean
public class ProEvaluationInfoBean implements Serializable {

    /**
     * evaluationList : <ProEvaluationBean>
     * evaluationTotal : 0
     * evaluationTips
     * svipLabel
     */

    private List<ProEvaluationBean> evaluationList;
    /**
     * An int that defaults to 0 when no value is set, as in the notes' sample.
     */
    private int evaluationTotal;
    private String evaluationTips;
    private String svipLabel;

    public List<ProEvaluationBean> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<ProEvaluationBean> evaluationList) {
        this.evaluationList = evaluationList;
    }

    public int getEvaluationTotal() {
        return evaluationTotal;
    }

    public void setEvaluationTotal(int evaluationTotal) {
        this.evaluationTotal = evaluationTotal;
    }

    public String getEvaluationTips() {
        return evaluationTips;
    }

    public void setEvaluationTips(String evaluationTips) {
        this.evaluationTips = evaluationTips;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }
}
