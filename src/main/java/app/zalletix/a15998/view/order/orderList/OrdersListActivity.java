/*
 * Hosts the order screen with two tabs, online orders and in-store consumption, each a fragment
 * placed in one container. onCreate labels the tabs, makes the toolbar's navigation button close
 * the screen, and opens the tab named by the "order_type" intent extra. toggleTab hides the other
 * fragment, adds the chosen one on first use under its class-name tag or else shows it, and then
 * swaps the two tabs' backgrounds and text colors. Page start and end are reported to the
 * statistics service on resume and pause.
 */
package app.zalletix.a15998.view.order.orderList;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;

/**
 * 我的订单 主页
 */
public class OrdersListActivity extends LdyBaseActivity {

    @Bind(R.id.left_tab_tv)
    TextView leftTabTv;
    @Bind(R.id.right_tab_tv)
    TextView rightTabTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Both fragments are created only when their tab is first shown, then kept and reused on later
     * toggles.
     */
    private OrdersOnlineFragment onLineOrdersFragment;//第一个fragment
    private OrdersOfflineFragment offLineOrderFragment;//第二个fragment

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_orders_list;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        leftTabTv.setText("线上订单");
        rightTabTv.setText("门店消费");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });

        // A missing extra gives 0. Any value other than 1 opens the online tab, so 0 or 5 both
        // show online orders and only 1 shows the in-store tab.
        toggleTab(getIntent().getIntExtra("order_type", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "线上订单/门店消费");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "线上订单/门店消费");
    }

    @OnClick({R.id.left_tab_tv, R.id.right_tab_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tab_tv:
                toggleTab(0);
                break;
            case R.id.right_tab_tv:
                toggleTab(1);
                break;
        }
    }

    /**
     * pos 1 selects the in-store tab, and every other value selects the online tab.
     */
    private void toggleTab(int pos) {
        // When saved state is present, the fragments are fetched from the manager by the same tags
        // used in add below. This way already-attached instances are reused and a second copy is
        // not added to the container.
        if (mSavedInstanceState != null) {
            onLineOrdersFragment = (OrdersOnlineFragment) getSupportFragmentManager().findFragmentByTag(OrdersOnlineFragment.class.getName());
            offLineOrderFragment = (OrdersOfflineFragment) getSupportFragmentManager().findFragmentByTag(OrdersOfflineFragment.class.getName());
        }
        if (pos == 1) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            // Hiding rather than removing keeps the other fragment's views and loaded data for
            // when its tab comes back.
            if (onLineOrdersFragment != null)
                ft.hide(onLineOrdersFragment);
            if (offLineOrderFragment == null) {
                offLineOrderFragment = new OrdersOfflineFragment();
                // The class name is the tag, which matches the findFragmentByTag lookups above.
                ft.add(R.id.activity_orders_container, offLineOrderFragment, OrdersOfflineFragment.class.getName());
            } else {
                ft.show(offLineOrderFragment);
            }
            ft.commit();

            // The right tab takes the selected drawable and white text, and the left tab goes back
            // to its plain look. The else branch mirrors this.
            leftTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_left);
            leftTabTv.setTextColor(getResources().getColor(R.color.dark_text_color));
            rightTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_right_select);
            rightTabTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            if (offLineOrderFragment != null)
                ft.hide(offLineOrderFragment);
            if (onLineOrdersFragment == null) {
                onLineOrdersFragment = new OrdersOnlineFragment();
                ft.add(R.id.activity_orders_container, onLineOrdersFragment, OrdersOnlineFragment.class.getName());
            } else {
                ft.show(onLineOrdersFragment);
            }
            ft.commit();

            leftTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_left_select);
            leftTabTv.setTextColor(getResources().getColor(R.color.white));
            rightTabTv.setBackgroundResource(R.drawable.brand_mytrace_title_right);
            rightTabTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        }
    }
}
