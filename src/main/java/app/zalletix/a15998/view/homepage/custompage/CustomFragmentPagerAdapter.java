/*
 * A pager adapter that holds one fragment per tab and rebuilds them all when new tabs arrive.
 * setData removes the previous fragments, creates new ones whose kind depends on pageType, and
 * notifies the pager. Because getItemPosition returns POSITION_NONE, every page is then recreated.
 * Fragments in the current list are not destroyed when they leave the screen; releaseFragment
 * destroys one explicitly.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import app.zalletix.a15998.model.javabean.custompage.TabListBean;
import app.zalletix.a15998.view.homepage.newmain.multpage.MultHomePageFragment;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 自定义的FragmentPagerAdapter
 * 为了支持刷新，继承自FragmentStatePagerAdapter
 */
public class CustomFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<TabListBean> mTabListBeans = new ArrayList<>();
    private List<RxFragment> mRxFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;

    public CustomFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
    }

    /**
     * The caller's list is stored without copying, and getList returns that same list. Removal is
     * committed and executed at once, so the old fragments are gone before the new ones are
     * created.
     */
    public void setData(@NonNull List<TabListBean> tabListBeans) {
        mTabListBeans = tabListBeans;
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        for (RxFragment rxFragment : mRxFragments) {
            fragmentTransaction.remove(rxFragment);
        }
        fragmentTransaction.commit();
//        让Fragment的增删立即生效
        mFragmentManager.executePendingTransactions();
//        清空集合里的fragment
        mRxFragments.clear();

        for (int index = 0; index < mTabListBeans.size(); index++) {
            // pageType is read here, so setPageType must be called before setData to take effect.
            // A value of 0 gives the home-page fragment; any other value gives PageFragment.
            RxFragment fragment = pageType == 0 ? MultHomePageFragment.newInstance(mTabListBeans.get(index).getTemplateId())
                    : PageFragment.newInstance(mTabListBeans.get(index).getTemplateId());
            mRxFragments.add(fragment);
        }
        notifyDataSetChanged();
    }


    public List<TabListBean> getList() {
        return mTabListBeans;
    }

    // 0 首页，其它值使用PageFragment
    private int pageType;

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions match the tab list one to one, because setData builds one fragment per tab in
        // order.
        return mRxFragments.get(position);
    }


    @Override
    public int getCount() {
        return (CollectionUtils.isEmpty(mTabListBeans)) ? 0 : mTabListBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabListBeans.get(position).getTabName();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // 不自动销毁仍在使用的Fragment，由releaseFragment手动释放
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The check is against the current list only, so fragments dropped by an earlier setData
        // are destroyed normally.
        if (!mRxFragments.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    //    手动实现Fragment栈内动态管理的方法
    public void releaseFragment(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
