/*
 * Shared SKU lookup contract that ProductDetailContract and ProductDialogBuyContract extend, so
 * any screen implementing either View also receives itemSkuInfo. Work answers through an
 * ApiRequestCallback.
 */
package app.zalletix.a15998.contract.productDetail;

import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;

import com.sylarix.module.common.ApiRequestCallback;

public class ProductSkuContract {

    public interface Work {
        void getItemSkuInfo(String cId, String companyId,String customerId, String itemId,  ApiRequestCallback apiRequest);

    }

    public interface View {
        void itemSkuInfo(ProSkuInfoBean bean);
    }

    public interface Presenter {
        void getItemSkuInfo(String cId, String companyId,String customerId, String itemId);

    }
}
