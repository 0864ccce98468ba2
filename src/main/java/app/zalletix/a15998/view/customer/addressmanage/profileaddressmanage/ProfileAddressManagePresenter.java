/*
 * Loads the signed-in customer's delivery addresses page by page, marks one address as the default
 * and deletes addresses, passing each result to the view. Every request goes through
 * ProfileAddressManageService with the customer id from AppSession. Each request is tied to the
 * activity lifecycle by casting context to RxAppCompatActivity. The page counter lives in
 * BasePresenter: the constructor sets its size, getDeliveryData resets it when asked and advances
 * it after each successful load.
 */
package app.zalletix.a15998.view.customer.addressmanage.profileaddressmanage;

import android.content.Context;

import app.zalletix.a15998.core.AppSession;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.module.common.JsonResponse;

public class ProfileAddressManagePresenter extends BasePresenter<ProfileAddressManageContract.View> {

    /**
     * Every list request asks for up to 99 addresses, so one page normally holds the whole list.
     */
    private static final int PAGE_SIZE = 99;

    private ProfileAddressManageService model;

    public ProfileAddressManagePresenter(Context context){
        super(context);

        setPageSize(PAGE_SIZE);

        model = new ProfileAddressManageService(context);
    }

    /**
     * Passing false resets the page counter, so the request starts again from the first page.
     * Passing true keeps the current page, so repeated true calls fetch the following pages. The
     * flag is handed back unchanged to the view.
     */
    public void getDeliveryData(final boolean refresh){
        if (!refresh) resetPage();

        model.loadDeliveryList(AppSession.getCustomerId(),  getPage(), getPageSize())
            .compose(RxTransformers.applyLifecycleWithViewOption((RxAppCompatActivity) context, getView(), true))
            .subscribe(new BaseSubscriber<JsonResponse>(getView()) {

                @Override
                public void onSuccess(JsonResponse response) {
                    // The page advances only on success, so after a failed load the next call asks
                    // for the same page again.
                    nextPage();

                    getView().getDeliveryDataSuccess(response, refresh);
                }

                @Override
                public void onFailure(Throwable e) {

                }
            });
    }

    /**
     * The position is not sent to the server; it is returned to the view so it can update that
     * row.
     */
    public void submitDefaultAddress(String id, final int position){
        // "1" marks the address as the default one
        model
            .setDefaultAddress(String.valueOf(AppSession.getCustomerId()),id, "1")
            .compose(RxTransformers.applyLifecycleWithView((RxAppCompatActivity) context, getView()))
            .subscribe(new BaseSubscriber<JsonResponse>(getView()) {

                @Override
                public void onSuccess(JsonResponse response) {
                    getView().submitDefaultAddressSuccess(position);
                }

                @Override
                public void onFailure(Throwable e) {
                    getView().submitDefaultAddressFail();
                }
            });
    }

    public void deleteAddress(String id){
        // This request uses applyLifecycle without the view, unlike the two requests above, which
        // pass the view to their transformer.
        model.deleteAddress(AppSession.getCustomerId(), id).compose(RxTransformers.applyLifecycle((RxAppCompatActivity) context))
            .subscribe(new BaseSubscriber<JsonResponse>(getView()) {

                @Override
                public void onSuccess(JsonResponse response) {
                    getView().delSuccess();
                }

                @Override
                public void onFailure(Throwable e) {
                    getView().delFail();
                }
            });
    }

    @Override
    public void destroy() {
        // After destroy, any further call to a request method throws NullPointerException on
        // model.
        model = null;
    }
}
