/*
 * Presenter for the business bargain list that pages results into its view and checks whether a
 * bargain can start. List loading wraps the API callback in a lifecycle-bound Observable, parses
 * the result, hands it to the view and advances the shared page counter. The check calls the API
 * directly and routes a success or a warning response to two different view methods.
 */
package app.zalletix.a15998.view.bargain;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.bargain.BargainListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePagePresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class BusinessBargainListPresenter extends BasePagePresenter<BusinessBargainListContract.View> {

    public BusinessBargainListPresenter(Context context) {
        super(context);
    }


    @Override
    public void destroy() {

    }

    /**
     * 获取砍价列表
     */
    public void loadBargainList(final boolean isRefresh, final String bargainDetailId, final String categoryId) {
        // Rewinds the base presenter's page counter so a refresh asks for the first page.
        if (isRefresh) {
            resetPage();
        }

        Observable.create(new Observable.OnSubscribe<BargainListBean>() {
            @Override
            public void call(final Subscriber<? super BargainListBean> subscriber) {
                EasySupportApi.getInstance().getBusinessBargainList(bargainDetailId, categoryId, String.valueOf(getPage()),
                        String.valueOf(getPageSize()), new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                // A parse exception here skips onNext, so neither the list nor the
                                // page counter changes.
                                BargainListBean bargainDetailBean = JsonUtil.getInstance().fromJson(response.getResult(), BargainListBean.class);
                                subscriber.onNext(bargainDetailBean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int state) {
                            }

                            // Failures go to the view from this callback after base handling; the
                            // Rx stream below only sees successes.
                            @Override
                            public void onResult(JsonResponse response) {
                                super.onResult(response);
                                getView().getBargainListFail(response);
                            }
                        });
            }
        }).compose(RxTransformers.applyLifecycle((RxAppCompatActivity)context)).subscribe(new Action1<BargainListBean>() {
            @Override
            public void call(BargainListBean bargainDetailBean) {
                getView().getBargainList(isRefresh, bargainDetailBean);
                // The counter moves on only after the view has the page, so a failed page is
                // requested again next time.
                nextPage();
            }
        });
    }

    /**
     * 检测砍价
     */
    public void checkBargain(String bargainDetailId) {
        // Unlike list loading, this call is not wrapped in an Observable or bound to the activity
        // lifecycle.
        EasySupportApi.getInstance().clickBargainButton(bargainDetailId, new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Success means no bargain is in progress, so the view is told to proceed.
                getView().getNoBargain();
            }

            @Override
            public void onFinish(int state) {
            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // Only a warning response is handled further; other results get just the base
                // handling.
                if (response.isWarning()) {

                    try {
                        // This local id is read from the response result and shadows the method's
                        // argument.
                        String bargainDetailId = response.getResultString("bargainDetailId");
                        getView().getHaveBargain(bargainDetailId);
                    } catch (JSONException e1) {
                        // A missing or malformed id is only printed, and the view gets no
                        // callback.
                        e1.printStackTrace();
                    }
                }
            }
        });
    }


}
