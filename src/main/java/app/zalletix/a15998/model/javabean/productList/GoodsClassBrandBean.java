/*
 * Holds the full brand listing: a product total, a show-brand-name flag and brand groups. Each
 * GoodsBrandBean carries a class id, name, count, show-more flag and a list of BrandList entries
 * with id, name, logo, tag and list position. Unlike GoodsBrandResponse, only the top-level total
 * is parsed to int here. The flag strings and the per-group count are returned as stored.
 */
package app.zalletix.a15998.model.javabean.productList;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.List;

/**
 * 所有的品牌bean
 */

public class GoodsClassBrandBean {
    private String total;//所有商品数量
    private String isShowBrandName;//是否显示品牌名称
    private List<GoodsBrandBean> brandClassList;

    public int getTotal() {
        // Uses plain toInt, not toIntOrDefault, so what a null or non-numeric total turns into is
        // up to NumberUtils.toInt.
        return NumberUtils.toInt(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<GoodsBrandBean> getBrandClassList() {
        return brandClassList;
    }

    public void setBrandClassList(List<GoodsBrandBean> brandClassList) {
        this.brandClassList = brandClassList;
    }

    /**
     * Returns the raw text, so callers must interpret the flag themselves.
     */
    public String getIsShowBrandName() {
        return isShowBrandName;
    }

    public void setIsShowBrandName(String is_show_brand_name) {
        this.isShowBrandName = is_show_brand_name;
    }

    /**
     * Non-static inner class: even with its public no-argument constructor, a new instance needs
     * an enclosing GoodsClassBrandBean, as in outer.new GoodsBrandBean().
     */
    public class GoodsBrandBean{
        private String isShowMore;//是否有更多品牌 0没有、1有
        private String brandClassId;//品牌所属分类id
        private String brandTotal;//品牌里面商品数量
        private String brandClassName;//分类名称
        private List<BrandList> brandList;//品牌集合
        public GoodsBrandBean(){}

        public List<BrandList> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandList> brandList) {
            this.brandList = brandList;
        }

        /**
         * Returned as the raw string, unlike the parsed brand count in GoodsBrandResponse.
         */
        public String getBrandTotal() {
            return brandTotal;
        }

        public void setBrandTotal(String brandTotal) {
            this.brandTotal = brandTotal;
        }

        public String getBrandClassId() {
            return brandClassId;
        }

        public void setBrandClassId(String brandClassId) {
            this.brandClassId = brandClassId;
        }

        public String getBrandClassName() {
            return brandClassName;
        }

        public void setBrandClassName(String brandClassName) {
            this.brandClassName = brandClassName;
        }

        /**
         * Returned unparsed, so the 0/1 check is left to the caller.
         */
        public String getIsShowMore() {
            return isShowMore;
        }

        public void setIsShowMore(String isShowMore) {
            this.isShowMore = isShowMore;
        }

        /**
         * Nested one level deeper as a non-static inner class, so creating one needs a
         * GoodsBrandBean, which in turn needs a GoodsClassBrandBean.
         */
        public class BrandList{

            private String firstClassId;//一级品类ID
            private String brandId;//品牌ID
            private String brandName;//品牌名称
            private String brandLogo;//品牌Icon
            private String otherTag;//小广告
            /**
             * Plain int that stays 0 until setPosition is called; nothing here computes it.
             */
            private int position;

            /**
             * Free-form text with no parsing here, kept apart from the group-level isShowMore.
             */
            private String showMore;

            public String getShowMore() {
                return showMore;
            }

            public void setShowMore(String showMore) {
                this.showMore = showMore;
            }

            public String getFirstClassId() {
                return firstClassId;
            }

            public void setFirstClassId(String firstClassId) {
                this.firstClassId = firstClassId;
            }

            public String getOtherTag() {
                return otherTag;
            }

            public void setOtherTag(String otherTag) {
                this.otherTag = otherTag;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getBrandLogo() {
                return brandLogo;
            }

            public void setBrandLogo(String brandLogo) {
                this.brandLogo = brandLogo;
            }
        }
    }
}
