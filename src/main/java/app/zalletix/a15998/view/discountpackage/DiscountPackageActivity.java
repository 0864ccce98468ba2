/*
 * Shows the discount packages for one item or one package, one ViewPager page per package, with a
 * bottom bar for the total, the saving, the quantity and a buy button. onCreateMvp reads itemId
 * and packageId from the intent. With an itemId it asks the presenter for titles and builds the
 * tabs in showTitleData; otherwise it builds a single tab for packageId. The current page's
 * DiscountBottomBean, pulled from its fragment on page change or passed to the public
 * setDiscountBottomBean, is stored as mDiscountBottomBean. The buy button, the quantity widget,
 * share and goOrderCheck all read that stored bean, while showTitleData, showEmptyView and
 * goOrderCheck are the contract callbacks that receive results.
 */
package app.zalletix.a15998.view.discountpackage;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.discountpackage.DiscountBottomBean;
import app.zalletix.a15998.model.javabean.discountpackage.DiscountPackageTitleBean;
import app.zalletix.a15998.model.javabean.discountpackage.PackageItemInfoBean;
import app.zalletix.a15998.model.javabean.discountpackage.PackageItemSkuBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.customView.EditNumEditText;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.ShareContent;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Note:优惠套餐界面
 */
public class DiscountPackageActivity extends LdyBaseMvpActivity<DiscountPackageContract.ActivityView, DiscountPackageActivityPresenter>
        implements DiscountPackageContract.ActivityView {

    /**空视图展示*/
    private static final int SHOW_EMPTY_VIEW = 0;
    /**内容视图*/
    private static final int SHOW_CONTENT_VIEW = 1;
    /**加载视图*/
    private static final int SHOW_LOADING_VIEW = 2;

    /**
     * These fields are filled by the binder's bind and nulled by its unbind, so they are only
     * usable between those two calls.
     */
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.empty_view_text_tv)
    TextView mEmptyViewTextTv;
    @Bind(R.id.discount_package_empty_view)
    LinearLayout mDiscountPackageEmptyView;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.total_amount_tv)
    TextView mTotalAmountTv;
    @Bind(R.id.save_amount_tv)
    TextView mSaveAmountTv;
    @Bind(R.id.goods_num_eet)
    EditNumEditText mGoodsNumEet;
    @Bind(R.id.buy_btn)
    TextView mBuyBtn;
    @Bind(R.id.content_layout)
    RelativeLayout mContentLayout;
    @Bind(R.id.discount_bottom_ll)
    RelativeLayout mDiscountBottomLl;

    /**
     * These are parallel lists: the fragment and the tab title at index i belong to the same
     * package. The pager adapter reads both by page position, so they must change together.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<NewDiscountPackageFragment> mFragmentList = new ArrayList<>();
    /**
     * Holds the bottom-bar state of the page shown now. It is assigned only in
     * setDiscountBottomBean and is read by the buy, quantity, share and order-check handlers.
     */
    private DiscountBottomBean mDiscountBottomBean;
    /**
     * Both values come from the launching intent in onCreateMvp. A non-empty mItemId selects the
     * multi-tab path; otherwise mPackageId feeds the single tab.
     */
    private String mItemId;
    private String mPackageId;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_discount_package;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "优惠套餐");

        // The share icon starts hidden with its image already set, and setShare reveals it once
        // the current page has a package bean.
        mToolbarRightIv.setVisibility(View.GONE);
        mToolbarRightIv.setImageResource(R.drawable.ic_share);
        mToolbarRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        Intent intent = getIntent();
        mItemId = intent.getStringExtra("itemId");
        mPackageId = intent.getStringExtra("packageId");

        // Listeners are attached before any tabs exist, so they are in place when the first page
        // is selected.
        bindEvent();

        // An itemId loads the titles of all of that item's packages and continues in
        // showTitleData. A missing or empty itemId shows only the package named by packageId.
        if (!StringUtils2.isEmpty(mItemId)) {
            getPresenter().loadTitle(mItemId);
        } else {
            initOneTab();
        }
    }

    @NonNull
    @Override
    public DiscountPackageActivityPresenter createPresenter() {
        return new DiscountPackageActivityPresenter(mContext);
    }

    /**
     * Builds one page for mPackageId with fragment index 0 and a blank title. Both lists are
     * cleared first so that this page sits at position 0, and the tab bar is hidden because a
     * single tab has nothing to switch between.
     */
    private void initOneTab() {
        changeUI(SHOW_CONTENT_VIEW);

        mFragmentList.clear();
        mTitleList.clear();
        mTabLayout.setVisibility(View.GONE);
        mFragmentList.add(NewDiscountPackageFragment.newInstance(0, mPackageId));
        mTitleList.add("");
        // A fresh adapter is set each time, and setupWithViewPager then rebuilds the tabs from
        // that adapter's page titles.
        DiscountPackagePagerAdapter pagerAdapter = new DiscountPackagePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void bindEvent() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap sends only one order check. observeOn keeps the handler on the main thread,
        // where it touches views.
        RxView.clicks(mBuyBtn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // When hasNoSelectedSku reports true, the user is asked to choose
                        // attributes and no check is sent.
                        if (mDiscountBottomBean.hasNoSelectedSku()) {
                            showToast("请选择商品属性~");
                        } else {
                            List<PackageItemSkuBean> skuBeen = mDiscountBottomBean.getSkuBeen();
                            // A check is sent only with a non-empty SKU list and a package bean;
                            // otherwise the click does nothing. The SKUs are wrapped in
                            // PackageItemInfoBean and serialized by fastjson with pretty
                            // formatting, and the quantity travels as text, so 2 becomes "2".
                            if (null != skuBeen && skuBeen.size() != 0) {
                                if (null != mDiscountBottomBean.getDiscountPackageBean()) {
                                    PackageItemInfoBean packageItemInfoBean = new PackageItemInfoBean();
                                    packageItemInfoBean.setItemInfo(skuBeen);
                                    getPresenter().checkOrder(mDiscountBottomBean.getDiscountPackageBean().getPackageId(),
                                            String.valueOf(mDiscountBottomBean.getCurrentNum()), JSON.toJSONString(packageItemInfoBean, true));
                                }
                            }

                        }
                    }
                });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager has already made position the current item when it calls this, so
                // setDiscountBottomBean accepts the newly selected fragment's bean and the bottom
                // bar switches to that package.
                DiscountBottomBean discountBean = mFragmentList.get(position).getDiscountBottomBean();
                setDiscountBottomBean(position, discountBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Both step buttons store the new quantity and ask the current page's fragment to run
        // loadData again, so its figures follow the quantity.
        mGoodsNumEet.setOnEditNumChangeListener(new EditNumEditText.OnEditNumChangeListener() {
            @Override
            public void onReduceNumClick(EditText editText, int num) {
                mDiscountBottomBean.setCurrentNum(num);
                mFragmentList.get(mViewPager.getCurrentItem()).loadData();
            }

            @Override
            public void onIncreaseNumClick(EditText editText, int num) {
                mDiscountBottomBean.setCurrentNum(num);
                mFragmentList.get(mViewPager.getCurrentItem()).loadData();
            }

            @Override
            public void onDisInCrease(boolean increase) {
                // The increase-disabled flag is stored first. A missing SKU choice is reported
                // ahead of a stock shortage, and only the shortage case re-applies the bean so
                // that the bottom bar redraws with the stored flags.
                mDiscountBottomBean.setDisIncrease(increase);
                if (mDiscountBottomBean.hasNoSelectedSku()) {
                    showToast("请选择商品属性~");
                } else if (mDiscountBottomBean.hasItemLack()) {
                    showToast("部分商品库存不足~");
                    setDiscountBottomBean(mViewPager.getCurrentItem(), mDiscountBottomBean);
                }
            }

            @Override
            public void onDisReduce(boolean reduce) {
                // Stores the reduce flag through its own setter.
                mDiscountBottomBean.setDisReduce(reduce);
            }
        });
    }

    /**
     * Adds one fragment and one title per package in list order, giving fragment i the index i and
     * its package id, so that it lines up with pager position i.
     */
    private void initTabs(DiscountPackageTitleBean titleBean) {
        int size = titleBean.getPackageList().size();
        for (int i = 0; i < size; i++) {
            DiscountPackageTitleBean.DiscountPackageTitle title = titleBean.getPackageList().get(i);
            mFragmentList.add(NewDiscountPackageFragment.newInstance(i, title.getPackageId()));
            mTitleList.add(title.getPackageName());
        }

        DiscountPackagePagerAdapter pagerAdapter = new DiscountPackagePagerAdapter(getSupportFragmentManager());
        // MODE_FIXED lays out all tabs at once instead of making the tab strip scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void showTitleData(DiscountPackageTitleBean titleBean) {
        // An empty package list shows the empty view with a no-data text. Otherwise the content
        // shows and the tab bar appears only for two or more packages: one package hides it, while
        // three show three tabs.
        if (CollectionUtils.isEmpty(titleBean.getPackageList())) {
            changeUI(SHOW_EMPTY_VIEW);
            mEmptyViewTextTv.setText("暂无数据");
        } else {
            changeUI(SHOW_CONTENT_VIEW);
            if (titleBean.getPackageList().size() <= 1) {
                mTabLayout.setVisibility(View.GONE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
            }
            initTabs(titleBean);
        }
    }

    /**
     * Switches between the empty view and the content layout. The loading state hides both, and
     * any other value leaves visibility unchanged.
     */
    private void changeUI(int index) {
        switch (index) {
            case SHOW_EMPTY_VIEW:
                mDiscountPackageEmptyView.setVisibility(View.VISIBLE);
                mContentLayout.setVisibility(View.GONE);
                break;
            case SHOW_CONTENT_VIEW:
                mDiscountPackageEmptyView.setVisibility(View.GONE);
                mContentLayout.setVisibility(View.VISIBLE);
                break;
            case SHOW_LOADING_VIEW:
                mDiscountPackageEmptyView.setVisibility(View.GONE);
                mContentLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showEmptyView(String code, String message) {
        // Codes 001 to 005 replace the page with the empty view and the given message. Any other
        // code keeps the page and only shows a toast, and code 007 also re-applies the current
        // bean so that the bottom bar redraws.
        if ("001".equals(code)
                || "002".equals(code)
                || "003".equals(code)
                || "004".equals(code)
                || "005".equals(code)) {
            changeUI(SHOW_EMPTY_VIEW);
            StringUtils2.setText(mEmptyViewTextTv, message);
        } else {
            showToast(message);
            if ("007".equals(code)) {
                mDiscountBottomBean.hasItemLack();
                setDiscountBottomBean(mViewPager.getCurrentItem(), mDiscountBottomBean);
            }
        }
    }

    public void setEmptyNotify(boolean hasData, String content) {
        // Content shows when hasData is true and hides otherwise. The content text is not used.
        mContentLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    /**
     * setDiscountBottomBean calls this with whether the current bean has a package, so sharing is
     * offered only for a real package.
     */
    public void setShare(boolean canShare) {
        mToolbarRightIv.setVisibility(canShare ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies a page's bottom-bar state only when position is the current page, so a call for any
     * other page is ignored and cannot overwrite what is shown. When accepted, the bean also
     * becomes mDiscountBottomBean.
     */
    public void setDiscountBottomBean(int position, @NonNull DiscountBottomBean discountBottomBean) {
        if (position == mViewPager.getCurrentItem()) {
            // With a package bean the bar shows and the toolbar takes the package name. Without
            // one, the title returns to the default text and the bar hides.
            if (null != discountBottomBean.getDiscountPackageBean()) {
                mDiscountBottomLl.setVisibility(View.VISIBLE);
                mToolbarTitle.setText(discountBottomBean.getDiscountPackageBean().getPackageName());
            } else {
                mToolbarTitle.setText("优惠套餐");
                mDiscountBottomLl.setVisibility(View.GONE);
            }

            mDiscountBottomBean = discountBottomBean;

            String totalAmount = "";
            String saveAmount = "";
            // Both amounts get the yuan sign: a total of 99.00 and a saving of 10.00 give ¥99.00
            // and 立省：¥10.00. A missing package gives zeros instead.
            if (null != discountBottomBean.getDiscountPackageBean()) {
                totalAmount = "¥" + discountBottomBean.getDiscountPackageBean().getTotalAmount();
                saveAmount = "立省：¥" + discountBottomBean.getDiscountPackageBean().getSaveAmount();
            } else {
                totalAmount = "¥0.00";
                saveAmount = "立省：¥0.00";
            }

            // The saving line shows only when its amount parses above zero, so 10.00 shows it and
            // 0.00 hides it.
            if (null != discountBottomBean.getDiscountPackageBean()
                    && NumberUtils.toDouble(discountBottomBean.getDiscountPackageBean().getSaveAmount()) > 0) {
                mSaveAmountTv.setVisibility(View.VISIBLE);
            } else {
                mSaveAmountTv.setVisibility(View.GONE);
            }

            // SpanUtils applies the colour to the last appended text, so only the amount after 合计：
            // takes main_color.
            mTotalAmountTv.setText(new SpanUtils().append("合计：").append(totalAmount).setForegroundColor(getResources().getColor(R.color.main_color)).create());
            mSaveAmountTv.setText(saveAmount);
            setShare(null != discountBottomBean.getDiscountPackageBean());

            // The quantity widget is updated only when there is a package bean. It shows the
            // current number, greys the reduce or increase button when that disabled flag is set,
            // and bounds input by the bean's max and min.
            if (null != discountBottomBean.getDiscountPackageBean()) {
                mGoodsNumEet.setText(String.valueOf(discountBottomBean.getCurrentNum()));
                mGoodsNumEet.setReduceEnableStyle(!discountBottomBean.isDisReduce());
                mGoodsNumEet.setIncreaseEnableStyle(!discountBottomBean.isDisIncrease());
                mGoodsNumEet.setMaxNum(discountBottomBean.getMaxNum());
                mGoodsNumEet.setMinNum(discountBottomBean.getMinNum());
            }
        }
    }

    /**
     * Shares only when a package bean is stored and at least one tab title exists; otherwise the
     * tap does nothing. The link carries the package's business id as tmallShopId, the user's
     * store id, and the package id as promotionId, and appendCommonParams adds the shared
     * parameters.
     */
    public void share() {
        if (null != mDiscountBottomBean
                && null != mDiscountBottomBean.getDiscountPackageBean()
                && !CollectionUtils.isEmpty(mTitleList)) {
            ShareContent content = new ShareContent();
            content.setTitle(mDiscountBottomBean.getDiscountPackageBean().getPackageName());
            // The share text is the current user's business name, and the image is the logo URL
            // from AppSession.
            content.setContent(AppSession.currentUser.getBusinessName());
            LogUtil.debug("widthThanScreen:" + AppSession.currentUser.getBusinessName());
            content.setImageUrl(AppSession.getLogoUrl());
            content.setTargetUrl(UrlParams.appendCommonParams(AppSession.getH5BaseUrl() + "/easyPromotionItemPackage?tmallShopId="
                    + mDiscountBottomBean.getDiscountPackageBean().getBusinessId()
                    + "&storeId=" + AppSession.currentUser.getStoreId()
                    + "&promotionId=" + mDiscountBottomBean.getDiscountPackageBean().getPackageId()));
            ShareHelper.share(DiscountPackageActivity.this, content, ShareConfig.getSharePlatforms(content), null, null);
        }
    }

    @Override
    public void goOrderCheck(JsonResponse response) {
        // On success, builds the order query from the stored bean and opens it with
        // openH5Activity. For example, quantity 2 with two SKUs gives
        // itemPackageNum=2&itemPackageId=…&storeId=…&itemPackageItems[0].itemId=…&itemPackageItems[0].skuId=…&itemPackageItems[1].itemId=…,
        // with the indexes following the SKU list order.
        if (response.isSuccess()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("itemPackageNum=").append(mDiscountBottomBean.getCurrentNum())
                    .append("&itemPackageId=").append(mDiscountBottomBean.getDiscountPackageBean().getPackageId())
                    .append("&storeId=").append(AppSession.currentUser.getStoreId());

            for (int i = 0; i < mDiscountBottomBean.getSkuBeen().size(); i++) {
                stringBuilder.append("&itemPackageItems[" + i + "].itemId=")
                        .append(mDiscountBottomBean.getSkuBeen().get(i).getItemId())
                        .append("&itemPackageItems[" + i + "].skuId=")
                        .append(mDiscountBottomBean.getSkuBeen().get(i).getSkuId());
            }

            PageRouter.openH5Activity(DiscountPackageActivity.this, stringBuilder.toString());
        } else {
            // Code 004 makes the buy button unclickable, gives it a grey 3dp border and caps the
            // quantity at 1 in both the bean and the widget. Every failure shows the message as a
            // toast.
            if ("004".equals(response.getCode())) {
                mBuyBtn.setClickable(false);
                BorderHelper.getInstance().applyBorderWidthAndRadius(
                        mBuyBtn,
                        DensityUtils.dpToPx(this, 3.0f),
                        Color.parseColor("#C9C9C9"));
                mDiscountBottomBean.setMaxNum(1);
                mGoodsNumEet.setMaxNum(mDiscountBottomBean.getMaxNum());
            }
            showToast(response.getMessage());
        }
    }

    /**
     * Pages come straight from mFragmentList, so the adapter hands out the activity's own fragment
     * instances, with titles from mTitleList at the same index.
     */
    private class DiscountPackagePagerAdapter extends FragmentPagerAdapter {

        DiscountPackagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(mFragmentList) ? 0 : mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }

        /**
         * This is left empty, so the base class's detaching of fragments that leave the offscreen
         * range never happens, and every page stays attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
