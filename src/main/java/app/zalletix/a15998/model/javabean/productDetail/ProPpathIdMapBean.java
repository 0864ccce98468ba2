/*
 * Pairs one skuId with the string of the property group that picks it. Both fields are strings and
 * the class is Serializable.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import java.io.Serializable;

//商品规格ID映射Bean
public class ProPpathIdMapBean implements Serializable {

    /**
     * skuId : 7598124150
     * skuPropsGroup : 323970_20018____386501_20079
     */

    private String skuId;
    /**
     * Held as a single string; nothing in this class splits or checks it.
     */
    private String skuPropsGroup;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuPropsGroup() {
        return skuPropsGroup;
    }

    public void setSkuPropsGroup(String skuPropsGroup) {
        this.skuPropsGroup = skuPropsGroup;
    }

    /**
     * With skuId "1" and skuPropsGroup "a", this gives ProPpathIdMapBean{skuId='1',
     * skuPropsGroup='a'}, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "ProPpathIdMapBean{" +
                "skuId='" + skuId + '\'' +
                ", skuPropsGroup='" + skuPropsGroup + '\'' +
                '}';
    }
}
