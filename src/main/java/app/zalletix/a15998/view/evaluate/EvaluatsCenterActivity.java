/*
 * Hosts the pending and reviewed evaluation tabs in a ViewPager with a sliding tab strip, and
 * shows a count label beside each tab title. onCreate sets up the toolbar, positions the two
 * labels, builds the pager and then registers on the EventBus. Each EvaluateFragment calls
 * setEvaluateTotal when its list loads. A broadcast or RefreshEvent carrying the code "000"
 * switches to the reviewed tab, and page timing is reported to two analytics services between
 * onResume and onPause.
 */
package app.zalletix.a15998.view.evaluate;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.customView.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluatsCenterActivity extends LdyBaseActivity {

    @Bind(R.id.activity_evaluate_tabstrip)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @Bind(R.id.activity_evaluate_viewpager)
    ViewPager viewPager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.activity_to_evaluate_tv)
    TextView noEvaluateTv;
    @Bind(R.id.activity_evaluated_tv)
    TextView evaluatedTv;

    /**
     * titles and dataTypes are read with the same pager position: position 0 is pending with type
     * 0, and position 1 is reviewed with type 1.
     */
    private String[] titles = new String[]{"待评价", "已评价"};
    private int[] dataTypes = new int[]{0, 1};

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reinitialises the session whenever no current user is held.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
        StatService.onPageStart(this, "评价中心");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Pending requests are cancelled with this
        // activity passed to cancelRequest.
        EventBus.getDefault().unregister(this);
        EasySupportApi.getInstance().cancelRequest(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_evaluate_center;
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "评价中心");
        initTitle();
        initViewPage();
        EventBus.getDefault().register(this);
    }

    private void initTitle() {
        noEvaluateTv = (TextView) findViewById(R.id.activity_to_evaluate_tv);
        evaluatedTv = (TextView) findViewById(R.id.activity_evaluated_tv);
        // The pending label starts highlighted, which matches the pager's first page.
        noEvaluateTv.setTextColor(getResources().getColor(R.color.main_color));
        setEvaluateTotalParams();
    }

    /**
     * 动态改变适配，待评价已评价角标
     */
    private void setEvaluateTotalParams() {
        int screenWidth = DensityUtils.getScreenWidth(this);
        TextView textView = new TextView(this);
        textView.setTextSize(15);

        // The width of one character at text size 15 is measured on a TextView that is never added
        // to the layout.
        int ev = (int) textView.getPaint().measureText("评");
        int extra = DensityUtils.dip2px(this, 5);

        //屏幕1/4是待评价+角标，3/4是已评价+角标
        int noEvaluateMargin = screenWidth / 4 + ev + extra;
        // For example, with screenWidth 1080, ev 40 and 5dp equal to 15px, the pending label's
        // margin is 270+40+15=325 and the reviewed label's is 810+40+15=865.
        int evaluatedMargin = screenWidth * 3 / 4 + ev + extra;

        RelativeLayout.LayoutParams noEvaluate = (RelativeLayout.LayoutParams)
                noEvaluateTv.getLayoutParams();
        noEvaluate.leftMargin = noEvaluateMargin;
        noEvaluateTv.setLayoutParams(noEvaluate);

        RelativeLayout.LayoutParams evaluated = (RelativeLayout.LayoutParams)
                evaluatedTv.getLayoutParams();
        evaluated.leftMargin = evaluatedMargin;
        evaluatedTv.setLayoutParams(evaluated);

    }

    /**
     * 获取评价订单列表后调用
     */
    public void setEvaluateTotal(int dataType, int total) {
        // For example, a total of 7 shows "(7)" on the chosen label, and a total of 0 or less
        // hides it.
        String format = "";
        if (total > 99) {
            format = "(99+)";
        } else if (total > 0) {
            format = total + "";
        }

        // dataType 0 targets the pending label; any other value targets the reviewed label.
        if (dataType == 0) {
            if (total > 0) {
                noEvaluateTv.setVisibility(View.VISIBLE);
                noEvaluateTv.setText("(" + format + ")");
            } else {
                noEvaluateTv.setVisibility(View.GONE);
            }
        } else {
            if (total > 0) {
                evaluatedTv.setVisibility(View.VISIBLE);
                evaluatedTv.setText("(" + format + ")");
            } else {
                evaluatedTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * fragment标签页
     */
    private void initViewPage() {
        viewPager = (ViewPager) findViewById(R.id.activity_evaluate_viewpager);
        EvaluateFragmentPagerAdapter fragmentPagerAdapter = new EvaluateFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentPagerAdapter);

        pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_evaluate_tabstrip);
        pagerSlidingTabStrip.setViewPager(viewPager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recolours both labels so that the selected tab's label uses the main colour.
                if (position == 0) {
                    noEvaluateTv.setTextColor(getResources().getColor(R.color.main_color));
                    evaluatedTv.setTextColor(getResources().getColor(R.color.dark_text_color));
                } else {
                    noEvaluateTv.setTextColor(getResources().getColor(R.color.dark_text_color));
                    evaluatedTv.setTextColor(getResources().getColor(R.color.main_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * getItem builds a new fragment for the position's page type. FragmentPagerAdapter calls it
     * only when the FragmentManager does not already hold a fragment for that position.
     */
    private class EvaluateFragmentPagerAdapter extends FragmentPagerAdapter {
        public EvaluateFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return EvaluateFragment.newInstance(dataTypes[position]);
        }

        @Override
        public int getCount() {
            // Two pages, one for each title.
            return titles == null ? 0 : titles.length;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "评价中心");
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String intKey = intent.getStringExtra("Code");
        // Only the code "000" moves the pager to the reviewed tab.
        if (intKey.equals("000")) {
            viewPager.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateDetailActivity.RefreshEvent refreshEvent) {
        // Applies the same code check to the event content as the broadcast handler does.
        String intKey = refreshEvent.getContent();
        if (intKey.equals("000")) {
            viewPager.setCurrentItem(1);
        }
    }
}
