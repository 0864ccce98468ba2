/*
 * Shows a paged, pull-to-refresh list of store hot-news articles and opens an H5 page for a tapped
 * article. onCreateMvp reads an optional module id, type and title from the intent, sets up the
 * toolbar, refresh layout and list, and then starts a refresh only when a user is logged in. Both
 * refresh and load-more go through loadStoreHotNewsData, which picks the presenter's general
 * request or its per-module request depending on whether a module id was passed. The presenter
 * answers through getHotNewsDataSuccess or getHotNewsDataError, which end the refresh, switch on
 * the empty view and decide whether more pages remain.
 */
package app.zalletix.a15998.view.homepage.storehotnews;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.homepage.StoreHotNewsBean;
import app.zalletix.center.PageRouter;
import app.zalletix.utils.StoreHotNewsItemDecoration;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.utils.log.AppLogger;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

/**
 * 门店热讯页
 */

public class StoreHotNewsActivity extends LdyBaseMvpActivity<StoreHotNewsContract.View, StoreHotNewsPresenter> implements StoreHotNewsContract.View {
    private static final String TAG = StoreHotNewsActivity.class.getSimpleName();
    /** 空布局 */
    @LayoutRes
    private static final int DEFAULT_EMPTY_VIEW = R.layout.empty_store_hot_news;
    /** rv的分隔线高度 */
    private static final int ITEM_DECORATION_SIZE = 15;
    /** 默认标题 */
    private static final String DEFAULT_PAGE_TITLE = "门店热讯";
    /** 页面的布局 */
    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_store_hot_news;

    /** 模块名 */
    public static final String MODULAR_TITLE_INTENT_KEY = "modularTitle";
    /** 模块id */
    public static final String MODULAR_ID_INTENT_KEY = "id";
    /** 模块类型 */
    public static final String MODULAR_TYPE_INTENT_KEY = "type";

    /**
     * These fields are filled by the generated ViewBinder, so they must stay non-private and keep
     * these ids.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mTvPageTitle;
    @Bind(R.id.store_hot_news_refresh_srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.store_hot_news_display_rv)
    RecyclerView mRvDisplay;

    private StoreHotNewsItemAdapter mStoreHotNewsItemAdapter;

    /** 模块名 */
    private String mModularTitle;
    /** 模块id */
    private String mModularId;
    /** 模块类型 */
    private String mModularType;
    /** 模块id是否为空 */
    private boolean isModularIdEmpty;
    /** 临时记录：装饰器是否已添加 */
    private boolean isDecorationAdded;

    @NonNull
    @Override
    public StoreHotNewsPresenter createPresenter() {
        return new StoreHotNewsPresenter(this);
    }

