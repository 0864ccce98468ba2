/*
 * Drives the screen's two server actions, submitting a chosen address and switching the store,
 * through AddressSubmitModel and reports the results to the view. Each call subscribes with the
 * activity lifecycle transformer and a ViewSubscriber. Success goes to the view together with the
 * original bean. A failed submitAddress is only logged, whereas a failed switchStore also notifies
 * the view.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import android.content.Context;

import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchAddressBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.androidframe.utils.log.AppLogger;
import com.sylarix.module.common.JsonResponse;

/**
 * Both calls cast context to RxAppCompatActivity, so the presenter must be built with such an
 * activity; requests are tied to its lifecycle.
 */
class MapViewSearchDisplayPresenter extends BaseMvpPresenter<MapViewSearchDisplayContract.View> {

    /**
     * Created in the constructor and nulled in destroy; calling either method after destroy throws
     * NullPointerException.
     */
    private AddressSubmitModel model;

    MapViewSearchDisplayPresenter(Context context) {
        super(context);

        model = new AddressSubmitModel(context);
    }

    /**
     * isInOverlayRegion and accuracy go to the model unchanged as its inRange and locationAccurate
     * parameters.
     */
    public void submitAddress(final AddressBean bean, int isInOverlayRegion, int accuracy) {

         model.submitAddress(bean, isInOverlayRegion, accuracy).
                compose(RxTransformers.applyActivityLifecycle((RxAppCompatActivity) context))
                .subscribe(new ViewSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonBean) {
                        MapViewSearchDisplayPresenter.this.getView().submitAddressCompleted(jsonBean,bean);
                    }

                    // The view gets no signal here, so a failed submit leaves only a log entry.
                    @Override
                    public void onFailure(Throwable e) {
                        AppLogger.log(e.getMessage());
                    }
                });
    }

    /**
     * Only the store id leaves this method; the whole bean is kept for the success callback.
     */
    void switchStore(final SwitchAddressBean switchAddressModel) {
        model.switchStore(switchAddressModel.getStoreId())
                .compose(RxTransformers.applyActivityLifecycle((RxAppCompatActivity) context))
                .subscribe(new ViewSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonBean) {
                        MapViewSearchDisplayPresenter.this.getView().submitSwitchStoreBizSuccess(jsonBean,switchAddressModel);
                    }

                    // Unlike submitAddress, a failure reaches the view through
                    // submitSwitchStoreBizFail before it is logged.
                    @Override
                    public void onFailure(Throwable e) {
                        MapViewSearchDisplayPresenter.this.getView().submitSwitchStoreBizFail();
                        AppLogger.log(e.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {

        // Releases the model; after this the presenter cannot serve further requests.
        model = null;
    }
}
