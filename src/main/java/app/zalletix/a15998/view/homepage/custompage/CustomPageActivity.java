/*
 * A screen that shows one custom page as a title and a row of tabs over a pager, with each tab
 * loading its own template. initView reads the template id and an optional tab id from the intent,
 * then wires the pager, tabs and presenter. initData asks the presenter for the tab list, which
 * comes back to getDataSuccess or getDataError. The loaded data is cached in bean and, together
 * with the selected page index, feeds the share link built in onViewClicked.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.custompage.TabListBean;
import app.zalletix.a15998.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.a15998.model.modelWork.customPage.CustomPageModel;
import app.zalletix.a15998.presenter.home.CustomPagePresenter;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.base.BaseActivity;

import welrevio.umengcenter.share.ShareContent;

/**
 * 自定义页面
 */
public class CustomPageActivity extends RealBaseActivity implements CustomPageContract.View {
    public static final String PAGE = "page";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    //    直接在activity里面缓存数据
    TemplateTabListBean bean;
    @Bind(R.id.headlayout)
    View mHead;
    private CustomPageContract.Presenter mPresenter;
    //    所有模板都用templateId请求数据
    private String mTemplateId;
    //    使用外链传过来的templateId切换tab
    String linkValues;
    //    页面类型：0 首页，2 其它页
    private int mPageType = 2;
    /**
     * Created once in initView with mPageType set before any setData, so every load builds the
     * fragment kind chosen by mPageType (2, giving PageFragment).
     */
    private CustomFragmentPagerAdapter pagerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_custom_page, 0);
    }

    @Override
    public void initData() {
        super.initData();
        // mPresenter and mTemplateId are both assigned in initView, so this request depends on
        // initView having run first.
        mPresenter.getTemplateTabData(AppSession.getCustomerId(), mTemplateId, mPageType);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        mHead.setVisibility(View.GONE);
        Intent intent = getIntent();
        mTemplateId = intent.getStringExtra("templateId");
        linkValues = intent.getStringExtra("linkValues");
        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setPageType(mPageType);
        mPresenter = new CustomPagePresenter(this, new CustomPageModel());
        viewpager.setAdapter(pagerAdapter);
        // The tabs are rebuilt from the adapter's page titles whenever the adapter changes, which
        // is why custom tab views are set only after setData.
        slidingTabs.setupWithViewPager(viewpager);
        slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracked so the share link names the tab on screen; selecting a tab through the
                // link id also updates it here.
                mPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivShare.setVisibility(View.VISIBLE);
    }

    private int mPageIndex;

    @Override
    public void getDataSuccess(TemplateTabListBean bean) {
        this.bean = bean;
        stopLoading();
        tvTitle.setText(bean.getTitle());
        // Keeps every tab's page alive; for example, 4 tabs give a limit of 3. With one tab the
        // value is 0, which ViewPager raises to its default of 1.
        viewpager.setOffscreenPageLimit(bean.getTemplateTabList().size() - 1);
        pagerAdapter.setData(bean.getTemplateTabList());

        // A single tab hides the strip, two or three tabs share its width, and more than three
        // tabs scroll.
        if (pagerAdapter.getCount() > 1) {
            slidingTabs.setVisibility(View.VISIBLE);
            if (bean.getTemplateTabList().size() > 3) {
                slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                slidingTabs.setTabMode(TabLayout.MODE_FIXED);
            }
        } else {
            slidingTabs.setVisibility(View.GONE);
        }

        // Each tab whose templateId equals the link id is selected in turn, so with duplicates the
        // last match wins. With no match, the current tab stays selected.
        if (!StringUtils2.isEmpty(linkValues)) {
            for (int i = 0; i < this.bean.getTemplateTabList().size(); i++) {
                if (this.bean.getTemplateTabList().get(i).getTemplateId().equals(linkValues)) {
                    viewpager.setCurrentItem(i);
                }
            }
        }
        for (int i = 0; i < pagerAdapter.getList().size(); i++) {
            // A tab with a picture URL shows an image instead of its title, sized to picWidth in
            // dp; for example, picWidth 60 gives a 60 dp wide view filling the tab height.
            if (!StringUtils2.isEmpty(pagerAdapter.getList().get(i).getTabPicUrl())) {
                final TabListBean tabListBean = pagerAdapter.getList().get(i);
                final ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setLayoutParams(new ViewGroup.LayoutParams(
                        DensityUtils.dpToPx(this, NumberUtils.toInt(tabListBean.getPicWidth())),
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // The image is requested on every layout change of the view, not just once, so
                // each relayout starts another displayImage call.
                iv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        ImageLoader.getInstance().displayImage(tabListBean.getTabPicUrl(), iv);
                    }
                });
                // Tab i exists because setData caused the strip to be repopulated from this same
                // list.
                slidingTabs.getTabAt(i).setCustomView(iv);
            }
        }
    }

    @Override
    public void getDataError() {
        // The share button stays visible if an earlier load succeeded, because bean still holds
        // data to share.
        if (bean == null) {
            ivShare.setVisibility(View.GONE);
        }
        stopLoading();
    }

    @Override
    public BaseActivity getAct() {
        return this;
    }

    @Override
    public void setPresenter(CustomPageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @OnClick({R.id.iv_share, R.id.ibt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // Sharing needs loaded data, so before the first successful load the click does
                // nothing.
                if (bean == null) {
                    break;
                }
                ShareContent shareEntity = new ShareContent();
                shareEntity.setTitle(bean.getShareTitle());
                shareEntity.setContent(bean.getShareSubTitle());
                shareEntity.setImageDesc(bean.getShareIconUrl());
                // The link combines session values with the selected tab's templateId and this
                // page's own mTemplateId; for example, with mPageIndex 1 it names the second tab's
                // template.
                String shareUrl = AppSession.getH5BaseUrl() + "/home?tmallShopId=" + AppSession.currentUser.getBusinessId() +
                        "&storeId=" + AppSession.currentUser.getStoreId() + "&shareAgentId=" + AppSession.getCustomerId() +
                        "&templateId=" + bean.getTemplateTabList().get(mPageIndex).getTemplateId() + "&parentTemplateId=" + mTemplateId;
                shareEntity.setTargetUrl(shareUrl);
                Log.e(TAG, "onViewClicked: " + shareUrl);
                ShareHelper.share(this, shareEntity, ShareConfig.getSharePlatforms(shareEntity), null, null);
                break;
            case R.id.ibt_back:
                finishAnimation();
                break;
        }
    }
}
