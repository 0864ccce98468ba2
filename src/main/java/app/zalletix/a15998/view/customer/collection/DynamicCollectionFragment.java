/*
 * Shows the logged-in customer's favourite dynamics as a paged, pull-to-refresh list with a
 * tappable like count. A lazy load, or an EventRefreshBean with the dynamic flag set, calls
 * autoRefresh, whose listener runs queryData(true) for page one. Reaching the list end runs
 * queryData(false) for the next page. Replies are parsed from dynamicFavorList and handed to
 * getDataSuccess, which replaces or appends rows and settles the header and footer. Tapping a row
 * opens the dynamic's detail page, and tapping its like count submits a praise request whose
 * success reloads the list from page one.
 */
package app.zalletix.a15998.view.customer.collection;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import app.zalletix.a15998.model.javabean.customer.EventRefreshBean;
import app.zalletix.a15998.model.javabean.guiderTalking.RecommDynamicItemBean;
import app.zalletix.a15998.view.customizedView.common.CustomLoadMoreView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicCollectionFragment extends LdyBaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The 1-based page sent with the next request. Each refresh resets it to 1, and it grows only
     * when a reply holds a non-empty list; for example, after page 1 loads it is 2.
     */
    private int mPageIndex = 1;
    /**
     * Rows per page, sent with the request and passed to checkLoadMore with the server's total.
     */
    private int mPageSize = 10;
    private DynamicCollectionAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void lazyLoadData() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated, ending event delivery once the view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshBean bean) {
        LogUtil.debug("EventRefreshBean:" + bean.isRefreshDynamicCollection());
        // Only events with the dynamic flag set reload this list.
        if (bean.isRefreshDynamicCollection()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onViewCreated() {
        EventBus.getDefault().register(this);
        initViews();
        // Must follow initViews, which creates the mAdapter this method sets the empty view on.
        initEmptyView();
    }


    private void initViews() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Holds the list still under the header and ignores touches on it during a refresh.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        //初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DynamicCollectionAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Disabling refresh during load-more keeps a pull from resetting mPageIndex while
                // the next page is in flight; getDataSuccess or onResult turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                RecommDynamicItemBean bean = mAdapter.getItem(position);
                // Opens the detail page for the tapped dynamic by its id.
                PageRouter.openDynamicDetail(getActivity(), bean.getDynamicId(), -1);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the like count is registered as a clickable child in convert, so it is the
                // one id handled here.
                switch (view.getId()) {
                case R.id.dynamic_like_tv:
                    RecommDynamicItemBean item = mAdapter.getItem(position);
                    setSubmitDynamicFavor(item);
                    break;
                }
            }
        });
    }

    private void initEmptyView() {

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);

        emptyView.setBackgroundResource(R.color.white);

        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_view_tv);

        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.empty_view_iv);

        tvEmpty.setText("暂无收藏的动态哦");
        ivEmpty.setImageResource(R.drawable.empty_image_article);

        mAdapter.setEmptyView(emptyView);
        // Hidden until the first reply, so the empty message does not show during the first load;
        // getDataSuccess enables it.
        mAdapter.isUseEmpty(false);
    }

    private void setSubmitDynamicFavor(final RecommDynamicItemBean bean) {
        EasySupportApi.getInstance().submitDynamicPraise(AppSession.getCustomerId() + "", bean.getDynamicId(), 0, new ApiRequestCallback(mContext, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Success reloads from page one so like counts match the server, which drops any
                // later pages already loaded.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onFinish(int code) {
            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // Shows the server's message for the praise request.
                DynamicCollectionFragment.this.showToast(response.getMessage());
            }
        });
    }

    private void queryData(final boolean isFirst) {
        if (AppSession.isLogin()) {
            if (isFirst) {
                // A refresh starts over at page one; load-more instead shows the loading indicator
                // and keeps the current page.
                mPageIndex = 1;
            } else {
                showRequestLoading();
            }

            EasySupportApi.getInstance().getDynamicFavorList(AppSession.getCustomerId(), mPageIndex, mPageSize, new ApiRequestCallback(mContext, false, false) {
                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    DynamicCollectionFragment.this.dismissRequestLoading();
                    // Returns before touching views if the host activity is gone by the time the
                    // reply arrives.
                    if (DynamicCollectionFragment.this.getActivity() == null || DynamicCollectionFragment.this.getActivity().isDestroyed()) return;

                    if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                        String listJson = response.getResultString("dynamicFavorList");
                        if (!StringUtils2.isEmpty(listJson)) {
                            // Advanced only on a non-empty list, so an empty reply makes the next
                            // load-more request the same page.
                            mPageIndex++;
                            List<RecommDynamicItemBean> list = JsonUtil.getInstance().listFromJson(listJson, RecommDynamicItemBean.class);
                            getDataSuccess(isFirst, list, response.getTotal());
                            return;
                        }
                    }

                    // No result or no list is handled as an empty page.
                    getDataSuccess(isFirst, null, response.getTotal());
                }

                @Override
                public void onFinish(int code) {
                    // Runs on every failure, a network error included, which never reaches onResult.
                    if (!isFirst) {
                        // Puts the load-more footer into its failed state; a failed refresh
                        // changes no footer.
                        mAdapter.loadMoreFail();
                    }
                }

                @Override
                public void onResult(JsonResponse response) {
                    super.onResult(response);
                    DynamicCollectionFragment.this.dismissRequestLoading();
                    if (DynamicCollectionFragment.this.getActivity() == null || DynamicCollectionFragment.this.getActivity().isDestroyed()) return;
                    // Shows the server message, then re-enables pull-to-refresh and closes the
                    // header, as getDataSuccess would.
                    DynamicCollectionFragment.this.showToast(response.getMessage());
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.finishRefresh();
                }
            });

        }
    }

    private void getDataSuccess(boolean isFirst, List<RecommDynamicItemBean> list, int total) {
        // After the first reply, an empty adapter shows the no-favourites view.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // Example: a refresh with 10 rows replaces the list and passes isFirst true, the total and
        // 10 to checkLoadMore, and a load-more with 4 rows appends them. A load-more with none
        // ends loading, and a refresh with none clears the list so the empty view shows.
        if (!CollectionUtils.isEmpty(list)) {
            if (isFirst) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            checkLoadMore(isFirst, mAdapter, total, mPageSize);
        } else if (isFirst) {
            mAdapter.setNewData(null);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private class DynamicCollectionAdapter extends BaseQuickAdapter<RecommDynamicItemBean, BaseViewHolder> {

        public DynamicCollectionAdapter(@Nullable List<RecommDynamicItemBean> data) {
            super(R.layout.item_dynamic, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RecommDynamicItemBean item) {
            ImageView dynamicLogoIv = baseViewHolder.getView(R.id.dynamic_logo_iv);
            // Shows a loading placeholder until the dynamic's picture is loaded.
            ImageLoader.getInstance().display(item.getPicUrl(), R.drawable.list_loading_goods2, dynamicLogoIv);
            StringUtils2.setText((TextView) baseViewHolder.getView(R.id.dynamic_title_tv), item.getDynamicTitle());
            StringUtils2.setText((TextView) baseViewHolder.getView(R.id.dynamic_like_tv), item.getLikeNum() + "");

            // Routes taps on the like count to the item child-click listener set in initViews.
            baseViewHolder.addOnClickListener(R.id.dynamic_like_tv);
        }
    }
}
