/*
 * Holds five text values describing a service payment choice. They are filled by setters or a
 * mapper and read back unchanged, with no parsing, validation or derived values, and every field
 * starts null.
 */
package app.zalletix.a15998.model.javabean.storeService;

public class ServicePayMethodBean {

    private String payMethod;
    private String payMethodTips;
    /**
     * The amount is kept as text, so callers must format or parse it themselves.
     */
    private String orderAmount;
    private String waitPayTitle;
    private String paymentTips;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodTips() {
        return payMethodTips;
    }

    public void setPayMethodTips(String payMethodTips) {
        this.payMethodTips = payMethodTips;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getWaitPayTitle() {
        return waitPayTitle;
    }

    public void setWaitPayTitle(String waitPayTitle) {
        this.waitPayTitle = waitPayTitle;
    }

    public String getPaymentTips() {
        return paymentTips;
    }

    public void setPaymentTips(String paymentTips) {
        this.paymentTips = paymentTips;
    }
}
