/*
 * Pages through a caller-supplied list of fragments and takes titles by position from a parallel
 * list. getCount is the title count, so the fragment list needs at least that many entries, in
 * matching order, or getItem fails with an out-of-range index.
 */
package app.zalletix.a15998.view.member.accountdetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class NewAccountDetailFragmentPageAdapter extends FragmentPagerAdapter {

    private List<String> mTabTitles;
    private List<Fragment> mTabFrags;

    public NewAccountDetailFragmentPageAdapter(FragmentManager fm, List<String> mTabTitles, List<Fragment> mTabFrags){
        super(fm);

        this.mTabTitles = mTabTitles;
        this.mTabFrags = mTabFrags;
    }

    @Override
    public Fragment getItem(int position) {
        return mTabFrags.get(position);
    }

    @Override
    public int getCount() {
        return mTabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles.get(position);
    }
}
