/*
 * Shows the signed-in customer's favourite goods in a two-column grid that supports
 * pull-to-refresh and paged load-more. A refresh comes from the first lazy load, from the
 * favour-count broadcast, or from an EventRefreshBean flagged for goods collection; each one goes
 * through autoRefresh to queryData(true). Scrolling to the end calls queryData(false). The two
 * paths share mPageIndex, which advances after every page that comes back with data. Results go
 * through getDataSuccess, which replaces or appends the adapter data and re-enables
 * pull-to-refresh, because load-more turns it off.
 */
package app.zalletix.a15998.view.customer.collection;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.customer.EventRefreshBean;
import app.zalletix.a15998.view.customizedView.common.CustomLoadMoreView;
import app.zalletix.a15998.view.productList.GoodsRcyDevideDecoration;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏 商品
 */

public class GoodsCollectionFragment extends LdyBaseFragment {

    /**
     * Filled in by the matching ViewBinder, so this field must not be private.
     */
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    
    /**
     * Created in initViews, which runs inside onViewCreated; every callback that touches it runs
     * after that point.
     */
    private GoodsCollectionAdapter mAdapter;

    /**
     * The 1-based number of the next page to request. A refresh resets it to 1, and it goes up by
     * one only when a page returns a non-empty list.
     */
    private int mPageIndex = 1;
    /**
     * Sent with each request and passed to checkLoadMore together with the server's total.
     */
    private int mPageSize = 10;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshBean eventBean) {
        if (eventBean.isRefreshGoodsCollection()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void lazyLoadData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onViewCreated() {
        // EventBus registration happens here and is undone in onDestroyView, so events are only
        // delivered while the view and its bound fields exist.
        setIntentFilter(new IntentFilter("ACTION_REFRESH_FAVOR_NUM"));
        EventBus.getDefault().register(this);
        initViews();
        //加载空布局
        initEmptyView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        // While a refresh is running the content is disabled, so taps and scrolls cannot start a
        // load-more during it.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        // Two columns; the divider decoration is given false as its last argument.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new GoodsRcyDevideDecoration(
                mContext, R.drawable.recycle_devide_line, false));

        // Starts empty; data arrives only through getDataSuccess.
        mAdapter = new GoodsCollectionAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Pull-to-refresh is disabled during load-more so the two requests cannot race over
            // mPageIndex. It is turned back on in getDataSuccess or onResult.
            @Override
            public void onLoadMoreRequested() {
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = mAdapter.getItem(position);
                if (goodsBean != null && !StringUtils2.isEmpty(goodsBean.getLocalItemId())) {
                    if (goodsBean.getStoreId() == 0) {
                        PageRouter.openProductDetail(getContext(), goodsBean.getLocalItemId());
                    } else {
                        PageRouter.openProductDetailInStore(getContext(), goodsBean.getLocalItemId(), String.valueOf(goodsBean.getStoreId()));
                    }
                }
            }
        });

    }

    private void initEmptyView() {
        // The empty view is attached once here, with its own text and image.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        emptyView.setBackgroundResource(R.color.white);
        TextView emptyViewTv= (TextView) emptyView.findViewById(R.id.empty_view_tv);
        ImageView emptyViewIv= (ImageView) emptyView.findViewById(R.id.empty_view_iv);
        emptyViewTv.setText("暂无收藏的商品哦");
        emptyViewIv.setImageResource(R.drawable.empty_image_product_list);
        mAdapter.setEmptyView(emptyView);
        // Kept off until the first response arrives, so the empty view does not flash before any
        // data has loaded.
        mAdapter.isUseEmpty(false);
    }

    /**
     * isRefresh decides both the page number sent and whether the adapter data is replaced or
     * appended.
     */
    private void queryData(final boolean isRefresh) {
        // Without a login no request is sent, and the refresh and load-more states are left as
        // they are.
        if (!AppSession.isLogin()) {
            return;
        }
        // A refresh relies on the header animation for feedback, while load-more shows the
        // blocking loader instead.
        if (isRefresh) {
            mPageIndex = 1;
        } else {
            showRequestLoading();
        }
        // The customer id, page index and page size are all sent as strings.
        EasySupportApi.getInstance().getNewCustomerFavorList("" + AppSession.getCustomerId(), "" + mPageIndex, "" + mPageSize,
                new ApiRequestCallback(this, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        dismissRequestLoading();
                        // The result is dropped if the hosting activity is gone, so views are not
                        // updated after it is destroyed.
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            // Only a non-empty result holding a non-empty favourites list advances
                            // the page and counts as data; anything else is treated as an empty
                            // page.
                            if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                                String dataJson = response.getResultString("easyAgentLikeItemModels");
                                if (!StringUtils2.isEmpty(dataJson)) {
                                    mPageIndex++;
                                    List<GoodsBean> goodsList = JsonUtil.getInstance().listFromJson(dataJson, GoodsBean.class);
                                    getDataSuccess(isRefresh, goodsList, response.getTotal());
                                    return;
                                }
                            }
                            getDataSuccess(isRefresh, null, response.getTotal());
                        }
                    }

                    @Override
                    public void onFinish(int resultCode) {
                        // Runs on every failure, a network error included, which never reaches
                        // onResult.
                        if (!isRefresh) {
                            // Puts the adapter's load-more footer into its failed state; a refresh
                            // failure does not need this.
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        dismissRequestLoading();
                        // Shows the response message, re-enables pull-to-refresh, which load-more
                        // may have disabled, and closes the refresh header.
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            showToast(response.getMessage());
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Empty display is switched on from this point, so a refresh that returns nothing shows the
     * empty view. The refresh header is always closed here.
     */
    private void getDataSuccess(boolean isRefresh, List<GoodsBean> goodsList, int count) {
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (!CollectionUtils.isEmpty(goodsList)) {
            if (isRefresh) {
                // A refresh replaces everything and an append adds to the end; checkLoadMore then
                // gets the server total and the page size.
                mAdapter.setNewData(goodsList);
            } else {
                mAdapter.addData(goodsList);
            }
            checkLoadMore(isRefresh, mAdapter, count, mPageSize);
        } else {
            // An empty refresh clears the list, which brings up the empty view. An empty load-more
            // marks the end, so no further page is requested.
            if (isRefresh) {
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

}
