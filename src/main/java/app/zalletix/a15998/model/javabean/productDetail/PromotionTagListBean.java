/*
 * Wraps the list of promotion tags for a product. Each PromotionTagInfoBean implements the adapter
 * library's MultiItemEntity, so a multi-type list adapter calls getItemType to choose the layout
 * of each row. Each tag can also hold PromotionDiscountBean entries with a name, picture, SKU and
 * quantity.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;
import java.io.Serializable;
import java.util.List;

public class PromotionTagListBean implements Serializable {
    /**
     * Null when the source left it out; the setter replaces the whole list reference.
     */
    private List<PromotionTagInfoBean> promotionTagList;

    public List<PromotionTagInfoBean> getPromotionTagList() {
        return promotionTagList;
    }

    public void setPromotionTagList(List<PromotionTagInfoBean> promotionTagList) {
        this.promotionTagList = promotionTagList;
    }

    public static class PromotionTagInfoBean implements Serializable, MultiItemEntity {
        private String otherConditionInfo;
        private String promotionDiscountInfo;
        /**
         * promotionDiscountInfo is ready-made text, while promotionDiscountList holds the separate
         * entries; the two are stored apart and nothing here keeps them in step.
         */
        private List<PromotionDiscountBean> promotionDiscountList;
        private String promotionId;
        private String promotionTagName;
        private String promotionType;
        private String promotionTypeName;

        /** The promotion type picks the dialog row layout. */
        @Override
        public int getItemType() {
            // The text is parsed on every call, so promotionType "3" yields view type 3 each time
            // and the stored string itself never changes.
            return NumberUtils.toInt(promotionType);
        }

        public String getOtherConditionInfo() {
            return otherConditionInfo;
        }

        public String getPromotionDiscountInfo() {
            return promotionDiscountInfo;
        }

        public List<PromotionDiscountBean> getPromotionDiscountList() {
            return promotionDiscountList;
        }

        public String getPromotionId() {
            return promotionId;
        }

        public String getPromotionTagName() {
            return promotionTagName;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public String getPromotionTypeName() {
            return promotionTypeName;
        }

        public static class PromotionDiscountBean implements Serializable {
            private String discountId;
            private String discountName;
            /**
             * num is text, so parse it before using it as a quantity.
             */
            private String num;
            private String picUrl;
            private String sku;

            public String getDiscountId() {
                return discountId;
            }

            public String getDiscountName() {
                return discountName;
            }

            public String getNum() {
                return num;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getSku() {
                return sku;
            }

        }

    }
}
