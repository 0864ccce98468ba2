/*
 * Loads province and child-area lists through AreaModel and passes each result to the view's
 * showData, binding every request to the hosting activity's lifecycle so the result is tied to
 * that activity.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.model.javabean.customer.AreaBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.rx.ViewSubscriber;

public class ChooseCityPresenter extends BaseMvpPresenter<ChooseCityContract.View> {

    /**
     * Created with the presenter and set to null in destroy, so neither load method may be called
     * after destroy.
     */
    private AreaModel areaModel = new AreaModel();


    public ChooseCityPresenter(Context context) {
        super(context);
    }

    public void loadChildAreas(int areaId) {
        // context must be an RxAppCompatActivity, since it is cast for lifecycle binding; any
        // other Context throws ClassCastException here.
        areaModel.getChildAreaList(context, areaId)
                .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView(), true))
                .subscribe(new ViewSubscriber<AreaBean>(getView()) {
                    @Override
                    public void onSuccess(AreaBean areaBean) {
                        getView().showData(areaBean);
                    }

                    // This subscriber adds no failure handling, so a failed load makes no view
                    // call from this presenter.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    public void loadProvinces() {
        areaModel.getProvinceList(context)
                .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView(), true))
                .subscribe(new ViewSubscriber<AreaBean>(getView()) {
                    @Override
                    public void onSuccess(AreaBean areaBean) {
                        getView().showData(areaBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    @Override
    public void destroy() {
        areaModel = null;
    }
}
