/*
 * Drives the custom home and discovery pages and the store switcher. Home and discovery data take
 * two chained requests: the layout type is fetched first, and its home or discovery template id
 * then selects which template tab list to load. Both run on an io thread and are delivered on the
 * main thread to the view's success or error callback. A single tab loads directly by id. Store
 * lists and the default delivery address use callback requests and reach the view through its
 * SwitchStoreView methods.
 */
package app.zalletix.a15998.presenter.home;

import android.support.annotation.NonNull;

import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.a15998.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchStoreListBean;
import app.zalletix.a15998.view.homepage.custompage.CustomPageContract;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class CustomPagePresenter implements CustomPageContract.Presenter {


    /**
     * Both are supplied by the constructor and used by every request, and view.getAct() supplies
     * the context each request needs.
     */
    CustomPageContract.View view;
    CustomPageContract.Model model;

    public CustomPagePresenter(@NonNull CustomPageContract.View view, @NonNull CustomPageContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void start() {

    }

    @Override
    public void getHomeData(final int storeId, final int pageSize) {
        model.getCustomerLayoutType(view.getAct(), storeId, pageSize)
                .flatMap(new Func1<CustomerLayoutTypeBean, Observable<TemplateTabListBean>>() {
                    @Override
                    public Observable<TemplateTabListBean> call(CustomerLayoutTypeBean customerLayoutTypeBean) {
                        return fetchTemplate(customerLayoutTypeBean);
                    }

                    public Observable<TemplateTabListBean> fetchTemplate(CustomerLayoutTypeBean customerLayoutTypeBean) {
                        Observable<TemplateTabListBean>  observable = customerLayoutTypeBean != null ?
                                model.getTemplateTabList(view.getAct(), String.valueOf(storeId), customerLayoutTypeBean.getHomeTemplateId(), pageSize) : null ;
                        return observable;

                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getDataError();
                    }

                    @Override
                    public void onNext(Object obj) {
                        handleTemplateTabs((TemplateTabListBean) obj);
                    }

                    public void handleTemplateTabs(TemplateTabListBean data) {
                        view.getDataSuccess(data);
                    }
                });


    }

    @Override
    public void getFoundData(final int storeId, final int pageSize) {
        model.getCustomerLayoutType(view.getAct(), storeId, pageSize)
                .flatMap(new Func1<CustomerLayoutTypeBean, Observable<TemplateTabListBean>>() {
                    @Override
                    public Observable<TemplateTabListBean> call(CustomerLayoutTypeBean customerLayoutTypeBean) {
                        return fetchTemplate(customerLayoutTypeBean);

                    }

                    public Observable<TemplateTabListBean> fetchTemplate(CustomerLayoutTypeBean customerLayoutTypeBean) {

                        Observable<TemplateTabListBean>  observable = customerLayoutTypeBean != null ?
                                model.getTemplateTabList(view.getAct(), String.valueOf(storeId), customerLayoutTypeBean.getFoundTemplateId(), pageSize) : null ;
                        return observable;
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.getDataError();
                    }

                    @Override
                    public void onNext(Object obj) {
                        handleTemplateTabs((TemplateTabListBean) obj);
                    }

                    public void handleTemplateTabs(TemplateTabListBean data) {
                        view.getDataSuccess(data);
                    }
                });
    }


    @Override
    public void getTemplateTabData(int storeId, String tabId, int pageSize) {
        model.getTemplateTabList(view.getAct(), String.valueOf(storeId), tabId, pageSize).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        handleTemplateTabs((TemplateTabListBean) obj);
                    }

                    public void handleTemplateTabs(TemplateTabListBean data) {
                        view.getDataSuccess(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable obj) {
                        handleError(obj);
                    }

                    public void handleError(Throwable throwable) {
                        view.getDataError();
                    }
                });
    }

    @Override
    public void getEnableSwitchStoreList(String longitude, String latitude, String storeName) {
        // Only views that also implement SwitchStoreView trigger a request; for any other view
        // this call does nothing.
        if (view instanceof CustomPageContract.SwitchStoreView) {
            model.getEnableSwitchStoreList(longitude, latitude, storeName, new ApiRequestCallback(view.getAct(), true) {
                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    // The parsed store list is delivered only when the response reports success;
                    // otherwise the view gets nothing from this method.
                    if (response.isSuccess()) {
                        SwitchStoreListBean switchStoreListBean = JsonUtil.getInstance().fromJson(response.getResult(), SwitchStoreListBean.class);
                        ((CustomPageContract.SwitchStoreView) view).getEnableSwitchStoreListSuccess(switchStoreListBean);
                    }
                }

                @Override
                public void onFinish(int rspCode) {

                }
            });
        }
    }

    @Override
    public void submitSwitchStore(String storeId) {

    }

    @Override
    public void getDefaultDelivery() {
        // Resolves one address to show. The delivery list is read from the response's
        // deliveryDetailList field, and the view receives the detail, city code, and coordinates
        // converted to strings.
        model.getDefaultDelivery(new ApiRequestCallback(view.getAct()) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {

                String result_deliveryDetailList = response.getResultString("deliveryDetailList");
                List<AddressBean> addressBeanList = JsonUtil.getInstance().listFromJson(result_deliveryDetailList, AddressBean.class);
                boolean isMarkFlag = false;
                boolean isDefaultFlag = false;
                AddressBean defaultAddress = null;

                // the selected address wins; otherwise fall back to the default one
                for (AddressBean addressItem : addressBeanList) {
                    // A default address is remembered during the scan, but the first selected
                    // address ends the loop at once. With items [default, selected] the selected
                    // one is sent; with [selected, default] the scan stops before reaching the
                    // default.
                    if ("1".equals(addressItem.getIsDefault())) {
                        defaultAddress = addressItem;
                    }
                    if (addressItem.getIsSelected() == 1) {
                        isMarkFlag = true;
                        ((CustomPageContract.SwitchStoreView) view).getDefaultDeliverySuccess(addressItem.getDetailAdress(), addressItem.getCityCode(), addressItem.getLongitude() + "", addressItem.getLatitude() + "");
                        break;
                    }
                }
                // Here defaultAddress is the last item marked "1" seen before any selected item;
                // if several are marked default, the later one is used.
                if (!isMarkFlag) {

                    if (defaultAddress != null) {
                        isDefaultFlag = true;
                        ((CustomPageContract.SwitchStoreView) view).getDefaultDeliverySuccess(defaultAddress.getDetailAdress(), defaultAddress.getCityCode(), defaultAddress.getLongitude() + "", defaultAddress.getLatitude() + "");
                    }
                }

                // With neither a selected nor a default address, the view is still called, with
                // four empty strings as a blank location.
                if (!isMarkFlag && !isDefaultFlag) {
                    ((CustomPageContract.SwitchStoreView) view).getDefaultDeliverySuccess("", "", "", "");
                }
            }

            @Override
            public void onFinish(int rspCode) {
                ((CustomPageContract.SwitchStoreView)view).getDefaultDeliverySuccess("", "", "", "");
            }
        });
    }
}
