/*
 * A read-only set of parameters for one online recharge order as received: the account type, app
 * and merchant ids, keys, currency, notify URL, order id and number, price, partner and seller.
 * Every field is text, and nothing in this class checks or converts it.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;

public class OnlineRechargeDataBean implements Serializable {
    private String accountType;
    private String apiKey;
    private String appid;
    private String currency;
    private String merchanId;
    private String notifyUrl;
    private String orderId;
    private String orderNo;
    /**
     * The order price is kept as text, so any arithmetic on it needs the caller to parse it first.
     */
    private String orderPriceStr;
    private String parnter;
    /**
     * The key fields are returned exactly as received; this class neither decodes nor validates
     * them.
     */
    private String privateKey;
    private String publickey;
    private String seller;

    public String getAccountType() {
        return accountType;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppid() {
        return appid;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMerchanId() {
        return merchanId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPriceStr() {
        return orderPriceStr;
    }

    public String getParnter() {
        return parnter;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublickey() {
        return publickey;
    }

    public String getSeller() {
        return seller;
    }
}
