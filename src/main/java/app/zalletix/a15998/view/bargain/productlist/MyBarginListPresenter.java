/*
 * Fetches one page of the current customer's bargain list through the remote model and hands the
 * result to the attached view. Paging uses the counter inherited from BasePresenter: a refresh
 * rewinds it before the request, and each success advances it before the view is told, so the next
 * call asks for the following page. A failure reaches the view as an error callback plus a toast
 * of the throwable's message.
 */
package app.zalletix.a15998.view.bargain.productlist;

import android.content.Context;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.bargain.MyBarginListBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformers;

import rx.functions.Action1;

class MyBarginListPresenter extends BasePresenter<MyBarginListContract.View> {
    private Context mHostContext;
    private MyBarginListRemoteModel mModel;
    /**
     * The order of entries fixes the tab indices, because the pager adapter creates one fragment
     * per entry with its index.
     */
    static final String[] TAB_TITLES = {"全部", "进行中", "砍价成功", "砍价失败"};

    MyBarginListPresenter(Context hostContext) {
        super(hostContext);
        this.mHostContext = hostContext;
        mModel = new MyBarginListRemoteModel();
    }

    @Override
    public void destroy() {

    }

    void loadMyBarginList(final boolean refresh, int status) {
        // Without a refresh, the request reuses whatever page the counter currently holds.
        if (refresh) {
            resetPage();
        }
        mModel.getMyBarginList(mHostContext, status, AppSession.getCustomerId(), String.valueOf(getPage()),
                String.valueOf(getPageSize()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Action1<MyBarginListBean>() {
                    @Override
                    public void call(final MyBarginListBean bargainBean) {
                        onBarginListLoaded(bargainBean);
                    }

                    public void onBarginListLoaded(MyBarginListBean myBarginList) {
                        // Advancing before the view callback means anything the view starts from
                        // that callback already sees the next page number.
                        nextPage();
                        getView().getMyBarginListSuccess(refresh, myBarginList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleLoadError(throwable);
                    }

                    public void handleLoadError(Throwable throwable) {
                        getView().getDataError();
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


    String[] getTabTitles(){
        return TAB_TITLES;
    }
}
