/*
 * Shows a pageable list of group-buy activities under a banner header, with pull-to-refresh,
 * load-more and a share button. onCreateMvp reads the activity type from the intent, titles the
 * toolbar and builds the list; the list's final autoRefresh fires the refresh listener, which
 * sends onDataPrepare(true) to the presenter. The presenter answers through
 * getAllGroupActivityListSuccess or getAllGroupActivityListFail, which stop the refresh spinner,
 * replace or append rows according to the echoed isRefresh flag, and let the empty placeholder
 * show. Pull-to-refresh is switched off while a load-more runs and switched back on by either
 * callback, so the two requests don't overlap.
 */
package app.zalletix.a15998.view.groupOn;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnGoodBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnListBean;
import app.zalletix.a15998.model.javabean.storeService.AdvertisementBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.BannerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;

public class GroupOnActivity extends LdyBaseMvpActivity<GroupOnContract.View, GroupOnListPresenter> implements GroupOnContract.View {

    /**
     * The two type codes are compared with the intent extra to pick the toolbar title and the
     * groupType in the share link, where the normal code maps to 1 and anything else maps to 2.
     */
    public static final String GROUP_TYPE_NORMAL = "11";
    public static final String GROUP_TYPE_NEWPERSON = "40";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    GroupOnAdapter mAdapter;
    private BannerViewPager bannerViewPager;
    private CirclePageIndicator indicator;
    private BannerAdapter bannerAdapter;
    private List<BaseModel> bannerList;
    private View headView;
    private View emptyView;


    /**
     * Starts as the normal type, but onCreateMvp overwrites it with the intent extra. Without that
     * extra it becomes null, no title branch matches, and the share link uses groupType 2.
     */
    String advertisementType = GROUP_TYPE_NORMAL;

