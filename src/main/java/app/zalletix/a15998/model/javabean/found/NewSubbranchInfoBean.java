/*
 * Holds the data for a store page: one TmallShopStoreModel, a list of ItemWikipediaModel entries,
 * a total count and flags for quick delivery and store switching. The store model carries
 * location, phones and pictures. Each ItemWikipediaModel entry carries an id, a title, a URL and a
 * start and end time. Nothing here has a setter, so values come from outside the class and stay
 * null, 0 or false when absent. Both nested types are Serializable so the whole object graph can
 * be serialized together.
 */
package app.zalletix.a15998.model.javabean.found;

import java.io.Serializable;
import java.util.List;

public class NewSubbranchInfoBean implements Serializable {
    /**
     * Kept as a String, not a boolean, so callers compare its text rather than test it as true or
     * false.
     */
    private String isShowQuickDelivery;
    private List<ItemWikipediaModel> itemWikipediaModels;
    private String quickDeliveryAlias;
    private TmallShopStoreModel tmallShopStoreModel;
    /**
     * Stored separately from itemWikipediaModels, so nothing here keeps it equal to that list's
     * size.
     */
    private int total;
    private boolean openSwitchStore;

    public String getIsShowQuickDelivery() {
        return isShowQuickDelivery;
    }

    public List<ItemWikipediaModel> getItemWikipediaModels() {
        return itemWikipediaModels;
    }

    public String getQuickDeliveryAlias() {
        return quickDeliveryAlias;
    }

    public TmallShopStoreModel getTmallShopStoreModel() {
        return tmallShopStoreModel;
    }

    public int getTotal() {
        return total;
    }

    public boolean isOpenSwitchStore() {
        return openSwitchStore;
    }

    /**
     * 门店信息: the store the page shows, with its phones and pictures.
     */
    public static class TmallShopStoreModel implements Serializable {
        private String storeId;
        private String storeName;
        private String address;
        /**
         * Latitude and longitude stay as text here. SubbranchInfoBean, by contrast, returns them
         * as double from its getters.
         */
        private String lat;
        private String lng;
        private String areaCode;
        private String storeExplain;
        /**
         * Phones come as a List and pictures as an array, so each needs its own null and emptiness
         * check.
         */
        private List<String> mobileList;
        private String[] picUrl;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getStoreExplain() {
            return storeExplain;
        }

        public List<String> getMobileList() {
            return mobileList;
        }

        public String[] getPicUrl() {
            return picUrl;
        }
    }

    public static class ItemWikipediaModel implements Serializable {
        /**
         * Start and end times are plain strings, so any comparison or formatting needs the caller
         * to parse them.
         */
        private String endTime;
        private String itemWikipediaId;
        private String itemWikipediaTitle;
        private String itemWikipediaUrl;
        private String startTime;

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

    }
}
