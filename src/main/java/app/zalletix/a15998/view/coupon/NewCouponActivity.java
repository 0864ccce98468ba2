/*
 * Builds the coupon screen: a toolbar title that names the current coupon type, and a pager of two
 * NewCouponFragment pages tied to fixed tabs. The type starts from the intent. Picking another
 * type in the title's popup menu updates the title and posts a sticky SelectionState, so
 * subscribing pages get the latest choice, including pages created later. The sticky event is
 * cleared both when the screen is created and when it is destroyed, so a choice lasts only as long
 * as this screen.
 */
package app.zalletix.a15998.view.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的券: two pages of NewCouponFragment (0 可使用, 1 历史). Tapping the title opens the coupon
 * type menu; the chosen type goes to the pages as a sticky SelectionState (its count is the type).
 * Extras: "CouponType" the type to start with (0 all), "onlyFuCouponType" 1 shows welfare coupons
 * only, without the menu.
 */
public class NewCouponActivity extends LdyBaseActivity {

    /**
     * Tab order matters: the position of each title is the index passed to
     * NewCouponFragment.newInstance.
     */
    private static final String[] TAB_TITLES = {"可使用", "历史券"};

    private TextView mTitleTv;
    private CouponMenuPop mMenuPop;
    /**
     * Menu entries in display order. The count of each entry is the type code that is compared
     * with mCouponType and then posted.
     */
    private ArrayList<NamedCounter> mCouponTypes;
    /**
     * Current type code. It starts from the extra and changes only through a menu pick.
     */
    private int mCouponType;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_coupon;
    }

    @Override
    protected void onCreate() {
        // A selection left from an earlier screen must not reach the new pages.
        EventBus.getDefault().removeStickyEvent(SelectionState.class);
        mCouponType = getIntent().getIntExtra("CouponType", 0);
        boolean onlyFuCoupon = getIntent().getIntExtra("onlyFuCouponType", 0) == 1;

        mCouponTypes = new ArrayList<>();
        mCouponTypes.add(new NamedCounter("全部", 0));
        mCouponTypes.add(new NamedCounter("代金券", 1));
        mCouponTypes.add(new NamedCounter("优惠券", 3));
        mCouponTypes.add(new NamedCounter("礼品券", 4));
        mCouponTypes.add(new NamedCounter("福利券", 5));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setU1cityBaseToolBar(toolbar, "");
        mTitleTv = (TextView) findViewById(R.id.toolbar_title);
        updateTitle();
        // With the welfare-only flag the menu is never built and the title gets no click listener,
        // so the type stays at its starting value.
        if (!onlyFuCoupon) {
            mMenuPop = new CouponMenuPop(this, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mMenuPop.dismiss();
                    NamedCounter type = (NamedCounter) adapter.getItem(position);
                    // Picking the type already shown only closes the menu; no event is posted
                    // again.
                    if (type.getCount() != mCouponType) {
                        mCouponType = type.getCount();
                        updateTitle();
                        EventBus.getDefault().postSticky(new SelectionState().setEnabled(true).setCount(mCouponType));
                    }
                }
            });
            mTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuPop.show(mTitleTv, mCouponTypes, mCouponType);
                }
            });
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.coupon_view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return NewCouponFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.coupon_tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Shows the label whose count equals mCouponType, falling back to the generic title. For
     * example, CouponType 2 matches no entry, so the title shows 我的券.
     */
    private void updateTitle() {
        for (NamedCounter type : mCouponTypes) {
            if (type.getCount() == mCouponType) {
                mTitleTv.setText(type.getLabel());
                return;
            }
        }
        mTitleTv.setText("我的券");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(SelectionState.class);
    }
}
