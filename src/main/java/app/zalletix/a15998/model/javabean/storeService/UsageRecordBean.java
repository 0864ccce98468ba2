/*
 * Holds a page of usage records with a total count; each AcountConsumptionBean entry gives order
 * id, time, times, title and trade number as text.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

public class UsageRecordBean implements Serializable {
    private List<AcountConsumptionBean> acountConsumptionList;
    /**
     * Kept separate from the list's size.
     */
    private int total;

    public List<AcountConsumptionBean> getAcountConsumptionList() {
        return acountConsumptionList;
    }

    public int getTotal() {
        return total;
    }

    public static class AcountConsumptionBean implements Serializable {
        private String orderId;
        private String time;
        /**
         * A separate field from time; both are text and neither is parsed here.
         */
        private String times;
        private String title;
        private String tradeNo;

        public String getOrderId() {
            return orderId;
        }

        public String getTime() {
            return time;
        }

        public String getTimes() {
            return times;
        }

        public String getTitle() {
            return title;
        }

        public String getTradeNo() {
            return tradeNo;
        }

    }
}
