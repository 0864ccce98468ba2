/*
 * Supplies one fragment page per card series to a ViewPager, with the series name as the tab
 * title. The page type set by the activity picks the fragment. Type 0 gives the custom card zone
 * fragment at every position; any other type gives a default card zone fragment for that
 * position's series ID.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.model.javabean.storeService.CardSeriesListBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceCardFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<CardSeriesListBean.CardSeries> list = new ArrayList<>();
    private int pageType;

    public ServiceCardFragmentPagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
    }

    public void setData(@NonNull List<CardSeriesListBean.CardSeries> list) {
        // The caller's list is kept by reference, not copied, so the activity's list and this
        // adapter share one object.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<CardSeriesListBean.CardSeries> getList() {
        return list;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public Fragment getItem(int position) {
        LdyBaseMvpFragment fragment;

        switch (pageType) {
            case 0:
                fragment = CardAreaCustomFragment.newInstance();
                break;
            default:
                fragment = CardAreaDefaultFragment.newInstance(list.get(position).getSeriesId());
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不需要销毁
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getSeriesName();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager on each notifyDataSetChanged that no current page keeps
        // its position, so it asks for the pages again.
        return POSITION_NONE;
    }
}
