/*
 * A recharge result that carries only the card balance, kept as text.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;

public class RechargeBean implements Serializable {
    private String cardBalance;

    public String getCardBalance() {
        return cardBalance;
    }
}
