/*
 * Drives the group-buy detail screen. Each public method asks GroupOnDetailWork for an Observable,
 * applies the shared scheduler transformer tied to the activity and view, and then either passes
 * the parsed bean to a matching view callback or shows the failure message as a toast. Besides
 * paging, the only state is the work object; once destroy() nulls it, every request method does
 * nothing. The group-detail request can reissue itself once, using the id the server returns in a
 * warning response. The activity list loads 15 items per page and moves to the next page only
 * after a successful load.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.content.Context;

import app.zalletix.a15998.model.javabean.groupOn.GroupOnDetailBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnListBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupOnDetailPresenter extends BasePresenter<GroupOnDetailConstract.View> implements GroupOnDetailConstract.Presenter {
    /**
     * Created in the constructor and cleared by destroy(); every request method checks it for null
     * before doing anything.
     */
    private GroupOnDetailWork work;

    public GroupOnDetailPresenter(Context context) {
        super(context);
        // Page size for getAllGroupActivityList; each successful load advances getPage() by one.
        setPageSize(15);
        work = new GroupOnDetailWork();
    }

    @Override
    public void destroy() {
        work = null;
    }

    @Override
    public void getNewCustomerGroupDetail(final String groupDetailId, final String groupActivityId) {
        if (work != null) {
            // The context must be an RxAppCompatActivity, or the cast throws ClassCastException;
            // the transformer ties scheduling to that activity and to the view.
            work.getNewCustomerGroupDetail(context, groupDetailId, groupActivityId)
                    .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<GroupOnDetailBean>(getView()) {
                        @Override
                        public void onSuccess(GroupOnDetailBean data) {
                            getView().getGroupDetailSuccess(data);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            try {
                                // The error message is the whole server JSON, because
                                // GroupOnDetailWork puts response.getJson() there, so it can be
                                // rebuilt into a JsonResponse here.
                                JSONObject json = new JSONObject(t.getMessage());
                                JsonResponse response = new JsonResponse(json);
                                // Unless the server flagged a warning and an activity id was sent,
                                // the message is toasted and handling stops. The retry below
                                // passes an empty activity id, so a second failure always ends
                                // here and the retry runs at most once. For example, a call ("",
                                // "A") that gets a warning carrying groupDetailId "D" retries as
                                // ("D", ""), and if that also fails, its message is toasted.
                                if (!response.isWarning() || StringUtils2.isEmpty(groupActivityId)) {
                                    getView().showToast(response.getMessage());
                                    return;
                                }
                                // retry with the group detail id returned by the server
                                String groupDetailId = response.getString("groupDetailId");
                                if (!StringUtils2.isEmpty(groupDetailId)) {
                                    getNewCustomerGroupDetail(groupDetailId, "");
                                } else {
                                    // With no id to retry with, only an error is logged and the
                                    // view receives no callback.
                                    LogUtil.e("getNewCustomerGroupDetail", "未返回groupDetailId");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    @Override
    public void getAllGroupActivityList(String advertisementType, String excludeGroupId) {
        if (work != null) {
            work.getAllGroupActivityList(context, getPage(), getPageSize(), advertisementType, excludeGroupId)
                    .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<GroupOnListBean>(getView()) {
                        @Override
                        public void onSuccess(GroupOnListBean data) {
                            // The page advances before the data is delivered, so the next call
                            // fetches the following page. A failed load leaves the page unchanged,
                            // so the same page is requested again.
                            nextPage();
                            getView().getGroupListSuccess(data);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            getView().showToast(t.getMessage());
                        }
                    });
        }
    }

    @Override
    public void getUpdateItemDetail(String customerId, String itemId, double longitude, double latitude, String stockType, final boolean isRefresh) {
        if (work != null) {
            work.getUpdateItemDetail(context, customerId, itemId, longitude, latitude, stockType)
                    .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<ProDetailBean>(getView()) {
                        @Override
                        public void onSuccess(ProDetailBean data) {
                            // isRefresh is only passed through to the view unchanged.
                            getView().getUpdateItemDetailSuccess(data, isRefresh);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            getView().showToast(t.getMessage());
                        }
                    });
        }
    }

    @Override
    public void getItemSkuInfo(Map<String, Object> map) {
        if (work != null) {
            work.getItemSkuInfo(context, map)
                    .compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<ProSkuInfoBean>(getView()) {
                        @Override
                        public void onSuccess(ProSkuInfoBean data) {
                            getView().getItemSkuInfoSuccess(data);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            getView().showToast(t.getMessage());
                        }
                    });
        }
    }
}
