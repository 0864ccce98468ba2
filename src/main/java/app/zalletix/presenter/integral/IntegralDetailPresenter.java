/*
 * Loads pages of the customer's points detail entries through IntegralDetailModel and hands each
 * one to the view. Paging uses the inherited counter. A refresh resets it, each request sends the
 * current page and page size, and only a delivered page advances it.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.integral.IntegralDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformer;

import java.util.List;

import rx.functions.Action1;

public class IntegralDetailPresenter extends BasePresenter<IntegralDetailContract.View> {

    private IntegralDetailContract.Model model;

    public IntegralDetailPresenter(Context context) {
        super(context);
        model = new IntegralDetailModel();
    }

    public void loadPointDetails(final boolean isRefresh, final String type) {
        if (isRefresh) resetPage();
        // context is used as both the request context and the lifecycle owner, so it must be an
        // RxAppCompatActivity or the cast throws.
        model.getPointDetailList(context, String.valueOf(AppSession.getCustomerId()), type, getPage(), String.valueOf(getPageSize()))
                .compose(RxTransformer.bindLifecycle((RxAppCompatActivity) context)).subscribe(new Action1<List<IntegralDetailBean>>() {
                    @Override
                    public void call(List<IntegralDetailBean> pointDetailBeen) {
                        // Advancing here rather than before the request means a failed page is
                        // asked for again on the next call.
                        nextPage();
                        getView().getPointDetailListFinish(isRefresh,pointDetailBeen);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors come from failure replies and carry the server message, which is
                        // shown as a toast.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void destroy() {
        // loadPointDetails must not run after destroy, since it dereferences the model cleared
        // here.
        model = null;
    }
}
