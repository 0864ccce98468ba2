/*
 * Feeds a ViewPager one Fragment per TabItemInfo and builds the matching TabLayout custom views.
 * Both titles and icons fall back to per-type defaults indexed by tabType - 1. getTabView tags
 * each view with its TabItemInfo and sets only the title. setTabViewState must then be called to
 * show the icon and the title colour for the selected or normal state.
 */
package app.zalletix.a15998.view.homepage.newmain.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.homepage.newmain.entity.TabEntity;
import app.zalletix.a15998.view.homepage.newmain.entity.TabItemInfo;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

import java.util.List;

/**
 * 首页底部导航: one page per tab, and the tab views (icon, title, cart badge). A tab without a
 * title or icon url in the template takes the default of its tab type.
 */
public class MainPageAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<TabItemInfo> tabItemInfoList;
    /**
     * Indexed by tabType - 1; a type outside the array gets an empty title.
     */
    private String[] defaultTitles;
    /**
     * Row tabType - 1, where column 0 is the normal icon and column 1 the selected one.
     */
    private int[][] defaultIconIds;

    public MainPageAdapter(Context context, FragmentManager fm, List<TabItemInfo> tabItemInfoList, String[] defaultTitles, int[][] defaultIconIds) {
        super(fm);
        this.context = context;
        this.tabItemInfoList = tabItemInfoList;
        this.defaultTitles = defaultTitles;
        this.defaultIconIds = defaultIconIds;
    }

    @Override
    public Fragment getItem(int position) {
        Class<? extends Fragment> fragment = tabItemInfoList.get(position).getmFragment();
        // A tab of an unknown type has no page of its own.
        if (fragment == null) {
            return new Fragment();
        }
        // Fragment.instantiate builds a new instance by class name, so each page class needs a
        // public no-argument constructor.
        return Fragment.instantiate(context, fragment.getName());
    }

    @Override
    public int getCount() {
        return tabItemInfoList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(tabItemInfoList.get(position));
    }

    /**
     * The custom view of the tab at that position; the cart tab's badge is R.id.tab_cart_tv.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_tab_item, null);
        // The tag is what setTabViewState reads; a view without a TabItemInfo tag is skipped
        // there.
        view.setTag(tabItemInfoList.get(position));
        ((TextView) view.findViewById(R.id.tab_title_tv)).setText(getTitle(tabItemInfoList.get(position)));
        return view;
    }

    /**
     * Shows the tab's selected or normal icon and title colour.
     */
    public void setTabViewState(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (view == null || !(view.getTag() instanceof TabItemInfo)) {
            return;
        }
        TabItemInfo info = (TabItemInfo) view.getTag();
        ImageView iconView = (ImageView) view.findViewById(R.id.tab_icon_iv);
        TextView titleView = (TextView) view.findViewById(R.id.tab_title_tv);
        titleView.setTextColor(ContextCompat.getColor(context, selected ? R.color.main_color : R.color.dark_text_color));
        TabEntity.IconUrlBean iconUrl = info.getmIconUrlBean();
        // A tab with no icon bean, or an empty url for this state, falls through to the local
        // default below.
        String url = iconUrl == null ? null : (selected ? iconUrl.getSelectedIconUrl() : iconUrl.getNormalUrl());
        int defaultIcon = 0;
        // tabType 1 picks row 0. Type 0 or a type past the array leaves defaultIcon at 0.
        int index = info.getmTabType() - 1;
        if (index >= 0 && index < defaultIconIds.length) {
            defaultIcon = defaultIconIds[index][selected ? 1 : 0];
        }
        if (!TextUtils.isEmpty(url)) {
            // defaultIcon is passed to ImageLoader as the placeholder image.
            ImageLoader.getInstance().display(url, defaultIcon, iconView);
        } else {
            iconView.setImageResource(defaultIcon);
        }
    }

    private String getTitle(TabItemInfo info) {
        if (!TextUtils.isEmpty(info.getmTitle())) {
            return info.getmTitle();
        }
        int index = info.getmTabType() - 1;
        // The same index rule as the icons: tabType 2 takes defaultTitles[1], and an out-of-range
        // type gives "".
        return index >= 0 && index < defaultTitles.length ? defaultTitles[index] : "";
    }
}
