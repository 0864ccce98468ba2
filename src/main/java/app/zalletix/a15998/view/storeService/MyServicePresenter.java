/*
 * Fetches one page of a customer's service orders and hands it to the view, wrapping the
 * callback-based API call in an RxJava Observable. loadCustomerServiceList builds the request from
 * the customer id and the page index and size held by the base presenter. It parses the JSON
 * result into a MyServiceBeanList and emits it, and the subscriber passes it to the view and then
 * advances the page. Paging state is shared between calls, so a refresh (showDialog true) resets
 * it first, while later calls without the flag continue from the advanced page. The observable is
 * bound to the activity lifecycle, so the context must be an RxAppCompatActivity.
 */
package app.zalletix.a15998.view.storeService;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.storeService.MyServiceBean;
import app.zalletix.a15998.model.javabean.storeService.MyServiceBeanList;
import app.zalletix.a15998.model.javabean.storeService.ServicePayMethodBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class MyServicePresenter extends BasePresenter<MyServiceContract.View> {

    public MyServicePresenter(Context context) {
        super(context);
    }

    /**
     * showDialog also acts as the refresh flag: it resets paging here and is passed unchanged to
     * the view, so the view can tell a first page from one to append. Nothing is requested until
     * the subscribe call at the end of this method.
     */
    public void loadCustomerServiceList(final boolean showDialog,final String CustomerId){
        if(showDialog){
            resetPage();
        }
        // The page values are read inside call, which runs on subscribe, after any reset above;
        // compose then casts context to RxAppCompatActivity, so creating this presenter with any
        // other Context type fails with a ClassCastException here.
        Observable.create(new Observable.OnSubscribe<MyServiceBeanList>() {
            @Override
            public void call(final Subscriber<? super MyServiceBeanList> subscriber) {
                Map<String,String> map=new HashMap<>();
                map.put("CustomerId",CustomerId);
                map.put("PageIndex",String.valueOf(MyServicePresenter.this.getPage()));
                map.put("PageSize",String.valueOf(MyServicePresenter.this.getPageSize()));
                EasySupportApi.getInstance().getCustomerServiceList(map, new ApiRequestCallback(MyServicePresenter.this.context) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        MyServiceBeanList data = JsonUtil.getInstance().fromJson(response.getResult(),MyServiceBeanList.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int i) {

                    }

                    // Every call of onResult, after the base handling, emits an error carrying the
                    // server message; the error action below forwards it to the view.
                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });


            }

        }).compose(RxTransformers.<MyServiceBeanList>bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<MyServiceBeanList>() {
                    @Override
                    public void call(MyServiceBeanList myServiceBeanList) {
                        handleList(myServiceBeanList);
                    }

                    // The page advances only after the view has received the data, so a failed
                    // request leaves the index as it was and a retry asks for the same page again.
                    void handleList(MyServiceBeanList myServiceBeanList) {
                        MyServicePresenter.this.getView().getCustomerServiceListFinish(showDialog,myServiceBeanList);
                        MyServicePresenter.this.nextPage();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    // The throwable and its message are dropped; the view only learns that loading
                    // failed.
                    void handleError(Throwable throwable) {
                        MyServicePresenter.this.getView().getCustomerServiceListError();
                    }
                });
    }

    private MyServiceBeanList createSampleList() {
        MyServiceBeanList data = new MyServiceBeanList();
        List<MyServiceBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++){
            List<ServicePayMethodBean> pays = new ArrayList<>();
            ServicePayMethodBean pay = new ServicePayMethodBean();
            pay.setPayMethod("2");
            pay.setPayMethodTips("支付余款");
            pay.setOrderAmount("300");
            pay.setWaitPayTitle("待支付余款");
            pay.setPayMethodTips("该服务需付完余款才可使用\n已付定金￥20");
            pays.add(pay);

            MyServiceBean bean = new MyServiceBean();
            bean.setPicUrl("http://media.example/test/sample.jpg");
            bean.setTitle("测试商品");
            bean.setSkuInfo("洗护套餐 3周岁");
            bean.setNum("2");
            bean.setOrderStatus("2");
            bean.setOrderStatusTips("已完成");
            bean.setServiceOrderCode("FWZ01247854521");
            bean.setDate("2017-08-10 20:00");
            bean.setDateTips("服务时间");
            bean.setPayMethodList(pays);
            list.add(bean);
        }
        data.setCustomerServiceList(list);
        data.setTotal("10");
        return data;
    }

    @Override
    public void destroy() {

    }
}
