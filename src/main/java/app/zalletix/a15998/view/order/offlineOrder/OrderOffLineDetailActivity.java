/*
 * Shows an offline store order's detail. The order passed in the intent chooses between a simple
 * view and a full view. onCreate reads the serialized order and closes the screen if it is absent.
 * Otherwise it adds one of the two detail views to base_ll and requests the full order detail by
 * record id. The Rx stream is bound to this activity's lifecycle. On success it hands the parsed
 * OrderOffLineBean to whichever view was created. onResume and onPause mark the page's start and
 * end for StatService.
 */
package app.zalletix.a15998.view.order.offlineOrder;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.OrderOffLineBean;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class OrderOffLineDetailActivity extends LdyBaseActivity implements MvpView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.base_ll)
    LinearLayout baseLl;

    /**
     * Exactly one of these two fields is set in onCreate. Both stay null when the order extra is
     * missing, because the activity finishes before the views are created.
     */
    private OrderOffLineDetailSimpleView mSimpleView;
    private OrderOffLineDetailView mNormalView;

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().applyToolbar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_offline_order_detail;
    }

    @Override
    protected void onCreate() {

        // The order arrives under the "store_order" intent key as a serialized OrderOffLineBean. A
        // missing key or a null value leads to the finish branch.
        OrderOffLineBean storeOrderBean = (OrderOffLineBean) getIntent().getSerializableExtra("store_order");
        if (storeOrderBean == null) {
            showToast("");
            finish();
        } else {

            setImmersion();

            setU1cityBaseToolBar(toolbar, "");

            // Orders without an item list use the simple layout
            if (CollectionUtils.isEmpty(storeOrderBean.getItemList())) {
                mSimpleView = new OrderOffLineDetailSimpleView(this);
                baseLl.addView(mSimpleView);
            } else {
                mNormalView = new OrderOffLineDetailView(this);
                baseLl.addView(mNormalView);
            }

            // Only the record id of the passed order is used; the displayed data comes from the
            // server response.
            getCustomerStoreOrderDetail(storeOrderBean.getRecordId());
        }
    }

    /**
     * Nothing is requested when the user is not logged in, so the added view keeps whatever it
     * shows before setData.
     */
    private void getCustomerStoreOrderDetail(final String recodeId) {
        if (AppSession.isLogin()) {
            Observable.create(new Observable.OnSubscribe<OrderOffLineBean>() {
                @Override
                public void call(final Subscriber<? super OrderOffLineBean> subscriber) {
                    // The customer id from AppSession is turned into a string by concatenation,
                    // and the record id is passed as received.
                    EasySupportApi.getInstance().getCustomerStoreOrderDetail("" + AppSession.getCustomerId(), recodeId, new ApiRequestCallback(OrderOffLineDetailActivity.this, false, false) {
                        @Override
                        public void onSuccess(JsonResponse response) throws Exception {
                            // A null response or an empty result string emits no value and only
                            // completes. In that case setData is never called.
                            if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                                OrderOffLineBean entity = JsonUtil.getInstance().fromJson(response.getResult(), OrderOffLineBean.class);
                                subscriber.onNext(entity);
                            }
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onFinish(int code) {

                        }

                        @Override
                        public void onResult(JsonResponse response) {
                            // The base onResult handling runs first. Then the server message
                            // becomes the stream's error and reaches onFailure as a toast.
                            super.onResult(response);
                            subscriber.onError(new Throwable(response.getMessage()));
                        }
                    });
                }
            }).compose(RxTransformers.bindLifecycleWithView(OrderOffLineDetailActivity.this, OrderOffLineDetailActivity.this))
                    .subscribe(new ViewSubscriber<OrderOffLineBean>(OrderOffLineDetailActivity.this) {
                        @Override
                        public void onSuccess(OrderOffLineBean value) {
                            // Whichever view onCreate added receives the data; the null checks
                            // follow the one-of-two choice made there.
                            if (mSimpleView != null) {
                                mSimpleView.setData(value);
                            } else if (mNormalView != null) {
                                mNormalView.setData(value);
                            }

                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            OrderOffLineDetailActivity.this.showToast(throwable.getMessage());
                        }
                    });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause, so each visible period of the page is
        // timed once.
        StatService.onPageStart(this, "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "");
    }

}
