/*
 * Holds a user's service cards with a total count; each entry gives card number, picture, status
 * and title as text, read-only.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

public class MyServiceCardBean implements Serializable {
    private List<customerCardListBean> customerCardList;
    /**
     * Kept separate from the list, not computed from its size.
     */
    private int total;

    public List<customerCardListBean> getCustomerCardList() {
        return customerCardList;
    }

    public int getTotal() {
        return total;
    }

    public static class customerCardListBean implements Serializable {
        private String cardNo;
        private String picUrl;
        /**
         * Status is kept as text, not as a number.
         */
        private String status;
        private String title;

        public String getCardNo() {
            return cardNo;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

    }
}
