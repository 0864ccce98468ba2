/*
 * Shows a screen with two tabs of point records, an income tab and an expense tab, each backed by
 * an IntegralDetailFragment. onCreate applies the immersive toolbar and then builds the pages. The
 * pager adapter takes its count and titles from tabTitle and its pages from the fragments list, so
 * both must keep the same length and order. onResume and onPause bracket the visit with
 * StatService start and end calls under one page name.
 */
package app.zalletix.a15998.view.integral;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.customView.PagerSlidingTabStrip;

import java.util.ArrayList;

public class IntegralDetailActivity extends LdyBaseActivity {


    @Bind(R.id.activity_integral_tab_strip)
    PagerSlidingTabStrip activityIntegralTabStrip;
    @Bind(R.id.integral_detail_pager)
    ViewPager integralDetailPager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private MyPagerAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] tabTitle = {"积分收入", "积分支出"};

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionToolbar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_integral_details;
    }


    @Override
    protected void onCreate() {
        setImmersion();
        initView();
    }

    public void initView() {
        setU1cityBaseToolBar(toolbar,getString(R.string.integral_detail_title));
        // The income tab gets point type 1 and the expense tab type 0. The adapter turns type "1"
        // into a plus sign and any other type into a minus.
        fragments.add(IntegralDetailFragment.newInstance(1));
        fragments.add(IntegralDetailFragment.newInstance(0));
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        integralDetailPager.setAdapter(adapter);
        integralDetailPager.setCurrentItem(0);
        activityIntegralTabStrip.setViewPager(integralDetailPager);

    }
    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause, so the start and end calls pair up.
        StatService.onPageStart(this, "积分明细");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "积分明细");
    }


    /**
     * Serves the fragments built in initView by index, so position 0 is income and 1 is expense,
     * matching tabTitle. getCount uses the title array, so a title without a fragment would fail
     * in getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
