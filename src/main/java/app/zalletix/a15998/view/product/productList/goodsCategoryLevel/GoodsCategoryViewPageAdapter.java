/*
 * Feeds a ViewPager with category fragments and tab titles from two parallel lists held by
 * reference from the caller. The page count comes from the title list, so the fragment list needs
 * at least as many entries; a null or empty title list gives no pages.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.List;

public class GoodsCategoryViewPageAdapter extends FragmentStatePagerAdapter {

    /**
     * 页面标题 数据源
     */
    private List<String> mTabTitleList;
    /**
     * 页面内容 数据源
     */
    private List<NewGoodsCategoryLevelFragment> mChildFragmentList;
    private static final String DEFAULT_TAB_TITLE = "";

    public GoodsCategoryViewPageAdapter(FragmentManager fm, List<String> tabTitleList, List<NewGoodsCategoryLevelFragment> childFragmentList) {
        super(fm);
        mTabTitleList = tabTitleList;
        mChildFragmentList = childFragmentList;
    }

    @Override
    public Fragment getItem(int position) {

        return mChildFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list gives an empty title; otherwise position must lie inside the title
        // list.
        return CollectionUtils.isEmpty(mTabTitleList) ? DEFAULT_TAB_TITLE : mTabTitleList.get(position);
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(mTabTitleList) ? 0 : mTabTitleList.size();
    }

    /**
     * super is not called, so fragments leaving the offscreen range are not removed or state-saved
     * by this adapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }


}
