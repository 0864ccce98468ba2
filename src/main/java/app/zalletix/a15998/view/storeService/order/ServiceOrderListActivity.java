/*
 * Hosts the service order screen: a toolbar and five tabs, each a ServiceOrderListFragment for one
 * order type, paged by ServiceOrderListPageAdapter. A sticky MainTabEvent, whether posted before
 * or after the screen opens, selects the tab shown.
 */
package app.zalletix.a15998.view.storeService.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderListActivity extends LdyBaseActivity{
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar,true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_order_list;
    }

    @Override
    protected void onCreate() {
        // mToolbar is used here, so the bound fields must already be set before this hook runs.
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "服务订单");
        initTabs();
        // Registering last matters. Sticky events are delivered during register, and onEvent needs
        // the pager adapter that initTabs sets up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTabs(){
        // Titles and fragments line up one to one. The index passed to newInstance is the order
        // type that each tab loads.
        String[] titles = {"全部", "待付款", "可使用", "已完成", "退款"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ServiceOrderListFragment.newInstance(0));
        fragments.add(ServiceOrderListFragment.newInstance(1));
        fragments.add(ServiceOrderListFragment.newInstance(2));
        fragments.add(ServiceOrderListFragment.newInstance(3));
        fragments.add(ServiceOrderListFragment.newInstance(4));
        mViewPager.setAdapter(new ServiceOrderListPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles)));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**  被选择的订单类型 --0全部，1待付款 2，可使用 3，已完成 4，退款*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainTabEvent event) {
        // Only indices 0 to 4 match a tab, and any other value is ignored. For example, index 2
        // jumps straight to the third tab, with no animation.
        if (event.getIndex() >= 0 && event.getIndex() <= 4) {
            mViewPager.setCurrentItem(event.getIndex(), false);
        }
        // The event is removed even when it was ignored, so a later registration does not switch
        // tabs again.
        EventBus.getDefault().removeStickyEvent(event);
    }

}