    /**
     * The order matters: intent parameters are read before initData, because the first refresh
     * that initData starts uses the module id to choose the request.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initParamsFromIntent();
        initView();
        initData();
    }

    /**
     * 初始化传递过来的参数
     */
    private void initParamsFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mModularTitle = intent.getStringExtra(MODULAR_TITLE_INTENT_KEY);
            mModularId = intent.getStringExtra(MODULAR_ID_INTENT_KEY);
            mModularType = intent.getStringExtra(MODULAR_TYPE_INTENT_KEY);
        }
        // A null intent and a missing "id" extra both count as empty, which routes every load to
        // the general hot-news request.
        isModularIdEmpty = TextUtils.isEmpty(mModularId);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        initToolbar();
        initSrl();
        initRv();
    }

    private void initToolbar() {
        // This default title stays until a response carries a non-empty title.
        mTvPageTitle.setText(DEFAULT_PAGE_TITLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
    }

    private void initSrl() {
        // 下拉刷新时内容不随头部偏移
        mSmartRefreshLayout.setEnableHeaderTranslationContent(false);
        // 刷新过程中禁止列表滑动
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        // Pull-to-refresh always loads with isRefresh true, so the response replaces the adapter
        // data instead of being appended.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadStoreHotNewsData(true);
            }
        });
    }

    private void initRv() {
        // 创建主页展示rv的布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvDisplay.setLayoutManager(linearLayoutManager);

        mStoreHotNewsItemAdapter = new StoreHotNewsItemAdapter(R.layout.item_store_hot_news);
        // 设置空白页
        mStoreHotNewsItemAdapter.setEmptyView(DEFAULT_EMPTY_VIEW, mRvDisplay);
        // 初始状态不使用空白页
        mStoreHotNewsItemAdapter.isUseEmpty(false);
        // Item点击监听
        mStoreHotNewsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                goArticleDetail(i);
            }
        });
        // The adapter calls this as the list nears its end; it loads with isRefresh false so the
        // page is appended, and it stops firing once loadMoreEnd is called.
        mStoreHotNewsItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadStoreHotNewsData(false);
            }
        }, mRvDisplay);
        mRvDisplay.setAdapter(mStoreHotNewsItemAdapter);
    }

    private void initData() {
        // Without a login no request is made, and the list stays blank because the empty view is
        // still disabled.
        if (AppSession.isLogin()) {
            // autoRefresh plays the refresh header and fires the OnRefreshListener, which starts
            // the first load.
            mSmartRefreshLayout.autoRefresh();
        } else {
            AppLogger.log("customer is not logged in");
        }
    }

    /**
     * 查看文章详情
     *
     * @param position rv执行Item的下标
     */
    private void goArticleDetail(int position) {
        // position comes from the adapter's click listener and indexes the adapter's current data,
        // and the item's id is sent as the H5 path.
        StoreHotNewsBean.ItemWikipediaModelBean hotNewsBean = mStoreHotNewsItemAdapter.getData().get(position);
        if (hotNewsBean != null) {
            PageRouter.openH5Path(this, String.valueOf(hotNewsBean.getItemWikipediaId()));
        }
    }

    private void loadStoreHotNewsData(boolean isRefresh) {
        // The same isRefresh flag travels to the presenter and comes back into
        // getHotNewsDataSuccess, where it chooses between replacing and appending.
        if (isModularIdEmpty) {
            getPresenter().loadHotNews(isRefresh);
        } else {
            getPresenter().loadModularHotNews(isRefresh, mModularId, mModularType);
        }
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    public void getHotNewsDataSuccess(boolean isRefresh, StoreHotNewsBean storeHotNewsBean) {
        // The refresh is ended and the empty view enabled before the null check, so even a null
        // body stops the spinner and lets an empty list show the placeholder.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mStoreHotNewsItemAdapter.isUseEmpty(true);
        if (storeHotNewsBean == null) {
            return;
        }
        // 设置标题：标题是服务端返回，标题可能不存在
        if (!TextUtils.isEmpty(storeHotNewsBean.getTitle()) && mTvPageTitle != null) {
            mTvPageTitle.setText(storeHotNewsBean.getTitle());
        }
        List<StoreHotNewsBean.ItemWikipediaModelBean> articleList = storeHotNewsBean.getItemWikipediaModel();
        int articleTotal = storeHotNewsBean.getTotal();

        // 添加分隔线
        if (!isDecorationAdded) {
            // The decoration gets the total from the first successful response only, because the
            // flag is never reset and later totals never reach it.
            RecyclerView.ItemDecoration itemDecoration = new StoreHotNewsItemDecoration(DensityUtils.dipToPx(mContext, ITEM_DECORATION_SIZE), articleTotal);
            mRvDisplay.addItemDecoration(itemDecoration);
            isDecorationAdded = true;
        }

        if (isRefresh) {
            mStoreHotNewsItemAdapter.setNewData(articleList);
        } else {
            mStoreHotNewsItemAdapter.addData(articleList);
        }
        // Paging stops when a page comes back empty or the adapter already holds the total. For
        // example, a total of 25 with 20 items loaded keeps going, and once 5 more arrive, 25 <=
        // 25 ends it.
        if (CollectionUtils.isEmpty(articleList) || articleTotal <= mStoreHotNewsItemAdapter.getData().size()) {
            mStoreHotNewsItemAdapter.loadMoreEnd();
            return;
        }
        // Otherwise the base class's checkLoadMore is given the total and the presenter's page
        // size to set the load-more state.
        checkLoadMore(false, mStoreHotNewsItemAdapter, articleTotal, getPresenter().getPageSize());
    }

    @Override
    public void getHotNewsDataError(JsonResponse jsonResponse) {
        // This repeats the success path's cleanup, and loadMoreFail marks the pending page as
        // failed instead of ending paging.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mStoreHotNewsItemAdapter.isUseEmpty(true);
        mStoreHotNewsItemAdapter.loadMoreFail();
    }

    @Override
    public void setImmersion() {
        // Registers the toolbar as the title bar for the immersive status bar.
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 门店信息为空时重新加载
        if (AppSession.currentUser == null) {
            // loadHotNews reads the business id from AppSession.currentUser, which is why the
            // session is reinitialised whenever it is null.
            AppSession.init();
        }
        // The start and end calls use the same page name so the statistics service can pair them.
        StatService.onPageStart(this, DEFAULT_PAGE_TITLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, DEFAULT_PAGE_TITLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tied to this activity so their callbacks don't reach a destroyed view.
        EasySupportApi.getInstance().cancelRequest(this);
    }
}
