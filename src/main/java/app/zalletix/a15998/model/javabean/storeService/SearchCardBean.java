/*
 * Defines no state of its own; it only scopes the nested cardListBean type for card search
 * results.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;

public class SearchCardBean implements Serializable {
    public static class cardListBean implements Serializable {
        private String cardId;
        /**
         * Held as an int here, whereas RecommCardBean keeps its itemStatus as text, so the two
         * cannot be compared directly.
         */
        private int itemStatus;
        private String memberPrice;
        private String picUrl;
        private String title;

        public String getCardId() {
            return cardId;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

    }
}
