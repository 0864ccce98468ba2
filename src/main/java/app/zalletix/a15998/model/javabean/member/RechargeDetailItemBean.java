/*
 * Holds one page of recharge records: a list of RechargeAccountBean rows and a total count stored
 * apart from the list. Each row gives money, donation tips, card number, time, title and trade
 * number as strings.
 */
package app.zalletix.a15998.model.javabean.member;

import java.io.Serializable;
import java.util.List;

public class RechargeDetailItemBean implements Serializable {
    private List<RechargeAccountBean> rechargeAccountList;
    private int total;

    public List<RechargeAccountBean> getRechargeAccountList() {
        return rechargeAccountList;
    }

    public int getTotal() {
        return total;
    }

    public static class RechargeAccountBean implements Serializable {
        private String donateAmountTips;
        /**
         * money stays text, and donateAmountTips is a separate string. Nothing here combines or
         * parses them.
         */
        private String money;
        private String rechargeableCardNo;
        private String time;
        private String title;
        private String tradeNo;

        public String getDonateAmountTips() {
            return donateAmountTips;
        }

        public String getMoney() {
            return money;
        }

        public String getRechargeableCardNo() {
            return rechargeableCardNo;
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

    }
}
