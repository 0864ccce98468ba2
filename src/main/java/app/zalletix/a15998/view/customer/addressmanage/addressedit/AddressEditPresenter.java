/*
 * Connects the address-edit view to AddressEditApi. submitAddress subscribes to the submit
 * Observable, bound to the activity lifecycle, then routes the response to submitAddressSuccess or
 * the error message to submitAddressFail. destroy drops the api reference when the page is torn
 * down.
 */
package app.zalletix.a15998.view.customer.addressmanage.addressedit;

import android.content.Context;

import app.zalletix.a15998.model.javabean.customer.AddressBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseAbsPresenter;
import com.sylarix.androidframe.rx.RxSubscriber;
import com.sylarix.androidframe.rx.RxTransformerHelper;
import com.sylarix.module.common.JsonResponse;

class AddressEditPresenter extends BaseAbsPresenter<AddressEditContract.View> {

    private AddressEditApi api;

    AddressEditPresenter(Context context) {
        super(context);

        // The api shares the presenter's context, so the request and its callbacks work against
        // the same activity.
        api = new AddressEditApi(context);
    }

    @Override
    public void destroy() {
        // 页面销毁的时候，把api置空
        api = null;
    }

    /**
     * The request is tied to the lifecycle of the activity cast from context, so that object
     * must be an RxAppCompatActivity.
     */
    public void submitAddress(AddressBean address, String source, int type, int index) {
        // On success the view receives the full JsonResponse. On failure it receives only the
        // Throwable's message, which for errors raised by AddressEditApi is that class's fixed
        // text.
        api.submitAddress(address, source, type, index)
                .compose(RxTransformerHelper.bindToLifecycle((RxAppCompatActivity) context))
                .subscribe(new RxSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        getView().submitAddressSuccess(jsonResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().submitAddressFail(e.getMessage());
                    }
                });
    }
}
