/*
 * Feeds a fixed list of BottomTabItemFragment pages and their titles to a ViewPager. The page
 * count comes from the titles array, so the fragment list must hold at least that many entries, or
 * getItem throws IndexOutOfBoundsException.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

class BottomTabPageAdapter extends FragmentPagerAdapter {

    private String[] mTabTitles;
    private List<BottomTabItemFragment> mBottomTabItemFragments;

    BottomTabPageAdapter(FragmentManager fm, String[] tabTitles, List<BottomTabItemFragment> bottomTabItemFragments) {
        super(fm);
        mTabTitles = tabTitles;
        mBottomTabItemFragments = bottomTabItemFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mBottomTabItemFragments.get(position);
    }

    @Override
    public int getCount() {
        return mTabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    /**
     * Leaves out the superclass call, so pages that move out of range are not detached and keep
     * their views and data.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
