/*
 * Declares the MVP contract for the card zone screens. The Model's methods return Rx Observables
 * for the default card list and for the card categories. The View is implemented by the fragments
 * and receives card lists, raw custom-zone responses, categories or a failure.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;

import app.zalletix.a15998.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.a15998.model.javabean.storeService.CardSeriesListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;

public interface CardAreaContract {

    interface Model {
        /**
         * 次卡专区（默认）
         */
        Observable<CardAreaDefaultListBean> getDefaultCardZoneList(Context context, String sortTypeCode,String categoryCode,String parentCategoryCode);
        /**
         * 次卡专区（分类）
         */
        Observable<CardSeriesListBean> getCardCategoryList(Context context);
    }


    /**
     * Each list callback carries isRefresh: true means the data replaces the shown list, and false
     * means it is appended as the next page.
     */
    interface View extends MvpView {
        /**
         * 次卡专区（默认）数据
         */
        void getDefaultCardZoneList(boolean isRefresh, CardAreaDefaultListBean cardAreaDefaultListBean);

        /**
         * 次卡专区（用户自定义）具体详情
         */

        void getCustomCardZoneList(boolean isRefresh, JsonResponse bean);

        /**
         * 次卡专区（分类）
         */
        void getCardCategoryList(CardSeriesListBean cardSeriesListBeans);

        /**
         * 请求失败
         */
        void getDataError();
    }

}
