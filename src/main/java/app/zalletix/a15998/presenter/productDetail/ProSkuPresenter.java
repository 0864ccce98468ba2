/*
 * Loads a product's SKU data and the stored address list, and reports both to a ProSkuContract.
 * setContract must be called before either load finishes, because both results go straight to that
 * field. SKU data comes from a network request whose JSON result is parsed into a ProSkuInfoBean.
 * The address list is read from app preferences on an IO thread and delivered on the Android main
 * thread. The public string constants spell out request key names such as ItemId and SkuId.
 */
package app.zalletix.a15998.presenter.productDetail;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.utils.AppPreferenceUtils;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ProSkuPresenter {
    private ProSkuContract contract;
    private Context context;
    public static final String CUSTOMER_ID = "CustomerId";
    public static final String ITEM_ID = "ItemId";
    public static final String ITEM_TYPE = "ItemType";
    public static final String ITEM_COUNT = "ItemCount";
    public static final String SKU_ID = "SkuId";
    public static final String STORE_ID = "StoreId";
    public static final String LIVE_ID = "LiveId";
    public static final String LIVE_TYPE = "LiveType";
    public static final String STOCK_TYPE = "StockType";
    public static final String IS_VERIFY_EXIST_GROUP_ORDER = "IsVerifyExistGroupOrder";
    public static final String GROUP_ACTIVITY_ID = "GroupActivityId";
    public static final String REGION_CODE = "RegionCode";
    public static final String EMPTY = "";
    public static final String PACKAGE_ID = "PackageId";
    public static final String PROCESSING_ID = "ProcessingId";
    public static final String BARGAIN_ID = "BargainId";//砍价
    public static final String PROMOTION_ID = "PromotionId";
    public static final String PROMOTION_TYPE = "PromotionType";
    public ProSkuPresenter(Context context) {
        this.context = context;
    }

    public void setContract(ProSkuContract contract) {
        this.contract = contract;
    }

    public void loadSkuInfo(Map<String,Object> param) {
        // Only onSuccess calls the contract and onFinish is empty, so when a request does not
        // succeed, this code gives the contract no call at all.
        EasySupportApi.getInstance().getItemSkuInfoByMap(param, new ApiRequestCallback(context, false, false) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // The whole result is parsed into the bean. onSuccess is declared to throw, so a
                // parse exception leaves it before itemSkuInfo is called.
                ProSkuInfoBean bean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), ProSkuInfoBean.class);
                contract.itemSkuInfo(bean);
            }

            @Override
            public void onFinish(int statusFlag) {

            }
        });
    }

    public void loadAreaList() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Runs on an IO scheduler thread because of subscribeOn(Schedulers.io()). A null
                // or empty stored string becomes an error rather than an empty value, so the
                // contract gets getAreaListError instead of a blank list.
                String speedinessAddress = AppPreferenceUtils.getSpeedinessAddress();
                if (StringUtils2.isEmpty(speedinessAddress)) {
                    subscriber.onError(new Exception("地址库为空"));
                } else {
                    subscriber.onNext(speedinessAddress);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Delivered on the main thread through observeOn, so the contract may
                        // update views here.
                        contract.getAreaListSuccess(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        contract.getAreaListError();
                    }
                });
    }

}
