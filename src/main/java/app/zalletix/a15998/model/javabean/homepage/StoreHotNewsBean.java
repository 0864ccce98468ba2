/*
 * Read-only block of store news: a title, a total count and a list of ItemWikipediaModelBean
 * entries. Each entry carries ids, title, URL, summary, store and shop names, type, status, and
 * created, start and end times, all as strings. The nested class is Serializable so the list can
 * be serialized with its owner.
 */
package app.zalletix.a15998.model.javabean.homepage;

import java.io.Serializable;
import java.util.List;

public class StoreHotNewsBean implements Serializable {
    private List<ItemWikipediaModelBean> itemWikipediaModel;
    private String title;
    /**
     * Separate from the list's size, and nothing here keeps the two equal.
     */
    private int total;

    public List<ItemWikipediaModelBean> getItemWikipediaModel() {
        return itemWikipediaModel;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Shares the id, title, URL and time fields with NewSubbranchInfoBean.ItemWikipediaModel but
     * is a separate class. Values must be copied field by field to move between the two.
     */
    public static class ItemWikipediaModelBean implements Serializable {
        private String activeStatus;
        private String activityShop;
        private String created;
        private String endTime;
        private String itemWikipediaId;
        private String itemWikipediaTitle;
        private String itemWikipediaUrl;
        private String startTime;
        private String storeName;
        private String summary;
        private String type;

        public String getActiveStatus() {
            return activeStatus;
        }

        public String getActivityShop() {
            return activityShop;
        }

        public String getCreated() {
            return created;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getItemWikipediaId() {
            return itemWikipediaId;
        }

        public String getItemWikipediaTitle() {
            return itemWikipediaTitle;
        }

        public String getItemWikipediaUrl() {
            return itemWikipediaUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getSummary() {
            return summary;
        }

        public String getType() {
            return type;
        }

    }
}
