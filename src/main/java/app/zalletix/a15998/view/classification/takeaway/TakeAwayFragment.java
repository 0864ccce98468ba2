/*
 * Drives a takeaway category screen: a left expandable list of first- and second-level categories,
 * and a right panel with a grid of third-level labels, three sort toggles and a paged goods list.
 * lazyLoadData asks the presenter for the whole category tree, and loadAllTakeAwayItemSuccess
 * stores it, picks starting positions, fills both panels and requests goods. Taps in the left list
 * arrive as PageState events over EventBus and move the current positions. Every goods request
 * goes through loadSpecialLevelItemData, which turns the shared position and sort fields into ids
 * and passes them to the presenter. Results come back through loadSpecialLevelDataSuccess or
 * loadSpecialLevelDataFail.
 */
package app.zalletix.a15998.view.classification.takeaway;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.PageState;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.utils.EmptyViewHelper;
import app.zalletix.a15998.view.product.productMenu.takeAwayProduce.NewTakeAwayGoodsAdapter;
import app.zalletix.a15998.view.product.productMenu.takeAwayProduce.TakeAwayCartController;
import app.zalletix.a15998.view.product.productSearch.TakeAwayGoodsSearchActivity;
import app.zalletix.a15998.view.productList.DrawableCenterTextView;

import butterknife.Bind;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.functions.Action1;

/*
 * 外卖分类页面
 */

public class TakeAwayFragment extends LdyBaseMvpFragment<TakeAwayContract.View, TakeAwayPresenter> implements TakeAwayContract.View {

    /**
     * Layout handed to the base class through setLayoutResId.
     */
    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_take_away;

