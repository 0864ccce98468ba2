/*
 * Hosts the card zone screen: a toolbar with a share icon, tabs, and a pager of card zone pages.
 * The zone type stored in app preferences picks the setup. Type 1 asks the presenter for card
 * series and gives one tab per series; other types get a single placeholder page. A
 * CardAreaShareEvent sets the title and the content the share icon sends. EventBus registration in
 * initView is undone in onDestroy.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.CardAreaShareEvent;
import app.zalletix.a15998.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.a15998.model.javabean.storeService.CardSeriesListBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceCardAreaActivity extends LdyBaseMvpActivity<CardAreaContract.View, CardAreaPresenter> implements CardAreaContract.View {

    private ServiceCardFragmentPagerAdapter mAdapter;

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;

    @Bind(R.id.sliding_tabs)
    TabLayout slidingTabs;

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until a CardAreaShareEvent arrives; until then the share icon is visible but tapping it
     * does nothing.
     */
    private ShareContent shareBean;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_card_area;
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion()
                .titleBar(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // initView must run before initData, because initData hands the series list to mAdapter,
        // which initView creates.
        setImmersion();

        initTitle();
        initView();
        initData();
    }

    private void initView() {
        EventBus.getDefault().register(this);

        mAdapter = new ServiceCardFragmentPagerAdapter(getSupportFragmentManager(), this);
        // zone type 2 shows the custom page, any other type the default page
        mAdapter.setPageType(NumberUtils.toInt(AppPreferenceUtils.getCustomerCardZoneType()) == 2 ? 0 : 1);
        viewpager.setAdapter(mAdapter);

        slidingTabs.setupWithViewPager(viewpager);
        slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs start visible only for zone type 1, the only type that loads several series;
        // getCardCategoryList may still hide them or change the tab mode.
        slidingTabs.setVisibility(NumberUtils.toInt(AppPreferenceUtils.getCustomerCardZoneType()) == 1 ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public CardAreaPresenter createPresenter() {
        return new CardAreaPresenter(this);
    }

    private void initTitle() {
        mToolbarTitle.setText("卡专区");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCardAreaActivity.this.finish();
            }
        });

        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
    }

    private void initData() {
        if (NumberUtils.toInt(AppPreferenceUtils.getCustomerCardZoneType()) == 1) {
            showRequestLoading();
            getPresenter().loadCardCategories();
        } else {
            // Other types get one new series with no fields set, so the pager has exactly one
            // page.
            CardSeriesListBean.CardSeries cardSeries = new CardSeriesListBean.CardSeries();
            List<CardSeriesListBean.CardSeries> list = new ArrayList<>();
            list.add(cardSeries);
            mAdapter.setData(list);
        }
    }

    @Override
    public void getCardCategoryList(CardSeriesListBean cardSeriesListBean) {
        dismissRequestLoading();

        // A synthetic first series with ID "0" and the label shown here is inserted at index 0 of
        // the received list, which the adapter then keeps as its own list.
        CardSeriesListBean.CardSeries cardSeries = new CardSeriesListBean.CardSeries();
        cardSeries.setSeriesId("0");
        cardSeries.setSeriesName("全部");
        cardSeriesListBean.getCardSeriesList().add(0, cardSeries);

        mAdapter.setData(cardSeriesListBean.getCardSeriesList());

        // Example: a server list of 0 series leaves 1 and hides the tabs; 3 series give 4 fixed
        // tabs; 4 series give 5 scrollable tabs.
        if (cardSeriesListBean.getCardSeriesList().size() <= 1) {
            slidingTabs.setVisibility(View.GONE);
        } else {
            slidingTabs.setVisibility(View.VISIBLE);

            if (cardSeriesListBean.getCardSeriesList().size() > 4) {
                slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                slidingTabs.setTabMode(TabLayout.MODE_FIXED);
            }
        }
    }

    @Override
    public void getDataError() {
        dismissRequestLoading();
    }

    @Override
    public void getDefaultCardZoneList(boolean isRefresh, CardAreaDefaultListBean cardAreaDefaultListBean) {

    }

    @Override
    public void getCustomCardZoneList(boolean isRefresh, JsonResponse jsonResponse) {

    }

    @OnClick({R.id.toolbar_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_iv:
                // The share uses the title, content and image from the last CardAreaShareEvent
                // received, not from the page currently shown.
                if (shareBean != null) {
                    share(shareBean.getTitle(), shareBean.getContent(), shareBean.getImageDesc());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardAreaShareEvent event) {
        if (event != null) {
            StringUtils2.setText(mToolbarTitle, event.getText());
            shareBean = event.getMedia();
        }
    }

    private void share(String shareTitle, String shareDesc, String shareImgUrl) {
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(shareTitle);
        shareContent.setContent(shareDesc);
        shareContent.setImageDesc(shareImgUrl);
        // The link is the H5 base URL's home path carrying the current business, customer and
        // store IDs plus fixed app and fromType flags, passed through appendCommonParams;
        // AppSession.currentUser must be set here.
        String url = UrlParams.appendCommonParams(AppSession.getH5BaseUrl() + "/home?tmallShopId=" + AppSession.currentUser.getBusinessId()
                + "&easyAgentId=" + AppSession.getCustomerId()
                + "&storeId=" + AppSession.currentUser.getStoreId()
                + "&app=1"
                + "&fromType=6");
        shareContent.setTargetUrl(url);
        Platform[] platforms = ShareConfig.getSharePlatforms(shareContent);
        ShareHelper.share(mContext, shareContent, platforms, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView; without it EventBus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
