/*
 * Callbacks a view implements to receive goods pages: each query has a success call with the
 * isRefresh flag, the page list and the server total, and an error call without arguments.
 */
package app.zalletix.a15998.view.product.productList;

import app.zalletix.a15998.model.javabean.GoodsBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface TicketToGoodsListContract {
    interface View extends MvpView {
        void getItemListByCouponRecordId(boolean isRefresh, List<GoodsBean> goodsList, int total);
        void getItemListByCouponRecordIdError();

        void getNewSearchProductListByKeyword(boolean isRefresh, List<GoodsBean> goodsList, int total);
        void getNewSearchProductListByKeywordError();
    }
}
