/*
 * Backs a tabbed pager with one list fragment per tab title from the presenter, all created in the
 * constructor and held for the adapter's lifetime. Page count and page titles both come from that
 * same array, so they stay in step.
 */
package app.zalletix.a15998.view.bargain.productlist;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MyBarginListFragmentPageAdapter extends FragmentPagerAdapter {

    private List<MyBarginListFragment> mBarginListFragmentList;
    private int mTabTotal;

    public MyBarginListFragmentPageAdapter(FragmentManager fm) {
        super(fm);
        initTabFragments();
    }

    private void initTabFragments() {
        mTabTotal = MyBarginListPresenter.TAB_TITLES.length;
        mBarginListFragmentList = new ArrayList<>();
        // The fragment for tab i is made with newInstance(i), so list index, page position and
        // title index all coincide.
        for (int i = 0; i < mTabTotal; i++) {
            MyBarginListFragment myBarginListFragment = MyBarginListFragment.newInstance(i);
            mBarginListFragmentList.add(myBarginListFragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mBarginListFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mTabTotal;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 设置相应的标题
        return MyBarginListPresenter.TAB_TITLES[position];
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
     * and re-add it.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * The empty body skips FragmentPagerAdapter's detach, so fragments scrolled off screen stay
     * attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragment 保留，不做销毁
    }

    /**
     * Returns the adapter's own list, so changes made through it change what getItem returns.
     */
    @NonNull
    public List<MyBarginListFragment> getAllFragment() {
        return mBarginListFragmentList;
    }
}
