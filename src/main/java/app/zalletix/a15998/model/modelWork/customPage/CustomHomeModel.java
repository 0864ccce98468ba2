/*
 * Loads the custom home page and delivers it as an Observable of PageDataBean. Subscribing starts
 * the home request; onSuccess copies header values from the response into a new pageData and hands
 * the raw list text to CustomDataParser, which calls requestSuccess to attach the parsed items and
 * emit the page. The subscriber and pageData live in fields shared by all calls, so a newer
 * request redirects the results and errors of an older one. onFinish and onResult report to the
 * stored subscriber as Exceptions.
 */
package app.zalletix.a15998.model.modelWork.customPage;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.homepage.customadapter.bean.PageDataBean;
import app.zalletix.a15998.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.a15998.view.homepage.customadapter.presenter.CustomDataParser;
import app.zalletix.a15998.view.homepage.custompage.PageContract;

import com.sylarix.androidframe.framework.BaseActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 自定义首页presenter
 */

public class CustomHomeModel implements CustomDataCallback,PageContract.Model {

    /**
     * Holds the subscriber of the latest getCustomerHome call, because the parsed result arrives
     * later through requestSuccess rather than inside onSuccess.
     */
    private Subscriber subscriber;

    /**
     * Filled in onSuccess and completed in requestSuccess; both steps act on this one field, so
     * overlapping requests share it.
     */
    private PageDataBean pageData;

    /**
     * Package-private and created lazily in onSuccess with the activity of the first successful
     * request, then reused for later ones.
     */
    CustomDataParser dataParser;

    /**
     * Nothing runs until the returned Observable is subscribed, and each subscription sends its
     * own request.
     */
    @Override
    public Observable<PageDataBean> getCustomerHome(final BaseActivity activity,final String customerId, final double latitude,
                                                    final double longitude, final String areaCode, final int pageIndex, final int pageSize, final int deliveryType_V2) {
        return Observable.create(new Observable.OnSubscribe<PageDataBean>() {
            @Override
            public void call(final Subscriber<? super PageDataBean> subscriber) {
                // Storing the subscriber here lets requestSuccess emit to it; a second
                // subscription replaces it, so only the newest subscriber receives results or
                // errors.
                CustomHomeModel.this.subscriber = subscriber;
                // Numbers become text by concatenation: latitude 31.5 gives "31.5", and a null
                // customerId gives "null".
                EasySupportApi.getInstance().getCustomerHome("" + customerId, String.valueOf(deliveryType_V2), "" + latitude, "" + longitude, areaCode, pageIndex, pageSize, new ApiRequestCallback(activity,true,true) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // Read as raw text; building the item beans is left to CustomDataParser.
                        String dataStr = response.getResultString("homeDataList");
                        // A fresh PageDataBean per response, so fields from an earlier page never
                        // carry over.
                        pageData = new PageDataBean();
                        // The parser is created once and reused; it reports back to this object
                        // through the CustomDataCallback methods.
                        if (dataParser == null)
                            dataParser = new CustomDataParser(activity, CustomHomeModel.this);
                        pageData.setTotal(response.getTotal());
                        // The int id is stored as text, so an id of 2 becomes "2".
                        pageData.setDeliveryTypeId(String.valueOf(response.getInt("deliveryTypeId")));
                        pageData.setIsShowShoppingCart(response.getInt("isShowShoppingCart"));
                        pageData.setShareSubTitle(response.getResultString("shareSubTitle"));
                        pageData.setTitle(response.getResultString("title"));
                        pageData.setDistance(response.getResultString("distance"));
                        // Parsing must come last: loadData leads to requestSuccess, which emits
                        // pageData, so every field set above has to be in place before this call.
                        dataParser.loadData(dataStr, "0");
                    }

                    @Override
                    public void onFinish(int statusCode) {
                        // Uses the field, not the local subscriber, so the error goes to the
                        // newest subscription; the message is the status code as decimal text, for
                        // example "404".
                        CustomHomeModel.this.subscriber.onError(new Exception(String.valueOf(statusCode)));
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        // Carries the server message, and also goes through the shared field.
                        CustomHomeModel.this.subscriber.onError(new Exception(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * Completes the flow started in getCustomerHome by attaching the parsed list and emitting the
     * page.
     */
    @Override
    public void requestSuccess(List<BaseDataBean> baseDataBeans) {
        // Requires onSuccess to have run first; while pageData is still null this throws
        // NullPointerException.
        pageData.setData(baseDataBeans);
        // Emits to the stored subscriber, which may belong to a later subscription than the one
        // that began this parse.
        subscriber.onNext(pageData);
        // After completion that subscription receives nothing more; a new page needs a new
        // subscribe.
        subscriber.onCompleted();
    }

    /**
     * Left empty, so parses that report through this overload never reach the subscriber.
     */
    @Override
    public void requestSuccess(boolean isLoadMore, List<BaseDataBean> baseDataBeans) {

    }

    /**
     * Left empty, so a parse failure reported here neither emits nor errors, and the Observable
     * stays open.
     */
    @Override
    public void requestError() {

    }
}
