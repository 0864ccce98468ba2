/*
 * Shows the goods of one full-reduce promotion as a two-column paged grid under a header with a
 * banner, rule text and a status or countdown line, and lets the user refresh, page, open
 * products, add to cart and share. On creation it reads storeId and fullReduceId from the intent,
 * builds the list and header, then auto-refreshes, which asks FullReducePresenter for the first
 * page; the presenter answers through the two contract callbacks. mListBean holds the latest
 * successful response and is shared by the header, the countdown and the share link.
 * Pull-to-refresh is off while a page is loading and either callback turns it back on.
 */
package app.zalletix.a15998.view.homepage;

import android.app.Activity;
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
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.homepage.FullReduceListGoodsBean;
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
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProFullCutActivity extends LdyBaseMvpActivity<ProFullCutContract.View, FullReducePresenter>
        implements ProFullCutContract.View {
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

    /**
     * These header and empty-view widgets are looked up by id inside their own inflated layouts in
     * initRecycleView, not by the binder, so they are null until that method runs.
     */
    RelativeLayout tagRlyt;
    private TextView tagTv;
    TextView goSvipTv;
    private ImageView bannerIv;
    private TextView timeTv;
    private TextView ruleTv;

    private FullCutGoodsAdapter mAdapter;
    /**
     * Starts as an empty bean so showStatusInfo and startShare always have an object; each
     * non-null successful response replaces it.
     */
    private FullReduceListGoodsBean mListBean = new FullReduceListGoodsBean();
    private View headView;
    private View emptyView;
    TextView gotoTv;
    private String storeId;
    private String fullReduceId;
    /**
     * Stays true until the first non-null successful response, so the header is added to the
     * adapter once and not again on every refresh.
     */
    private boolean isFirstIn = true;

    /**
     * Running sum of vertical scroll deltas; scrolling back up subtracts, so it follows the offset
     * from the top of the list.
     */
    private int scrollY;

    /**
     * At most one countdown is kept here: showStatusInfo cancels the old one before creating a new
     * one, and onDestroy cancels the last.
     */
    private TimerUtil timerUtil;


    /**
     * Order matters: initData must read the ids before initRecycleView builds the adapter and
     * starts the first load, and setListener uses the widgets and adapter that initRecycleView
     * creates.
     */
    @Override protected void onCreateMvp() {
        setImmersion();
        initData();
        initView();
        setListener();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        if(getIntent() != null){
            storeId = getIntent().getStringExtra("storeId");
            fullReduceId = getIntent().getStringExtra("fullReduceId");
        }
    }

    private void initView() {
        initRecycleView();
    }

    @Override public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override protected int setLayoutResId() {
        return R.layout.activity_full_cut;
    }

    @Override @NonNull public FullReducePresenter createPresenter() {
        return new FullReducePresenter(this);
    }

    /**
     * Single entry point for loads: true restarts from the first page, false asks for the next
     * page.
     */
    protected void onDataPrepare(boolean isRefresh) {
        getPresenter().loadFullReduceList(fullReduceId,isRefresh);
    }

    private void initRecycleView() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                onDataPrepare(true);
            }
        });
        // The refresh header does not push the content down, and the list ignores touches while a
        // refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new FullCutGoodsAdapter(this,fullReduceId);
        headView = LayoutInflater.from(this).inflate(R.layout.item_pro_full_cut_head,null);
        bannerIv = ButterKnife.findById(headView,R.id.banner_iv);
        timeTv = ButterKnife.findById(headView,R.id.tv_time);
        ruleTv = ButterKnife.findById(headView,R.id.tv_rule_head);
        tagTv = ButterKnife.findById(headView,R.id.tv_tag);
        tagRlyt = ButterKnife.findById(headView,R.id.rlyt_tag);
        goSvipTv = ButterKnife.findById(headView,R.id.tv_go_svip);
        // The go-SVIP link shows the stored SVIP name plus an arrow only for a customer who is not
        // SVIP and has a name stored; otherwise the layout's own text stays.
        if(!AppPreferenceUtils.isCustomerSvip() && StringUtils2.isNotEmpty(AppPreferenceUtils.getCustomerSvipName())){
            goSvipTv.setText(AppPreferenceUtils.getCustomerSvipName() + " >");
        }
        mAdapter.openLoadAnimation();
        emptyView = LayoutInflater.from(this).inflate(R.layout.full_cut_empty_view,null);
        gotoTv = ButterKnife.findById(emptyView,R.id.tv_goto);
        mAdapter.setEmptyView(emptyView);
        //初始化时设置成false
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a page loads so a refresh cannot reset
                // paging in the middle of a load-more; both result callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Fires the refresh listener set above, which makes the first onDataPrepare(true) call, so
        // the listener must be in place before this line.
        mRefreshLayout.autoRefresh();
    }

    private void setListener() {
        goSvipTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                PageRouter.openH5Store(ProFullCutActivity.this);
            }
        });
        gotoTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(ProFullCutActivity.this,MainActivity.class);
                startActivity(intent);
                // After opening MainActivity, an EnabledFlag(true) event is posted and this screen
                // closes.
                EventBus.getDefault().post(new EnabledFlag(true));
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                GoodsBean goodsBean = mAdapter.getData().get(position);
                // A null entry at the tapped position shows a toast instead of opening the detail
                // page.
                if (goodsBean != null) {
                    PageRouter.openProductDetail(ProFullCutActivity.this, goodsBean.getLocalItemId());
                }
                else{
                    showToast("暂无商品详情");
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                GoodsBean mGoodBean = mAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.btn_buynow:
                        // Buy-now acts only when the item has no member-price label. Example:
                        // isPreSale 0 with itemStatus 0 goes to the SKU check and add-to-cart;
                        // itemStatus 1 shows the stock toast whatever isPreSale is; isPreSale 1
                        // with itemStatus 0 shows the pre-sale toast.
                        if(StringUtils2.isEmpty(mAdapter.getData().get(position).getMemberPriceLabel())){
                            if(mGoodBean.getIsPreSale() == 0 && mGoodBean.getItemStatus() == 0) {
                                mAdapter.getProductListAddCarView().checkSkuAndAdd((Activity) mContext, view, mGoodBean.getLocalItemId() + "");
                            }else {
                                if(mGoodBean.getItemStatus() != 0){
                                    ToastUtils.show(ProFullCutActivity.this, "商品库存不足");
                                }else{
                                    ToastUtils.show(ProFullCutActivity.this, "预售商品暂无法加入购物车");
                                }
                            }
                        }
                        break;
                    default:
                        // Any other child view opens the product detail, but only when the item
                        // has a local item id.
                        if(mGoodBean != null && !StringUtils2.isEmpty(mGoodBean.getLocalItemId())){
                            PageRouter.openProductDetail(ProFullCutActivity.this, mGoodBean.getLocalItemId());
                        }
                        break;
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                //头部滑出后显示顶部规则栏
                int totalHeight = tagRlyt.getMeasuredHeight() + bannerIv.getMeasuredHeight();
                // Example: a tag row of 100 px plus a banner of 432 px gives 532, so scrollY 600
                // shows the top rule bar and 500 hides it; a total of 0, before layout has
                // measured the header, keeps it hidden.
                if(Math.abs(scrollY) >= totalHeight && totalHeight != 0 ){
                    if(mTvRuleTop.getVisibility() == View.GONE){
                        mTvRuleTop.setVisibility(View.VISIBLE);
                    }
                }else {
                    if(mTvRuleTop.getVisibility() == View.VISIBLE){
                        mTvRuleTop.setVisibility(View.GONE);
                    }
                }
                //滑动超过一屏时显示回到顶部按钮
                if(scrollY > DensityUtils.getScreenHeight(ProFullCutActivity.this)){
                    // Example: with a screen height of 1920 px, the back-to-top button appears at
                    // scrollY 1921 and hides again at 1920 or less.
                    if(mScrollTopIv.getVisibility() == View.GONE){
                        mScrollTopIv.setVisibility(View.VISIBLE);
                    }
                }else {
                    if(mScrollTopIv.getVisibility() == View.VISIBLE){
                        mScrollTopIv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition cartPosition){
        if(cartPosition != null){
            switch (cartPosition.getPosition()){

            }
        }
    }

    @Override
    public void getFullReduceItemListSuccess(boolean isRefresh, FullReduceListGoodsBean bean) {
        // Both callbacks first lift the load-more lock on pull-to-refresh and stop any running
        // refresh animation.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        //当网络请求成功之后要设置成true
        mAdapter.isUseEmpty(true);

        if(bean != null){

            // The stored bean is replaced before showStatusInfo runs, because that method reads
            // the server time, end time and status from it.
            mListBean = bean;
            if(StringUtils2.isNotEmpty(bean.getFullReduceName())){
                setU1cityBaseToolBar(mToolbar,bean.getFullReduceName());
            }else {
                setU1cityBaseToolBar(mToolbar,"满减活动");
            }
            shopCartView.setVisibility(View.VISIBLE);
            // When the status is "4" the share icon is hidden but keeps its space; any other
            // status shows it.
            if(!"4".equals(bean.getFullReduceStatus())){
                toolbarRightIv.setVisibility(View.VISIBLE);
                toolbarRightIv.setImageResource(R.drawable.ic_title_share);
            }else {
                toolbarRightIv.setVisibility(View.INVISIBLE);
            }
            if(StringUtils2.isNotEmpty(bean.getPicUrl())){
                bannerIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(bean.getPicUrl(), R.drawable.list_loading_goods2,bannerIv);
                // The banner height scales picUrlHeight from a 750-unit-wide design to the screen
                // width. Example: a 1080 px screen and picUrlHeight 300 give 1080 / 750 × 300 =
                // 432 px. A height of 0 keeps the layout's own height.
                if(bean.getPicUrlHeight() != 0){
                    int bannerHeight =(int) ((DensityUtils.getScreenWidth(this) / 750f) * bean
                            .getPicUrlHeight());
                    bannerIv.setLayoutParams(
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight));
                }
            }else {
                bannerIv.setVisibility(View.GONE);
            }
            showStatusInfo();
            // Without an SVIP summary, the rule text falls back to the full-reduce tips and the
            // go-SVIP link is hidden; the header rule and the top rule bar always show the same
            // text.
            if(StringUtils2.isEmpty(bean.getSvipSummary())){
                goSvipTv.setVisibility(View.GONE);
                ruleTv.setText(bean.getFullReduceTips());
                mTvRuleTop.setText(bean.getFullReduceTips());
            }else {
                goSvipTv.setVisibility(View.VISIBLE);
                ruleTv.setText(bean.getSvipSummary());
                mTvRuleTop.setText(bean.getSvipSummary());
            }

            if(isFirstIn){
                mAdapter.addHeaderView(headView);
            }

            if (bean != null && mAdapter != null) {
                // A non-empty page replaces the list on refresh or is appended on load-more. An
                // empty page on refresh hides share and cart and shows the empty view with its
                // no-goods text; an empty page on load-more ends paging.
                if (CollectionUtils.isNotEmpty(bean.getItemList())) {
                    toolbarRightIv.setVisibility(View.VISIBLE);
                    if (isRefresh) {
                        mAdapter.setNewData(bean.getItemList());
                    } else {
                        mAdapter.addData(bean.getItemList());
                    }
                    // checkLoadMore decides whether paging continues, using the total converted to
                    // an int and the presenter's page size.
                    checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(bean.getTotal()), getPresenter().getPageSize());
                } else {
                    if (isRefresh) {
                        toolbarRightIv.setVisibility(View.GONE);
                        shopCartView.setVisibility(View.GONE);
                        mAdapter.setNewData(new ArrayList<>());
                        mAdapter.isUseEmpty(true);
                        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText("暂无活动商品~");
                    }
                    else {
                        mAdapter.loadMoreEnd();
                    }
                }
                // Cleared only after a non-null response, so if the first response is null, a
                // later one still adds the header.
                isFirstIn = false;
            }
            else{
                if (isRefresh && mAdapter != null) {
                    toolbarRightIv.setVisibility(View.GONE);
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.isUseEmpty(true);
                }
            }
        }
    }

    private void showStatusInfo() {
        // Both times are parsed with this pattern in the same time zone, so their difference does
        // not depend on the device zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = mListBean.getServerTime();
        String endTime = mListBean.getEndTime();

        // The previous countdown is cancelled first so that a refresh does not leave two timers
        // writing to timeTv.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        timerUtil = new TimerUtil();
        // Only status 2 shows a countdown; every other status shows its status info text in the
        // main color.
        if(mListBean.getFullReduceStatus() == 2){
            timeTv.setTextColor(getResources().getColor(R.color.dark_text_color));
            long diff = 0;
            try {
                Date endDate = simpleDateFormat.parse(endTime);
                Date startDate = simpleDateFormat.parse(startTime);
                // The countdown length is the end time minus the server time. Example: an end of
                // 12:00:00 and a server time of 11:00:00 give 3,600,000 ms, ticking every 1000 ms.
                // A parse failure leaves diff at 0, so no countdown starts and timeTv keeps its
                // earlier text.
                diff = endDate.getTime() - startDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(diff > 0 ){
                if (timerUtil == null) {
                    timerUtil = new TimerUtil();
                }
                timerUtil.setListener(new TimerUtil.CountdownListener() {
                    @Override public void onTick(SpannableStringBuilder spannableStringBuilder) {
                        // Ticks are ignored once a later response has changed the stored status
                        // away from 2.
                        if(mListBean.getFullReduceStatus() == 2){
                            timeTv.setText(spannableStringBuilder);
                        }
                    }

                    @Override public void onFinish() {

                    }
                });
                // The countdown text includes days.
                timerUtil.setShowDays(true);
                timerUtil.setStyle(1);
                timerUtil.startCountdown(diff,1000L);
            }
        }else {
            if(timerUtil != null){
                timerUtil.cancel();
            }
            StringUtils2.setText(timeTv,mListBean.getFullReduceStatusInfo());
            timeTv.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    @Override
    public void getFullReduceItemListFail(boolean isRefresh, String message,FullReduceListGoodsBean bean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // A failed refresh empties the list and shows the empty view; a failed load-more puts the
        // adapter in its load-more failure state. A non-empty message replaces the empty-view
        // text, and a bean, if the server still sent one, only sets the title.
        if (isRefresh && mAdapter != null) {
            mAdapter.setNewData(new ArrayList<GoodsBean>());
            mAdapter.isUseEmpty(true);
        }
        if (!isRefresh && mAdapter != null) {
            mAdapter.loadMoreFail();
        }
        if(StringUtils2.isNotEmpty(message)){
            ((TextView)emptyView.findViewById(R.id.tv_empty)).setText(message);
        }
        if(bean != null){
            if(StringUtils2.isNotEmpty(bean.getFullReduceName())){
                setU1cityBaseToolBar(mToolbar,bean.getFullReduceName());
            }else {
                setU1cityBaseToolBar(mToolbar,"满减活动");
            }
        }

    }

    /**
     * The view binder routes both clicks here: the share icon starts sharing, and the scroll-top
     * button scrolls to the first item and hides itself at once.
     */
    @OnClick({R.id.scroll_top_iv, R.id.toolbar_right_iv})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.toolbar_right_iv:
                startShare();
                break;
            case R.id.scroll_top_iv:
                mRecyclerView.smoothScrollToPosition(0);
                mScrollTopIv.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    private void startShare(){
        // Sharing does nothing for a logged-out user, because the link needs the current user's
        // business and guider ids.
        if(AppSession.isLogin()){
            String shareTitle = mListBean.getFullReduceName();
            // The positional placeholders take the base URL, business id, fullReduceId, guider id
            // and storeId in that order; common parameters are appended before the link becomes
            // the target URL.
            String shareUrl = String.format("%1$s/easyPromotionFullCut?tmallShopId=%2$s&fullCutId=%3$s&guideId=%4$s&app=1&storeId=%5$s",
                    AppSession.getH5BaseUrl(),AppSession.currentUser.getBusinessId()+"",fullReduceId,AppSession.currentUser.getGuiderId()+"",storeId);
            String logoUrl = "";
            // The business logo is used as the share image only when the bean supplies one.
            if(!StringUtils2.isEmpty(mListBean.getBusinessLogo())){
                logoUrl = mListBean.getBusinessLogo();
            }
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(shareTitle);
            shareContent.setImageUrl(logoUrl);
            shareContent.setContent(mListBean.getShareSummary());
            shareContent.setTargetUrl(UrlParams.appendCommonParams(shareUrl));

            ShareTextEngine shareTextEngine = new ShareTextEngine();
            shareTextEngine.setText("扫码查看更多商品信息");
            shareContent.setEngine(shareTextEngine);
            // ShareConfig picks the share platforms from the content that was built.
            ShareHelper.share(this,shareContent,ShareConfig.getSharePlatforms(shareContent), null, null);
        }
    }

    /**
     * Unregisters from EventBus to match the registration in onCreateMvp, and stops the countdown
     * so it no longer updates the destroyed view.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timerUtil != null) {
            timerUtil.cancel();
        }
    }
}
