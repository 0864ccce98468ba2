/*
 * Loads one page of customer cards for the view and reports the outcome through the contract's two
 * callbacks. Page number and size come from BasePresenter; a refresh resets the page, and the page
 * is advanced only after a successful response has been handed to the view. The API callback is
 * wrapped in an Observable bound to the host activity's lifecycle, so the context must be an
 * RxAppCompatActivity.
 */
package app.zalletix.a15998.view.storeService.myCard;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.storeService.MyServiceCardBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.androidframe.rx.LifecycleUtils;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class MyServiceCardPresenter extends BasePresenter<MyServiceCardContract.View> {

    public MyServiceCardPresenter(Context context){
        super(context);
    }

    public void loadCardList(final boolean refresh, final String type) {
        if (refresh) {
            // A refresh starts over, so the request below uses the reset page number instead of
            // the one left by earlier load-mores.
            resetPage();
        }

        Observable.create(new Observable.OnSubscribe<MyServiceCardBean>() {
            @Override
            public void call(final Subscriber<? super MyServiceCardBean> subscriber) {
                EasySupportApi.getInstance().getCustomerCardList(
                        String.valueOf(getPage()),
                        String.valueOf(getPageSize()),
                        type,
                        new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                // The response's result is parsed with Gson into
                                // MyServiceCardBean, then emitted and completed, so each request
                                // delivers at most one page.
                                MyServiceCardBean data = JsonUtil.getGson().fromJson(response.getResult(),MyServiceCardBean.class);
                                subscriber.onNext(data);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int responseCode) {
                                // A network error never reaches onResult, so it is reported here.
                                if (responseCode == STATE_FAILED) {
                                    MyServiceCardPresenter.this.getView().getCustomerCardListFail();
                                }
                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                // After the base handling, any response delivered here is reported
                                // to the view as a failure.
                                super.onResult(jsonResponse);
                                MyServiceCardPresenter.this.getView().getCustomerCardListFail();
                            }
                        });
            }
        })
                .compose(LifecycleUtils.bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new Action1<MyServiceCardBean>() {
                    @Override
                    public void call(MyServiceCardBean data) {
                        getView().getCustomerCardList(refresh,data);
                        // nextPage runs after the view has the data, so the following load-more
                        // asks for the next page, while a failed request leaves the page unchanged
                        // for a retry.
                        nextPage();
                    }
                });
    }


    @Override
    public void destroy() {

    }
}
