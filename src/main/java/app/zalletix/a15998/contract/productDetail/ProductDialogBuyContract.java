/*
 * Contract for the buy dialog: adding to cart, buying directly and changing a cart quantity. View
 * and Presenter extend ProductSkuContract, so the dialog also loads SKU info through the same
 * objects. contractError carries a dataType alongside the response and message.
 */
package app.zalletix.a15998.contract.productDetail;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.Map;

public class ProductDialogBuyContract {

    public interface Work {
        /**
         * cid and cId are separate parameters that differ only by case, so callers must keep the
         * argument order exact.
         */
        void addCartData(String cid, String cartId, String customerId, Map<String, Object> map,
                         String cId, int buyNum, String alisUserFstLvl, String cartChannel, String cartSource, String actType, String promotionId, ApiRequestCallback apiRequest);

        void buy(String cid, String customerId, String cId, Map<String, Object> map, String cartType, int buyNum, String alisUserFstLvl, String cartChannel, String actType, String promotionId, ApiRequestCallback apiRequest);

        /**
         * Parameter names here differ from those of Presenter.changeCartNum, so check each
         * position when wiring one to the other.
         */
        void changeCartNum(String cid, String customerId, String itemId, String cartType, int newNum, String type, int id, String cartChannel, ApiRequestCallback apiRequest);
    }

    public interface View extends ProductSkuContract.View {
        void addCartSuccess(int count);

        void buyResult(String orderCode);

        void takeAwayCartResult(String isCarAdded, int id, int buyNum);


        void contractError(int dataType, JsonResponse jsonResponse, String msg);
    }

    public interface Presenter extends ProductSkuContract.Presenter {

        void buy(String cid, String customerId, final String cId, Map<String, Object> map, String cartType, int buyNum, String alisUserFstLvl, String cartChannel, String actType, String promotionId);

        /**
         * 购物车更改数量
         *
         * @param customerNo
         * @param shopNO
         * @param cartId
         * @param skuId
         * @param buyNum
         * @param type
         * @param id
         * @param cartChannel
         */
        void changeCartNum(String customerNo, String shopNO, String cartId, String skuId, int buyNum, String type, int id, String cartChannel);
    }

}
