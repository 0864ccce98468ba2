/*
 * Declares the view-side callbacks through which the search screen receives errors, keyword search
 * results and the hot search word list.
 */
package app.zalletix.a15998.view.product.productSearch;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public interface ProSearchContract {

    interface View extends MvpView {
        void onError();

        /**
         * The isLoadMore flag is delivered alongside the raw response.
         */
        void getNewSearchProductListByKeyword(boolean isLoadMore, JsonResponse jsonResponse);

        void getHotSearchWordList(List<String>  hotSearchWordList);
    }
}
