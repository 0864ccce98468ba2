/*
 * Runs the two goods queries, one by coupon record id and one by a category JSON filter, and
 * passes each page to the view. Each request is wrapped in an Observable whose subscriber receives
 * the reply on success. The observable is bound to the activity lifecycle through RxTransformers
 * and subscribed at once, so the request is sent when the method is called. A refresh resets the
 * BasePresenter page counter; page and page size are read when the request is built, and the
 * counter advances only after the view has received a parsed page.
 */
package app.zalletix.a15998.view.product.productList;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.GoodsBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class TicketToGoodsListPresenter extends BasePresenter<TicketToGoodsListContract.View> {
    public TicketToGoodsListPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    public void loadItemListByCouponRecordId(final boolean isRefresh, final String couponRecordId, final int orderType, final int orderTypeIndex, final int type) {
        if (isRefresh) {
            resetPage();
        }

        // The lifecycle cast below requires the constructor's context to be an
        // RxAppCompatActivity; otherwise it throws ClassCastException when the query starts.
        Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().getItemListByCouponRecordId(String.valueOf(AppSession.getCustomerId()), couponRecordId, getPage(), getPageSize(), orderType, orderTypeIndex, "", type, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    // onFinish does nothing here, so errors reach the view only through onResult.
                    @Override
                    public void onFinish(int errorCode) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // The base onResult runs before the view is told about the error.
                        super.onResult(response);
                        TicketToGoodsListPresenter.this.getView().getItemListByCouponRecordIdError();
                    }
                });
            }
        }).compose(RxTransformers.applyLifecycle((RxAppCompatActivity) context)).subscribe(new Action1<JsonResponse>() {
            @Override
            public void call(JsonResponse response) {
                try {
                    // The goods array is read from the itemList key of the result; on a
                    // JSONException the trace is printed and neither the view nor the page counter
                    // changes.
                    String jsonString = response.getResultString("itemList");
                    List<GoodsBean> goodsBeans = JsonUtil.getInstance().listFromJson(jsonString, GoodsBean.class);
                    getView().getItemListByCouponRecordId(isRefresh, goodsBeans, response.getTotal());
                    // Advanced after the view call, so the next non-refresh request asks for the
                    // following page.
                    nextPage();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    public void searchProductsByKeyword(final boolean isRefresh, final int orderType, final int orderTypeIndex, final String jsonItemCategoryId) {
        if (isRefresh) {
            resetPage();
        }
        Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(Subscriber<? super JsonResponse> subscriber) {
                // Unlike the record query, this one also sends the current user's guider id and
                // the category JSON.
                EasySupportApi.getInstance().searchProductListByKeyword(String.valueOf(AppSession.getCustomerId()), AppSession.currentUser.getGuiderId(), "", getPage(), getPageSize(), orderType, orderTypeIndex, "", jsonItemCategoryId, 0, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int errorCode) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        TicketToGoodsListPresenter.this.getView().getNewSearchProductListByKeywordError();
                    }
                });
            }
        }).compose(RxTransformers.applyLifecycle((RxAppCompatActivity) context)).subscribe(new Action1<JsonResponse>() {
            @Override
            public void call(JsonResponse response) {
                try {
                    // This search reads its goods from the localItems key instead of itemList.
                    String jsonString = response.getResultString("localItems");
                    List<GoodsBean> goodsBeans = JsonUtil.getInstance().listFromJson(jsonString, GoodsBean.class);
                    getView().getNewSearchProductListByKeyword(isRefresh, goodsBeans, response.getTotal());
                    nextPage();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });

    }
}
