/*
 * Holds one brand listing response: a product total, a flag for showing brand names separately,
 * and brand groups as GoodsBrandTagBean entries. Each group has its own GoodsBrandEntity list,
 * count, id, name and show-more flag. Counts and flags arrive as strings and become int or boolean
 * only in the getters.
 */
package app.zalletix.a15998.model.javabean.productList;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.List;

/**
 * 分类品牌bean
 */

public class GoodsBrandResponse {
    private List<GoodsBrandTagBean> brandClassList;
    private String total;//商品数量
    private String isShowBrandName;

    public int getTotal() {
        // Parses with toIntOrDefault and 0 as the fallback argument, whereas getBrandTotal below
        // uses plain toInt.
        return NumberUtils.toIntOrDefault(0,total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<GoodsBrandTagBean> getBrandClassList() {
        return brandClassList;
    }

    public void setBrandClassList(List<GoodsBrandTagBean> brandClassList) {
        this.brandClassList = brandClassList;
    }

    /**
     * 是否单独显示品牌名称
     */
    public boolean getIsShowBrandName() {
        // Exact text match: only the string "1" gives true, while null or any other text, even "1"
        // with spaces around it, gives false.
        return "1".equals(isShowBrandName);
    }

    public void setIsShowBrandName(String isShowBrandName) {
        this.isShowBrandName = isShowBrandName;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing GoodsBrandResponse and
     * creating one needs that outer instance.
     */
    public class GoodsBrandTagBean{
        private List<GoodsBrandEntity> brandList;// 品牌集合
        private String brandTotal;//商品数量
        private String brandClassId;//品牌分类ID
        private String brandClassName;//分类名称
        private String isShowMore;//是否显示更多

        public List<GoodsBrandEntity> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<GoodsBrandEntity> brandList) {
            this.brandList = brandList;
        }

        public int getBrandTotal() {
            return NumberUtils.toInt(brandTotal);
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

        public Boolean getIsShowMore() {
            // Parses and then compares with 1, so the boxed Boolean returned is never null.
            return NumberUtils.toInt(isShowMore) == 1;
        }

        public void setIsShowMore(String isShowMore) {
            this.isShowMore = isShowMore;
        }
    }
}
