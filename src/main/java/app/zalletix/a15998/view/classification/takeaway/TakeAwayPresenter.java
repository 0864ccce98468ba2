/*
 * Fetches take-away data for the view. loadAllTakeAwayItems requests the category tree and hands
 * the parsed GoodsClassBean to the view. loadSpecialLevelData requests one page of items for a
 * chosen category path and sort order, and passes the raw JsonResponse back. Both wrap a
 * callback-style EasySupportApi call in an Observable that emits one value and completes, or
 * errors with a default tip string. Both bind it to the lifecycle of the context cast to
 * RxAppCompatActivity and deliver through ViewSubscriber, so the constructor's context must be an
 * RxAppCompatActivity.
 */
package app.zalletix.a15998.view.classification.takeaway;

import android.content.Context;
import android.util.Log;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayConfigBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxHelper;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 外卖商品页逻辑控制类
 */
public class TakeAwayPresenter extends BasePresenter<TakeAwayContract.View>  {

    private static final String EMPTY_STRING = "";

    TakeAwayPresenter(Context context) {
        super(context);
    }

    /**
     * 获取所有外卖商品
     */
    void loadAllTakeAwayItems() {
        ApiRequestHelper.request(context, new Observable.OnSubscribe<GoodsClassBean>() {
            @Override
            public void call(Subscriber<? super GoodsClassBean> subscriber) {
                // The customer id comes from the session as a decimal string, and the second
                // argument is always the literal "0".
                EasySupportApi.getInstance().getItemCategoryList(Integer.toString(AppSession.getCustomerId()), "0", new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) {
                        // The result payload is parsed with the shared Gson into GoodsClassBean
                        // before it is emitted, so the view receives a typed bean rather than
                        // JSON.
                        GoodsClassBean goodsClassBean = JsonUtil.getGson().fromJson(response.getResult(), GoodsClassBean.class);
                        subscriber.onNext(goodsClassBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int errorCode) {
                        // Whatever errorCode arrives, the subscriber gets one Throwable carrying
                        // only the localized default tip. The code itself is not passed on.
                        subscriber.onError(new Throwable(context.getString(R.string.rx_error_default_tip)));
                    }
                });

            }
        }).compose(RxHelper.<GoodsClassBean>bindToLifecycle((RxAppCompatActivity) context)).subscribe(new ViewSubscriber<GoodsClassBean>(getView()) {
            @Override
            public void onSuccess(GoodsClassBean o) {
                getView().loadAllTakeAwayItemSuccess(o);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * 加载指定分类级别的数据
     * @param isRefresh 是否刷新
     * @param orderType 排序类型，0->综合排序，1->销量排序，2->价格排序
     * @param orderTypeIndex 排序类型附加字段，0->降序排序，1->升序排序
     * @param firstCategoryId 一级分类id
     * @param secondCategoryId 二级分类id
     * @param thirdCategoryId 三级分类id
     */
    void loadSpecialLevelData(final boolean isRefresh, final int orderType, final int orderTypeIndex,
                              String firstCategoryId, String secondCategoryId,
                              String thirdCategoryId) {
        // The loading indicator is shown only for a refresh, so loading further pages does not
        // cover the list.
        if (isRefresh) {
            showRequestLoading();
        }
        // The request bean is built once, before subscription, and the anonymous callback reads it
        // as a final capture.
        final TakeAwayConfigBean configBean = new TakeAwayConfigBean();
        configBean.setCustomerId(Integer.toString(AppSession.getCustomerId()));
        configBean.setOrderType(orderType);
        configBean.setOrderTypeIndex(orderTypeIndex);
        // Category ids become the CategoryInfo JSON string; see buildCategoryInfoJson for how
        // blank levels turn into "0".
        configBean.setJsonItemCategoryId(buildCategoryInfoJson(firstCategoryId, secondCategoryId, thirdCategoryId));
        // Page index and size are read from the base presenter at call time. This method does not
        // advance them.
        configBean.setPageIndex(getPage());
        configBean.setPageSize(getPageSize());
        ApiRequestHelper.request(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().getTakeAwayItemList(configBean, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int errorCode) {
                        subscriber.onError(new Throwable(context.getString(R.string.rx_error_default_tip)));
                    }
                });
            }
        }).compose(RxHelper.<JsonResponse>bindToLifecycle((RxAppCompatActivity) context))
                .subscribe(new ViewSubscriber<JsonResponse>(getView()) {
            @Override
            public void onSuccess(JsonResponse o) {
                // On success the indicator is dismissed whether or not this was a refresh. The
                // refresh flag is passed on so the view can tell a first page from a further one.
                dismissRequestLoading();
                getView().loadSpecialLevelDataSuccess(isRefresh, o);
            }

            @Override
            public void onFailure(Throwable e) {
                getView().loadSpecialLevelDataFail();
            }
        });
    }

    @Override
    public void destroy() {

    }

    /**
     * Builds a one-entry CategoryInfo array by string concatenation and replaces missing deeper
     * levels with "0". For example, ("5", "12", "") gives First "5", Second "12", Third "0". ("5",
     * "", "") gives "5", "0", "0".
     */
    private String buildCategoryInfoJson(String firstCategoryId, String secondCategoryId, String thirdCategoryId) {
        String jsonStr;
        if (!StringUtils2.isEmpty(firstCategoryId) &&
                !StringUtils2.isEmpty(secondCategoryId) && !StringUtils2.isEmpty(thirdCategoryId)) {
            jsonStr = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\"" + firstCategoryId
                    + "\",\"SecondCategoryId\":\"" + secondCategoryId +
                    "\",\"ThirdCategoryId\":\"" + thirdCategoryId + "\"}]}";
        } else if (StringUtils2.isEmpty(thirdCategoryId) && !StringUtils2.isEmpty(secondCategoryId)) {
            // Used when the third id is empty and the second is not. The first id is copied as
            // given, even if empty.
            jsonStr = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\"" + firstCategoryId
                    + "\",\"SecondCategoryId\":\"" + secondCategoryId +
                    "\",\"ThirdCategoryId\":\"0\"}]}";
        } else if (StringUtils2.isEmpty(secondCategoryId)) {
            // Used whenever secondCategoryId is empty, so a third id without a second is dropped.
            // The first id is copied as given.
            jsonStr = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\"" + firstCategoryId +
                    "\",\"SecondCategoryId\":\"0\"" +
                    ",\"ThirdCategoryId\":\"0\"}]}";
        } else {
            // Reached only when the second and third ids are both non-empty but the first is
            // empty; all three are then sent as "0".
            jsonStr = "{ \"CategoryInfo\": [{\"FirstCategoryId\":\"0\"" +
                    ",\"SecondCategoryId\":\"0\"" +
                    ",\"ThirdCategoryId\":\"0\"}]}";
        }
        Log.d("TakeAwayPresenter", jsonStr);
        return jsonStr;
    }
}
