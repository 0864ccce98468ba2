/*
 * Declares the self-pickup store page request and its callback. On success the callback echoes
 * loadMore so the caller knows whether to append or replace the list, and on failure it returns
 * pageNo with the error text.
 */
package app.zalletix.a15998.model.modelWork.logistics;

import android.app.Activity;

import app.zalletix.a15998.model.javabean.logstics.StoreSelfPickUpBean;

import java.util.List;

public interface SelfPickUpWork {
    void getStorePickList(boolean loadMore, Activity activity, int customerId, String aoiId, double latitude, double longitude, int pageNo, int pageSize, final OnStorePickListCallBack callBack);

    interface OnStorePickListCallBack {
        void getnStorePickListDataFail(String errorMsg, int pageNo);

        void getStorePickListDataSuccess(boolean loadMore, List<StoreSelfPickUpBean> storeSelfPickUpBeanList, int total);
    }
}
