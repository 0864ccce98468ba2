/*
 * Shows one home-page module's cards in a two-column grid with pull-to-refresh, paged load-more,
 * an optional banner header, a scroll-to-top button and a share action. onCreateMvp reads the
 * style and module id from the intent, sets up the toolbar, refresh layout, grid and adapter, and
 * then starts an automatic refresh. The refresh listener calls queryData(true) and load-more calls
 * queryData(false); both ask the presenter for a page, and the presenter answers through
 * getCardListFinish or getCardListError. The banner header exists only when the style is 0, so
 * setBanner is only reached for that style.
 */
package app.zalletix.a15998.view.product.productList;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customizedView.OnceCardMoreBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.utils.MyCardListItemDecoration;
import app.zalletix.utils.ViewScrollHelper;
import app.zalletix.a15998.utils.share.ShareHelper;

import butterknife.Bind;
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
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.JsonResponse;
import welrevio.umengcenter.share.ShareContent;

/**
 * 次卡更多服务界面
 */

public class OnceCardMoreActivity extends LdyBaseMvpActivity<OnceCardMoreContract.View, OnceCardMorePresenter> implements OnceCardMoreContract.View {

    private static final String TAG = "OnceCardMoreActivity";

    private static final String DEFAULT_TITLE = "次卡列表";

    /**
     * Grid span count, passed both to the layout manager and to the item decoration so spacing
     * matches the columns.
     */
    private static final int COLUMN = 2;

    /**
     * TextView.setTextSize with a single argument takes sp, so the empty-state text is 12sp.
     */
    private static final int EMPTY_VIEW_TEXT_SIZE = 12;

    private static final int ITEM_DECORATION_SIZE = 14;

    /**
     * The value under this key is read as a string and parsed to an int, not read as an int extra.
     */
    public static final String MODULAR_STYLE_KEY = "ModularStyle";

