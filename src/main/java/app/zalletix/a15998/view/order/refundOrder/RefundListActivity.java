/*
 * Shows the after-sales screen: a toolbar and a two-tab pager with a tab strip driven by that
 * pager, where each page is a RefundOrderFragment. onCreate sets up the toolbar, positions the two
 * count badges, attaches the adapter, and selects the refund tab when the intent asks for it.
 * setReturnOrRefundTotal is public so callers can update the pending count for either type. The
 * lifecycle callbacks report page start and end to two analytics libraries, re-initialize
 * AppSession when it has no user, and cancel this activity's EasySupportApi requests on destroy.
 */
package app.zalletix.a15998.view.order.refundOrder;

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
import com.sylarix.androidframe.customView.BadgeView;
import com.umeng.analytics.MobclickAgent;

/**
 * 退货退款列表
 */

public class RefundListActivity extends LdyBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.activity_refund_list_tabstrip)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @Bind(R.id.activity_refund_list_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.activity_refund_list_return_goods_tv)
    TextView mReturnGoodsTv;//退货
    @Bind(R.id.activity_refund_list_refund_tv)
    TextView refundTv;//退款


    /**
     * Titles and dataTypes are read at the same position, so tab 0 is return goods with type 8 and
     * tab 1 is refund with type 9.
     */
    private String[] titles = new String[]{"退货", "退款"};
    private int[] dataTypes = new int[]{8, 9};

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().applyToToolbar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_list;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "售后");
        setReturnOrRefundTotalParams();

        OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        // Defaults to false, so without the extra the pager stays on the return-goods tab at
        // position 0, and true selects the refund tab at position 1.
        boolean isRefund=getIntent().getBooleanExtra("OPEN_REFUND_LIST",false);

        if(isRefund) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Places each badge one measured character plus 5 dp to the right of the quarter and
     * three-quarter points of the display width. Example: on a 1080 px display where 5 dp is 15 px
     * and the character measures 40 px, the return margin is 40 + 270 + 15 = 325 and the refund
     * margin is 40 + 810 + 15 = 865.
     */
    private void setReturnOrRefundTotalParams() {
        int width = DensityUtils.getDisplayWidth(this);
        // This TextView is never added to a layout; it only supplies a paint at 15 sp for
        // measuring one character.
        TextView tv = new TextView(this);
        tv.setTextSize(15);
        int returnGoodsLeftMargin = (int) tv.getPaint().measureText("退");
        int dimension = DensityUtils.dip2px(this, 5);
        returnGoodsLeftMargin += width / 4 + dimension;

        int refundLeftMargin = (int) tv.getPaint().measureText("退");
        refundLeftMargin += width * 3 / 4 + dimension;


        // The cast requires both badge TextViews to sit directly in a RelativeLayout; any other
        // parent throws ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mReturnGoodsTv.getLayoutParams();
        lp.leftMargin = returnGoodsLeftMargin;
        mReturnGoodsTv.setLayoutParams(lp);

        lp = (RelativeLayout.LayoutParams) refundTv.getLayoutParams();
        lp.leftMargin = refundLeftMargin;
        refundTv.setLayoutParams(lp);

    }


    /**
     * 设置未完成消息数量
     * type:8退货，9退款
     *
     */
    public void setReturnOrRefundTotal(int type, int total) {
        // Counts above 99 show as "99+", counts from 1 to 99 show as the number, and zero or
        // negative counts leave the string empty. For example, 150 gives "99+" and 7 gives "7".
        String totalStr = "";
        if (total > 99) {
            totalStr = "99+";
        } else if (total > 0) {
            totalStr = total + "";
        }

        // Only 8 selects the return-goods badge; every other value, not just 9, updates the refund
        // badge.
        if(type== 8) {
            if (total > 0) {
                mReturnGoodsTv.setVisibility(View.VISIBLE);
                mReturnGoodsTv.setText(totalStr);
            } else {
                mReturnGoodsTv.setVisibility(View.GONE);
            }
            // The BadgeView is built on every call, even when the badge view has just been
            // hidden.
            BadgeView bv = new BadgeView(mReturnGoodsTv, this);
            bv.showBadge(totalStr, 14, 6);
        }else{
            if (total > 0) {
                refundTv.setVisibility(View.VISIBLE);
                refundTv.setText(totalStr);
            } else {
                refundTv.setVisibility(View.GONE);
            }
            BadgeView bv = new BadgeView(refundTv, this);
            bv.showBadge(totalStr, 14, 6);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟
        StatService.onPageEnd(this, "售后");//百度
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasySupportApi.getInstance().cancelRequest(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟
        StatService.onPageStart(this, "售后");//百度
        // Checked on every resume, so the shared session is rebuilt whenever currentUser has been
        // cleared.
        if (AppSession.currentUser == null)
            AppSession.init();
    }


    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem runs
     * only when a page's fragment does not already exist there.
     */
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
            // getCount follows the length of titles, so every title needs a dataTypes entry at the
            // same index or this lookup goes out of bounds.
            return RefundOrderFragment.newInstance(dataTypes[position]);
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }
    }

}
