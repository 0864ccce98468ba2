/*
 * Declares the two callbacks the presenter uses to report a store-list request. Each one says
 * whether that request was a refresh or a load-more.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import app.zalletix.a15998.model.javabean.storeService.CardApplyStoreBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class CardApplyStoreContract {

    public interface View extends MvpView {
        void getStoreListByCardSuccess(boolean isRefresh, CardApplyStoreBean datasBeen);

        void getStoreListByCardFail(boolean isRefresh);
    }
}
