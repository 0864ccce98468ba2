/*
 * Category browsing screen. It reads up to three category level ids from the Intent, keeps the
 * deepest valid one, and asks the presenter for its child categories. On success the response
 * becomes parallel tab-title and id lists; a "全部" tab with id "0" is put first and one
 * NewGoodsCategoryLevelFragment is built per tab. GoodsCategoryViewPageAdapter then shows the
 * fragments under a scrollable TabLayout. onCreateMvp must parse the intent before initData,
 * because the request uses mCategoryCode and mCategoryLevelId. The activity registers with
 * EventBus on create and unregisters on destroy to keep the cart count current.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.shopcart.param.CartPosition;
import app.zalletix.a15998.view.widgets.ShoppingCarView;

import butterknife.Bind;

import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.log.AppLogger;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewGoodsCategoryLevelActivity extends LdyBaseMvpActivity<NewGoodsCategoryLevelActivityContract.View, GoodsCategoryLevelActivityPresenter>
        implements NewGoodsCategoryLevelActivityContract.View {

    public static final int ADVERTISEMENT = 12;
    public static final int GOODS_CATEGORY = 13;
    public static final int NOTIFY = 14;
    public static final String COME_FROM = "comeFrom";

    private static final String TAG = NewGoodsCategoryLevelActivity.class.getSimpleName();
    /**
     * "0" marks an absent id in intent extras. It is also the id of the "全部" tab and of unused
     * levels in prepareFragments.
     */
    private static final String UNVALID_LEVEL_ID = "0";
    /**
     * HAS_THIRD_LEVEL is compared with the response's isThirdLevel flag. Both constants also serve
     * as case labels in parseResult by value.
     */
    private static final int HASNOT_THIRD_LEVEL = 0;
    private static final int HAS_THIRD_LEVEL = 1;
    private int mFromType;
    private List<String> mTabTitlesList;
    private String m1stLevelId, m2ndLevelId, m3rdLevelId;
    private String mCategoryCode;
    private String mCategoryLevelId;
    private boolean isShowBrand;
    /**
     * Set by the parse methods when the tabs are children one level below the requested level.
     * prepareFragments uses it to decide which id slot a tab's own id fills.
     */
    private boolean isShowNextLevel;
    /**
     * Index of the tab selected first. 0 is "全部"; the parse methods store i + 1 because that tab
     * is inserted ahead of the parsed ones.
     */
    private int mTabPosition = 0;
    private Map<String, NewGoodsCategoryLevelFragment> mArrayMap;
    //页面显示的fragment数据源
    private List<NewGoodsCategoryLevelFragment> mTabFragmentList;
    /**
     * Parallel to mTabTitlesList: the same index gives a tab's title and its category id.
     */
    private List<String> mTabCategoryLevelIdList;

    @Override
    public GoodsCategoryLevelActivityPresenter createPresenter() {
        return new GoodsCategoryLevelActivityPresenter(this);
    }
    /////////////////////////////   UI  ///////////////////////
    @Bind(R.id.new_goods_category_level_tb)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mTvPageTitle;
    @Bind(R.id.new_goods_category_level_tl)
    TabLayout mTlGoodsCategoryMain;
    @Bind(R.id.new_goods_category_level_vp)
    ViewPager mVpGoodsCategoryMain;
    @Bind(R.id.new_goods_category_shop_cart_view)
    ShoppingCarView mShoppingCarView;

    /**
     * The order matters: the intent parameters must be read before initData sends the request that
     * uses them.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        EventBus.getDefault().register(this);
        initParamsFromIntent();
        initView();
        initData();
    }

    private void initParamsFromIntent() {
        //獲取配置中是否展示品牌
        isShowBrand = AppPreferenceUtils.isOpenBrandFilter();
        Intent intent = getIntent();
        m1stLevelId = intent.getStringExtra("firstLevelId");
        m2ndLevelId = intent.getStringExtra("secondLevelId");
        m3rdLevelId = intent.getStringExtra("threeLevelId");

        //获取有效的级别数据
        if (isLevelIdValid(m3rdLevelId)) {
            mCategoryCode = LevelCode.THIRD_LEVEL_CODE;
            mCategoryLevelId = m3rdLevelId;
        } else if (isLevelIdValid(m2ndLevelId)) {
            mCategoryCode = LevelCode.SECOND_LEVEL_CODE;
            mCategoryLevelId = m2ndLevelId;
        } else if (isLevelIdValid(m1stLevelId)) {
            mCategoryCode = LevelCode.FIRST_LEVEL_CODE;
            mCategoryLevelId = m1stLevelId;
        }
    }

    private void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
    }


    /**
     * The lists are created before the request because the success callback appends to them.
     */
    private void initData() {
        mTabTitlesList = new ArrayList<>();
        mTabCategoryLevelIdList = new ArrayList<>();
        mTabFragmentList = new ArrayList<>();
        mArrayMap = new ArrayMap<>();
        getChildFragmentData();
    }

    /**
     * 获取子分类数据
     */
    private void getChildFragmentData() {
        // The answer arrives in getChildFragmentDataSuccess or getChildFragmentDataError.
        getPresenter().loadChildFragmentData(this, AppSession.getCustomerId(), mCategoryCode, mCategoryLevelId);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_goods_category_level;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    /**
     * 判断页面传递的分类id是否有效
     */
    private boolean isLevelIdValid(String levelId) {
        // Null, empty and "0" are invalid; for example "0" gives false and "7" gives true.
        return !StringUtils.isEmpty((CharSequence) levelId) && !UNVALID_LEVEL_ID.equals(levelId);
    }

    @Override
    public void getChildFragmentDataSuccess(GoodsClassBean result) {
        // "全部" goes in at index 0 after parsing, which shifts the parsed tabs by one to match the
        // i + 1 positions. Fragments are built only once both lists are final, so each fragment
        // index matches its tab. A null result leaves the pager without an adapter.
        if (result != null) {
            parseResult(result);
            mTabTitlesList.add(0, "全部");
            mTabCategoryLevelIdList.add(0, UNVALID_LEVEL_ID);
            prepareFragments();
            bindViewPage();
        }
    }

    private void bindViewPage() {
        GoodsCategoryViewPageAdapter pageAdapter = new GoodsCategoryViewPageAdapter(this.getSupportFragmentManager(), mTabTitlesList, mTabFragmentList);
        mVpGoodsCategoryMain.setAdapter(pageAdapter);
        mTlGoodsCategoryMain.setupWithViewPager(mVpGoodsCategoryMain);
        mVpGoodsCategoryMain.setCurrentItem(mTabPosition);
        mTlGoodsCategoryMain.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    /**
     * Only the first first-level entry is read. Codes "1", "2" and "3" map to 0, 1 and 2, which
     * are then dispatched. Any other code parses nothing and leaves only the "全部" tab.
     */
    private void parseResult(GoodsClassBean result) {

        GoodsClassBean.FirstLevelList firstLevelList = result.getFirstLevelList().get(0);
        int categoryCode;
        switch (mCategoryCode) {
            case LevelCode.FIRST_LEVEL_CODE:
                categoryCode = 0;
                break;
            case LevelCode.SECOND_LEVEL_CODE:
                categoryCode = 1;
                break;
            case LevelCode.THIRD_LEVEL_CODE:
                categoryCode = 2;
                break;
            default:
                categoryCode = -1;
                break;
        }
        switch (categoryCode) {
            case HASNOT_THIRD_LEVEL:
                parseFirstLevelData(firstLevelList);
                break;
            case HAS_THIRD_LEVEL:
                parseSecondLevelData(firstLevelList);
                break;
            case 2:
                parseThirdLevelData(firstLevelList);
                break;
            default:
        }
    }

    /**
     * With a positive total, each second-level entry becomes a tab, and isShowNextLevel turns true
     * once at least one entry exists. Otherwise the tab bar is hidden. In both cases the title is
     * the first-level name.
     */
    private void parseFirstLevelData(GoodsClassBean.FirstLevelList firstLevelList) {
        if (NumberUtils.toInt(-1, firstLevelList.getTotal()) > 0) {
            mTlGoodsCategoryMain.setVisibility(View.VISIBLE);
            for (GoodsClassBean.SecondLevelList secondLevelList : firstLevelList.getSecondLevelList()) {
                isShowNextLevel = true;
                mTabTitlesList.add(secondLevelList.getSecondLevelName());
                mTabCategoryLevelIdList.add(secondLevelList.getSecondLevelId());
            }
        } else {
            mTlGoodsCategoryMain.setVisibility(View.GONE);
        }
        mTvPageTitle.setText(firstLevelList.getFirstLevelName());
    }

    /**
     * With isThirdLevel == 1, the third-level children of the first second-level entry become tabs
     * and the title is that entry's name. Otherwise all second-level siblings become tabs, and the
     * one whose id matches m2ndLevelId is preselected; a match at index 2 gives mTabPosition 3.
     */
    private void parseSecondLevelData(GoodsClassBean.FirstLevelList firstLevelList) {
        mTlGoodsCategoryMain.setVisibility(View.VISIBLE);
        // Ids from the response overwrite the intent values because prepareFragments passes them
        // to every fragment.
        m1stLevelId = firstLevelList.getFirstLevelId();

        List<GoodsClassBean.SecondLevelList> secondLevelList = firstLevelList.getSecondLevelList();
        GoodsClassBean.SecondLevelList secondLevelChildList;

        if (firstLevelList.getIsThirdLevel() == HAS_THIRD_LEVEL) {
            isShowNextLevel = true;
            secondLevelChildList = secondLevelList.get(0);
            mTvPageTitle.setText(secondLevelChildList.getSecondLevelName());
            m2ndLevelId = secondLevelChildList.getSecondLevelId();

            //拿到分组数据
            List<GoodsClassBean.ThirdLevelList> thirdLevelList = secondLevelChildList.getThirdLevelList();
            for (GoodsClassBean.ThirdLevelList levelList : thirdLevelList) {
                mTabTitlesList.add(levelList.getThirdLevelName());
                mTabCategoryLevelIdList.add(levelList.getThirdLevelId());
            }
        } else {
            mTvPageTitle.setText(firstLevelList.getFirstLevelName());
            //根据选中的二级分类获取的position
            int size = secondLevelList.size();
            for (int i = 0; i < size; i++) {
                mTabTitlesList.add(secondLevelList.get(i).getSecondLevelName());
                mTabCategoryLevelIdList.add(secondLevelList.get(i).getSecondLevelId());
                if (m2ndLevelId.equals(secondLevelList.get(i).getSecondLevelId())) {
                    mTabPosition = i + 1;
                }
            }
        }
    }

    /**
     * The third-level siblings under the first second-level entry become tabs. The tab whose id
     * matches m3rdLevelId is preselected; a match at index 0 gives tab 1.
     */
    private void parseThirdLevelData(GoodsClassBean.FirstLevelList firstLevelList) {
        mTlGoodsCategoryMain.setVisibility(View.VISIBLE);
        m1stLevelId = firstLevelList.getFirstLevelId();

        List<GoodsClassBean.SecondLevelList> secondLevelLists = firstLevelList.getSecondLevelList();

        GoodsClassBean.SecondLevelList secondChildLevelList = secondLevelLists.get(0);

        m2ndLevelId = secondChildLevelList.getSecondLevelId();
        mTvPageTitle.setText(secondChildLevelList.getSecondLevelName());

        List<GoodsClassBean.ThirdLevelList> thirdLevelList = secondChildLevelList.getThirdLevelList();
        int thirdLevelSize = thirdLevelList.size();
        for (int i = 0; i < thirdLevelSize; i++) {
            mTabTitlesList.add(thirdLevelList.get(i).getThirdLevelName());
            mTabCategoryLevelIdList.add(thirdLevelList.get(i).getThirdLevelId());
            if (m3rdLevelId.equals(thirdLevelList.get(i).getThirdLevelId())) {
                mTabPosition = i + 1;
            }
        }

    }

    /**
     * 准备页面展示的fragment数据
     */
    private void prepareFragments() {
        // Ids for tab i depend on the requested level. Level 1 gives (first, tab id, "0") when it
        // has children and (first, "0", "0") when it has none. Level 2 gives (first, second, tab
        // id) when it has a third level and (first, tab id, "0") when it does not. Level 3 gives
        // (first, second, tab id). The "全部" tab carries "0"; for example, level 2 with a third
        // level gives ("5", "12", "0") for tab 0. Every fragment also receives the tab count and
        // the initially selected position.
        String firstLevelCode = UNVALID_LEVEL_ID;
        String secondLevelCode = UNVALID_LEVEL_ID;
        String thirdLevelCode = UNVALID_LEVEL_ID;
        int size = mTabCategoryLevelIdList.size();
        for (int i = 0; i < size; i++) {
            switch (mCategoryCode) {
                case LevelCode.FIRST_LEVEL_CODE:
                    firstLevelCode = m1stLevelId;
                    secondLevelCode = isShowNextLevel ? mTabCategoryLevelIdList.get(i) : UNVALID_LEVEL_ID;
                    thirdLevelCode = UNVALID_LEVEL_ID;
                    break;
                case LevelCode.SECOND_LEVEL_CODE:
                    firstLevelCode = m1stLevelId;
                    secondLevelCode = isShowNextLevel ? m2ndLevelId : mTabCategoryLevelIdList.get(i);
                    thirdLevelCode = isShowNextLevel ? mTabCategoryLevelIdList.get(i) : UNVALID_LEVEL_ID;
                    break;
                case LevelCode.THIRD_LEVEL_CODE:
                    firstLevelCode = m1stLevelId;
                    secondLevelCode = m2ndLevelId;
                    thirdLevelCode = mTabCategoryLevelIdList.get(i);
                    break;
            }
            NewGoodsCategoryLevelFragment fragment = NewGoodsCategoryLevelFragment.newInstance(isShowBrand,
                    firstLevelCode,
                    secondLevelCode,
                    thirdLevelCode,
                    mTabCategoryLevelIdList.size(),
                    mTabPosition);

            mTabFragmentList.add(fragment);
        }

    }

    /**
     * The null check covers calls made after unbind. When shown, the cart view is asked to refresh
     * through getShopingCar.
     */
    public void showShopCartView(boolean isOrNot) {
        if (mShoppingCarView != null) {
            mShoppingCarView.setVisibility(isOrNot ? View.VISIBLE : View.GONE);
            if (isOrNot) {
                mShoppingCarView.getShopingCar(this);
            }
        }
    }

    @Override
    public void getChildFragmentDataError(JsonResponse response) {
        // A failure is only logged; no tabs are built.
        AppLogger.error("获取页面数据失败");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreateMvp; without it EventBus would keep a
        // reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 购物车改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartPosition position) {
        // Events are delivered on the main thread. Only position 0 updates the cart badge, using
        // the event's target position as the number text.
        if (position != null) {
            switch (position.getPosition()) {
                case 0:
                    if (mShoppingCarView != null) {
                        mShoppingCarView.setCarNumText(position.getTargetPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
