/*
 * Shows the logged-in customer's favourite brands as a paged, pull-to-refresh list that opens a
 * brand area page on tap. A lazy load, or an EventRefreshBean with the brand flag set, calls
 * autoRefresh. Its listener then runs queryData(true) to fetch page one, and reaching the list end
 * runs queryData(false) for the next page. The request callback parses brandFavorList into beans
 * and passes them to getDataSuccess, which replaces or appends adapter rows and settles the
 * refresh header and load-more footer. mPageIndex is the state shared across these calls: each
 * refresh resets it, and each page that returns a list advances it.
 */
package app.zalletix.a15998.view.customer.collection;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseFragment;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.EventRefreshBean;
import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.a15998.view.customizedView.common.CustomLoadMoreView;
import app.zalletix.a15998.view.product.productArea.brand.BrandPrefectureRcyActivity;

import butterknife.Bind;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandCollectionFragment extends LdyBaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The 1-based page sent with the next request. Every refresh sets it back to 1, and it grows
     * only when a reply holds a non-empty brandFavorList, so after page 1 loads it holds 2 for the
     * next load-more.
     */
    private int mPageIndex = 1;
    /**
     * Items requested per page, sent as the string "10" and also handed to checkLoadMore with the
     * server's total.
     */
    private int mPageSize = 10;
    private BrandCollectionAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void lazyLoadData() {
        // Goes through the refresh listener, so the first load and every later refresh share the
        // queryData(true) path.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated, so the subscription lasts only as long as the
        // fragment's view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshBean bean) {
        LogUtil.debug("EventRefreshBean:" + bean.isRefreshDynamicCollection());
        // Only events with the brand flag set reload this list; others are just logged.
        if (bean.isRefreshBrandCollection()) {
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
        // Keeps the list still under the header and blocks touches on it while a refresh runs.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        //初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; rows arrive only through getDataSuccess.
        mAdapter = new BrandCollectionAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is disabled while a further page loads, so a pull cannot reset
                // mPageIndex mid-request; getDataSuccess or onResult turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                GoodsAllBrandBean brandBean = mAdapter.getItem(position);

                Intent skipToIntent = new Intent(getActivity(), BrandPrefectureRcyActivity.class);
                skipToIntent.putExtra("isBrand", "brand");
                // Ids go into the intent as strings, and the store id comes from the logged-in
                // user rather than from the clicked brand.
                skipToIntent.putExtra("CURRENT_BRAND_ID", NumberUtils.toString(brandBean.getBrandId()));
                skipToIntent.putExtra("CURRENT_BRAND_STOREID", NumberUtils.toString(AppSession.currentUser.getStoreId()));

                startActivity(skipToIntent, false);
            }
        });

    }

    private void initEmptyView() {

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);

        emptyView.setBackgroundResource(R.color.white);

        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_view_tv);

        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.empty_view_iv);

        tvEmpty.setText("暂无收藏的品牌哦");
        ivEmpty.setImageResource(R.drawable.empty_image_brand);

        mAdapter.setEmptyView(emptyView);
        // Keeps the empty view hidden before the first reply, so the no-favourites message does
        // not flash during loading; getDataSuccess turns it on.
        mAdapter.isUseEmpty(false);
    }

    private void queryData(final boolean isFirst) {
        // With no logged-in user, nothing is requested.
        if (AppSession.isLogin()) {
            if (isFirst) {
                mPageIndex = 1;
            } else {
                // Only load-more shows the loading indicator, since a refresh already shows the
                // header animation.
                showRequestLoading();
            }

            EasySupportApi.getInstance().getBrandFavorList(AppSession.getCustomerId() + "", mPageIndex + "", "" + mPageSize, new ApiRequestCallback(mContext, false, false) {
                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    BrandCollectionFragment.this.dismissRequestLoading();
                    // Stops before touching views when the host activity is gone, since the reply
                    // can arrive after the user has left.
                    if (BrandCollectionFragment.this.getActivity() == null || BrandCollectionFragment.this.getActivity().isDestroyed()) return;

                    if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                        String listJson = response.getResultString("brandFavorList");
                        if (!StringUtils2.isEmpty(listJson)) {
                            // The page advances only when the server returned a list, so an empty
                            // reply leaves the next load-more asking for the same page.
                            mPageIndex++;
                            List<GoodsAllBrandBean> list = JsonUtil.getInstance().listFromJson(listJson, GoodsAllBrandBean.class);
                            getDataSuccess(isFirst, list, response.getTotal());
                            return;
                        }
                    }

                    // A missing result or list counts as an empty page: it clears the list on
                    // refresh and ends load-more otherwise.
                    getDataSuccess(isFirst, null, response.getTotal());
                }

                @Override
                public void onFinish(int code) {
                    // Runs on every failure, a network error included, which never reaches onResult.
                    if (!isFirst) {
                        // Puts the load-more footer into its failed state; a failed refresh needs
                        // no footer change.
                        mAdapter.loadMoreFail();
                    }
                }

                @Override
                public void onResult(JsonResponse response) {
                    super.onResult(response);
                    BrandCollectionFragment.this.dismissRequestLoading();
                    if (BrandCollectionFragment.this.getActivity() == null || BrandCollectionFragment.this.getActivity().isDestroyed()) return;
                    // Shows the server's message and releases the refresh header and lock, as
                    // getDataSuccess would on success.
                    BrandCollectionFragment.this.showToast(response.getMessage());
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.finishRefresh();
                }
            });

        }
    }

    private void getDataSuccess(boolean isFirst, List<GoodsAllBrandBean> list, int total) {
        // From the first reply on, an empty adapter shows the no-favourites view.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // Example: a refresh with 10 brands replaces the list and passes isFirst true, the total
        // and 10 to checkLoadMore. A load-more with 3 brands appends them, while a load-more with
        // none calls loadMoreEnd so the footer shows no more data.
        if (!CollectionUtils.isEmpty(list)) {
            if (isFirst) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            checkLoadMore(isFirst, mAdapter, total, mPageSize);
        } else if (isFirst) {
            // Clearing with null on refresh lets the empty view appear, now that isUseEmpty is on.
            mAdapter.setNewData(null);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    private class BrandCollectionAdapter extends BaseQuickAdapter<GoodsAllBrandBean, BaseViewHolder> {
        public BrandCollectionAdapter(@Nullable List<GoodsAllBrandBean> data) {
            super(R.layout.item_like_brand, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GoodsAllBrandBean item) {
            ImageView logoImgRound = baseViewHolder.getView(R.id.item_like_bran_logo_riv);
            // Shows a loading placeholder until the brand logo is loaded.
            ImageLoader.getInstance().displayLogo(item.getBrandLogo(), R.drawable.list_loading_goods2, logoImgRound);

            StringUtils2.setText((TextView) baseViewHolder.getView(R.id.item_like_bran_title_tv), item.getBrandName());

            TextView tvSubTitle = baseViewHolder.getView(R.id.item_like_bran_subtitle_tv);
            // The count appears only when non-empty, as "共" + count + "件商品", with the count in the
            // main colour.
            if (!StringUtils2.isEmpty(item.getTotalItemNum())) {
                // 商品数量
                tvSubTitle.setText(new SpanUtils().append((CharSequence) "共").append((CharSequence) item.getTotalItemNum())
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color)).append((CharSequence) "件商品")
                        .create());
            }

        }
    }
}