    /**
     * Read as an int extra; when absent the module id is -1 and goes unchanged into data requests
     * and the share link.
     */
    public static final String MODULAR_ID = "ModularId";

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.scroll_top_iv)
    ImageView mScrollTopIv;

    /**
     * adapter相关
     */
    private OnceCardMoreAdapter mAdapter;
    /**
     * The banner views are created only for style 0 and stay null otherwise.
     */
    private ImageView mBannerIv;
    private View mBannerLayout;

    //page相关
    //样式
    private int moduleStyleId;
    //模块ID
    private int modularId;

    /**
     * startShare reads AppSession.currentUser, so whenever no user is held, AppSession.init is
     * called on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppSession.currentUser == null)
            AppSession.init();
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_oncecard_more;
    }

    @NonNull
    @Override
    public OnceCardMorePresenter createPresenter() {
        return new OnceCardMorePresenter(mContext);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        moduleStyleId = NumberUtils.toInt(intent.getStringExtra(MODULAR_STYLE_KEY));
        // Missing extra gives -1.
        modularId = intent.getIntExtra(MODULAR_ID, -1);

        /**
         * 设置toolbar
         * */
        mToolbarRightIv.setVisibility(View.VISIBLE);
        mToolbarRightIv.setImageResource(R.drawable.ic_black_share_it);

        //刷新设置
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content does not take touches while a refresh runs, so items cannot be opened and
        // load-more is not triggered mid-refresh.
        mRefreshLayout.setDisableContentWhenRefresh(true);

        /**设置RecyclerView*/
        GridLayoutManager mLayoutManager = new GridLayoutManager(OnceCardMoreActivity.this, COLUMN);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The decoration gets the style, the column count and the spacing size.
        mRecyclerView.addItemDecoration(new MyCardListItemDecoration(moduleStyleId, COLUMN, ITEM_DECORATION_SIZE));

        //初始化adapter
        mAdapter = new OnceCardMoreAdapter();
        //设置动画
        mAdapter.openLoadAnimation();
        //设置headerView
        if (moduleStyleId == 0) {
            // The header is only added for style 0; for other styles mBannerIv and mBannerLayout
            // stay null.
            initHeadView();
        }
        //设置emptyView
        initEmptyView();
        //设置LoadMoreView
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        //绑定adapter
        mRecyclerView.setAdapter(mAdapter);
        //调整header和empty位置
        mAdapter.setHeaderAndEmpty(true);
        //item的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item or an empty card id is ignored, so nothing opens for such a tap.
                OnceCardMoreBean.ModularItemListBean item = mAdapter.getItem(position);
                if (item == null || StringUtils2.isEmpty(item.getCardId()))
                    return;

                // 卡详情界面
                PageRouter.openCardDetail(mContext, item.getCardId());
            }
        });

        //下拉刷新事件
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        //加载更多事件
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The load-more listener is tied to mRecyclerView, which triggers it near the end
                // of the list; the autoRefresh call below then fires the refresh listener for the
                // first page.
                queryData(false);
            }
        }, mRecyclerView);

        //回到顶部事件
        ViewScrollHelper.bindGridScrollTop(mRecyclerView, mScrollTopIv, mLayoutManager);

        //请求数据
        mRefreshLayout.autoRefresh();
    }

    /**
     * 初始化headerView
     * */
    private void initHeadView() {
        // Inflated with no parent, so the adapter's header container supplies the layout params.
        mBannerLayout = LayoutInflater.from(mContext).inflate(R.layout.header_national, null);
        mBannerIv = (ImageView) mBannerLayout.findViewById(R.id.header_top_iv);
        mAdapter.setHeaderView(mBannerLayout);
    }


    /**
     * The empty view is attached but switched off, so the no-goods message is not shown while the
     * first request is still running; getCardListFinish switches it on.
     */
    private void initEmptyView() {
        // Passing the RecyclerView as parent with attach false gives the root proper layout params
        // without adding it to the list.
        View view = LayoutInflater.from(this).inflate(R.layout.list_none, mRecyclerView,false);
        TextView mListNoneTv = (TextView) view.findViewById(R.id.textNoneData);
        ((ImageView) view.findViewById(R.id.image_nogoods))
                .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.empty_image_product_list));
        mListNoneTv.setTextSize(EMPTY_VIEW_TEXT_SIZE);
        mListNoneTv.setText(R.string.no_related_goods_tips);
        mAdapter.setEmptyView(view);
        mAdapter.isUseEmpty(false);
    }

    /**
     * Both icons share one handler and are told apart by view id.
     */
    @OnClick({R.id.scroll_top_iv, R.id.toolbar_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scroll_top_iv:
                mRecyclerView.smoothScrollToPosition(0);
                // The scroll-to-top button is hidden right away, without waiting for the smooth
                // scroll to finish.
                mScrollTopIv.setVisibility(View.GONE);
                break;
            case R.id.toolbar_right_iv:
                //分享
                startShare();
                break;
            default:
                break;
        }
    }

    /**
     * isRefresh true asks for the first page and false for the next; the presenter keeps the
     * paging state and page size.
     */
    private void queryData(boolean isRefresh) {
        getPresenter().loadCardList(isRefresh, modularId);
    }

    /**
     * On any result, pull-to-refresh is enabled again, the indicator stops and the empty view is
     * allowed. When the bean is null, nothing else changes, including the adapter's load-more
     * state.
     */
    @Override
    public void getCardListFinish(boolean isRefresh, OnceCardMoreBean onceCardMoreBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (onceCardMoreBean != null) {
            //网络请求返回Banner信息
            if (moduleStyleId == 0) {
                // advertisementHeight arrives as a string and is parsed to an int before scaling.
                setBanner(NumberUtils.toInt(onceCardMoreBean.getAdvertisementHeight()), onceCardMoreBean.getModularBannerUrl());
            }
            //模块名称
            StringUtils2.setText(mToolbarTitle, StringUtils2.isEmpty(onceCardMoreBean.getModularTitle()) ? DEFAULT_TITLE : onceCardMoreBean.getModularTitle());

            //网络请求返回的数据
            if (isRefresh)
                mAdapter.setNewData(onceCardMoreBean.getModularItemList());
            else if (!CollectionUtils.isEmpty(onceCardMoreBean.getModularItemList()))
                mAdapter.addData(onceCardMoreBean.getModularItemList());
            //判断是否允许加载更多
            if (!CollectionUtils.isEmpty(onceCardMoreBean.getModularItemList())) {
                // On a refresh the list is replaced even by an empty page, which shows the empty
                // view; on load-more only a non-empty page is appended. With items present,
                // checkLoadMore gets the total and the presenter's page size to decide if more
                // pages remain; an empty page ends load-more.
                checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(onceCardMoreBean.getTotal()), getPresenter().getPageSize());
            } else
                mAdapter.loadMoreEnd();
        }
    }

    private void setBanner(int advertisementHeight, String advertisementImgUrl) {
        // Height scales advertisementHeight by the usable width, screen width minus 20dp, over
        // 750; integer math multiplies before dividing. Example: 1080px wide at density 3 gives
        // 1080 - 60 = 1020, and an advertisementHeight of 300 gives 1020 * 300 / 750 = 408px.
        int height = (DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 20)) * advertisementHeight / 750;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        // 展示Banner
        if (height > 0 && (!StringUtils2.isEmpty(advertisementImgUrl))) {
            //设置宽高
            mBannerIv.setLayoutParams(params);
            // The banner shows only with a positive height and a non-empty image url; a zero or
            // negative height, for example from a height of 0, hides the whole header layout.
            mBannerLayout.setVisibility(View.VISIBLE);
        } else {
            mBannerLayout.setVisibility(View.GONE);
        }
        // The image is requested whether or not the banner was shown, with a loading placeholder.
        ImageLoader.getInstance().loadImage(advertisementImgUrl, R.drawable.list_loading_goods2, mBannerIv);
    }

    @Override
    public void getCardListError(JsonResponse jsonResponse) {
        // A failure stops the refresh indicator, re-enables pull-to-refresh and marks load-more as failed.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreFail();
    }

    /**
     * Returns silently when not logged in; otherwise builds the title from the app name and a link
     * carrying the module id, customer id, store id and business id, with common params appended.
     */
    private void startShare() {
        if (!AppSession.isLogin())
            return;

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(String.format("%s服务次卡列表", com.blankj.utilcode.util.AppUtils.getAppName()));
        shareContent.setContent("我发现了超值的次卡，分享给你~");
        shareContent.setTargetUrl(UrlParams.appendCommonParams(AppSession.getH5BaseUrl() + "/secondItemList?appHomeModuleId=" + modularId + "&shareAgentId=" + AppSession.getCustomerId() + "&storeId=" + AppSession.currentUser.getStoreId() + "&tmallShopId=" + AppSession.currentUser.getBusinessId()));
        String shareImage = AppSession.getLogoUrl();
        // The logo is set as the share image only when it is non-empty.
        if (!StringUtils2.isEmpty(shareImage))
            shareContent.setImageUrl(shareImage);

        // The share platforms come from ShareConfig, based on the built content.
        ShareHelper.share(this, shareContent, ShareConfig.getSharePlatforms(shareContent), null, null);
    }

}
