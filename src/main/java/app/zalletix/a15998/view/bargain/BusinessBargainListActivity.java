/*
 * Screen that lists bargain activities from the presenter, with a banner header, pull-to-refresh,
 * paging and a share action. onCreateMvp reads the activity type and excluded bargain ID from the
 * intent, then sets up the toolbar and list. Setup ends by starting a refresh, so the first load
 * comes through the refresh listener. The presenter reports back through getBargainList or
 * getBargainListFail, which update the header, empty view, title and share button. A bargain
 * button tap first remembers the item, then asks the presenter to check it. The presenter's answer
 * then either opens the product detail for the remembered item or offers to continue an existing
 * bargain.
 */
package app.zalletix.a15998.view.bargain;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.javabean.bargain.BargainListBean;
import app.zalletix.a15998.model.javabean.storeService.AdvertisementBean;
import app.zalletix.a15998.view.BannerAdapter;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.core.AppSession;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.sylarix.module.common.JsonResponse;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.SharePlatformConfig;
import welrevio.umengcenter.share.SharePlatforms;
import welrevio.umengcenter.share.engine.ShareParams;

import rx.functions.Action1;

/**
 * 易代言砍价列表
 */

public class BusinessBargainListActivity extends LdyBaseMvpActivity<BusinessBargainListContract.View, BusinessBargainListPresenter> implements BusinessBargainListContract.View {

