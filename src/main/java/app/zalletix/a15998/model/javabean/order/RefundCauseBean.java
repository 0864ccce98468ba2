/*
 * Pairs a refund reason's id with its remark. The id is stored as text and converted to int by
 * getReasonId on each call, while toString prints the raw stored id rather than the converted one.
 */
package app.zalletix.a15998.model.javabean.order;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class RefundCauseBean implements Serializable{
    private String reasonId;
    private String reasonRemark;

    public int getReasonId() {
        return NumberUtils.toInt(reasonId);
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonRemark() {
        return reasonRemark;
    }

    public void setReasonRemark(String reasonRemark) {
        this.reasonRemark = reasonRemark;
    }

    @Override
    public String toString() {
        return "RefundCauseBean [reasonId=" + reasonId + ", reasonRemark=" + reasonRemark
                + "]";
    }
}
