/*
 * Hosts the "my bargains" screen: a toolbar with a back action, and tabs whose titles come from
 * the presenter, each tab backed by a list fragment in a view pager. Creation runs in a fixed
 * order: immersion, title, tab data, then the pager and tabs. The activity does not run a timer
 * itself. It passes lifecycle events to every fragment the pager adapter holds, so each list's
 * countdown starts on resume, stops on stop and is released on destroy.
 */
package app.zalletix.a15998.view.bargain.productlist;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;

import butterknife.Bind;

import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.List;

public class MyBarginListActivity extends LdyBaseMvpActivity<MyBarginListContract.View, MyBarginListPresenter> {

    private static final String ACTIVITY_TITLE = "我的砍价";

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.my_bargin_list_tl)
    TabLayout slidingTabs;
    @Bind(R.id.my_bargin_list_vp)
    ViewPager viewpager;
    /**
     * 列表fragment page adapter
     */
    private MyBarginListFragmentPageAdapter mAdapter;

    /**
     * tab 数据
     */
    private String[] mTabTitleArray;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_bargin_list;
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        // Uses the bound toolbar, so this only works after view binding has filled in the fields.
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // initTabData must run before initView because initView loops over mTabTitleArray. Running
        // them the other way round would hit a null array.
        setImmersion();
        initTitle();
        initTabData();
        initView();
    }

    private void initView() {

        // The adapter builds the list fragments. ctrlCountDownTimer later asks this same adapter
        // for them, so it must exist before onResume runs.
        mAdapter = new MyBarginListFragmentPageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);

        for (int i = 0, length = mTabTitleArray.length; i < length; i++) {
            TabLayout.Tab tab = slidingTabs.newTab();
            tab.setText(mTabTitleArray[i]);
            slidingTabs.addTab(tab);
        }
        // Links tab selection with the pager, so choosing a tab pages the view and swiping moves
        // the selected tab.
        slidingTabs.setupWithViewPager(viewpager);
        // Fixed mode spreads all tabs across the width instead of letting them scroll.
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    @NonNull
    public MyBarginListPresenter createPresenter() {
        return new MyBarginListPresenter(this);
    }

    private void initTitle() {
        mToolbarTitle.setText(ACTIVITY_TITLE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's navigation button closes the screen.
                finish();
            }
        });
        // This screen has no right-hand toolbar action, so the icon is hidden.
        toolbarRightIv.setVisibility(View.GONE);
    }

    private void initTabData() {
        // Reads the titles through getPresenter(), so the presenter must already exist when
        // onCreateMvp runs.
        mTabTitleArray = getPresenter().getTabTitles();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses every fragment's countdown while the activity cannot be seen.
        ctrlCountDownTimer(STOP_TIMER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts every fragment's countdown whenever the activity comes back to the front.
        ctrlCountDownTimer(START_TIME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and drops every fragment's timer so none keeps ticking after the activity is
        // gone.
        ctrlCountDownTimer(RELEASE_TIMER);
    }

    /**
     * 状态
     * 开始
     * 停止
     * 释放
     */
    private static final int START_TIME = 0;
    private static final int STOP_TIMER = 1;
    private static final int RELEASE_TIMER = 2;

    /**
     * Limits ctrlCountDownTimer's argument, at lint time, to the three state constants above.
     */
    @IntDef({START_TIME, STOP_TIMER, RELEASE_TIMER})
    @interface CtrTimeState {

    }

    /**
     * Gets the fragment list from the pager adapter and calls the same timer method on each
     * fragment, chosen by state. If the adapter reports no fragments, it returns at once.
     */
    private void ctrlCountDownTimer(@CtrTimeState int state) {
        List<MyBarginListFragment> fragmentList = mAdapter.getAllFragment();
        if (CollectionUtils.isEmpty(fragmentList)) {
            return;
        }

        // A value outside the three constants matches no case and does nothing.
        switch (state) {
            case START_TIME:
                for (int i = 0, size = fragmentList.size(); i < size; i++) {
                    fragmentList.get(i).startTimer();
                }
                break;
            case STOP_TIMER:
                for (int i = 0, size = fragmentList.size(); i < size; i++) {
                    fragmentList.get(i).stopTimer();
                }
                break;
            case RELEASE_TIMER:
                for (int i = 0, size = fragmentList.size(); i < size; i++) {
                    fragmentList.get(i).releaseTimer();
                }
                break;
        }
    }
}
