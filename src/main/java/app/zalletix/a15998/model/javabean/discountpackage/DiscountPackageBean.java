/*
 * Holds one discount package as read-only data. The package level carries its totals and limits,
 * plus a list of PackageItem rows; each row describes one product, its SKU and its stock.
 * PackageItem.moreSku is the only field with a setter, so it is the one value code can change
 * after the object is filled. Every other field keeps whatever was loaded and stays null, 0 or
 * false when absent.
 */
package app.zalletix.a15998.model.javabean.discountpackage;

import java.io.Serializable;
import java.util.List;

public class DiscountPackageBean implements Serializable {
    private String businessId;
    private String maxPackageNum;
    private String packageId;
    /**
     * No code here creates this list, so it stays null until it is filled from outside the class.
     * Check it before iterating.
     */
    private List<PackageItem> packageItemList;
    private String packageName;
    /**
     * The amounts are kept as text, so any arithmetic between saveAmount and totalAmount needs the
     * caller to parse them first.
     */
    private String saveAmount;
    private String totalAmount;

    public String getBusinessId() {
        return businessId;
    }

    public String getMaxPackageNum() {
        return maxPackageNum;
    }

    public String getPackageId() {
        return packageId;
    }

    public List<PackageItem> getPackageItemList() {
        return packageItemList;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Nested, static and Serializable, so a whole DiscountPackageBean can be serialized with its
     * item list. An element that could not be serialized would make that fail with
     * NotSerializableException.
     */
    public static class PackageItem implements Serializable {
        private int isHasSku;
        private int itemNum;
        private String localItemId;
        private boolean moreSku;
        private String picUrl;
        /**
         * The price is text like the package amounts, and itemNum and storeCount are ints.
         * Comparing stock with quantity needs no parsing, but using the price does.
         */
        private String price;
        private String skuId;
        private String skuInfo;
        private int storeCount;
        private String title;

        public int getIsHasSku() {
            return isHasSku;
        }

        public int getItemNum() {
            return itemNum;
        }

        public String getLocalItemId() {
            return localItemId;
        }

        public boolean isMoreSku() {
            return moreSku;
        }

        public void setMoreSku(boolean moreSku) {
            this.moreSku = moreSku;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSkuInfo() {
            return skuInfo;
        }

        public int getStoreCount() {
            return storeCount;
        }

        public String getTitle() {
            return title;
        }

    }
}
