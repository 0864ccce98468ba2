/*
 * Declares the model and view roles for the card detail screen. The model supplies card details
 * and the card's usable service list as RxJava observables. The view receives each result, with a
 * refresh flag for the service list, or an error message.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;

import app.zalletix.a15998.model.javabean.storeService.CardContentListBean;
import app.zalletix.a15998.model.javabean.storeService.CardDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface CardDetailContract {

    interface Model {
         Observable<CardDetailBean> getCardDetailData(String cardId,String storeId,String businessId);
         Observable<CardContentListBean> getCardCanUseServiceList(Context context,String cardId,String storeId,String businessId);
    }


    interface View extends MvpView{
        void getCardDetailData(CardDetailBean cardDetailBean);
        void getCardCanUseServiceList(boolean isRefresh,CardContentListBean cardContentListBean);
        void error(String message);

    }
}
