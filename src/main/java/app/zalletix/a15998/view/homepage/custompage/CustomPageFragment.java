/*
 * Hosts a home page built from a server template: a tab strip over a pager of child pages, under a
 * header that either supports store switching with a delivery-address bubble or shows a plain
 * business title. lazyLoadData starts both loads, the store list and the tab template, and the
 * template comes from cached JSON when a cached copy exists. Results return through the
 * CustomFragmentContract.View callbacks. EventBus events drive later changes: a DetailInfo
 * announcing a store switch rebuilds the pages, and sticky events set up the header and show or
 * hide the address bubble. The stored location fields and mStoreEvent are shared across these
 * paths.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.CacheManager;
import app.zalletix.a15998.model.event.DetailInfo;
import app.zalletix.a15998.model.event.LocationTipHideEvent;
import app.zalletix.a15998.model.event.TextBlock;
import app.zalletix.a15998.model.event.VisibilityFlag;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.custompage.TabListBean;
import app.zalletix.a15998.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchStoreBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchStoreListBean;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.NetworkEventHelper;
import app.zalletix.utils.ViewScrollHelper;
import app.zalletix.a15998.view.customer.addressmanage.homeaddressswitch.HomeAddressSwitchActivity;
import app.zalletix.a15998.view.customer.scanbuy.ScanBuyActivity;
import app.zalletix.a15998.view.productList.ScannerCameraActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.customView.NoScrollViewPager;
import com.sylarix.androidframe.utils.log.AppLogger;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;

import welrevio.amapcenter.AmapLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 自定义模板fragment
 */
public class CustomPageFragment extends LdyBaseMvpFragment<CustomFragmentContract.View, CustomFragmentPresenter> implements CustomFragmentContract.View {

    @Bind(R.id.viewpager)
    NoScrollViewPager viewPager;

    @Bind(R.id.home_header_title_tv)
    TextView homeHeaderTitleTv;

    @Bind(R.id.title_arrow_iv)
    ImageView titleArrowIv;

    /**
     * mHeadlayout and mHeadOldLayout are alternatives. The VisibilityFlag handler makes one
     * visible and hides the other, depending on the store-switch preference.
     */
    @Bind(R.id.headlayout)
    View mHeadlayout;

    @Bind(R.id.sliding_tabs)
    TabLayout tabLayout;

    @Bind(R.id.location_iv)
    ImageView locationIv;

    @Bind(R.id.scan_iv)
    ImageView scanIv;

    @Bind(R.id.search_iv)
    ImageView searchIv;

    /**
     * Holds the delivery-address bubble text. It is animated in by showLocation and out by
     * hideLocation, either after ten seconds or when a LocationTipHideEvent arrives.
     */
    @Bind(R.id.location_bg_tv)
    TextView locationBgTv;

    /**
     * 旧版头部布局
     */
    @Bind(R.id.headlayoutold)
    View mHeadOldLayout;
    @Bind(R.id.header_title_tv)
    TextView headerTitleTv;
    @Bind(R.id.head_llyt)
    LinearLayout mHeadLlyt;
    /**
     * A new adapter is created on every setPageAdapter call. The field stays null until the first
     * template result, and releaseOldFragmentsAfterSwitchStore checks for that.
     */
    private CustomFragmentPagerAdapter pagerAdapter;
    /**
     * Holds the latest store-list result, which may be null. It is handed to the store popup so
     * the popup can offer stores to choose from.
     */
    private SwitchStoreListBean storeListBean;

    /**
     * These three hold the last known location. They are filled either from a location fix or from
     * non-empty arguments to refreshSwitchStoreList, and switchStoreSuccess packs them into the
     * DetailInfo it posts.
     */
    private String mCityPhoneCode;
    private String mLongitude;
    private String mLatitude;

    /**
     * With five or more tabs the strip scrolls; with two to four tabs it uses fixed mode so the
     * tabs share the width equally.
     */
    private static final int TAB_FIXED_MAX_SIZE = 4;// Tab数量大于该数量时，设置TabLayout滚动模式，否则可以均分

