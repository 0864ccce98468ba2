/*
 * Loads the customer's favourite services page by page and changes a service's favourite state,
 * sending results to ServiceCollectContract.View. Page state comes from BasePresenter: a refresh
 * resets it, and each successful load advances it. After destroy the model is null, and both
 * methods do nothing.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.ServiceCollectListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxSchedulers;

public class ServiceCollectPresenter extends BasePresenter<ServiceCollectContract.View> implements ServiceCollectContract.Presenter {
    /**
     * Created with the presenter. destroy sets it to null, and the null checks below rely on that.
     */
    private ServiceCollectModel model = new ServiceCollectModel();

    public ServiceCollectPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        model = null;
    }

    @Override
    public void getServiceFavorList(final boolean isLoadingCache, String storeId) {
        if (model != null) {
            if (isLoadingCache) {
                resetPage();
            }
            model.getServiceFavorList(context, "" + AppSession.getCustomerId(), "" + getPage(), "" + getPageSize())
                    .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context, getView(), !isLoadingCache))
                    .subscribe(new BaseSubscriber<ServiceCollectListBean>(getView()) {
                        @Override
                        public void onSuccess(ServiceCollectListBean bean) {
                            nextPage();
                            getView().showServiceFavorListData(isLoadingCache, bean);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            getView().showToast(e.getMessage());
                            getView().showServiceFavorListData(isLoadingCache, null);
                        }
                    });
        }
    }

    @Override
    public void submitCollectState(String serviceCode, String collectState) {
        if (model != null) {
            model.submitCollectState(context, "" + AppSession.getCustomerId(), serviceCode, collectState)
                    .compose(RxSchedulers.applyDefaultSchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<String>(getView()) {
                        @Override
                        public void onSuccess(String s) {
                            getView().refreshList();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            getView().showToast(e.getMessage());
                        }
                    });
        }
    }
}
