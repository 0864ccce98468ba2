/*
 * Hosts the customer's collections as tabbed pages: goods, dynamic posts, brands when the brand
 * filter preference is on, and services. Two parallel lists hold the tab titles and the fragments,
 * kept in the same order, and the pager adapter reads both by position. The page start and end are
 * reported to two analytics services in onResume and onPause.
 */
package app.zalletix.a15998.view.customer.collection;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.utils.AppPreferenceUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */
public class MyCollectionActivity extends LdyBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Indexed in step with mFragments; getPageTitle reads both lists at the same position, so an
     * entry added to one list must be added to the other.
     */
    private List<String> mTtitles =new ArrayList<>();
    private List<Fragment> mFragments= new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views once the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_like_new;
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        // Immersion is applied to the toolbar before the titled toolbar is set up.
        setU1cityBaseToolBar(toolbar, "我的收藏");
        initViews();
    }

    private void initViews() {
        mTtitles.add("商品");
        mFragments.add(new GoodsCollectionFragment());
        mTtitles.add("动态");
        mFragments.add(new DynamicCollectionFragment());
        // The brand page sits between the dynamic and service pages; its fragment and title are
        // both added before the service pair, so the two lists stay aligned.
        if (AppPreferenceUtils.isOpenBrandFilter()) {
            mFragments.add(new BrandCollectionFragment());
            mTtitles.add("品牌");
        }
        mFragments.add(new ServiceCollectionFragment());
        mTtitles.add("服务");

        // setupWithViewPager takes its tab labels from getPageTitle, so the tabs follow the titles
        // list.
        mViewPager.setAdapter(new MyCollectPageAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Holds up to four neighbouring pages, which covers all three or four tabs, so none of
        // them is rebuilt when switching tabs.
        mViewPager.setOffscreenPageLimit(4);

    }

    /**
     * Fragment 适配器
     * <p>
     */
    private class MyCollectPageAdapter extends FragmentPagerAdapter {

        public MyCollectPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 when the fragments list is empty, otherwise its size.
            return CollectionUtils.isEmpty(mFragments) ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTtitles.get(position);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Closes the page reported in onResume, using the same page name.
        StatService.onPageEnd(this, "我的收藏");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "我的收藏");
        MobclickAgent.onResume(this);

        // Restores the session when the current user is missing on resume.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }

    }

}
