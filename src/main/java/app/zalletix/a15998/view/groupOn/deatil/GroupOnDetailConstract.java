/*
 * Declares a three-part contract for a group-buy detail screen: a Presenter that takes the
 * screen's requests, a Work layer that returns each result as an RxJava Observable, and a View
 * with one success callback per bean type. Methods in the three interfaces pair up by name and by
 * bean type.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.content.Context;

import app.zalletix.a15998.model.javabean.groupOn.GroupOnDetailBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnListBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.Map;

import rx.Observable;

public class GroupOnDetailConstract {

    public interface View extends MvpView {
        void getGroupDetailSuccess(GroupOnDetailBean bean);

        void getItemSkuInfoSuccess(ProSkuInfoBean bean);

        /**
         * The Work call has no isRefresh, so the presenter must hold the flag from its own request
         * and pass it back here.
         */
        void getUpdateItemDetailSuccess(ProDetailBean bean, boolean isRefresh);

        void getGroupListSuccess(GroupOnListBean bean);

    }

    public interface Presenter {
        void getNewCustomerGroupDetail(String groupDetailId, String groupActivityId);

        void getItemSkuInfo(Map<String, Object> status);

        void getUpdateItemDetail(String customerId, String itemId, double longitude, double latitude, String stockType, boolean isRefresh);

        /**
         * Takes no paging arguments, so the presenter must supply pageIndex and pageSize when it
         * calls Work.
         */
        void getAllGroupActivityList(String advertisementType, String excludeGroupId);
    }

    /**
     * Every method needs a Context that the Presenter methods never receive, so an implementation
     * must obtain one elsewhere.
     */
    public interface Work {
        Observable<GroupOnDetailBean> getNewCustomerGroupDetail(Context context, String groupDetailId, String groupId);

        Observable<ProSkuInfoBean> getItemSkuInfo(Context context, Map<String, Object> status);

        Observable<ProDetailBean> getUpdateItemDetail(Context context, String customerId, String itemId, double longitude, double latitude, String stockType);

        Observable<GroupOnListBean> getAllGroupActivityList(Context context, int pageIndex, int pageSize, String advertisementType, String excludeGroupId);
    }
}
