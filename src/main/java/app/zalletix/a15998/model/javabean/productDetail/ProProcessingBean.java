/*
 * One processing option for a product, such as the notes' "切肉", with an id, name, remark and fee,
 * all held as strings. The class is Serializable, and each value is returned exactly as it was
 * set.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import java.io.Serializable;

//商品详情加工项Bean
public class ProProcessingBean implements Serializable {

    /**
     * processingId : 295
     * processingItemName : 切肉
     * remark :
     * processingFee : 0
     */

    private String processingId;
    private String processingItemName;
    /**
     * May be empty, as in the notes' sample.
     */
    private String remark;
    /**
     * Text such as "0" in the notes, so callers must parse it before adding it to a price.
     */
    private String processingFee;

    public String getProcessingId() {
        return processingId;
    }

    public void setProcessingId(String processingId) {
        this.processingId = processingId;
    }

    public String getProcessingItemName() {
        return processingItemName;
    }

    public void setProcessingItemName(String processingItemName) {
        this.processingItemName = processingItemName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProcessingFee() {
        return processingFee;
    }

    public void setProcessingFee(String processingFee) {
        this.processingFee = processingFee;
    }
}
