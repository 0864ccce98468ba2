/*
 * Holds one page of account spending records: a list of AccountConsumptionBean rows and a total
 * count stored apart from the list. Each row gives money, order id, time, title, trade number and
 * type as strings.
 */
package app.zalletix.a15998.model.javabean.member;

import java.io.Serializable;
import java.util.List;

public class ConsumptionDetailItemBean implements Serializable {
    private List<AccountConsumptionBean> acountConsumptionList;
    private int total;

    public List<AccountConsumptionBean> getAcountConsumptionList() {
        return acountConsumptionList;
    }

    public int getTotal() {
        return total;
    }

    public static class AccountConsumptionBean implements Serializable {
        /**
         * Money is text, so it must be parsed before summing or comparing amounts.
         */
        private String money;
        private String orderId;
        private String time;
        private String title;
        private String tradeNo;
        private String type;

        public String getMoney() {
            return money;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getType() {
            return type;
        }

    }
}