    /**
     * Read from the intent. Its integer value 41 picks the free-order title and bargainType "1" in
     * the share link; any other value gives the bargain wording and "2".
     */
    private String advertisementType = "";  // 砍价类型
    private String excludeBargainId = "";  //不参数的
    @Bind(R.id.bargain_recy)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_right_layout)
    LinearLayout toolbarRightLayout;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Adapter for bargain rows. It is created in initRecyclerView, so the list callbacks assume
     * initRecyclerView has already run.
     */
    private BusinessBargainListAdapter mAdapter;
    private View headView;
    private RelativeLayout headBargain;
    private BannerViewPager bannerViewPager;
    private CirclePageIndicator indicator;
    private BannerAdapter bannerAdapter;
    /**
     * Replaced by the bean's picture list on the first successful load, then converted into
     * bannerList for the banner adapter.
     */
    private List<AdvertisementBean> picList;
    private List<BaseModel> bannerList;
    private View emptyView;
    private ImageView emptyIv;
    private TextView emptyTv;
    /**
     * True until the first non-null bean arrives. The banner header is built only while this is
     * true, so later refreshes and pages leave the banner unchanged.
     */
    private boolean isFirstIn = true;
    /**
     * Last successful response. share reads it, and stays a no-op while it is null.
     */
    private BargainListBean mBean;
    /**
     * Set by a bargain-button tap and read in getNoBargain. The presenter's answer can then open
     * the detail for the same row even though only the bargain ID was sent.
     */
    private String localItemId;
    private String bargainId;

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // getStringExtra returns null for an absent extra, so a missing extra replaces the
        // empty-string default with null.
        if (getIntent() != null) {
            advertisementType = this.getIntent().getStringExtra("advertisementType");
            excludeBargainId = this.getIntent().getStringExtra("excludeBargainId");
        }
        initTitle();
        initRecyclerView();
        bindEvent();
    }

    private void initTitle() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The share icon stays hidden until a non-null bean arrives in getBargainList. A warning
        // failure hides it again.
        toolbarRightIv.setVisibility(View.GONE);
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        // This title is provisional. A successful load replaces it with the bean's title.
        if (NumberUtils.toInt(advertisementType) == 41) {
            toolbarTitle.setText("助力免单");
        } else {
            toolbarTitle.setText("砍价活动");
        }
    }

    private void initRecyclerView() {
        // While refreshing, the content is not shifted by the header and does not take input, so
        // rows cannot be tapped mid-refresh.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBargainList(true);
            }
        });
        picList = new ArrayList<>();
        bannerList = new ArrayList<>();
        mAdapter = new BusinessBargainListAdapter(R.layout.item_bargain_list, BusinessBargainListActivity.this);
        headView = LayoutInflater.from(BusinessBargainListActivity.this).inflate(R.layout.head_bargain_list, null);
        bannerViewPager = (BannerViewPager) ButterKnife.findById(headView, R.id.bvp_banner_bargain);
        bannerViewPager.setScrollDuration(this, 1500);
        indicator = (CirclePageIndicator) ButterKnife.findById(headView, R.id.indicator_bargain);
        // The banner is given a height of 173 dp, converted to pixels for this screen.
        bannerAdapter = new BannerAdapter(this, DensityUtils.dp2px(BusinessBargainListActivity.this,173));
        bannerViewPager.setAdapter(bannerAdapter);
        indicator.setViewPager(bannerViewPager);
        mAdapter.addHeaderView(headView);
        // Keeps the banner header visible above the empty view instead of letting the empty view
        // replace it.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.openLoadAnimation();
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_base_empty_view, null);
        emptyIv = (ImageView) emptyView.findViewById(R.id.iv_empty);
        emptyIv.setImageResource(R.drawable.empty_image_product_list);
        emptyTv = (TextView)emptyView.findViewById(R.id.tv_empty);
        emptyTv.setText("暂无商品");
        // The bottom padding uses the same 173 dp figure as the banner height, converted with
        // SmartRefreshLayout's helper.
        emptyView.setPadding(0,0,0, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(173.0f));
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(BusinessBargainListActivity.this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is switched off while a page is loading. It is switched back on
                // in both the success and failure callbacks, so the two kinds of load never run at
                // once.
                mRefreshLayout.setEnableRefresh(false);
                getBargainList(false);
            }
        }, mRecyclerView);

        //砍价产品列表点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter's data list. The header view is not part of
                // that list, so it does not shift the index.
                PageRouter.openBargainProductDetail(BusinessBargainListActivity.this, mAdapter.getData().get(position).getLocalItemId(),
                        mAdapter.getData().get(position).getBargainId(), "", "");
            }
        });

        //砍价按钮点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Both IDs are saved before the presenter call, because getNoBargain has no row
                // argument and relies on these fields.
                localItemId = mAdapter.getData().get(position).getLocalItemId();
                bargainId = mAdapter.getData().get(position).getBargainId();
                switch (view.getId()) {
                    // The free-order and normal bargain buttons trigger the same check. Only the
                    // bargain ID is sent to the presenter.
                    case R.id.title_free_button_tv:
                        getPresenter().checkBargain(mAdapter.getData().get(position).getBargainId());
                        break;
                    case R.id.title_normal_button_tv:
                        getPresenter().checkBargain(mAdapter.getData().get(position).getBargainId());
                        break;
                    default:
                        break;
                }
            }
        });

        // Starting a refresh here fires the OnRefreshListener. That makes the first request a
        // refresh with page reset, not a separate initial load.
        mRefreshLayout.autoRefresh();
    }


    private void bindEvent() {
        // throttleFirst passes the first tap and drops any further taps within the next second, so
        // one quick double tap opens the share sheet once.
        RxView.clicks(toolbarRightIv).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        share();
                    }
                });
    }

    /**
     * The refresh flag tells the presenter whether to start from the first page or fetch the next
     * one. The type and excluded ID are sent unchanged on every call.
     */
    private void getBargainList(boolean refresh) {
        getPresenter().loadBargainList(refresh,advertisementType, excludeBargainId);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bargain_list;
    }


    @NonNull
    @Override
    public BusinessBargainListPresenter createPresenter() {
        return new BusinessBargainListPresenter(this);
    }

    //获取砍价列表成功
    @Override
    public void getBargainList(Boolean refresh, BargainListBean mBean) {
        // Runs for refreshes and for page loads. It re-enables the pull that onLoadMoreRequested
        // turned off and stops any refresh animation. A null bean changes nothing else.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (mBean != null){
            toolbarRightIv.setVisibility(View.VISIBLE);
            this.mBean = mBean;
            toolbarTitle.setText(mBean.getTitle());
            if (isFirstIn) {
                picList.clear();
                bannerList.clear();
                picList = mBean.getPicUrlList();
                //广告显示
                if (CollectionUtils.isEmpty(picList)) {
                    mAdapter.removeHeaderView(headView);
                } else {
                    for (AdvertisementBean bean : picList) {
                        BaseModel model = new BaseModel();
                        // Each advertisement becomes a BaseModel whose type is the advertisement
                        // type parsed as an int, plus its picture and link fields, for the banner
                        // adapter.
                        model.setType(NumberUtils.toInt(bean.getAdvertisementType()));
                        model.setPicUrl(bean.getPicUrl());
                        model.setLinkId(bean.getLinkId());
                        model.setLinkValue(bean.getLinkValue());
                        bannerList.add(model);
                    }
                    // With one banner the indicator is GONE. With two or more it is shown.
                    indicator.setVisibility(bannerList.size() > 1 ? View.VISIBLE : View.GONE);
                    bannerAdapter.setBanners(bannerList);
                }
            }
            mAdapter.setBargainType(NumberUtils.toInt(advertisementType));
            // An empty page shows the empty view and clears the data, even during a page load.
            // That matches the branch above but also wipes rows that were already loaded.
            if (CollectionUtils.isEmpty(mBean.getBargainList()) && mAdapter != null) {
                mAdapter.setEmptyView(emptyView);
                mAdapter.setNewData(new ArrayList<BargainListBean.bargainListBean>());
                mAdapter.isUseEmpty(true);
            }else{
                mAdapter.isUseEmpty(false);
            }
            if (!CollectionUtils.isEmpty(mBean.getBargainList()) && mAdapter != null) {
                // A refresh replaces the rows, while a page load appends them. The bean's total
                // and the presenter's page size then go to checkLoadMore.
                if (refresh) {
                    mAdapter.setNewData(mBean.getBargainList());
                } else {
                    mAdapter.addData(mBean.getBargainList());
                }
                checkLoadMore(refresh, mAdapter, NumberUtils.toInt(mBean.getTotal()), getPresenter().getPageSize());
            }
            isFirstIn=false;
        }
    }

    //易代言加载失败
    @Override
    public void getBargainListFail(JsonResponse response) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A warning response means the store is not in the activity. The header is removed, the
        // empty view switches to a store-specific image and message, the rows are cleared and
        // sharing is hidden.
        if (response.isWarning()) {
            mAdapter.removeHeaderView(headView);
            emptyIv.setImageResource(R.drawable.empty_image_promotion_shop);
            emptyTv.setText("您所在的门店暂时不参与该活动！");
            mAdapter.setEmptyView(emptyView);
            mAdapter.setNewData(new ArrayList<BargainListBean.bargainListBean>());
            mAdapter.isUseEmpty(true);
            toolbarRightIv.setVisibility(View.GONE);
        } else if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getNoBargain() {
        // Uses the IDs saved by the last bargain-button tap. This assumes no other tap replaced
        // them before the presenter answered.
        PageRouter.openBargainProductDetail(BusinessBargainListActivity.this, localItemId,
                bargainId, "", "");
    }

    @Override
    public void getHaveBargain(final String bargainId) {
        // The bargainId here comes from the presenter, not from the saved field. It may differ
        // from the tapped row, so the dialog continues the bargain the presenter reported.
        new KeepBargainDialog(this, new KeepBargainDialog.OnKeepBargainListener() {
            @Override
            public void onKeepBargain() {
                PageRouter.openBargainDetail(BusinessBargainListActivity.this, bargainId);
            }
        }).show();
    }



    /**
     * 分享
     */
    private void share() {
        if (mBean == null) {
            return;
        }
        SharePlatformConfig platformConfig = ShareConfig.createSharePlatformConfig();
        ShareContent shareContent = new ShareContent();
        String logoUrl = mBean.getTmallShopLogo();
        shareContent.setTitle(mBean.getShareTitle());
        shareContent.setContent(mBean.getShareSummary());
        shareContent.setImageDesc(logoUrl);
        // This string comparison needs exactly "41". A null type falls through to "2".
        String bargainType = "41".equals(advertisementType) ? "1" : "2";
        // The link is built from the H5 base URL and the current user's business, customer and
        // store IDs, with app=1 and the bargain type, then passed through
        // UrlParams.appendCommonParams.
        shareContent.setTargetUrl(UrlParams.appendCommonParams(AppSession.getH5BaseUrl() + "/easyPromotionBargain" +
                "?tmallShopId=" + AppSession.currentUser.getBusinessId() +
                "&easyAgentId=" + AppSession.getCustomerId() + "&storeId=" + AppSession.currentUser.getStoreId() +
                "&app=" + 1+
                "&bargainType=" + bargainType));
        Platform[] platform;
        // Without a mini-program code URL, the default platforms are used. Otherwise the
        // mini-program platform set is chosen and a ShareParams engine is filled from the bean's
        // two mini-program fields.
        if (StringUtils2.isEmpty(mBean.getWxMiniProgramCodeUrl())) {
            platform = SharePlatforms.getDefaultPlatforms(platformConfig);
        } else {
            platform = SharePlatforms.getMiniProgramPlatforms(platformConfig);
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(mBean.getWxMiniProgramCodeUrl());
            shareParams.setUrl(mBean.getWxMiniProgramUserName());
            shareContent.setEngine(shareParams);
        }
        ShareHelper.share(mContext, shareContent, platform, null, null);

    }
}
