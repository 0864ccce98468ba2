/*
 * Holds cart statistics as four strings: the cart count, a total amount, a processing amount and a
 * total original amount. Nothing is parsed, summed or checked here. The values reach callers
 * exactly as set, and any arithmetic between them is left to the caller.
 */
package app.zalletix.a15998.model.javabean.scan;

public class StatisticsBean {

    /**
     * Kept as text, unlike AddShopCartBean.getShoppingCartNum, which converts its count to int.
     */
    private String shopCartNum;
    private String totalAmount;

    private String processingAmount;
    private String totalOriginalAmount;

    public String getShopCartNum() {
        return shopCartNum;
    }

    public void setShopCartNum(String shopCartNum) {
        this.shopCartNum = shopCartNum;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getProcessingAmount() {
        return processingAmount;
    }

    public void setProcessingAmount(String processingAmount) {
        this.processingAmount = processingAmount;
    }

    public String getTotalOriginalAmount() {
        return totalOriginalAmount;
    }

    public void setTotalOriginalAmount(String totalOriginalAmount) {
        this.totalOriginalAmount = totalOriginalAmount;
    }

    @Override
    public String toString() {
        return "StatisticsBean{" +
                "shopCartNum='" + shopCartNum + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", processingAmount='" + processingAmount + '\'' +
                ", totalOriginalAmount='" + totalOriginalAmount + '\'' +
                '}';
    }
}
