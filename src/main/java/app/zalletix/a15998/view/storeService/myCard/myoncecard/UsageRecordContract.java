/*
 * Callbacks the usage record screen implements to receive a page of records or a failure; isHeader
 * says whether the first page was requested.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import app.zalletix.a15998.model.javabean.storeService.UsageRecordBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class UsageRecordContract {
    public interface View extends MvpView {

        void getCustomerCardConsumptionListSuccess(boolean isHeader, UsageRecordBean bean);

        void getCustomerCardConsumptionListFail(boolean isHeader);
    }
}
