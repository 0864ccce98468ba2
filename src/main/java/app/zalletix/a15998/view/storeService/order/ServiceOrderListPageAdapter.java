/*
 * Pager adapter that serves a fixed list of prebuilt fragments and their titles by position.
 * getPageTitle uses the same position as getItem, so the title list must be in the same order as
 * the fragment list and cover every page.
 */
package app.zalletix.a15998.view.storeService.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.List;

public class ServiceOrderListPageAdapter extends FragmentPagerAdapter{

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public ServiceOrderListPageAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // Reports zero pages when CollectionUtils.isNotEmpty rejects the fragment list.
        return CollectionUtils.isNotEmpty(mFragments) ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
