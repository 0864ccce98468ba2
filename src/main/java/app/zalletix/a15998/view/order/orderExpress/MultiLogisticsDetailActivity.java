/*
 * Shows logistics detail for one or more packages of an order, with one
 * MultiLogisticsDetailFragment page per package id. onCreate sets up the toolbar and then checks
 * the intent extras. Only when both the order id and a non-empty package id array are present does
 * it build the pager. The inner adapter reads mLogisticIds, so initIntentData must succeed before
 * the adapter is created.
 */
package app.zalletix.a15998.view.order.orderExpress;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.text.StringUtils2;

public class MultiLogisticsDetailActivity extends LdyBaseActivity {
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_LOGISTIC_IDS = "key_logistic_ids";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    private String[] mLogisticIds;
    private MultiLogisticsAdapter mAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(MultiLogisticsDetailActivity.this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_common_viewpager;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "物流详情");
        // When the extras are invalid, a toast is shown and the pager is left without an adapter.
        if (initIntentData()) {
            initViews();
        }
    }

    /**
     * @return true 成功
     */
    private boolean initIntentData() {
        Intent intent = getIntent();
        String orderId = intent.getStringExtra(KEY_ORDER_ID);
        // The order id is only checked here and is not stored.
        if (StringUtils2.isEmpty(orderId)) {
            showToast("订单id错误");
            return false;
        }

        mLogisticIds = intent.getStringArrayExtra(KEY_LOGISTIC_IDS);
        if (mLogisticIds == null || mLogisticIds.length == 0) {
            showToast("包裹id错误");
            return false;
        }
        return true;
    }

    private void initViews() {
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        mAdapter = new MultiLogisticsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // A single package needs no tabs. Two to four packages use fixed tabs and five or more
        // scroll, so six ids give scrollable tabs.
        if (mLogisticIds.length < 2) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager);
            if (mLogisticIds.length < 5) {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
    }


    private class MultiLogisticsAdapter extends FragmentPagerAdapter {

        public MultiLogisticsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages here pass false, while the single-package screen passes true.
            return MultiLogisticsDetailFragment.newInstance(mLogisticIds[position], false);
        }

        @Override
        public int getCount() {
            return mLogisticIds.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles count from 1, so position 0 shows 包裹1.
            return "包裹" + (position + 1);
        }
    }


}
