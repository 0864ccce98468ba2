/*
 * Loads the home page's paged template data. Each request sends the store, the location, the
 * session's city code, the page and the page size. It runs on an io thread and reports to the view
 * on the main thread. Paging state lives in PagingPresenter, and the refresh flag of the latest
 * request is kept and returned by isRefresh.
 */
package app.zalletix.a15998.presenter.home;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.view.homepage.customadapter.bean.PageDataBean;
import app.zalletix.a15998.view.homepage.custompage.PageContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HomePagePresenter extends PagingPresenter implements PageContract.Presenter {

    private PageContract.View view;
    private PageContract.Model model;

    private boolean refresh;

    public HomePagePresenter(PageContract.View view, PageContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void start() {

    }

    @Override
    public boolean isRefresh() {
        return refresh;
    }

    /**
     * 获取首页模板数据
     *
     * @param storeId
     * @param refresh 是否刷新
     */
    @Override
    public void getData(int storeId,double latitude, double longitude ,int customerId, boolean refresh) {
        // Recorded before the request, so isRefresh reflects the latest call even while it is
        // still in flight; a refresh restarts at page 0.
        this.refresh = refresh;
        if (refresh) {
            setPage(0);
        }

        model.getCustomerHome(view.getAct(), String.valueOf(storeId),  latitude, longitude, AppSession.getCityCode(), getPage(), getPageSize(),customerId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        handleData((PageDataBean) obj);
                    }


                    public void handleData(PageDataBean data) {
                        // The page advances only after a successful delivery, so an error leaves
                        // it unchanged for the next call. For example, a refresh followed by one
                        // more successful load fetches pages 0 and 1.
                        view.getDataSuccess(data);
                        nextPage();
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
}
