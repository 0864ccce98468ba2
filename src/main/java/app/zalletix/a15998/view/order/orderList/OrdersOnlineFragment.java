/*
 * Hosts the online order tabs in a pager with a tab strip, one child list page per data type, with
 * titles and types paired by index. The first tab comes from the activity's intent, and later an
 * ACTION_CHANGE_ORDER_TAB broadcast moves the pager. The receiver is registered when the view is
 * created and unregistered when it is destroyed, so it only acts while the pager exists.
 */
package app.zalletix.a15998.view.order.orderList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.customView.PagerSlidingTabStrip;

public class OrdersOnlineFragment extends Fragment {
    private ViewPager onLineViewPager;
    private PagerSlidingTabStrip onLineStrip;
    private String[] titles = new String[]{"全部", "待付款", "待发货", "已发货"};
    /**
     * Data type for each tab, at the same index as titles; each child page filters its orders by
     * it.
     */
    private int[] dataTypes = new int[]{0, 1, 3, 5};

    /**
     * Valid only after onCreateView has set up the pager; before that the field is null.
     */
    public int getCurrentItem() {
        return onLineViewPager.getCurrentItem();
    }

    /**
     * 订单页面广播更改订单页面
     */
    private BroadcastReceiver broadcastReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_line_orders, null);
        initViewPage(view);
        registerReceiver();
        return view;
    }

    /**
     * 广播接收者，收到切换订单标签的广播时自动跳到对应的页面
     */
    private void registerReceiver() {
        // The guard keeps one receiver per view, and onDestroyView nulls the field so the next
        // view registers again.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("ACTION_CHANGE_ORDER_TAB".equals(intent.getAction())) {

                        int tabId = intent.getIntExtra("EXTRA_ORDER_TAB_ID", -1);

                        // Ids outside the four tabs, including the -1 default, are ignored.
                        if (tabId >= 0 && tabId < titles.length) {
                            onLineViewPager.setCurrentItem(tabId);
                        }

                    }

                }
            };
            getActivity().registerReceiver(broadcastReceiver, new IntentFilter("ACTION_CHANGE_ORDER_TAB"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销广播
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    private void initViewPage(View view) {
        onLineViewPager = (ViewPager) view.findViewById(R.id.activity_orders_viewpager);
        // A limit of 4 with four tabs keeps every page alive, so switching tabs keeps the lists
        // already loaded.
        onLineViewPager.setOffscreenPageLimit(4);
        // Uses this fragment's child fragment manager, so child pages follow this fragment's
        // lifecycle and are attached to the current pager's views.
        OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(getChildFragmentManager());

        onLineViewPager.setAdapter(adapter);
        onLineStrip = (PagerSlidingTabStrip) view.findViewById(R.id.activity_orders_tabstrip);
        onLineStrip.setViewPager(onLineViewPager);

        // Defaults to tab 0 when the intent carries no tab id.
        int tabId = getActivity().getIntent().getIntExtra("EXTRA_ORDER_TAB_ID", 0);
        onLineViewPager.setCurrentItem(tabId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    private class OrderFragmentPagerAdapter extends FragmentPagerAdapter {
        public OrderFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment for the position yet;
            // each page gets the data type at the same index.
            return OrdersOnlineChildFragment.newInstance(dataTypes[position]);
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }
    }
}