    /**
     * Stays true until the first non-null response has been handled, so the banner header is built
     * or removed only once per screen.
     */
    private boolean isFirstIn = true;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The start and end calls share one page label so the analytics service can pair them and
        // time the visit; the two strings must stay identical.
        StatService.onPageStart(this, "多人拼团");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "多人拼团");
    }

    @NonNull
    @Override
    public GroupOnListPresenter createPresenter() {
        return new GroupOnListPresenter(this);
    }

    /**
     * isRefresh goes to the presenter and comes back in the callback, where it decides between
     * replacing and appending rows; the current advertisementType is sent with every page request.
     */
    protected void onDataPrepare(boolean isRefresh) {
        getPresenter().loadGroupOnList(isRefresh, advertisementType, "");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_groupon;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        if (getIntent() != null) {
            advertisementType = getIntent().getStringExtra("advertisementType");
        }
        initTitle();
        initRecycleView();
    }

    private void initTitle(){
        if(GROUP_TYPE_NEWPERSON.equals(advertisementType)){
            setU1cityBaseToolBar(mToolbar, "新人团");
        }else if (GROUP_TYPE_NORMAL.equals(advertisementType)){
            setU1cityBaseToolBar(mToolbar, "多人拼团");
        }
        // The share icon is shown before any data arrives; the callbacks hide it when a refresh
        // returns a null body or when a failure clears the list.
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
    }

    private void initRecycleView() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onDataPrepare(true);
            }
        });
        // The header slides over the content instead of pushing it down, and the list ignores
        // touches while a refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupOnAdapter();


        //headView
        bannerList = new ArrayList<>();
        // Inflated with a null parent, so layout_ attributes on the header's root are not applied;
        // the view only gets a parent when it is added to the adapter.
        headView = LayoutInflater.from(this).inflate(R.layout.head_bargain_list,null);
        bannerViewPager = (BannerViewPager) ButterKnife.findById(headView, R.id.bvp_banner_bargain);
        bannerViewPager.setScrollDuration(this,1500);
        indicator = (CirclePageIndicator) ButterKnife.findById(headView, R.id.indicator_bargain);
        // 173 dp is converted to pixels for the banner adapter using this screen's density.
        bannerAdapter = new BannerAdapter(this, DensityUtils.dip2px(this,173));
        bannerViewPager.setAdapter(bannerAdapter);
        indicator.setViewPager(bannerViewPager);
        mAdapter.addHeaderView(headView);
        mAdapter.openLoadAnimation();


        //emptyView
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_base_empty_view, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.empty_image_product_list);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无相关商品,先去别的地方逛逛吧~");
        emptyView.setPadding(0, 0, 0, DensityUtil.dp2px(173));
        emptyView.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter.setEmptyView(emptyView);
        // The placeholder stays off until the first response, so it doesn't flash during the
        // initial load; the callbacks turn it on.
        mAdapter.isUseEmpty(false);

        // With a header present, this keeps the banner visible above the placeholder when the list
        // is empty.
        mAdapter.setHeaderAndEmpty(true);

        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is disabled while the next page loads, and it is re-enabled at the top
                // of both callbacks.
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);

        // Must follow setOnRefreshListener, because the auto-refresh fires that listener, which
        // issues the first page request.
        mRefreshLayout.autoRefresh();

        //具体商品的点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The library reports the position relative to the data list, so the banner header
                // doesn't shift it.
                GroupOnBean mGroupOnBean=mAdapter.getData().get(position);
                if(mGroupOnBean!=null&&mGroupOnBean.getItemList()!=null&&!mGroupOnBean.getItemList().isEmpty()){
                    // Opens the first product of the activity.
                    PageRouter.openProductDetail(GroupOnActivity.this, mGroupOnBean.getItemList().get(0).getLocalItemId());
                }else{
                    showToast("暂无拼团详情");
                }
            }
        });
    }

    @Override
    public void getAllGroupActivityListSuccess(boolean isRefresh, GroupOnListBean bean) {
        // A response ends any refresh or load-more in progress, so pull-to-refresh comes back and
        // the placeholder may now show.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);

        if (isFirstIn && bean != null) {
            //头部图片
            bannerList.clear();
            // A null response leaves the banner for a later first non-null response.
            if (!CollectionUtils.isEmpty(bean.getPicUrlList())) {
                // Each advertisement becomes a BaseModel for the banner adapter, with its type
                // string parsed to an int.
                for (AdvertisementBean advertisementBean : bean.getPicUrlList()) {
                    BaseModel model = new BaseModel();
                    model.setType(NumberUtils.toInt(advertisementBean.getAdvertisementType()));
                    model.setPicUrl(advertisementBean.getPicUrl());
                    model.setLinkId(advertisementBean.getLinkId());
                    model.setLinkValue(advertisementBean.getLinkValue());
                    bannerList.add(model);
                }
                // The dot indicator appears only for two or more banners; with one picture it is
                // hidden.
                indicator.setVisibility(bannerList.size() > 1 ? View.VISIBLE : View.GONE);
                bannerAdapter.setBanners(bannerList);
            }else{
                // With no pictures the header is removed, and since isFirstIn is cleared below, it
                // is never re-added on later refreshes.
                mAdapter.removeHeaderView(headView);
            }
        }

        //列表内容
        if (bean != null && mAdapter != null) {
            if(CollectionUtils.isNotEmpty(bean.getGroupActivityList())){
                // A page with rows shows the share icon again, undoing an earlier hide.
                toolbarRightIv.setVisibility(View.VISIBLE);
                if(isRefresh){
                    mAdapter.setNewData(bean.getGroupActivityList());
                }else{
                    mAdapter.addData(bean.getGroupActivityList());
                }
                // The parsed server total and the presenter's page size are handed to the base
                // class's checkLoadMore together with the refresh flag.
                checkLoadMore(isRefresh,mAdapter,NumberUtils.toInt(bean.getTotal()),getPresenter().getPageSize());
            }else{
                // An empty page ends paging; on a refresh the old rows are cleared.
                if(isRefresh){
                    mAdapter.setNewData(new ArrayList<GroupOnBean>());
                }
                mAdapter.loadMoreEnd();
            }
            isFirstIn=false;
        }else if (isRefresh && mAdapter != null){
            toolbarRightIv.setVisibility(View.GONE);
            mAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * Refresh failures, and error code "001" on any request, clear the list, hide the share icon
     * and show the placeholder. Other load-more failures keep the rows and switch the footer to
     * its failed state.
     */
    @Override
    public void getAllGroupActivityListFail(boolean isRefresh, String errorCode) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (isRefresh || "001".equals(errorCode)) {
            if (mAdapter != null) {
                toolbarRightIv.setVisibility(View.GONE);
                // The replaced placeholder text is never reset, so it also shows for any later
                // empty list on this screen.
                if ("001".equals(errorCode)) {
                    ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("您所在的门店暂时不参与该活动！");
                }
                mAdapter.setNewData(new ArrayList<GroupOnBean>());
                mAdapter.isUseEmpty(true);
            }
        } else if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Builds and shares an invitation link for the current store. AppSession.currentUser must be
     * set, since its fields are read directly. For example, when advertisementType is "40" the
     * link carries groupType=2, and UrlParams adds its common parameters before the link becomes
     * the share target.
     */
    @OnClick({R.id.toolbar_right_iv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_iv:
                String title=AppSession.currentUser.getBusinessName()+"拼团活动火热开启！";
                String url=String.format("%s/easyPromotionGroup?app=1&storeId=%s&tmallShopId=%s&groupType=%s",
                        AppSession.getH5BaseUrl(), AppSession.currentUser.getStoreId(), AppSession.currentUser.getBusinessId(),
                        GROUP_TYPE_NORMAL.equals(advertisementType) ? "1" : "2");
                String imgUrl= AppSession.currentUser.getBusinessLogo();
                ShareContent shareContent = new ShareContent();
                shareContent.setTitle(title);
                shareContent.setImageDesc(imgUrl);
                shareContent.setContent("快来加入拼团行动，更多拼团特惠商品邀您与好友共享~");

                String targetUrl = UrlParams.appendCommonParams(url);
                shareContent.setTargetUrl(targetUrl);

                // The text engine is given a fixed prompt string and attached to the content;
                // ShareConfig then chooses the platforms from the finished content.
                ShareTextEngine engine=new ShareTextEngine();
                engine.setText("扫码查看更多商品信息");
                shareContent.setEngine(engine);
                ShareHelper.share(this, shareContent, ShareConfig.getSharePlatforms(shareContent), null, null);
                break;
        }
    }

}
