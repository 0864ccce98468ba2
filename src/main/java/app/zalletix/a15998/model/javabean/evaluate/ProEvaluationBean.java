/*
 * Holds one customer evaluation: the writer's name, logo and level labels, the text and time, the
 * SKU it covers, picture URLs and an array of ReplyBean replies. All fields are read-only except
 * firstIn, which callers may set after loading.
 */
package app.zalletix.a15998.model.javabean.evaluate;

import app.zalletix.a15998.model.javabean.ReplyBean;
import java.io.Serializable;

public class ProEvaluationBean implements Serializable {
    private String customerLogo;
    private String customerName;
    private String evaluationContent;
    private String evaluationTime;
    /**
     * Defaults to false, and setFirstIn is its only writer.
     */
    private boolean firstIn;
    /**
     * Arrays rather than lists. Nothing here creates them, so they are null until filled, and a
     * null check must come before reading length.
     */
    private String[] picUrlList;
    private ReplyBean[] replyList;
    private String sku;
    private String svipLabel;
    private String vipLevel;

    public String getCustomerLogo() {
        return customerLogo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public boolean isFirstIn() {
        return firstIn;
    }

    public void setFirstIn(boolean firstIn) {
        this.firstIn = firstIn;
    }

    public String[] getPicUrlList() {
        return picUrlList;
    }

    public ReplyBean[] getReplyList() {
        return replyList;
    }

    public String getSku() {
        return sku;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public String getVipLevel() {
        return vipLevel;
    }
}
