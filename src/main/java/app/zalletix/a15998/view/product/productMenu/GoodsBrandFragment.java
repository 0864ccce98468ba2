/*
 * Shows brand classes as a paged, four-column grid with a fixed header that opens the all-brands
 * screen. initView builds the adapter over displayList and wires load-more, pull-to-refresh and
 * item clicks; both listeners set indexPage and call initData, which requests that page. pauseData
 * flattens each brand class into a full-width header row, its brand cells and an optional more
 * tile on an io thread, then replaces or extends displayList on the main thread. indexPage, total
 * and totalSize are shared by the listeners and the parser and decide when loading more stops.
 */
package app.zalletix.a15998.view.product.productMenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.GoodsBrandEntity;
import app.zalletix.a15998.model.javabean.productList.GoodsBrandResponse;
import app.zalletix.utils.EmptyViewHelper;
import app.zalletix.a15998.view.customizedView.common.CustomLoadMoreView;
import app.zalletix.a15998.view.product.productArea.brand.BrandPrefectureRcyActivity;
import app.zalletix.a15998.view.product.productArea.brand.GoodsBrandAllActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.BaseFragment;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.androidframe.customView.loading.WelreVioSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.functions.Action1;

/**
 * 展示品牌列表
 */

public class GoodsBrandFragment extends BaseFragment {
    @Bind(R.id.base_recycle_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    WelreVioSwipeRefreshLayout refreshLayout;
    private GoodsBrandAdapter mAdapter;
    /**
     * 1-based page index of the next request; refresh sets it to 1 and load-more increments it.
     */
    private int indexPage = 1;
    /**
     * Page size sent with each request.
     */
    private int pageSize = 6;
    /**
     * Total count reported by the latest response.
     */
    private int total;
    /**
     * Number of brand classes received so far, compared with total to decide whether more pages
     * exist.
     */
    private int totalSize;
    /**
     * Written on the io thread while parsing and read on the main thread when the list is shown.
     */
    private boolean isShowBrandName;
    /**
     * The adapter is built over this same list, so changes here followed by notifyDataSetChanged
     * update the grid.
     */
    private List<GoodsBrandEntity> displayList = new ArrayList<>();/**当前展示的数据*/
    private View headerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, container, R.layout.activity_base_recycleview, false, false);
    }

    @Override
    public void initView() {
        // 绑定ButterKnife
        ButterKnife.bind(this, view);
        initHeaderView();
        mAdapter = new GoodsBrandAdapter(displayList);
        mAdapter.openLoadAnimation();
        recyclerView.setHasFixedSize(true);
        // Four spans per row; the span lookup below makes headers fill a row.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        mAdapter.addHeaderView(headerView);
        mAdapter.setLoadMoreView(customLoadMoreView);
        EmptyViewHelper empty = new EmptyViewHelper(getContext()).setImageRes(R.drawable.empty_image_product_list).setTitle(this.getContext().getResources().getString(R.string.no_related_goods_tips));
        mAdapter.setEmptyView(empty.getView());
        // The empty view stays off until a request fails.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example with total 10 and pageSize 6: the first page brings 6 classes, so
                // totalSize 6 < 10 and page 2 is requested; it brings 4, totalSize becomes 10 and
                // loading more ends.
                if (totalSize >= total) {
                    mAdapter.loadMoreEnd();
                } else {
                    indexPage++;
                    initData();
                }
            }
        }, recyclerView);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Class headers take all 4 spans and brand cells 1; any other view type, such as
                // the added header view or the load-more row, also takes the full row.
                switch (mAdapter.getItemViewType(position)) {
                    case GoodsBrandAdapter.TYPE_HEADER:
                        return 4;
                    case GoodsBrandAdapter.TYPE_DATA:
                        return 1;
                }
                return 4;
            }
        });
        refreshLayout.setmRefreshListener(new WelreVioSwipeRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes handleBrands clear displayList instead of appending.
                indexPage = 1;
                initData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBrandEntity goodsBrandEntity = (GoodsBrandEntity) adapter.getItem(position);
                // Only items of type 1 react to clicks; class headers, type 0, are ignored.
                if (goodsBrandEntity.getItemType() == 1) {
                    if (goodsBrandEntity.isMore()) {
                        //更多页面
                        Intent intent = new Intent(GoodsBrandFragment.this.getActivity(), GoodsBrandAllActivity.class);
                        // The more tile opens the full list for its brand class, passing the class
                        // id and name.
                        intent.putExtra("BrandClassId", goodsBrandEntity.getBrandClassId());
                        intent.putExtra("BrandName", goodsBrandEntity.getBrandClassName());
                        startActivity(intent, false);
                    } else {
                        // A regular brand opens its brand page with the brand id and the current
                        // user's store id, both converted to int.
                        Intent intent = new Intent(GoodsBrandFragment.this.getActivity(), BrandPrefectureRcyActivity.class);
                        intent.putExtra("isBrand", "brand");
                        intent.putExtra("CURRENT_BRAND_ID", NumberUtils.toInt(goodsBrandEntity.getBrandId()));
                        intent.putExtra("CURRENT_BRAND_STOREID", NumberUtils.toInt(AppSession.currentUser.getStoreId()));
                        startActivity(intent, false);
                    }
                }
            }
        });
    }

    /***
     * 初始化头部布局
     */
    private void initHeaderView() {
        // Inflated without a parent because the adapter attaches it as its header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_goods_category, null);
        headerView.findViewById(R.id.fragment_goods_new_all_brand_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the all-brands screen with no extras.
                startActivity(new Intent(getActivity(), GoodsBrandAllActivity.class), false);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        ApiRequestCallback callback = new ApiRequestCallback(this) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                GoodsBrandResponse goodsBrandResponse = JsonUtil.getInstance().fromJson(response.getResult(), GoodsBrandResponse.class);
                // pauseData only schedules the parsing, so the refresh and loading indicators stop
                // before the list changes.
                pauseData(goodsBrandResponse);
                refreshLayout.finishRefresh(true);
                stopLoading();
            }

            @Override
            public void onFinish(int type) {
                // On failure the refresh ends unsuccessfully, the empty view is enabled and the
                // adapter's data is emptied.
                refreshLayout.finishRefresh(false);
                mAdapter.isUseEmpty(true);
                mAdapter.setNewData(null);
            }
        };
        //获取列表数据接口
        EasySupportApi.getInstance().getBrandClassList(AppSession.getCustomerId() + "", indexPage + "", pageSize + "", callback);
    }

    /**
     * Pull-to-refresh is handled by the listener set in initView, not here.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class tears down the view.
        ButterKnife.unbind(this);
    }

    //解析数据
    private void pauseData(final GoodsBrandResponse goodsBrandResponse) {
        // A null response changes nothing, so the load-more state is not updated.
        if (goodsBrandResponse != null) {
            total = goodsBrandResponse.getTotal();
            final List<GoodsBrandEntity> showList = new ArrayList<>();
            //求得数据
            Observable.create(new Observable.OnSubscribe<List<GoodsBrandEntity>>() {
                @Override
                public void call(Subscriber<? super List<GoodsBrandEntity>> subscriber) {
                    isShowBrandName = goodsBrandResponse.getIsShowBrandName();
                    //总记录数
                    if (indexPage == 1) {
                        totalSize = goodsBrandResponse.getBrandClassList().size();
                    } else {
                        totalSize += goodsBrandResponse.getBrandClassList().size();
                    }
                    List<GoodsBrandResponse.GoodsBrandTagBean> brandClassList = goodsBrandResponse.getBrandClassList();//品牌标签集合
                    for (GoodsBrandResponse.GoodsBrandTagBean goodsBrandTagBean : brandClassList) {
                        String brandClassName = goodsBrandTagBean.getBrandClassName();
                        String brandClassId = goodsBrandTagBean.getBrandClassId();
                        boolean isShowMore = goodsBrandTagBean.getIsShowMore();
                        // A class without brands adds no rows but still counts toward totalSize.
                        if (goodsBrandTagBean.getBrandList().size() > 0) {
                            GoodsBrandEntity goodsBrandHeaderEntity = new GoodsBrandEntity();
                            goodsBrandHeaderEntity.setItemType(0);
                            goodsBrandHeaderEntity.setBrandClassName(brandClassName);
                            showList.add(goodsBrandHeaderEntity);
                            for (GoodsBrandEntity goodsBrandEntity : goodsBrandTagBean.getBrandList()) {
                                showList.add(goodsBrandEntity);
                            }
                            // With isShowMore, the last brand cell is replaced by a more tile for
                            // the class; for example, a class with 4 brands shows its header, 3
                            // brands and the tile, which is 4 cells in one row.
                            if (isShowMore) {
                                //如果需要展示更多按钮的话
                                //移除
                                showList.remove(showList.size() - 1);

                                GoodsBrandEntity moreEntity = new GoodsBrandEntity();
                                moreEntity.setMore(true);
                                moreEntity.setBrandClassName(brandClassName);
                                moreEntity.setBrandClassId(brandClassId);
                                showList.add(moreEntity);
                            }
                        }
                    }
                    // The whole flattened page is emitted once.
                    subscriber.onNext(showList);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            handleBrands((List<GoodsBrandEntity>) o);
                        }

                        public void handleBrands(List<GoodsBrandEntity> entityList) {
                            // The adapter's brand name flag is set before the redraw so every cell
                            // uses this response's value.
                            mAdapter.setShowBrandName(isShowBrandName);
                            if (entityList != null) {
                                if (indexPage == 1) {
                                    displayList.clear();
                                }
                                displayList.addAll(entityList);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Ends load-more once all reported classes have arrived; otherwise
                            // marks this page done so another can be requested.
                            if (totalSize >= total) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }

                        }
                    });
        }

    }
}
