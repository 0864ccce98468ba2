/*
 * Feeds a ViewPager from a fixed list of fragments and their tab titles. setData swaps both at
 * once and then refreshes the pager. The page count always comes from the fragments, not from the
 * titles.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情页的分页: the pages the detail screen gives, titled from the activity's tab list (titles
 * joined by commas, e.g. "活动详情,活动展示").
 */
public class OffLineDetailActivityAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[0];

    public OffLineDetailActivityAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void setData(String tabList, List<Fragment> fragments) {
        // A null or empty tab list gives no titles; otherwise the list is split on commas, so
        // "a,b" gives two titles.
        this.titles = StringUtils2.isEmpty(tabList) ? new String[0] : tabList.split(",");
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than pages: with the titles "活动详情" and two fragments, page 1
        // gets an empty title.
        return position < titles.length ? titles[position] : "";
    }
}