    @Bind(R.id.take_away_stub_view)
    View mViewStub;
    @Bind(R.id.take_away_right_abl)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.take_away_split_line_2)
    View mViewSpiltLine;

    @Bind(R.id.take_away_left_rv)
    RecyclerView mRvLeft;

    @Bind(R.id.take_away_right_rv)
    RecyclerView mRvRight;
    @Bind(R.id.take_away_right_3rd_level_title_rv)
    RecyclerView mRvRight3rdLevelLabels;
    @Bind(R.id.take_away_right_srl)
    SmartRefreshLayout mRightSrl;
    /**
     * One-line summary of the sort and the label, shown only while the app bar is fully collapsed;
     * tapping it expands the label grid again.
     */
    @Bind(R.id.take_away_right_current_check_level_tv)
    DrawableCenterTextView mTvCurFilter;
    @Bind(R.id.take_away_comprehensive_sort_tv)
    DrawableCenterTextView mTvSortByComprehension;
    @Bind(R.id.take_away_sale_sort_tv)
    DrawableCenterTextView mTvSortBySale;
    @Bind(R.id.take_away_price_sort)
    DrawableCenterTextView mTvSortByPrice;
    @Bind(R.id.take_away_top_search_rl)
    TextView mRlTopSearch;

    private LeftExpandableItemAdapter mLeftExpandableItemAdapter;
    /**
     * Category tree from the presenter, null until the first successful load; the three position
     * fields index into it, and loadSpecialLevelItemData sends no request while it is empty.
     */
    private List<GoodsClassBean.FirstLevelList> mFirstLevelList;

    private NewTakeAwayGoodsAdapter mRightItemAdapter;
    /**
     * Built at the end of initRightRvAndSrl because it takes the goods adapter; the add and remove
     * buttons on goods items call it.
     */
    private TakeAwayCartController mTakeAwayBuyingHelper;


    private TakeAwayRight3rdLabelItemAdapter mRight3rdLabelItemAdapter;
    /**
     * Indexed directly by mCurOrderType in updateCurFilterTv, so the order of these entries must
     * follow the 0/1/2 sort codes documented on that field.
     */
    private static final String[] SORT_TYPE_TEXT = {"综合排序", "销量排序", "价格排序"};
    /**
     * 当前所展示的左侧一级、二级列表相应的一级、二级、三级id
     */
    private String mFirstLevelId, mSecondLevelId, mThirdLevelId;
    /**
     * Positions into mFirstLevelList, the chosen first level's second-level list, and that second
     * level's third-level list; -1 marks a level that has no entries.
     */
    private int mCurFirstLevelPosition, mCurSecondLevelPosition, mCurThirdLevelPosition;
    /**
     * 排序方式 0综合 1销量 2价格
     */
    private int mCurOrderType;
    /**
     * 排序类型，0时降序，1时升序
     */
    private int mCurOrderTypeIndex;
    /**
     * AppBarLayout收缩时总高度
     */
    private int mCollapsingHeight;
    /**
     * Window in milliseconds for throttleFirst: the first click passes and further clicks within
     * the next 500 ms are dropped, so rapid taps do not stack requests.
     */
    private static final long RX_THROTTLE_TIME = 500;
    /**
     * Set when a full collapse hides the labels, so that the offset listener restores visibility
     * only once, on the first offset change after the collapse.
     */
    private boolean is3rdLevelLabelNotShow;
    @LayoutRes
    private static final int RIGHT_3RD_ITEM_LAYOUT_RES_ID = R.layout.item_take_away_right_3rd_level_label;
    @DrawableRes
    private static final int RIGHT_EMPTY_VIEW_BG = R.drawable.empty_image_product_list;
    /**
     * Raw pixel offset added above and below each label cell; it is not converted from dp.
     */
    private static final int RIGHT_ITEM_DECORATION = 10;
    /**
     * Label count, with the extra "all" label included, at which the label grid stops wrapping its
     * content and is given a fixed height.
     */
    private static final int THIRD_LEVEL_LABEL_BORDER_NUM = 8;
    /**
     * Grid height in dp used once THIRD_LEVEL_LABEL_BORDER_NUM is reached, converted to pixels
     * with SizeUtils.dp2px.
     */
    private static final float THIRD_LEVEL_LABEL_SHOW_MAX_HEIGHT = 135;
    @ColorRes
    private static final int LIGHT_TEXT = R.color.light_text_color;
    @ColorRes
    private static final int DARK_TEXT = R.color.dark_text_color;
    /**
     * Column count for the third-level label grid.
     */
    private static final int RIGHT_ITEM_COLUMN = 3;


    @Override
    @NonNull
    public TakeAwayPresenter createPresenter() {
        return new TakeAwayPresenter(mContext);
    }


    @Override
    protected void onViewCreatedMvp() {
        // Registration here is paired with unregister in onDestroyView; handleLevelIdEvent receives
        // left list taps only while registered.
        EventBus.getDefault().register(this);
        // initRight creates the goods and label adapters that later callbacks and presenter
        // results depend on.
        initTopSearch();
        initLeft();
        initRight();
    }

    @Override
    public void setImmersion() {
        // Gives mViewStub to the immersion helper as the title bar view.
        getImmersion().setTitleBar(mViewStub, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops events from reaching this fragment after its view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initTopSearch() {
        mRlTopSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TakeAwayGoodsSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initLeft() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvLeft.setLayoutManager(linearLayoutManager);
        mRvLeft.setHasFixedSize(true);

        // Starts empty; loadAllTakeAwayItemSuccess supplies the tree.
        mLeftExpandableItemAdapter = new LeftExpandableItemAdapter(Collections.emptyList());
        mRvLeft.setAdapter(mLeftExpandableItemAdapter);
    }

    private void initRight() {
        initSortTvs();
        // Must run before init3rdLevelLabelRv only because the listener reads the label adapter at
        // callback time, not while it is being registered.
        initShrink();
        init3rdLevelLabelRv();
        initRightRvAndSrl();
    }

    private void initSortTvs() {
        /* 综合排序 */
        RxView.clicks(mTvSortByComprehension)
                .throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The combined sort always resets to descending, so tapping it again does
                        // not flip the direction.
                        mCurOrderType = TakeAwaySortTypeAnn.COMPREHENSION;
                        mCurOrderTypeIndex = TakeAwaySortTypeIndexAnn.DESCEND;

                        updateSortTxtColor();
                        // true means refresh, which replaces the list with the first page for the
                        // new sort.
                        loadSpecialLevelItemData(true);
                        updateCurFilterTv();
                    }
                });
        /* 销量排序 */
        RxView.clicks(mTvSortBySale)
                .throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A repeat tap on the active sort flips the direction with XOR, which
                        // toggles between 0 and 1. For example, descending 0 becomes 1 and then 0
                        // again. Switching from another sort always starts at descending.
                        if (mCurOrderType == TakeAwaySortTypeAnn.SALE) {
                            mCurOrderTypeIndex = mCurOrderTypeIndex ^ 1;
                        } else {
                            mCurOrderType = TakeAwaySortTypeAnn.SALE;
                            mCurOrderTypeIndex = TakeAwaySortTypeIndexAnn.DESCEND;
                        }

                        updateSortTxtColor();
                        loadSpecialLevelItemData(true);
                        updateCurFilterTv();
                    }
                });
        /* 价格排序 */
        RxView.clicks(mTvSortByPrice)
                .throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same toggle rule as the sales sort: XOR flips the direction on a repeat
                        // tap, and a switch from another sort starts at descending.
                        if (mCurOrderType == TakeAwaySortTypeAnn.PRICE) {
                            mCurOrderTypeIndex = mCurOrderTypeIndex ^ 1;
                        } else {
                            mCurOrderType = TakeAwaySortTypeAnn.PRICE;
                            mCurOrderTypeIndex = TakeAwaySortTypeIndexAnn.DESCEND;
                        }
                        updateSortTxtColor();
                        loadSpecialLevelItemData(true);
                        updateCurFilterTv();
                    }
                });
    }

    /**
     * Darkens the active sort and lightens the other two. Inactive sales and price icons are reset
     * to descending so that only the active toggle shows its real direction. The combined sort has
     * no icon to update.
     */
    private void updateSortTxtColor() {
        switch (mCurOrderType) {
            case TakeAwaySortTypeAnn.COMPREHENSION:
                mTvSortByComprehension.setTextColor(ContextCompat.getColor(mContext, DARK_TEXT));
                mTvSortBySale.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                mTvSortByPrice.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                updateSortIcon(mTvSortBySale, TakeAwaySortTypeIndexAnn.DESCEND);
                updateSortIcon(mTvSortByPrice, TakeAwaySortTypeIndexAnn.DESCEND);
                break;
            case TakeAwaySortTypeAnn.SALE:
                mTvSortByComprehension.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                mTvSortBySale.setTextColor(ContextCompat.getColor(mContext, DARK_TEXT));
                mTvSortByPrice.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                updateSortIcon(mTvSortBySale, mCurOrderTypeIndex);
                updateSortIcon(mTvSortByPrice, TakeAwaySortTypeIndexAnn.DESCEND);
                break;
            case TakeAwaySortTypeAnn.PRICE:
                mTvSortByComprehension.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                mTvSortBySale.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                mTvSortByPrice.setTextColor(ContextCompat.getColor(mContext, DARK_TEXT));
                updateSortIcon(mTvSortBySale, TakeAwaySortTypeIndexAnn.DESCEND);
                updateSortIcon(mTvSortByPrice, mCurOrderTypeIndex);
                break;
            // An unknown sort code leaves colors and icons as they are.
            default:
                break;
        }
    }

    private void updateSortIcon(@NonNull DrawableCenterTextView txtView, int curOrderTypeIndex) {
        // Sets only the right-side drawable; any value other than DESCEND shows the ascending
        // icon.
        txtView.setCompoundDrawablesWithIntrinsicBounds(0, 0, curOrderTypeIndex == TakeAwaySortTypeIndexAnn.DESCEND ? R.drawable.btn_falling : R.drawable.btn_ascending, 0);
    }

    private void initShrink() {
        mRvRight3rdLevelLabels.setFocusable(true);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 上滑
                View child = appBarLayout.getChildAt(0);
                // The collapse range is re-read from the first child's measured height on every
                // callback. The offset runs from 0 when expanded down to minus that height; a
                // 300px child gives -300 at full collapse.
                mCollapsingHeight = child.getMeasuredHeight();
                // Only an exact full collapse swaps the label grid for the summary line; any
                // partial offset falls to the else branch.
                if (Math.abs(verticalOffset) == mCollapsingHeight) {
                    // 三级标题收起
                    mViewSpiltLine.setVisibility(View.GONE);
                    mRvRight3rdLevelLabels.setVisibility(View.GONE);
                    mTvCurFilter.setVisibility(View.VISIBLE);
                    is3rdLevelLabelNotShow = true;
                } else {
                    // 仅在三级标题此前收起时恢复展示
                    if (is3rdLevelLabelNotShow) {
                        is3rdLevelLabelNotShow = false;
                        // 三级标题展开
                        mViewSpiltLine.setVisibility(isThirdLevelNotEmpty() ? View.VISIBLE : View.GONE);
                        mRvRight3rdLevelLabels.setVisibility(isThirdLevelNotEmpty() ? View.VISIBLE : View.GONE);
                        mTvCurFilter.setVisibility(View.GONE);
                        mRvRight3rdLevelLabels.setFocusableInTouchMode(true);

                    }
                }
            }
        });
        // Hidden until the first full collapse. The initial text pairs the first sort text with
        // the "all" label, matching the default sort code 0.
        mTvCurFilter.setVisibility(View.GONE);
        mTvCurFilter.setText(SORT_TYPE_TEXT[0] + " - " + "全部");
        mTvCurFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expands the bar, which also triggers the offset listener above.
                set3rdLevelLabelRvVisible();
            }
        });
    }

    /**
     * Checks the goods adapter, not the label adapter; loadSpecialLevelDataSuccess uses it to
     * decide whether the list may nested-scroll.
     */
    private boolean is3rdLevelDataEmpty() {
        return CollectionUtils.isEmpty(mRightItemAdapter.getData());
    }

    private boolean isThirdLevelNotEmpty() {
        return !CollectionUtils.isEmpty(mRight3rdLabelItemAdapter.getData());
    }

    private void set3rdLevelLabelRvVisible() {
        // 三级标题展开
        mAppBarLayout.setExpanded(true, true);
        mRvRight3rdLevelLabels.setVisibility(isThirdLevelNotEmpty() ? View.VISIBLE : View.GONE);
        mViewSpiltLine.setVisibility(isThirdLevelNotEmpty() ? View.VISIBLE : View.GONE);
        mTvCurFilter.setVisibility(View.GONE);
    }

    private void init3rdLevelLabelRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,
                RIGHT_ITEM_COLUMN, GridLayoutManager.VERTICAL, false);
        mRvRight3rdLevelLabels.setLayoutManager(gridLayoutManager);
        mRvRight3rdLevelLabels.setHasFixedSize(true);

        mRight3rdLabelItemAdapter = new TakeAwayRight3rdLabelItemAdapter(RIGHT_3RD_ITEM_LAYOUT_RES_ID);
        mRvRight3rdLevelLabels.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds vertical spacing only; the super call keeps the default offsets for the
                // other sides.
                outRect.top = RIGHT_ITEM_DECORATION;
                outRect.bottom = RIGHT_ITEM_DECORATION;
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        mRvRight3rdLevelLabels.setAdapter(mRight3rdLabelItemAdapter);
    }

    private void initRightRvAndSrl() {
        // The refresh header does not push the content down, and the content ignores touches while
        // a refresh runs.
        mRightSrl.setEnableHeaderTranslationContent(false);
        mRightSrl.setDisableContentWhenRefresh(true);
        mRightSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from the first page with the current level and sort.
                loadSpecialLevelItemData(true);
            }
        });
        // 商品列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        mRvRight.setLayoutManager(linearLayoutManager);

        mRightItemAdapter = new NewTakeAwayGoodsAdapter(mContext, Collections.emptyList());
        mRightItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false makes the presenter fetch the next page, which is appended in
                // loadSpecialLevelDataSuccess.
                loadSpecialLevelItemData(false);
            }
        }, mRvRight);
        // 商品item的按钮点击监听
        mRightItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean clickGoodsBean = mRightItemAdapter.getItem(position);
                switch (view.getId()) {
                    // The cart icon and the plus button share the same add call; the cart icon's
                    // own comment says it reveals the quantity stepper.
                    case R.id.shopcart_iv:// 显示加减器
                    case R.id.num_add_iv:// 数量加1
                        mTakeAwayBuyingHelper.addToCart(view, position, clickGoodsBean);
                        break;
                    case R.id.num_remove_iv:// 数量减1
                        mTakeAwayBuyingHelper.removeFromCart(view, position, clickGoodsBean);
                        break;
                    default:
                        break;
                }
            }
        });
        mRightItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean clickGoodsBean = mRightItemAdapter.getItem(position);
                // Opens the detail page only when an item exists at the clicked position.
                if (clickGoodsBean != null) {
                    PageRouter.openProductDetail(mContext, clickGoodsBean.getLocalItemId());
                }
            }
        });
        mRvRight.setHasFixedSize(true);

        // The empty placeholder is attached but switched off until the first goods response, so it
        // does not appear before data arrives. The success and fail callbacks switch it on.
        EmptyViewHelper emptyViewHelper = new EmptyViewHelper(mContext)
                .setImageRes(RIGHT_EMPTY_VIEW_BG).setTitle(getString(R.string.no_related_goods));
        mRightItemAdapter.setEmptyView(emptyViewHelper.getView());
        mRightItemAdapter.isUseEmpty(false);
        mRvRight.setAdapter(mRightItemAdapter);

        // Needs the adapter created above, so this line has to stay after it.
        mTakeAwayBuyingHelper = new TakeAwayCartController(getActivity(), mRightItemAdapter);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void lazyLoadData() {
        // 获取全部数据
        getPresenter().loadAllTakeAwayItems();
    }

    @Override
    public void loadAllTakeAwayItemSuccess(GoodsClassBean goodsClassBean) {
        // A missing tree or a missing first-level list returns early, leaving the left list empty
        // and sending no goods request.
        if (goodsClassBean == null || goodsClassBean.getFirstLevelList() == null) {
            return;
        }
        mFirstLevelList = goodsClassBean.getFirstLevelList();
        int firstLevelSize = mFirstLevelList.size();
        // Attaches each second-level list as sub-items so that the expandable adapter can open
        // first-level nodes.
        for (int i = 0; i < firstLevelSize; i++) {
            mFirstLevelList.get(i).setSubItems(mFirstLevelList.get(i).getSecondLevelList());
        }
        // Must run before showRight3rdLevelLabels and loadSpecialLevelItemData, which both read
        // the positions it sets.
        initLevelPosition(mFirstLevelList);
        mLeftExpandableItemAdapter.setNewData(mFirstLevelList);
        mLeftExpandableItemAdapter.expandFirstWhenInit();
        showRight3rdLevelLabels();
        loadSpecialLevelItemData(true);
    }

    @Override
    public void loadSpecialLevelDataSuccess(boolean isRefresh, JsonResponse jsonResponse) {
        // Every response re-enables refresh and stops the refresh indicator, whatever the data
        // contains.
        mRightSrl.setEnableRefresh(true);
        mRightSrl.finishRefresh();
        mRightItemAdapter.isUseEmpty(true);
        // A null response clears the list and turns off nested scrolling for it.
        if (jsonResponse == null) {
            mRightItemAdapter.setNewData(Collections.<GoodsBean>emptyList());
            mRvRight.setNestedScrollingEnabled(false);
            return;
        }
        List<GoodsBean> itemList = null;
        try {
            // A parse error is only logged; itemList stays null and is treated as an empty page
            // below.
            itemList = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("itemList"), GoodsBean.class);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        // An empty or unparseable page leaves the adapter with an empty list, so the enabled empty
        // view shows.
        if (CollectionUtils.isEmpty(itemList)) {
            mRightItemAdapter.setNewData(Collections.<GoodsBean>emptyList());
            mRvRight.setNestedScrollingEnabled(false);
            return;
        }

        // A refresh replaces the items; a load-more appends them.
        if (isRefresh) {
            mRightItemAdapter.setNewData(itemList);
        } else {
            mRightItemAdapter.addData(itemList);
        }
        // Compares the server total with the item count now held. For example, a total of 45 with
        // 20 loaded goes to checkLoadMore with the presenter's page size, while a total of 20 with
        // 20 loaded ends paging. Passing true to loadMoreEnd hides the end footer.
        if (jsonResponse.getTotal() > mRightItemAdapter.getData().size()) {
            checkLoadMore(isRefresh, mRightItemAdapter, jsonResponse.getTotal(), getPresenter().getPageSize());
        } else {
            mRightItemAdapter.loadMoreEnd(true);
        }

        // Nested scrolling is on only when the goods list has items.
        mRvRight.setNestedScrollingEnabled(!is3rdLevelDataEmpty());
    }

    @Override
    public void loadSpecialLevelDataFail() {
        // On failure the current items stay; only the refresh state and the empty view are
        // updated.
        mRightSrl.setEnableRefresh(true);
        mRightSrl.finishRefresh();
        mRightItemAdapter.isUseEmpty(true);
    }

    /**
     * 处理用户点击某个节点时发过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLevelIdEvent(PageState pageState) {
        // A loaded event carries a new first-level position in getIndex and a new second-level
        // position in getTotal. It resets the sort type to the combined sort, rebuilds the labels
        // and expands the bar. Other events change only the third-level position.
        // mCurOrderTypeIndex is not reset here.
        if (pageState.isLoaded()) {
            mCurFirstLevelPosition = pageState.getIndex();
            mCurSecondLevelPosition = pageState.getTotal();

            // 展开三级标题
            mCurOrderType = TakeAwaySortTypeAnn.COMPREHENSION;
            updateSortTxtColor();
            showRight3rdLevelLabels();
            set3rdLevelLabelRvVisible();
        }
        // The summary text comes from the label adapter's current label, not from
        // mCurThirdLevelPosition, so it can run before that field is set.
        updateCurFilterTv();
        mCurThirdLevelPosition = pageState.getPosition();
        // Each event triggers a refresh that uses the new positions.
        loadSpecialLevelItemData(true);
    }

    //========================================private methods========================================

    private void initLevelPosition(List<GoodsClassBean.FirstLevelList> levelList) {
        // The first level always starts at 0; with an empty list, the second- and third-level
        // positions keep their previous values.
        mCurFirstLevelPosition = 0;
        if (CollectionUtils.isEmpty(levelList)) {
            return;
        }
        List<GoodsClassBean.SecondLevelList> secondLevelList = levelList.get(0).getSecondLevelList();
        if (CollectionUtils.isEmpty(secondLevelList)) {
            // -1 marks no second level; the third-level position is not touched in this branch.
            mCurSecondLevelPosition = -1;
        } else {
            mCurSecondLevelPosition = 0;
            if (CollectionUtils.isEmpty(secondLevelList.get(0).getThirdLevelList())) {
                // 无三级菜单
                mCurThirdLevelPosition = -1;
            } else {
                mCurThirdLevelPosition = 0;
            }
        }
    }

    /**
     * 展示三级条目
     */
    private void showRight3rdLevelLabels() {
        List<GoodsClassBean.ThirdLevelList> thirdLevelList = null;
        // A -1 second position or a null third-level list both become an empty list, so the
        // adapter always receives a non-null list.
        if (mCurSecondLevelPosition != -1) {
            thirdLevelList = mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList()
                    .get(mCurSecondLevelPosition).getThirdLevelList();
        } else {
            thirdLevelList = new ArrayList<>();
        }
        if (thirdLevelList == null) {
            thirdLevelList = new ArrayList<>();
        }
        mViewSpiltLine.setVisibility(CollectionUtils.isEmpty(thirdLevelList) ? View.GONE : View.VISIBLE);
        // 动态设置高度，标签较多时限制最大高度
        ViewGroup.LayoutParams layoutParams = mRvRight3rdLevelLabels.getLayoutParams();
        // 计入"全部"标签
        if (thirdLevelList.size() + 1 >= THIRD_LEVEL_LABEL_BORDER_NUM) {
            layoutParams.height = SizeUtils.dp2px(THIRD_LEVEL_LABEL_SHOW_MAX_HEIGHT);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mRvRight3rdLevelLabels.setLayoutParams(layoutParams);
        mRight3rdLabelItemAdapter.show3rdLevelLabels(thirdLevelList);
    }

    private void loadSpecialLevelItemData(boolean isRefresh) {
        // Requests made before the tree has loaded, such as early sort taps, only clear the list
        // and show the empty view.
        if (CollectionUtils.isEmpty(mFirstLevelList)) {
            mRightItemAdapter.isUseEmpty(true);
            mRightItemAdapter.setNewData(Collections.<GoodsBean>emptyList());
            return;
        }
        // The ids are recomputed from the positions before every request, so the position fields
        // are the single source of truth.
        updateLevelIds();
        getPresenter().loadSpecialLevelData(isRefresh, mCurOrderType, mCurOrderTypeIndex,
                mFirstLevelId, mSecondLevelId, mThirdLevelId);
    }

    /**
     * 更新相应的一级、二级、三级id
     */
    private void updateLevelIds() {
        // A negative position yields an empty id for that level.
        mFirstLevelId = isPositionValid(mCurFirstLevelPosition)
                ? mFirstLevelList.get(mCurFirstLevelPosition).getFirstLevelId() : "";

        // The second-level id also requires the first level to have a non-empty second-level list.
        mSecondLevelId = isPositionValid(mCurSecondLevelPosition)
                && !CollectionUtils.isEmpty(mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList())
                ? mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList()
                .get(mCurSecondLevelPosition).getSecondLevelId() : "";

        // The third-level id requires a non-negative third position and non-empty second- and
        // third-level lists; otherwise it is empty.
        mThirdLevelId = (isPositionValid(mCurThirdLevelPosition)
                && !CollectionUtils.isEmpty(mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList())
                && !CollectionUtils.isEmpty(mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList()
                .get(mCurSecondLevelPosition).getThirdLevelList()))
                ? mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList()
                .get(mCurSecondLevelPosition).getThirdLevelList().get(mCurThirdLevelPosition).getThirdLevelId() : "";
    }

    private boolean isPositionValid(int levelPosition) {
        // Checks only the lower bound; upper bounds come from how the positions are assigned.
        return levelPosition >= 0;
    }

    private void updateCurFilterTv() {
        // Combines the sort text at index mCurOrderType with the current label; for example, with
        // sort code 2 the text reads SORT_TYPE_TEXT[2] followed by " - " and the label.
        mTvCurFilter.setText(String.format("%s - %s", SORT_TYPE_TEXT[mCurOrderType], mRight3rdLabelItemAdapter.getCur3rdLabel()));
    }
}
