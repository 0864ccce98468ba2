/*
 * Loads pickup-store pages for the self-pickup view through SelfPickUpWork and relays each result.
 * A request shows loading on the view, then hands the paging state and this presenter, as
 * callback, to the work object. Each callback stops loading before it notifies the view, and only
 * a success advances the page.
 */
package app.zalletix.a15998.presenter.logistics;

import android.app.Activity;

import app.zalletix.a15998.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.a15998.model.modelWork.logistics.SelfPickUpWork;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePagePresenter;

import java.util.List;

public class SelfPickUpPresenter  extends BasePagePresenter implements
        SelfPickUpWork.OnStorePickListCallBack, SelfPickUpContract.Presenter {

    private SelfPickUpContract.View view;
    private Activity activity;
    private SelfPickUpWork work;

    public SelfPickUpPresenter(SelfPickUpContract.View view, Activity activity, SelfPickUpWork work) {
        super(activity);

        this.view = view;
        this.activity = activity;
        this.work = work;

        // Pages start at index 1 and hold 20 entries, and these values go to the work object with
        // every request.
        setFirstPageIndex(1);
        setPageSize(20);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        // getStorePickList must not be called after this, because it dereferences work.
        work = null;
    }

    @Override
    public void getStorePickList(boolean isRefresh, int orderCode, String keywords,  double longitude, double latitude) {
        view.startLoading();

        // Paging is reset before getPage() is read below, so a refresh request already uses the
        // reset page.
        if (isRefresh) {
            resetPage();
        }

        work.getStorePickList(isRefresh,activity,orderCode,keywords,longitude,latitude,getPage(),getPageSize(),this);
    }

    @Override
    public void getStorePickListDataSuccess(boolean isRefresh, List<StoreSelfPickUpBean> selfPickUpBeanList, int total) {
        view.stopLoading();
        // The page advances only on success, so after a failure the page is unchanged and calling
        // again retries the same page.
        nextPage();

        view.getStorePickListSuccess(isRefresh,selfPickUpBeanList, total);

    }

    @Override
    public void getnStorePickListDataFail(String errorMsg, int pageNo) {
        view.stopLoading();
        view.showToast(errorMsg);

        view.getStorePickListError(pageNo);

    }
}
