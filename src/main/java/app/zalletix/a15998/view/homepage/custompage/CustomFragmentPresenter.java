/*
 * Loads the custom page's template tabs and handles store switching for a view, using one
 * CustomPageModel for every request. loadTemplateTabs chains two requests: the layout type result
 * supplies the home template id that the tab list request needs. The tab list then goes to
 * getDataSuccess, or any failure in the chain goes to getDataError. The two store methods use
 * callbacks instead and pass data to the view only when the response reports success. destroy
 * drops the model, so none of the load methods may be called after it.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.content.Context;

import app.zalletix.a15998.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.a15998.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchStoreListBean;
import app.zalletix.a15998.model.modelWork.customPage.CustomPageModel;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxUtils;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.functions.Func1;

public class CustomFragmentPresenter extends BasePresenter<CustomFragmentContract.View> {

    /**
     * Used by every request method; destroy sets it to null.
     */
    CustomPageModel model = new CustomPageModel();

    public CustomFragmentPresenter(Context context) {
        super(context);
    }

    /**
     * type and pageType go to both requests, and type is turned into a string for the second one.
     * The context must be an RxAppCompatActivity, because it is cast to one when the chain is
     * bound.
     */
    public void loadTemplateTabs(final int type, final int pageType) {
        model.getCustomerLayoutType(context, type,pageType)
                .flatMap(new Func1<CustomerLayoutTypeBean, Observable<TemplateTabListBean>>() {
                    @Override
                    public Observable<TemplateTabListBean> call(CustomerLayoutTypeBean customerLayoutTypeBean) {
                        return fetchTemplateTabs(customerLayoutTypeBean);
                    }

                    public Observable<TemplateTabListBean> fetchTemplateTabs(CustomerLayoutTypeBean customerLayoutTypeBean) {
                        Observable result = null;
                        if (customerLayoutTypeBean != null) {
                            // The second request needs the first one's home template id, which is
                            // why the calls are chained with flatMap and not run side by side.
                            result = model.getTemplateTabList(context, String.valueOf(type),customerLayoutTypeBean.getHomeTemplateId(),pageType);
                        }
                        return result;
                    }
                })
                .compose(RxUtils.bindLifecycleAndView((RxAppCompatActivity) context, getView()))
                .subscribe(new ViewSubscriber<TemplateTabListBean>(getView()) {
                    @Override
                    public void onSuccess(TemplateTabListBean result) {
                        CustomFragmentPresenter.this.getView().getDataSuccess(result);
                    }
                    @Override
                    public void onFailure(Throwable throwable) {
                        CustomFragmentPresenter.this.getView().getDataError();
                    }
                });
    }

    /**
     * If the response does not report success, the view is not called, and onFinish does nothing,
     * so the view gets no error signal from this method.
     */
    public void loadEnableSwitchStoreList(String customerId, String latitude, String longitude) {
        model.getEnableSwitchStoreList(customerId, latitude, longitude,new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                if (jsonResponse.isSuccess()) {
                    SwitchStoreListBean switchStoreListBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), SwitchStoreListBean.class);
                    CustomFragmentPresenter.this.getView().getEnableSwitchStoreListSuccess(switchStoreListBean);
                }
            }

            @Override
            public void onFinish(int code) {

            }
        });
    }

    /**
     * Same pattern as the store list request: the view hears only of a successful switch and
     * receives the raw response.
     */
    public void submitSwitchStore(String storeId) {
        model.submitSwitchStore(storeId,new ApiRequestCallback(context,true) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                if(jsonResponse.isSuccess()) {
                    CustomFragmentPresenter.this.getView().switchStoreSuccess(jsonResponse);
                }
            }

            @Override
            public void onFinish(int code) {

            }
        });
    }

    @Override
    public void destroy() {
        model = null;
    }
}
