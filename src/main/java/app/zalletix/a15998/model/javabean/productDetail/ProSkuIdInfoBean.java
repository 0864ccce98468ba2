/*
 * Links one skuId to its property mapping and its item info, plus a selection flag that callers
 * switch.
 */
package app.zalletix.a15998.model.javabean.productDetail;

//商品规格项详细信息
public class ProSkuIdInfoBean {

    /**
     * Held apart from the skuId inside proPpathIdMapBean; nothing keeps the two equal.
     */
    private String skuId;                        //规格ID
    private ProPpathIdMapBean proPpathIdMapBean; //规格映射
    private ProSkuItemInfoBean proSkuItemInfoBean;  //规格商品信息
    /**
     * Defaults to false; its accessors are isSelected and setSelected.
     */
    private boolean isSelected;                  //是否被选中

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * The accessor names drop the field's Bean suffix, as in getProPpathIdMap and
     * setProSkuItemInfo.
     */
    public ProPpathIdMapBean getProPpathIdMap() {
        return proPpathIdMapBean;
    }

    public void setProPpathIdMap(ProPpathIdMapBean proPpathIdMapBean) {
        this.proPpathIdMapBean = proPpathIdMapBean;
    }

    public ProSkuItemInfoBean getProSkuItemInfo() {
        return proSkuItemInfoBean;
    }

    public void setProSkuItemInfo(ProSkuItemInfoBean proSkuItemInfoBean) {
        this.proSkuItemInfoBean = proSkuItemInfoBean;
    }
}
