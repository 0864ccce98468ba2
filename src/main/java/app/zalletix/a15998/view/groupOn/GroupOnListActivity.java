/*
 * Shows a tabbed screen of group-buy entries. The toolbar, tab layout and pager are bound from the
 * layout, then onCreate sets the toolbar title, applies immersion to the toolbar and builds four
 * list fragments in a pager whose tabs follow it. Page visits are reported to the statistics
 * service between onResume and onPause.
 */
package app.zalletix.a15998.view.groupOn;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.zalletix.shop.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupOnListActivity extends LdyBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.vp_group_on)
    ViewPager mViewPager;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd in onPause so the two calls pair up.
        StatService.onPageStart(this, "我的拼团");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的拼团");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_groupon_list;
    }

    @Override
    protected void onCreate() {
        setU1cityBaseToolBar(mToolbar, "我的拼团");
        setImmersion();
        initTabs();
    }

    /**
     * 初始化标签页
     */
    private void initTabs() {
        String[] titles = {"全部", "待成团", "已成团", "拼团失败"};
        List<Fragment> fragmentList = new ArrayList<>();
        // The index passed to each fragment matches the position of its title in titles, so tab i
        // shows fragment i.
        fragmentList.add(GroupOnItemListFragment.newInstance(0));
        fragmentList.add(GroupOnItemListFragment.newInstance(1));
        fragmentList.add(GroupOnItemListFragment.newInstance(2));
        fragmentList.add(GroupOnItemListFragment.newInstance(3));

        GroupOnListPageAdapter adapter = new GroupOnListPageAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(titles));
        mViewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
