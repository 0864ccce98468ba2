/*
 * Contract for the product detail screen, built on ProductSkuContract so the same View and
 * Presenter also handle SKU lookup. Most Work fetches answer through an ApiRequestCallback, and
 * their results surface on the matching View callbacks, with onGetDetailError for a failed detail
 * response. Presenter.getDetailData takes no arguments, so the item, store and location values
 * that Work.getUpdateItemDetail needs must already be held by the Presenter.
 */
package app.zalletix.a15998.contract.productDetail;

import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailPackageInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProEvaluationInfoBean;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;
import java.util.Map;

public class ProductDetailContract {

    public interface Work {
        void getUpdateItemDetail(String cId, String itemId, double latitude, double longitude, String storeId, String guiderId, String scanDistribution, ApiRequestCallback apiRequest);

        /**
         * Written as android.view.View because the nested View interface shadows the simple name
         * inside this class.
         */
        void submitBuyItem(android.view.View v, ProDetailBean productDetailBean, int skuQty, Map<String, String> proPresentSaleWays);

        void submitShopCart(android.view.View v, Map<String, String> cartPresentSaleWays);

        void getItemLiveInfo(int pageIndex, String itemId, ApiRequestCallback apiRequest);

        void getItemEvaluationInfo(int pageIndex, String imteId, ApiRequestCallback apiRequest);

        void getItemCouponList(String cId, String selectedStore, String itemId, ApiRequestCallback apiRequest);

        /**
         * Unlike the fetch methods above, this takes no callback and returns nothing, so its
         * result has to reach onGetPackageItemInfo some other way.
         */
        void getPackageItemInfo(String itemId);
    }

    public interface View extends ProductSkuContract.View {
        void OnGetItemLiveInfo(List<LiveInfoBean> list);

        void OnGetItemEvaluationInfo(ProEvaluationInfoBean proEvaluationInfoBean);

        /**
         * Coupons arrive already split into an available list and an unavailable list.
         */
        void OnGetItemCouponList(List<CashCouponBean> availableList, List<CashCouponBean> unavailableList);

        void onGetPackageItemInfo(ProDetailPackageInfoBean proDetailPackageInfoBean);

        void onGetProductDetailBean(ProDetailBean detaillBean);

        void onGetDetailError(JsonResponse jsonResponse);

        void submitCollectionSuccess();

    }

    public interface Presenter extends ProductSkuContract.Presenter {
        void getDetailData();

        void submitBuyItem(android.view.View v, ProDetailBean productDetailBean, int skuQty, Map<String, String> proPresentSaleWays);

        void submitShopCart(android.view.View v, Map<String, String> cartPresentSaleWays);

        void submitNewCustomerFavor(int newCustomerFavor, int collect, String itemId, int skuQty, String alisUserFstlvl);

        void getPackageItemInfo(String itemId);

    }
}
