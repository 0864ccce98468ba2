/*
 * Callbacks that receive parsed SKU information and the raw delivery-area list response or its
 * failure.
 */
package app.zalletix.a15998.presenter.productDetail;

import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;

public interface ProSkuContract {

    //商品规格信息
    void itemSkuInfo(ProSkuInfoBean bean);
    //配送区域列表
    void getAreaListSuccess(String response);
    void getAreaListError();
}
