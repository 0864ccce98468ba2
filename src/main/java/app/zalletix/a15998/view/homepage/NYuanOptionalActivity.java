/*
 * Shows one promotion's products in a two-column grid with a header of banner, countdown or
 * status, rule text and tag, plus pull-to-refresh, load-more paging, add-to-cart and sharing.
 * onCreateMvp reads the promotion id, builds the list and calls autoRefresh, which goes through
 * onDataPrepare to the presenter. The presenter answers through getNYuanOptionalListSuccess or
 * getNYuanOptionalListFail, which fill the header, the list and the toolbar. mListBean keeps the
 * last successful response for showStatusInfo and startShare. timerUtil is shared by
 * showStatusInfo and onDestroy, so only one countdown runs at a time.
 */
package app.zalletix.a15998.view.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.homepage.NYuanOptionalListBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.TimerUtil;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.shopcart.param.CartPosition;
import app.zalletix.a15998.view.shopcart.param.EnabledFlag;
import app.zalletix.a15998.view.widgets.ShoppingCarView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： N元任选
 */

public class NYuanOptionalActivity extends LdyBaseMvpActivity<NYuanOptionalContract.View, NYuanOptionalPresenter> implements NYuanOptionalContract.View {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_rule_top)
    TextView mTvRuleTop;
    @Bind(R.id.scroll_top_iv)
    ImageView mScrollTopIv;
    @Bind(R.id.shop_cart_view)
    ShoppingCarView shopCartView;

    private NYuanOptionalAdapter mAdapter;//商品列表适配器
    /**
     * Last successful response; it is replaced on every successful load and read later by
     * showStatusInfo, the countdown ticks and startShare.
     */
    private NYuanOptionalListBean mListBean;
    /**
     * Taken from the "promotionId" intent extra and passed unchanged to the adapter and the
     * presenter; it stays null if the extra is absent.
     */
    private String mPromotionId;
    private View emptyView;
    private View headView;
    RelativeLayout tagRlyt;
    private TextView timeTv;
    private TextView ruleTv;
    private TextView tagTv;
    private int scrollY;//recyclerView滚动的高度值
    private ImageView bannerIv;
    private TimerUtil timerUtil;
    /**
     * Cleared after the first successful load, so headView is added to the adapter only once.
     */
    private boolean isFirstIn = true;
    TextView gotoTv;
    TextView goSvipTv;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @NonNull
    @Override
    public NYuanOptionalPresenter createPresenter() {
        return new NYuanOptionalPresenter(this);
    }

    /**
     * initData must run before initView because the adapter is built with mPromotionId. initView
     * must run before setListener, which uses goSvipTv, gotoTv and mAdapter created in
     * initRecycleView.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initData();
        initView();
        setListener();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        if (getIntent() != null) {
            mPromotionId = getIntent().getStringExtra("promotionId");
        }
    }

    private void initView() {
        initRecycleView();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_n_yuan_optional;
    }

    /**
     * The flag is passed through to the presenter and comes back in the success or fail callback,
     * where true replaces the list and false appends to it.
     */
    protected void onDataPrepare(boolean isRefresh) {
        getPresenter().loadNYuanOptionalList(mPromotionId, isRefresh);
    }

    private void initRecycleView() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onDataPrepare(true);

            }
        });
        // The refresh header overlays the list instead of pushing it down, and the list ignores
        // touches while a refresh is running.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);

        // mPromotionId must already be set here, which is why initData runs first.
        mAdapter = new NYuanOptionalAdapter(this, mPromotionId);

        // Inflated without a parent; the header is attached to the adapter only on the first
        // successful load.
        headView = LayoutInflater.from(this).inflate(R.layout.item_n_yuan_optional_head, null);
        bannerIv = ButterKnife.findById(headView, R.id.banner_iv);
        timeTv = ButterKnife.findById(headView, R.id.tv_time);
        ruleTv = ButterKnife.findById(headView, R.id.tv_rule_head);
        tagTv = ButterKnife.findById(headView, R.id.tv_tag);
        tagRlyt = ButterKnife.findById(headView, R.id.rlyt_tag);
        goSvipTv = ButterKnife.findById(headView, R.id.tv_go_svip);
        // The label gets the svip name plus " >" only for non-svip customers with a stored name.
        // Otherwise it keeps the text from the layout.
        if (!AppPreferenceUtils.isCustomerSvip() && StringUtils2.isNotEmpty(AppPreferenceUtils.getCustomerSvipName())) {
            goSvipTv.setText(AppPreferenceUtils.getCustomerSvipName() + " >");
        }

        mAdapter.openLoadAnimation();
        //空页面
        emptyView = LayoutInflater.from(this).inflate(R.layout.full_cut_empty_view, null);
        gotoTv = ButterKnife.findById(emptyView, R.id.tv_goto);

        mAdapter.setEmptyView(emptyView);
        //数据返回前不显示空页面
        mAdapter.isUseEmpty(false);

        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // Pull-to-refresh is switched off while a page loads so a refresh cannot run alongside it;
        // both result callbacks switch it back on.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);
        // Starts the first load: autoRefresh fires the OnRefreshListener above, which calls
        // onDataPrepare(true).
        mRefreshLayout.autoRefresh();
    }

    private void setListener() {

        goSvipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openH5Store(NYuanOptionalActivity.this);
            }
        });
        //去逛逛
        gotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NYuanOptionalActivity.this, MainActivity.class);
                startActivity(intent);
                // The EnabledFlag(true) event is posted after MainActivity is started and before
                // this screen finishes.
                EventBus.getDefault().post(new EnabledFlag(true));
                finish();
            }
        });

        //商品列表点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item shows a toast instead of opening the product detail.
                NYuanOptionalListBean.NYuanOptionalItemBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    PageRouter.openProductDetail(NYuanOptionalActivity.this, bean.getLocalItemId());
                } else {
                    showToast("暂无商品详情");
                }

            }
        });

        //商品列表子控件点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                NYuanOptionalListBean.NYuanOptionalItemBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llyt_add_car:
                        // Add-to-cart works only for items without a member price label; for
                        // labelled items the tap does nothing.
                        if (StringUtils2.isEmpty(mAdapter.getData().get(position).getMemberPriceLabel())) {
                            // With isPreSale 0 and itemStatus 0 the SKU check and add runs. Any
                            // non-zero itemStatus shows the stock toast, even for a presale item.
                            // A presale item with status 0 shows the presale toast.
                            if (bean.getIsPreSale() == 0 && bean.getItemStatus() == 0) {
                                mAdapter.getProductListAddCarView().checkSkuAndAdd((Activity) mContext, view, bean.getLocalItemId() + "");
                            } else if (bean.getItemStatus() != 0) {
                                ToastUtils.show(NYuanOptionalActivity.this, "商品库存不足");
                            } else {
                                ToastUtils.show(NYuanOptionalActivity.this, "预售商品暂无法加入购物车");
                            }
                        }
                        break;
                    // Any other child view opens the product detail, but only when the item id is
                    // non-empty.
                    default:
                        if (bean != null && !StringUtils2.isEmpty(bean.getLocalItemId())) {
                            PageRouter.openProductDetail(NYuanOptionalActivity.this, bean.getLocalItemId());
                        }
                        break;
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // scrollY is a running sum of dy and is never read back from the view. It goes up
                // when scrolling down and back down as the list returns toward the top.
                scrollY = scrollY + dy;

                // The sticky rule bar appears once the tag row and banner have scrolled away. For
                // example, a tag row of 40 plus a banner of 300 gives 340, so a scrollY of 350
                // shows mTvRuleTop. While both heights measure 0, the bar stays hidden.
                int bannerH = tagRlyt.getMeasuredHeight() + bannerIv.getMeasuredHeight();

                if (Math.abs(scrollY) >= bannerH && bannerH != 0) {
                    if (mTvRuleTop.getVisibility() == View.GONE) {
                        mTvRuleTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mTvRuleTop.getVisibility() == View.VISIBLE) {
                        mTvRuleTop.setVisibility(View.GONE);
                    }
                }

                // The scroll-to-top icon appears after more than one screen height of scrolling;
                // on a 1920 px screen, a scrollY of 2000 shows it. The visibility checks only skip
                // setting a state the view already has.
                if (scrollY > DensityUtils.getScreenHeight(NYuanOptionalActivity.this)) {
                    if (mScrollTopIv.getVisibility() == View.GONE) {
                        mScrollTopIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mScrollTopIv.getVisibility() == View.VISIBLE) {
                        mScrollTopIv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * EventBus处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition event) {
        if (event != null) {
            switch (event.getPosition()) {
                default:
                    break;
            }
        }
    }

    @Override
    public void getNYuanOptionalListSuccess(boolean isRefresh, NYuanOptionalListBean bean) {
        // Turns pull-to-refresh back on after load-more turned it off, and stops the refresh
        // animation.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // From now on an empty list shows emptyView, which stayed hidden until the first response.
        mAdapter.isUseEmpty(true);//重置页面

        if (bean != null) {
            mListBean = bean;
            if (StringUtils2.isNotEmpty(bean.getPromotionName())) {
                setU1cityBaseToolBar(mToolbar, mListBean.getPromotionName());
            } else {
                setU1cityBaseToolBar(mToolbar, "N元任选");
            }

            if (mAdapter != null) {
                // The same flag turns on the adapter's cart buttons and shows the floating cart
                // view.
                mAdapter.setShowShoppingCart("1".equals(bean.getIsShowShoppingCart()));
            }

            shopCartView.setVisibility(NumberUtils.toInt(bean.getIsShowShoppingCart())==1? View.VISIBLE:View.GONE);

            //活动状态为4时隐藏toolbar里面的右侧分享按钮
            if (!"4".equals(bean.getPromotionStatus())) {
                toolbarRightIv.setVisibility(View.VISIBLE);
                toolbarRightIv.setImageResource(R.drawable.ic_title_share);
            } else {
                toolbarRightIv.setVisibility(View.INVISIBLE);
            }

            if (StringUtils2.isNotEmpty(bean.getPromotionTag())) {
                tagTv.setText(bean.getPromotionTag());
            }
            // Needs mListBean, which was assigned above, because it reads the times and status
            // from it.
            showStatusInfo();

            // The svip summary, when present, takes the place of the promotion tips in both the
            // header rule and the sticky rule, and shows the svip link.
            if (StringUtils2.isEmpty(bean.getSvipSummary())) {
                goSvipTv.setVisibility(View.GONE);
                ruleTv.setText(bean.getPromotionTips());
                mTvRuleTop.setText(bean.getPromotionTips());
            } else {
                goSvipTv.setVisibility(View.VISIBLE);
                ruleTv.setText(bean.getSvipSummary());
                mTvRuleTop.setText(bean.getSvipSummary());
            }

            if (StringUtils2.isNotEmpty(bean.getPicUrl())) {
                bannerIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(bean.getPicUrl(), R.drawable.list_loading_goods2, bannerIv);
                if (bean.getAdvertisementHeight() != 0) {
                    // The banner height is scaled from a 750-wide design. A 1080 px screen with
                    // advertisementHeight 300 gives 1080 / 750 * 300 = 432 px. A height of 0 keeps
                    // the layout's own height.
                    int imgHeight = (int) ((DensityUtils.getScreenWidth(this) / 750.f) * bean.getAdvertisementHeight());
                    bannerIv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgHeight));
                }
            } else {
                bannerIv.setVisibility(View.GONE);
            }

            if (isFirstIn) {
                mAdapter.addHeaderView(headView);
            }

            if (mListBean != null && mAdapter != null) {
                if (CollectionUtils.isNotEmpty(mListBean.getItemList())) {
                    toolbarRightIv.setVisibility(View.VISIBLE);

                    // A refresh replaces the list, and a load-more page is appended to it.
                    // checkLoadMore is then given the parsed total and the presenter's page size.
                    if (isRefresh) {
                        mAdapter.setNewData(mListBean.getItemList());
                    } else {
                        mAdapter.addData(mListBean.getItemList());
                    }
                    checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(mListBean.getTotal()), getPresenter().getPageSize());
                } else {
                    // An empty first page hides the share icon and the cart and shows the empty
                    // view with its message. An empty later page ends paging instead.
                    if (isRefresh) {
                        toolbarRightIv.setVisibility(View.GONE);
                        shopCartView.setVisibility(View.GONE);
                        mAdapter.setNewData(new ArrayList<>());
                        mAdapter.isUseEmpty(true);

                        TextView emptyTv = (TextView) emptyView.findViewById(R.id.tv_empty);
                        emptyTv.setText("暂无活动商品~");
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
                isFirstIn = false;
            } else if (isRefresh && mAdapter != null) {
                toolbarRightIv.setVisibility(View.GONE);
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.isUseEmpty(true);
            }

        }
    }


    /**
     * 进行中的活动显示倒计时，其他状态显示状态信息
     **/
    private void showStatusInfo() {
        // The remaining time is the end time minus the server time, both parsed with this pattern,
        // so the device clock does not enter the count. For example, an end time one hour after
        // the server time gives 3600000 ms.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String serverTimeStr = mListBean.getServerTime();
        String endTimeStr = mListBean.getEndTime();

        long loseTime = 0L;
        // A timer started by an earlier refresh is cancelled here, and a new TimerUtil is made
        // when a countdown starts.
        if (timerUtil != null) {
            timerUtil.cancel();
            timerUtil = null;
        }
        //进行中
        if ("2".equals(mListBean.getPromotionStatus())) {
            timeTv.setTextColor(getResources().getColor(R.color.dark_text_color));

            try {
                Date endData = sdf.parse(endTimeStr);
                Date serverData = sdf.parse(serverTimeStr);
                loseTime = endData.getTime() - serverData.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                // When parsing fails, the remaining time stays 0 and the early return below skips
                // the countdown.
                loseTime = 0L;
            }
            //倒计时
            if (loseTime <= 0) {
                return;
            }
            // timerUtil is always null at this point because it was cancelled and cleared above,
            // so a new instance is made for each countdown.
            if (timerUtil == null)
                timerUtil = new TimerUtil();
            timerUtil.setListener(new TimerUtil.CountdownListener() {
                @Override
                public void onTick(SpannableStringBuilder time) {
                    // Each tick checks mListBean again, which a later refresh may have replaced,
                    // and writes the time only while that status is still "2".
                    if ("2".equals(mListBean.getPromotionStatus())) {
                        timeTv.setText(time);
                    }
                }
                @Override
                public void onFinish() {

                }
            });

            timerUtil.setShowDays(true);
            timerUtil.setStyle(1);
            // Ticks once every 1000 ms until loseTime milliseconds have passed; days are shown and
            // style 1 is used.
            timerUtil.startCountdown(loseTime, 1000);
        } else {
            //取消掉定时器
            if (timerUtil != null)
                timerUtil.cancel();

            timeTv.setTextColor(getResources().getColor(R.color.main_color));
            StringUtils2.setText(timeTv, mListBean.getPromotionStatusInfo());
        }
    }

    @Override
    public void getNYuanOptionalListFail(boolean isRefresh, String msg, NYuanOptionalListBean bean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        toolbarRightIv.setVisibility(View.GONE);
        mTvRuleTop.setVisibility(View.GONE);

        if (isRefresh && mAdapter != null) {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.isUseEmpty(true);
        } else if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
        // A non-empty error message replaces the empty view's text. The toolbar title is taken
        // from bean when the presenter supplies one.
        if (StringUtils2.isNotEmpty(msg)) {
            TextView emptyTv = (TextView) emptyView.findViewById(R.id.tv_empty);
            emptyTv.setText(msg);
        }
        if (bean != null) {
            if (StringUtils2.isNotEmpty(bean.getPromotionName())) {
                setU1cityBaseToolBar(mToolbar, bean.getPromotionName());
            } else {
                setU1cityBaseToolBar(mToolbar, "N元任选");
            }
        }
    }

    @OnClick({R.id.scroll_top_iv, R.id.toolbar_right_iv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.scroll_top_iv:
                mRecyclerView.smoothScrollToPosition(0);
                mScrollTopIv.setVisibility(View.GONE);
                break;
            case R.id.toolbar_right_iv:
                startShare();
                break;
        }
    }


    /**
     * 开始分享
     */
    private void startShare() {

        // The title is the promotion name, or the business name followed by a fixed slogan when no
        // response has arrived yet. The link holds the H5 base URL, store id, business id and
        // promotion id.
        String itemName = (mListBean != null) ? mListBean.getPromotionName() : AppSession.currentUser.getBusinessName() + "N元任选活动火热开启！";// 名称
        String targetUrl = String.format("%s/easyPromotionNOptionalDetail?app=1&storeId=%s&tmallShopId=%s&promotionNOptionalId=%s",
                AppSession.getH5BaseUrl(),
                AppSession.currentUser.getStoreId(),
                AppSession.currentUser.getBusinessId(),
                mListBean.getPromotionId());

        String mainImageUrl = (mListBean != null) ? mListBean.getBusinessLogo() : "";//商家Logo

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(itemName);
        shareContent.setImageDesc(mainImageUrl);
        shareContent.setContent(mListBean.getShareSummary());
        // Common parameters are appended to the link before it is shared.
        shareContent.setTargetUrl(UrlParams.appendCommonParams(targetUrl));

        // The text engine supplies the fixed caption shown with the shared content.
        ShareTextEngine engine = new ShareTextEngine();
        engine.setText("扫码查看更多商品信息");
        shareContent.setEngine(engine);

        ShareHelper.share(this, shareContent, ShareConfig.getSharePlatforms(shareContent), null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from writing to this screen's views after it is
        // destroyed. The unregister matches the register call in onCreateMvp.
        if (timerUtil != null) {
            timerUtil.cancel();
            timerUtil = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
