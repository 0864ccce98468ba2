/*
 * Shows one custom page as a paged list: the template id from newInstance's arguments, the
 * customer id and the stored location go to the presenter, whose results come back through
 * getDataSuccess or getDataError. The first load and pull-to-refresh ask for a refresh, reaching
 * the end of the list asks for more, and the presenter's isRefresh tells getDataSuccess whether to
 * replace or extend the data. The same response decides whether the shopping cart button shows, in
 * which case its badge count is fetched; CartPosition events also update that badge.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.modelWork.customPage.PageModel;
import app.zalletix.a15998.presenter.home.HomePagePresenter;
import app.zalletix.utils.NetworkEventHelper;
import app.zalletix.a15998.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.homepage.customadapter.bean.PageDataBean;
import app.zalletix.a15998.view.homepage.customadapter.view.PullToRefreshRecycleViewEx;
import app.zalletix.a15998.view.shopcart.param.CartPosition;
import app.zalletix.a15998.view.widgets.ShoppingCarView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.customView.loading.WelreVioSwipeRefreshLayout;
import com.sylarix.androidframe.framework.BaseActivity;
import com.sylarix.module.base.BaseFragment;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义页面
 */
public class PageFragment extends BaseFragment implements PageContract.View {

    @Bind(R.id.main_ex)
    PullToRefreshRecycleViewEx mRecy;
    @Bind(R.id.main_layout)
    WelreVioSwipeRefreshLayout mainLayout;
    @Bind(R.id.shop_cart_view)
    ShoppingCarView iv_shopping_rl;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter in initData; pages arrive later through setNewData
     * and setData.
     */
    private List<? extends BaseDataBean> baseBeans = new ArrayList<>();
    private PageContract.Presenter mPresenter;
    public static final String TEMPLATEID = "TEMPLATEID";
    /**
     * Comes from the fragment arguments; each request parses it with Integer.parseInt, which
     * throws NumberFormatException for a null or non-numeric id.
     */
    private String mTemplateid;

    private double longitude;//用户定位经纬度
    private double latitude;//用户定位经纬度

    public static PageFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(TEMPLATEID, id);
        PageFragment pageFragment = new PageFragment();
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id stored by newInstance; getArguments returns null if the fragment was
        // created without arguments.
        mTemplateid = getArguments().getString(TEMPLATEID);
    }

    /**
     * 加载布局
     */
    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.custom_fragment_page,
                false, true);
    }

    /**
     * 加载View
     */
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, view);
        // The check skips a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 加载数据以及各种点击刷新事件
     */

    @Override
    public void initData() {
        mPresenter = new HomePagePresenter(this, new PageModel());

        mRecy.setHasFixedSize(true);
        mAdapter = new BaseRecyclerAdapter(baseBeans, getContext());
        mRecy.setAdapter(mAdapter);
        mAdapter.setPageType(BaseRecyclerAdapter.CUSTOMPAGE);

        // The location is read once here and reused by every later load and refresh.
        longitude = App.getContext().customerLng;
        latitude = App.getContext().customerLat;

        // true marks the first load as a refresh, so its result replaces the adapter's data.
        mPresenter.getData(AppSession.getCustomerId(), longitude, latitude, Integer.parseInt(mTemplateid), true);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getData(AppSession.getCustomerId(), longitude, latitude, Integer.parseInt(mTemplateid), false);
            }
        }, mRecy);

        mainLayout.setmRefreshListener(new WelreVioSwipeRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Posts the refresh event, then reloads the page data with the refresh flag.
                NetworkEventHelper.postRefreshEvent();
                mPresenter.getData(AppSession.getCustomerId(), longitude, latitude, Integer.parseInt(mTemplateid), true);
            }
        });
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEvent(final CartPosition cartPosition) {
        if (cartPosition != null) {
            // Only position 0 is handled, and its target position becomes the cart badge text;
            // other positions are ignored.
            switch (cartPosition.getPosition()) {
                case 0:
                    PageRouter.setBadgeText(iv_shopping_rl.getCarNumText(), String.valueOf(cartPosition.getTargetPosition()));
                    break;
            }
        }
    }

    private void setShopCarNum() {
        // On success the response's "num" field becomes the badge text, e.g. 3 shows "3".
        EasySupportApi.getInstance().getShopCartCount("", "", "", new ApiRequestCallback(this, true, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                int num = response.getInt("num");
                PageRouter.setBadgeText(iv_shopping_rl.getCarNumText(), num + "");
            }

            @Override
            public void onFinish(int responseState) {

            }
        });
    }

    @Override
    public void getDataSuccess(PageDataBean bean) {
        iv_shopping_rl.setData(bean.getDeliveryTypeId());
        // A refresh replaces the list and ends the pull-to-refresh indicator; a load-more passes
        // the new page to setData instead.
        if (mPresenter.isRefresh()) {
            if (mainLayout != null) {
                mainLayout.finishRefresh(true);
            }
            mAdapter.setNewData(bean.getData());
        } else {
            mAdapter.setData(bean.getData());
        }

        // Compares the items loaded so far with the server total, e.g. 20 of 45 keeps load-more
        // open while 45 of 45 ends it.
        if (mAdapter.getItemCount() < bean.getTotal()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }

        // Only the value 1 shows the cart and fetches its count; any other value hides it.
        if (bean.getIsShowShoppingCart() == 1) {
            iv_shopping_rl.setVisibility(android.view.View.VISIBLE);
            setShopCarNum();
        } else {
            iv_shopping_rl.setVisibility(android.view.View.GONE);
        }
        // An empty result shows the empty layout and reports the refresh as unsuccessful.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(R.layout.custom_page_empty);
            if (mainLayout != null) {
                mainLayout.finishRefresh(false);
            }
        }
    }

    @Override
    public void getDataError() {
        // Gives the same empty state as an empty result, for both refresh and load-more failures.
        mAdapter.setEmptyView(R.layout.custom_page_empty);
        if (mainLayout != null) {
            mainLayout.finishRefresh(false);
        }
    }

    @Override
    public BaseActivity getAct() {
        return (BaseActivity) getActivity();
    }

    /**
     * 视图销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        // mAdapter is only created in initData, hence the null check before its timer is stopped.
        if (mAdapter != null) {
            mAdapter.clearTimer();
        }
    }

    @Override
    public void setPresenter(PageContract.Presenter presenter) {
        // Whichever runs last, this call or the assignment in initData, decides the presenter that
        // later loads use.
        this.mPresenter = presenter;
    }
}
