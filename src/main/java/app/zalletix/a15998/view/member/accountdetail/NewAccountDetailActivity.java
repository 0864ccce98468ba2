/*
 * Hosts the account-detail screen: a toolbar with a fixed title and back navigation, and a tab
 * strip tied to a pager of two fragments. After the layout from setLayoutResId is inflated and
 * bound, onCreateMvp sets up the immersive bar, then the toolbar, then the tabs. Tab titles come
 * from the presenter, which reads them from its model. The fragments are created here in the same
 * order as those titles.
 */
package app.zalletix.a15998.view.member.accountdetail;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.view.member.consumption.AccountDetailConsumptionFragment;
import app.zalletix.a15998.view.member.recharge.AccountDetailRechargeFragment;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

public class NewAccountDetailActivity extends LdyBaseMvpActivity<NewAccountDetailMainContract.View, NewAccountDetailPresenter> {

    private static final String TAG = NewAccountDetailActivity.class.getSimpleName();

    private static final String DEFAULT_TITLE = "账户明细";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mTvPageTitle;
    @Bind(R.id.account_detail_main_tl)
    TabLayout mTlMain;
    @Bind(R.id.account_detail_main_vp)
    ViewPager mVpMain;

    @NonNull
    @Override
    public NewAccountDetailPresenter createPresenter() {
        return new NewAccountDetailPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_account_detail;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initToolbar();
        //初始化tab和viewpage
        initTabAndFragment();
    }

    @Override
    public void setImmersion() {
        // Reads mToolbar, so it needs the views to be bound already.
        getImmersion()
                .setTitleBar(mToolbar, true);
    }

    private void initToolbar() {
        mTvPageTitle.setText(DEFAULT_TITLE);

        //默认返回
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTabAndFragment() {
        // Index order must match the title list: position 0 is the consumption fragment under the
        // first title, and position 1 is the recharge fragment under the second.
        List<Fragment> mTabFrags = new ArrayList<>();
        mTabFrags.add(new AccountDetailConsumptionFragment());
        mTabFrags.add(new AccountDetailRechargeFragment());
        List<String> mTabTitles = getPresenter().getTabTitles();
        NewAccountDetailFragmentPageAdapter detailFragPagerAdapter =
                new NewAccountDetailFragmentPageAdapter(getSupportFragmentManager(), mTabTitles, mTabFrags);
        mVpMain.setAdapter(detailFragPagerAdapter);
        // Builds the tabs from the adapter's page titles, so it must follow setAdapter.
        mTlMain.setupWithViewPager(mVpMain);
        mTlMain.setTabMode(TabLayout.MODE_FIXED);
    }

}
