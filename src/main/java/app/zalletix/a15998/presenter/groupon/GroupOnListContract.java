/*
 * Declares the view side of the group order list screen: one callback receives a parsed page of
 * group orders and whether it began a refresh.
 */
package app.zalletix.a15998.presenter.groupon;

import app.zalletix.a15998.model.javabean.groupOn.GroupOnOrderListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * describe: 社交电商中，我的团
 */
public interface GroupOnListContract {
    public interface View extends MvpView{

        /**
         * describe:获取商品列表数据
         */
        void showGroupOnListData(boolean isRefresh, GroupOnOrderListBean result);

    }
}