    /**
     * Makes the VisibilityFlag handler set up the header only once, even though sticky delivery
     * can repeat the event.
     */
    private boolean isFirst = true;

    /**
     * Holds a store-switch event that arrived while the page was hidden or the app was in the
     * background. onVisible or onResume replays it and then clears it.
     */
    private DetailInfo mStoreEvent;

    /**
     * Any tab change posts a global refresh event. This listener is removed and re-added in
     * getDataSuccess, so it is never registered twice.
     */
    private final TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            NetworkEventHelper.postRefreshEvent();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    protected int setLayoutResId() {
        return R.layout.custom_frag;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mHeadLlyt, true);
    }

    /**
     * Passes isNeedLbs as true, so a missing city code, longitude or latitude on the current user
     * makes refreshSwitchStoreList request a location fix first.
     */
    @Override
    protected void lazyLoadData() {
        //获取门店列表
        refreshSwitchStoreList(AppSession.currentUser.getSelectedCityPhoneCode()
                , AppSession.currentUser.getSelectedLongitude(), AppSession.currentUser.getSelectedLatitude(), true);

        //线查询本地是否有缓存数据
        if (StringUtils.isEmpty(AppPreferenceUtils.getHomePageData(mContext))) {
            // With no cached page JSON, the tab template for the session's template id is loaded
            // from the presenter; its result arrives in getDataSuccess or getDataError.
            getPresenter().loadTemplateTabs(AppSession.getTemplateId(), 0);
        } else {
            // A cached copy is parsed with Gson and passed straight to getDataSuccess, so the tabs
            // appear without a network round trip.
            getDataSuccess(new Gson().fromJson(AppPreferenceUtils.getHomePageData(mContext), TemplateTabListBean.class));
        }
    }

    @Override
    protected void onViewCreatedMvp() {
        //注册事件总线
        EventBus.getDefault().register(this);
    }

    /**
     * Builds a new adapter each time, and setupWithViewPager regenerates the tabs from it. The
     * scrollable mode set here is only a default; getDataSuccess may change it after the data
     * arrives.
     */
    private void setPageAdapter() {
        //清空并重新设置adapter
        tabLayout.removeAllTabs();
        pagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCanScroll(true);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    @NonNull
    public CustomFragmentPresenter createPresenter() {
        return new CustomFragmentPresenter(mContext);
    }

    /**
     * Shows the store name and the scan, search and location icons only when a store is selected;
     * otherwise the header keeps its layout defaults.
     */
    private void initTitle() {
        setImmersion();
        if (AppSession.hasSelectedStore()) {
            homeHeaderTitleTv.setText(AppSession.currentUser.getStoreName());
            scanIv.setVisibility(View.VISIBLE);
            searchIv.setVisibility(View.VISIBLE);
            locationIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the tabs again and refreshes the store list without a location fix. The previous pages
     * are released first so that child fragments from the old store are not reused by the new
     * adapter.
     */
    private void refreshHomeData(String targetStoreName, String cityPhoneCode, String longitude, String latitude) {
        showRequestLoading();
        homeHeaderTitleTv.setText(targetStoreName);
        //switch store后需要释放掉之前所有的fragment
        releaseOldFragmentsAfterSwitchStore();
        getPresenter().loadTemplateTabs(AppSession.getTemplateId(), 0);
        refreshSwitchStoreList(cityPhoneCode, longitude, latitude, false);
    }

    /**
     * 根据当前位置刷新门店列表
     */
    private void refreshSwitchStoreList(String cityPhoneCode, String longitude, String latitude, boolean isNeedLbs) {
        // A location fix is requested only when the data is incomplete and isNeedLbs is true.
        // Otherwise the presenter gets the arguments as given; for example ("", "", "", false)
        // sends three empty strings and leaves the stored fields unchanged.
        if (!isLocationInfoCompleted(cityPhoneCode, longitude, latitude) && isNeedLbs) {
            getEnableSwitchStoreListByLbs();
        } else {
            // Only non-empty values overwrite the stored location, so one empty argument does not
            // erase the value from an earlier call.
            if (!StringUtils.isEmpty(cityPhoneCode)) this.mCityPhoneCode = cityPhoneCode;
            if (!StringUtils.isEmpty(longitude)) this.mLongitude = longitude;
            if (!StringUtils.isEmpty(latitude)) this.mLatitude = latitude;
            getPresenter().loadEnableSwitchStoreList(cityPhoneCode, longitude, latitude);
        }
    }

    private void getEnableSwitchStoreListByLbs() {
        LbsLocator.init();
        // The callback saves the fix into the shared fields before querying, so a later store
        // switch can report the same coordinates.
        LbsLocator.requestLocation(mContext, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation location) {
                mCityPhoneCode = location.getCityPhoneCode();
                mLongitude = String.valueOf(location.getLongitude());
                mLatitude = String.valueOf(location.getLatitude());
                getPresenter().loadEnableSwitchStoreList(mCityPhoneCode, mLongitude, mLatitude);
            }
        });
    }


    /**
     * 验证位置信息是否完整
     */
    private boolean isLocationInfoCompleted(String cityPhoneCode, String longitude, String latitude) {
        // True only when all three strings are non-empty; a single empty value counts as
        // incomplete.
        return !StringUtils.isEmpty(cityPhoneCode) && !StringUtils.isEmpty(longitude) && !StringUtils.isEmpty(latitude);
    }

    /**
     * 显示送货地址提示
     */
    private void showAddressToast(String title) {
        // An empty title shows nothing and schedules nothing. Otherwise the shared
        // addressToastShowing flag is set while the bubble is visible.
        if (!StringUtils.isEmpty(title)) {
            AppSession.addressToastShowing = true;
            locationBgTv.setText(String.format("送至：%s", title));
            showLocation();
            // Message 1 reaches mHandler after 10 * 1000 = 10000 ms and hides the bubble.
            // LocationTipHideEvent removes this message when it hides the bubble sooner.
            mHandler.sendEmptyMessageDelayed(1, 10 * 1000);
        }
    }

    /**
     * Shrinks the bubble to zero scale while fading it out over one second, then sets it to GONE
     * so it no longer takes up layout space.
     */
    private void hideLocation() {
        ObjectAnimator scaleXAnimatorHide = ObjectAnimator.ofFloat(locationBgTv, "scaleX", 1, 0);
        ObjectAnimator scaleYAnimatorHide = ObjectAnimator.ofFloat(locationBgTv, "scaleY", 1, 0);
        ObjectAnimator alphaAnimatorHide = ObjectAnimator.ofFloat(locationBgTv, "alpha", 1, 0);
        AnimatorSet animatorSetHide = new AnimatorSet();
        animatorSetHide.playTogether(scaleXAnimatorHide, scaleYAnimatorHide, alphaAnimatorHide);
        animatorSetHide.setDuration(1000);
        animatorSetHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The field may be null by the time the animation ends, for example once view
                // bindings have been cleared, so it is checked before use.
                if (locationBgTv != null) locationBgTv.setVisibility(View.GONE);
            }
        });
        animatorSetHide.start();
    }

    /**
     * The bubble is made visible before it grows from zero scale and alpha over one second, the
     * exact reverse of hideLocation.
     */
    private void showLocation() {
        locationBgTv.setVisibility(View.VISIBLE);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(locationBgTv, "scaleX", 0, 1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(locationBgTv, "scaleY", 0, 1);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(locationBgTv, "alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in step with the registration in onViewCreatedMvp, so events stop reaching a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // onVisible and onResume both replay a stored switch event. Clearing mStoreEvent
        // afterwards ensures that whichever runs second does not refresh again.
        if (isGoAutoRefresh() && mStoreEvent != null) {
            refreshHomeData(mStoreEvent.getName(), mStoreEvent.getDesc(), mStoreEvent.getUrl(), mStoreEvent.getImage());
            autoRefreshSuccess();
            mStoreEvent = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isGoAutoRefresh() && mStoreEvent != null) {
            refreshHomeData(mStoreEvent.getName(), mStoreEvent.getDesc(), mStoreEvent.getUrl(), mStoreEvent.getImage());
            autoRefreshSuccess();
            mStoreEvent = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailInfo storeEvent) {
        // The switch is applied at once only when this page is visible to the user and the app is
        // in the foreground. In every other case it is stored and replayed later.
        if (getUserVisibleHint() && com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            // The event's name becomes the header title, and desc, url and image carry the city
            // code, longitude and latitude, matching how switchStoreSuccess fills them.
            refreshHomeData(storeEvent.getName(), storeEvent.getDesc(), storeEvent.getUrl(), storeEvent.getImage());
        } else {
            this.mStoreEvent = storeEvent;
            autoRefresh();
        }
    }

    /**
     * 更新地址以及门店出现
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TextBlock textBlock) {
        // The first field is the address shown in the bubble, and the other three are passed as
        // city code, longitude and latitude. No location fix is requested even when some of them
        // are empty.
        if (!StringUtils.isEmpty(textBlock.getFirst())) showAddressToast(textBlock.getFirst());
        refreshSwitchStoreList(textBlock.getSecond(), textBlock.getThird(), textBlock.getFourth(), false);
    }

    /**
     * 定位气泡消失
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(LocationTipHideEvent hideEvent) {

        // Hides and cancels the ten-second timer only while the bubble is on screen. The shared
        // flag is cleared either way. This handler runs on the thread that posted the event, not
        // on the main thread.
        if (locationBgTv.isShown()) {
            hideLocation();
            mHandler.removeMessages(1);
        }
        AppSession.addressToastShowing = false;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VisibilityFlag visibilityFlag) {
        // Sticky delivery can hand this event over again when the fragment registers again, so the
        // isFirst guard keeps the setup from running twice.
        if (isFirst) {
            isFirst = false;
            if (AppPreferenceUtils.isStoreSwitchOpen(mContext)) {
                mHeadlayout.setVisibility(View.VISIBLE);
                mHeadOldLayout.setVisibility(View.GONE);
                // Pivot (0, 0) makes the bubble's scale animations grow and shrink from its
                // top-left corner.
                locationBgTv.setPivotX(0);
                locationBgTv.setPivotY(0);
                initTitle();

                String addressInfo = AppPreferenceUtils.getSelectAddressInfo(mContext);
                // The stored address must split into exactly four comma-separated parts. For
                // "a,b,c,d" the call becomes getDefaultDeliverySuccess("b", "a", "c", "d"); any
                // other count falls back to a location fix.
                String[] addressFields = addressInfo.split(",");
                if (addressFields != null && addressFields.length == 4)
                    //获取默认送货地址成功
                    getDefaultDeliverySuccess(addressFields[1], addressFields[0], addressFields[2], addressFields[3]);
                else
                    refreshSwitchStoreList("", "", "", true);
            } else {
                // With store switching off, the older header is shown and gets the business name,
                // but only when a store is selected and the name is non-empty.
                mHeadlayout.setVisibility(View.GONE);
                mHeadOldLayout.setVisibility(View.VISIBLE);
                if (AppSession.hasSelectedStore() && !StringUtils.isEmpty(AppSession.currentUser.getBusinessName())) {
                    headerTitleTv.setText(AppSession.currentUser.getBusinessName());
                }
            }
        }
    }

    @Override
    public void getDataSuccess(TemplateTabListBean tabListBeen) {
        // The adapter is rebuilt before the data is set, so tabs left from an earlier load or
        // store are discarded.
        setPageAdapter();
        pagerAdapter.setData(tabListBeen.getTemplateTabList());
        // A single tab hides the strip. Zero tabs falls through to the visible fixed-mode branch,
        // with no tab selected.
        if (tabListBeen.getTemplateTabList().size() == 1) {
            //如果tab标签只有一个，不进行显示
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            if (tabListBeen.getTemplateTabList().size() > TAB_FIXED_MAX_SIZE) {
                //如果大于TAB_FIXED_MAX_SIZE个标签，进行滚动摆列
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
        }
        //设置图片标签
        for (int index = 0; index < pagerAdapter.getList().size(); index++) {
            // Tabs with a picture URL get an ImageView as their custom view in place of the text.
            // The index matches the tab index because setupWithViewPager made one tab per adapter
            // item.
            if (!StringUtils.isEmpty(pagerAdapter.getList().get(index).getTabPicUrl())) {
                final TabListBean tabItem = pagerAdapter.getList().get(index);
                final ImageView tabImage = new ImageView(getContext());
                tabImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The width is picWidth read as a number of dp and converted to pixels, so "60"
                // becomes 180 px on a density-3 screen; the height fills the tab.
                tabImage.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dpToPx(getContext(), NumberUtils.parse(tabItem.getPicWidth())), ViewGroup.LayoutParams.MATCH_PARENT));
                tabImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The image is requested again on every layout change of the view, not
                        // just once.
                        ImageLoader.getInstance().display(tabItem.getTabPicUrl(), tabImage);
                    }
                });
                tabLayout.getTabAt(index).setCustomView(tabImage);
            }
        }

        // Removing before adding keeps one registration across repeated loads; without it, each
        // reload would add another refresh on every tab change.
        tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        tabLayout.addOnTabSelectedListener(mTabSelectedListener);
        ViewScrollHelper.adjustTabWidths(tabLayout, 36);
        // Selection is posted so that it runs after the tab strip's pending layout and the width
        // adjustment above have taken effect.
        if (tabListBeen.getTemplateTabList().size() > 1) {
            //设置固定选中第一个
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    tabLayout.getTabAt(0).select();
                }
            });
        }
    }

    /**
     * Shows a notice, rebuilds an empty adapter and hides the tab strip, so no pages from a
     * previous load remain visible.
     */
    @Override
    public void getDataError() {
        ToastUtils.show(getContext(), "暂无相关内容~");
        setPageAdapter();
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout.setVisibility(View.GONE);
        }
        pagerAdapter.setData(new ArrayList<TabListBean>());
    }

    @Override
    public void getEnableSwitchStoreListSuccess(SwitchStoreListBean storeListBean) {
        // A null result or an empty store list hides the switch arrow. A non-empty service store
        // list replaces the title with its first store name when that name is non-empty.
        this.storeListBean = storeListBean;
        if (storeListBean == null)
            titleArrowIv.setVisibility(View.GONE);
        else {
            titleArrowIv.setVisibility(CollectionUtils.isEmpty(storeListBean.getStoreList()) ? View.GONE : View.VISIBLE);

            ArrayList<SwitchStoreBean> serviceStoreList = storeListBean.getServiceStoreList();
            if (!CollectionUtils.isEmpty(serviceStoreList)) {
                String name = serviceStoreList.get(0).getStoreName();
                if (!StringUtils.isEmpty(name))
                    homeHeaderTitleTv.setText(name);
            }
        }
    }

    @Override
    public void switchStoreSuccess(JsonResponse response) {
        // The loading indicator stays up while the posted DetailInfo makes this fragment rebuild
        // its pages; on a parse failure it is dismissed in the catch.
        showRequestLoading();
        try {
            String storeId = response.getResultString("storeId");
            String storeName = response.getResultString("storeName");
            String guiderId = response.getResultString("guiderId");
            String guiderNick = response.getResultString("guiderNick");

            UserBean storeBean = new UserBean();
            storeBean.setStoreId(storeId);
            storeBean.setStoreName(storeName);
            storeBean.setGuiderId(guiderId);
            storeBean.setGuiderNick(guiderNick);
            // Saves the new store and guider into the session and updates the cache's store id
            // before the event is posted, so handlers reading the session already see the new
            // store.
            AppSession.saveUser(storeBean);

            CacheManager.getInstance().updateStoreId(storeId);

            // The stored location rides along in desc, url and image, the fields that
            // onEvent(DetailInfo) reads back as city code, longitude and latitude.
            DetailInfo detailInfo = new DetailInfo();
            detailInfo.setCode(storeId);
            detailInfo.setName(storeName);
            detailInfo.setDesc(mCityPhoneCode);
            detailInfo.setUrl(mLongitude);
            detailInfo.setImage(mLatitude);
            //通知首页去更新
            EventBus.getDefault().post(detailInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            dismissRequestLoading();
        }
    }

    @Override
    public void getDefaultDeliverySuccess(String cityPhoneCode, String title, String longitude, String latitude) {
        // The first argument is the text shown in the bubble, while the second is passed on as the
        // city code together with longitude and latitude; with isNeedLbs true, an incomplete set
        // triggers a location fix.
        if (!StringUtils.isEmpty(cityPhoneCode))
            showAddressToast(cityPhoneCode);
        refreshSwitchStoreList(title, longitude, latitude, true);
    }

    @OnClick({R.id.home_header_title_tv,
            R.id.header_left_iv,
            R.id.search_iv,
            R.id.header_right_iv,
            R.id.location_iv,
            R.id.scan_iv})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.home_header_title_tv:
                // The popup opens anchored to the new header and is given the current store list
                // and coordinates. Picking a store shows loading and submits the switch by store
                // id.
                new SwitchStorePop(mContext, new SwitchStorePop.ISelectStoreListener() {
                    @Override
                    public void result(SwitchStoreBean storeBean) {
                        showRequestLoading();
                        getPresenter().submitSwitchStore(storeBean.getStoreId());
                    }
                }).show(mHeadlayout, storeListBean, mLongitude, mLatitude);
                break;
            case R.id.location_iv:
                intent = new Intent(mContext, HomeAddressSwitchActivity.class);
                startActivity(intent);
                break;
            case R.id.header_left_iv:
            case R.id.search_iv:
                MobclickAgent.onEvent(mContext, "storeSearchEvent");
                PageRouter.openProductSearch(mContext, "");
                break;
            case R.id.header_right_iv:
            case R.id.scan_iv:

                // The scan icon opens the scan-purchase screen when that preference is on, and the
                // plain scanner camera otherwise. header_right_iv shares the same behaviour.
                if (AppPreferenceUtils.isScanPurchaseOpen(mContext)) {
                    intent = new Intent(mContext, ScanBuyActivity.class);
                    startActivity(intent, false);
                } else {
                    intent = new Intent(mContext, ScannerCameraActivity.class);
                    startActivity(intent, false);
                }

                break;
        }

    }

    private void releaseOldFragmentsAfterSwitchStore() {
        if (pagerAdapter != null && viewPager != null) {
            try {
                // The adapter's superclass field mFragments is read by reflection to reach every
                // page it holds, since no accessor for it is shown.
                Field mFragmentsField = pagerAdapter.getClass().getSuperclass().getDeclaredField("mFragments");
                mFragmentsField.setAccessible(true);
                ArrayList<Fragment> mFragments = (ArrayList<Fragment>) mFragmentsField.get(pagerAdapter);
                if (mFragments != null) {
                    int fragmentSize = mFragments.size();
                    for (int i = 0; i < fragmentSize; i++) {
                        pagerAdapter.releaseFragment(viewPager, i, mFragments.get(i));
                    }
                    // finishUpdate runs once after all releases so they are applied together. It
                    // is reached only when the list is non-null.
                    pagerAdapter.finishUpdate(viewPager);
                }
            } catch (Exception e) {
                // A missing field or failed cast is only logged, and the switch carries on with
                // whatever pages are still held.
                AppLogger.error(String.format("门店切换时，释放之前的fragment出现异常%s", e.getMessage()));
                e.printStackTrace();
            }
        }
    }

    /**
     * 地址清除倒计时计时器
     */
    private com.sylarix.androidframe.common.handler.CallbackHandler mHandler = new com.sylarix.androidframe.common.handler.CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message 1, sent by showAddressToast, does anything: it hides the bubble and
            // clears the shared flag. Returning false passes the message on to any further
            // handling by the wrapped Handler.
            switch (msg.what) {
                case 1:
                    hideLocation();
                    AppSession.addressToastShowing = false;
                    break;
                default:
                    break;
            }
            return false;
        }
    });
}
