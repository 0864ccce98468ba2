/*
 * Feeds the pager the fragment list it was given, keeping that same list rather than a copy, so
 * the page count follows the list. A null list becomes an empty one.
 */
package app.zalletix.a15998.view.video;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.sylarix.androidframe.framework.BaseFragment;

import java.util.ArrayList;

public class VideoImagePageAdapter extends FragmentPagerAdapter {

    /**
     * Titles exist for positions 0 and 1 only, matching the video and image fragments that the
     * activity adds.
     */
    private String[] mTabTitles = new String[]{"视频", "图片"};

    private ArrayList<BaseFragment> mFragmentList;

    public VideoImagePageAdapter(FragmentManager fm, ArrayList<BaseFragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end yields null instead of throwing.
        return position < mFragmentList.size() ? mFragmentList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    // Pages are never destroyed, so the fragments keep their state.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }
}
