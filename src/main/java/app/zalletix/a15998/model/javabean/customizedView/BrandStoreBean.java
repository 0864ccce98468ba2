/*
 * A brand-store module for a customized view. It holds the module's icon, style, title and type as
 * text, plus a list of store entries with location and contact fields. No setters exist, so every
 * value comes from deserialization.
 */
package app.zalletix.a15998.model.javabean.customizedView;

import java.io.Serializable;
import java.util.List;

public class BrandStoreBean implements Serializable {
    /**
     * This list is null until it is filled and is returned as the same list object.
     */
    private List<BrandStoreModular> modularDataList;
    private String modularIcon;
    /**
     * The style and the type are plain text, and this class leaves their interpretation to the
     * caller.
     */
    private String modularStyle;
    private String modularTitle;
    private String modularType;

    public List<BrandStoreModular> getModularDataList() {
        return modularDataList;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public String getModularType() {
        return modularType;
    }

    public static class BrandStoreModular implements Serializable {
        private String address;
        private String bannerUrl;
        private String city;
        /**
         * The distance is text, exactly as received, and is never computed here.
         */
        private String distance;
        /**
         * The latitude and longitude are text, so using them on a map needs parsing to numbers
         * first.
         */
        private String lat;
        private String lng;
        private String storeId;
        private String storeName;
        private String telephone;
        /**
         * The Tmall shop id is returned unchanged, beside the store's own id.
         */
        private String tmallShopId;

        public String getAddress() {
            return address;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getCity() {
            return city;
        }

        public String getDistance() {
            return distance;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getTmallShopId() {
            return tmallShopId;
        }

    }
}
