/*
 * Defines the fragment's MVP contract. View holds the callbacks for goods pages, errors and drawer
 * brands. Model holds two requests, for brand filters and for a page of goods, each returning the
 * raw response as an Observable of String.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

import rx.Observable;

public interface NewGoodsCategoryLevelFragmentContract {

    interface View extends MvpView {
        void getTabDataSuccess(boolean isRefresh, List<GoodsBean> list);

        void getDataError();

        void getDrawerBrandDataSuccess(List<GoodsAllBrandBean> drawerList);

    }

    interface Model {

        Observable<String> getItemBrandFilterList(String categoryType, String grade);

        Observable<String> getChildFragmentData(int pageNumber, int pageSize, int sortId, int orderIndex, String json, String levelId, int platform);
    }
}
