/*
 * Defines the model, presenter and view roles for a custom page whose content is fetched in pages
 * by customer, location and template id. The model returns page data as an Observable, the
 * presenter's getData separates a refresh from a load-more, and the view receives either the
 * result or an error.
 */
package app.zalletix.a15998.view.homepage.custompage;

import app.zalletix.a15998.presenter.logistics.base.BasePresenter;
import app.zalletix.a15998.presenter.logistics.base.BaseView;
import app.zalletix.a15998.view.homepage.customadapter.bean.PageDataBean;

import com.sylarix.androidframe.framework.BaseActivity;

import rx.Observable;

/**
 * 自定义页面的MVP契约
 */
public interface PageContract {

    interface Model {
        Observable<PageDataBean> getCustomerHome(BaseActivity act, String customerId, double longitude, double latitude, String templateId, int pageNum, int pagesize, int tag);
    }

    interface Presenter extends BasePresenter {

        void getData(int customerId, double lng, double lat, int tempId, boolean isRefresh);

        /**
         * 返回是否为刷新
         *
         * @return
         */
        boolean isRefresh();
    }

    interface View extends BaseView<Presenter> {

        void getDataSuccess(PageDataBean beanResponse);

        void getDataError();

        BaseActivity getAct();
    }
}
