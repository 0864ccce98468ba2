/*
 * Shows a store's service zone: a collapsing header with an ad banner and a horizontal row of
 * recommended cards, a category tab bar, and a pull-to-refresh, paged list of services. Setup
 * first requests the category list and then triggers a refresh. When categories arrive, an "all"
 * tab is put at index 0 and the list for the selected tab is requested. The presenter answers
 * through the contract callbacks: each refresh response rebuilds the banner, the cards and the
 * list, while each load-more response appends to the list. The selected tab index and the category
 * bean are shared by every load request, and an EnabledFlag event closes the page.
 */
package app.zalletix.a15998.view.storeService;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.customizedView.OnceCardBean;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.model.javabean.storeService.AdvertisementBean;
import app.zalletix.a15998.model.javabean.storeService.RecommCardBean;
import app.zalletix.a15998.model.javabean.storeService.StoreServiceBean;
import app.zalletix.a15998.model.javabean.storeService.StoreServiceListBean;
import app.zalletix.a15998.view.BannerAdapter;
import app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder.MyCardAdapter;
import app.zalletix.a15998.view.shopcart.param.EnabledFlag;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreServiceActivity extends LdyBaseMvpActivity<StoreServiceContract.View, StoreServicePresenter> implements StoreServiceContract.View {

    @Bind(R.id.bvp_banner_store_service)
    BannerViewPager bvpBannerStoreService;
    @Bind(R.id.indicator_store_service)
    CirclePageIndicator indicatorStoreService;
    @Bind(R.id.rl_banner_store_service)
    RelativeLayout rlBannerStoreService;
    @Bind(R.id.mycard_small_pic_with_slip_title_tv)
    TextView mycardSmallPicWithSlipTitleTv;
    @Bind(R.id.rcy_card)
    RecyclerView rcyCard;
    @Bind(R.id.ll_card)
    LinearLayout llCard;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_layout_store_service)
    CollapsingToolbarLayout toolbarLayoutStoreService;
    @Bind(R.id.tl_store_service)
    TabLayout tlStoreService;
    @Bind(R.id.appBar_store_service)
    AppBarLayout appBarStoreService;
    @Bind(R.id.rcv_store_service)
    RecyclerView rcvStoreService;
    @Bind(R.id.srl_store_service)
    SmartRefreshLayout srlStoreService;
    @Bind(R.id.cl_store_service)
    CoordinatorLayout clStoreService;
    @Bind(R.id.fl_store_service_empty)
    FrameLayout flStoreServiceEmpty;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    private BannerAdapter bannerAdapter;
    private MyCardAdapter cardAdapter;
    /**
     * Index into the category bean's first-level list used for every list request. Index 0 is the
     * prepended "all" entry, which also picks the store-wide empty-view message.
     */
    private int position;//当前tabLayout所选位置
    /**
     * Stays null until the category callback delivers a bean, so the refresh listener checks it
     * before building a request.
     */
    private GoodsClassBean mGoodsClassBean;
    private StoreServiceAdapter mAdapter;
    private View emptyView;
    private List<String> categoryIdList = new ArrayList<>();

    @Override
    protected void onCreateMvp() {
        // Binding must come first, because setImmersion and initView read the bound toolbar, pager
        // and list fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setImmersion();
        initView();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_service;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBarImmersion(toolbar, true);
    }

    @NonNull
    @Override
    public StoreServicePresenter createPresenter() {
        return new StoreServicePresenter(this);
    }

    /**
     * The order matters: initRcyView ends by starting the network loads, so the header views and
     * adapters it may update are set up before it runs.
     */
    public void initView() {
        initTitle();
        initHeadView();
        initRcyView();
        initTab();
    }


    private void initTitle() {
        toolbarTitle.setText("服务专区");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initHeadView() {
        // The banner height is 173dp converted to pixels for the current screen density.
        bannerAdapter = new BannerAdapter(this, DensityUtils.dip2px(this, 173), bvpBannerStoreService);
        bvpBannerStoreService.setAdapter(bannerAdapter);
        indicatorStoreService.setViewPager(bvpBannerStoreService);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcyCard.setLayoutManager(mLayoutManager);
        cardAdapter = new MyCardAdapter(R.layout.item_mycard_small_pic_with_slip);
        rcyCard.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Inside this listener, position is the clicked card's adapter index, which hides
                // the activity's tab-index field of the same name.
                OnceCardBean.ModularDataListBean item = cardAdapter.getData().get(position);
                PageRouter.openCardDetail(StoreServiceActivity.this, item.getCardId());
            }
        });
    }

    private void initTab() {
        tlStoreService.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the new tab so later refreshes and load-more requests stay on that
                // category. The true argument asks for a fresh first page.
                position = tab.getPosition();
                getPresenter().loadServiceZoneList(true,mGoodsClassBean.getFirstLevelList().get(position).getFirstLevelId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRcyView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvStoreService.setLayoutManager(manager);
        mAdapter = new StoreServiceAdapter(this);
        rcvStoreService.setAdapter(mAdapter);
        // Keeps the list still while the refresh header is pulled, and blocks touches on the
        // content while a refresh is running.
        srlStoreService.setEnableHeaderTranslationContent(false);
        srlStoreService.setDisableContentWhenRefresh(true);
        srlStoreService.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // If the auto refresh fires before the categories have arrived, this guard skips
                // the request. The category callback then issues the first load itself.
                if (mGoodsClassBean != null && !CollectionUtils.isEmpty(mGoodsClassBean.getFirstLevelList())) {
                    getPresenter().loadServiceZoneList(true,mGoodsClassBean.getFirstLevelList().get(position).getFirstLevelId());
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The false argument asks for the next page of the currently selected category.
                // The response is appended, not replaced.
                getPresenter().loadServiceZoneList(false,mGoodsClassBean.getFirstLevelList().get(position).getFirstLevelId());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is the clicked row's index in the service adapter, not the
                // selected tab.
                StoreServiceBean item = mAdapter.getData().get(position);
                PageRouter.openStoreServiceDetail(StoreServiceActivity.this, item.getServiceId());
            }
        });
        // Both loads start here: categories from the presenter, and a refresh through the layout,
        // which ends up in the listener above.
        getPresenter().loadServiceCategories();
        srlStoreService.autoRefresh();
    }

    /**
     * 设置分类
     * @param bean
     */
    @Override
    public void getServiceCategoryList(GoodsClassBean bean) {
        if(bean != null){
            // Inserts an "all" entry with an empty id at index 0, so tab positions line up
            // one-to-one with the list indexes used by the load calls.
            GoodsClassBean.FirstLevelList firstLevelList = new GoodsClassBean.FirstLevelList();
            firstLevelList.setFirstLevelName("全部");
            firstLevelList.setFirstLevelId("");
            bean.getFirstLevelList().add(0, firstLevelList);//补上第一个全部分类
            mGoodsClassBean = bean;
            // Clears tabs from any earlier response before rebuilding, so a repeated category
            // response does not add its tabs twice.
            tlStoreService.removeAllTabs();
            for (GoodsClassBean.FirstLevelList model : bean.getFirstLevelList()) {
                tlStoreService.addTab(tlStoreService.newTab().setText(model.getFirstLevelName()));
                 categoryIdList.add(model.getFirstLevelId());
            }
            // Loads the first page for whichever tab is currently selected, which is 0 on the
            // first response.
            getPresenter().loadServiceZoneList(true,mGoodsClassBean.getFirstLevelList().get(position).getFirstLevelId());
        }
        // Because a non-null bean always receives the extra "all" entry, its list is never empty
        // here. The tab bar is therefore hidden only when bean is null.
        tlStoreService.setVisibility(bean == null || CollectionUtils.isEmpty(bean.getFirstLevelList()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置数据
     * @param isRefresh
     * @param bean
     */
    @Override
    public void getServiceZoneList(boolean isRefresh, StoreServiceListBean bean) {
        // The refresh indicator is stopped on every response, even one that carries no bean. A
        // null bean leaves the screen unchanged.
        srlStoreService.finishRefresh();
        if (bean != null) {
            clStoreService.setVisibility(View.VISIBLE);
            flStoreServiceEmpty.setVisibility(View.GONE);
            // A missing or empty title falls back to the default screen title.
            toolbarTitle.setText(StringUtils2.isEmpty(bean.getTitle()) ? "服务专区" : bean.getTitle());
            // The banner and the recommended cards belong to the first page only, so they are
            // rebuilt on refresh responses and left alone when loading more.
            if (isRefresh) {
                List<AdvertisementBean> advertises = bean.getPicUrlList();
                if (!CollectionUtils.isEmpty(advertises)) {
                    List<BaseModel> baseModel = new ArrayList<>();
                    rlBannerStoreService.setVisibility(View.VISIBLE);
                    for (AdvertisementBean item : advertises) {
                        BaseModel model = new BaseModel();
                        // Each advertisement is copied into the banner adapter's model, and its
                        // type string is parsed to an int.
                        model.setType(NumberUtils.parseInt(item.getAdvertisementType()));
                        model.setPicUrl(item.getPicUrl());
                        model.setLinkId(item.getLinkId());
                        model.setLinkValue(item.getLinkValue());
                        baseModel.add(model);
                    }
                    // The dot indicator appears only when there are at least two banners. With one
                    // ad it stays hidden.
                    indicatorStoreService.setVisibility(bean.getPicUrlList().size() > 1 ? View.VISIBLE : View.GONE);
                    bannerAdapter.setBanners(baseModel);
                } else {
                    rlBannerStoreService.setVisibility(View.GONE);
                }
                if (!CollectionUtils.isEmpty(bean.getRecommCardList())) {
                    llCard.setVisibility(View.VISIBLE);
                    setCardData(bean);
                } else {
                    llCard.setVisibility(View.GONE);
                }
                mAdapter.setNewData(bean.getServiceList());
            } else {
                mAdapter.addData(bean.getServiceList());
            }
            // Passes the server's total (a string parsed to an int) and a page size of 10, so the
            // base class can decide whether more pages remain.
            checkLoadMore(isRefresh, mAdapter, NumberUtils.parseInt(bean.getTotal()), 10);
            // The empty view is set only after the list data has been updated, so it appears when
            // a refresh or an append leaves the adapter with no rows.
            if(CollectionUtils.isEmpty(mAdapter.getData())){
                showEmptyView();
            }
        }
    }

    private void showEmptyView(){
        mAdapter.isUseEmpty(true);
        // The empty view is inflated once and reused. Only its image and message are reset on each
        // call, and the message depends on whether the "all" tab is selected.
        if(emptyView == null){
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_dynamic,null);
        }
        ((ImageView)emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.ic_wodfuwu);
        ((TextView)emptyView.findViewById(R.id.empty_view_tv)).setText(position==0 ? "该门店下暂无服务" : "该分类下暂无服务");
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onError() {
        srlStoreService.finishRefresh();
        // Swaps the whole coordinator content for the error frame. A later non-null list response
        // swaps them back.
        flStoreServiceEmpty.setVisibility(View.VISIBLE);
        clStoreService.setVisibility(View.GONE);
    }

    private void setCardData(StoreServiceListBean bean){
        List<OnceCardBean.ModularDataListBean> modularDataList = new ArrayList<>();
        for(RecommCardBean item : bean.getRecommCardList()){
            // indexOf finds the position of each card within the server list. It is compared
            // against the eight-card limit noted below.
            int index = bean.getRecommCardList().indexOf(item) ;
            if (index > 7) {//只显示前8张
                break;
            }
            OnceCardBean.ModularDataListBean dataListBean = new OnceCardBean.ModularDataListBean();
            dataListBean.setPicUrl(item.getPicUrl());
            dataListBean.setMemberPrice(item.getMemberPrice());
            dataListBean.setCardId(item.getCardId());
            dataListBean.setStatus(item.getItemStatus());
            dataListBean.setTitle(item.getTitle());
            dataListBean.setPrice(item.getPrice());
            modularDataList.add(dataListBean);
        }
        //设置底部查看全部
        OnceCardBean onceCardBean = new OnceCardBean();
        // For example, with 11 recommended cards, eight are kept, isShowMore becomes "1" and
        // itemTotal becomes "8". With 5 cards, all five are kept and isShowMore becomes "0".
        onceCardBean.setIsShowMore(bean.getRecommCardList().size() > 8 ? "1" : "0");//服务器返回数据大于8才显示查看全部
        onceCardBean.setItemTotal(""+modularDataList.size());
        cardAdapter.setOnceCardBean(onceCardBean);
        if(onceCardBean.getIsShowMore() == 1) {
            // Any earlier footer is removed before the "view all" footer is added, so repeated
            // refreshes leave only one footer.
            cardAdapter.removeAllFooterView();
            addShowMoreView();
        }
        cardAdapter.setShowMore(onceCardBean.getIsShowMore() ==1);

        cardAdapter.setNewData(modularDataList);
    }

    /**
     * 添加更多view
     */
    private void addShowMoreView(){
        // Inflates the footer against rcyCard without attaching it, so the layout params come from
        // the card list. The adapter adds it to the list itself.
        View moreView = LayoutInflater.from(this).inflate(R.layout.mycard_promotion_more, rcyCard, false);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openServiceCardArea(StoreServiceActivity.this);
            }
        });
        // The footer goes into the adapter's first footer slot, and tapping it opens the full
        // service-card area.
        cardAdapter.addFooterView(moreView,0,0);
    }

    /**
     * 收到该事件时关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnabledFlag flag) {
        // Any EnabledFlag event closes this page, whatever the flag carries. It is delivered on
        // the main thread.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound and the EventBus subscription is removed here. The last call asks the
        // API to cancel requests tied to this activity, so that late responses do not reach the
        // cleared view fields.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        EasySupportApi.getInstance().cancelRequest(this);
    }
}
