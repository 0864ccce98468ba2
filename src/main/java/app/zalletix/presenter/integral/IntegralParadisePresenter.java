/*
 * Loads pages of the points mall's newest exchange goods through IntegralParadiseModel, twenty per
 * page, and passes each page to the view. A refresh resets the inherited page counter, and each
 * delivered page advances it.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.model.javabean.integral.IntegralExchangePageBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformer;

public class IntegralParadisePresenter extends BasePresenter<IntegralParadiseContract.View> implements IntegralParadiseContract.Presenter {


    private IntegralParadiseModel model ;

    public IntegralParadisePresenter(Context context) {
        super(context);
        model = new IntegralParadiseModel();
        setPageSize(20);
    }

    /**
     * describe:获取
     */
    @Override
    public void getNewPointExchaneList(final boolean isRefresh, final String goodsName) {
        // Returns quietly once destroy has cleared the model, so calls made after teardown do
        // nothing.
        if (model == null){
            return;
        }

        if (isRefresh){
            resetPage();
        }

        model.getNewPointExchaneList(context, goodsName, getPage(), getPageSize())
                .compose(RxTransformer.bindLifecycle((RxAppCompatActivity) context))
                .subscribe(new com.sylarix.androidframe.rx.ViewSubscriber<IntegralExchangePageBean>(getView()) {
                    @Override
                    public void onSuccess(IntegralExchangePageBean integralExchangePageBean) {
                        // The view gets the page before the counter advances, so getPage still
                        // names the page just shown while showData runs.
                        getView().showData(isRefresh, integralExchangePageBean);
                        nextPage();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Failure replies arrive here as a toast showing the server message.
                        getView().showToast(throwable.getMessage());
                    }
                });

    }

    @Override
    public void destroy() {
        model = null;
    }
}
