/*
 * Shows the "发现" page as a toolbar over a tab strip and a ViewPager, with one FoundFragment per
 * tab built from the template list the presenter loads. Loading starts from lazyLoadData and again
 * whenever a sticky DetailInfo event arrives, and the presenter answers through getDataSuccess or
 * getDataError. getDataSuccess replaces the adapter's list, decides whether and how the tabs show,
 * and puts image views into tabs that have a picture URL. The adapter's list is the state that
 * drives pages, titles and tab views alike.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.DetailInfo;
import app.zalletix.a15998.model.javabean.custompage.TabListBean;
import app.zalletix.a15998.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.utils.NetworkEventHelper;
import app.zalletix.a15998.view.found.FoundFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义页面的“发现”Fragment，用ViewPager填充各个FoundFragment
 */

public class FoundCustomPageFragment extends LdyBaseMvpFragment<FoundFragmentContract.View, FoundFragmentPresenter> implements FoundFragmentContract.View {

    private static final String DEFAULT_PAGE_TITLE = "发现";
    /**
     * 最大固定数量，超出这个数量，则用全屏滚动模式
     */
    private static final int TAB_MAX_FIXED_SIZE = 4;
    /**
     * 页面类型   1-“发现”页面
     */
    private int pageType = 1;
    public static final String PAGE = "page";

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.sliding_tabs)
    TabLayout mSlidingTabs;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;

    private PagerAdapter pagerAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreatedMvp; EventBus throws if a subscriber that
        // is already registered registers again, so a recreated view depends on this.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }



    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_found_custom_page;
    }

    @NonNull
    @Override
    public FoundFragmentPresenter createPresenter() {
        return new FoundFragmentPresenter(mContext);
    }

    @Override
    protected void lazyLoadData() {
        getPresenter().loadFoundTemplates(AppSession.getCustomerId(), pageType);
    }

    @Override
    protected void onViewCreatedMvp() {
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), getActivity());
        mViewpager.setAdapter(pagerAdapter);
        // setupWithViewPager makes the tab strip rebuild its tabs from the adapter whenever the
        // adapter's data changes, so getDataSuccess can look tabs up by index right after setData.
        mSlidingTabs.setupWithViewPager(mViewpager);
        mSlidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        mSlidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                NetworkEventHelper.postRefreshEvent();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initTitle();
        // Registered after the adapter and tabs are set up, because a sticky DetailInfo that was
        // already posted is delivered on registration and its load ends in getDataSuccess, which
        // needs them.
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, so the last DetailInfo posted before registration is received too; the event's
     * content is not read, and its arrival alone reloads the templates.
     */
    @Subscribe( sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final DetailInfo detailInfo) {
        getPresenter().loadFoundTemplates(AppSession.getCustomerId(), pageType);
    }

    @Override
    public void getDataSuccess(TemplateTabListBean templateTabListBean) {
        pagerAdapter.setData(templateTabListBean.getTemplateTabList());

        //如果集合只有一个，则不显示tab栏目
        int tabSize = pagerAdapter.getList().size();
        // One tab hides the strip; with more than TAB_MAX_FIXED_SIZE tabs the strip scrolls,
        // otherwise the tabs share its width, e.g. 5 tabs scroll and 4 are fixed.
        if (tabSize == 1) {
            mSlidingTabs.setVisibility(android.view.View.GONE);
        } else {
            mSlidingTabs.setVisibility(android.view.View.VISIBLE);
            mSlidingTabs.setTabMode(tabSize > TAB_MAX_FIXED_SIZE ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        }
        // Keeps every page alive next to the current one, e.g. 5 tabs give a limit of 4; for a
        // single tab the value 0 is below ViewPager's minimum of 1, so the default is used.
        mViewpager.setOffscreenPageLimit(tabSize - 1);
        for (int i = 0, size = pagerAdapter.getList().size(); i < size; i++) {
            // Tabs without a picture URL keep the text title from getPageTitle.
            if (StringUtils2.isEmpty(pagerAdapter.getList().get(i).getTabPicUrl())) {
                continue;
            }
            final TabListBean tabListBean = pagerAdapter.getList().get(i);
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    DensityUtils.dpToPx(getContext(), NumberUtils.parseInt(tabListBean.getPicWidth())),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The image is requested on every layout change of the view, so it loads once the view
            // has its size and again whenever its bounds change.
            imageView.addOnLayoutChangeListener(new android.view.View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(android.view.View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    ImageLoader.getInstance().display(tabListBean.getTabPicUrl(), imageView);
                }
            });
            mSlidingTabs.getTabAt(i).setCustomView(imageView);
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields that onViewCreatedMvp and the data callbacks use; this must happen
        // before any of them touch a view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void getDataError() {
        // On failure a single page for template id "0" is shown with the tab strip hidden, so the
        // pager still has content.
        addSingleTab(0);
    }

    /**
     * Builds a one-item list with an empty tab name and the given id; with the strip hidden, only
     * the FoundFragment for that template is visible.
     */
    private void addSingleTab(int templateId) {
        List<TabListBean> list = new ArrayList<>();
        TabListBean tabListBean = new TabListBean();
        tabListBean.setTabName("");
        tabListBean.setTemplateId(String.valueOf(templateId));
        list.add(tabListBean);
        pagerAdapter.setData(list);
        mSlidingTabs.setVisibility(android.view.View.GONE);
    }

    private void initTitle() {
        this.mToolbarTitle.setText(DEFAULT_PAGE_TITLE);
    }

    /**
     * Serves one FoundFragment per TabListBean, titled by its tab name, from a list it owns and
     * refills on each setData.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {

        private int pageType;
        private List<TabListBean> list = new ArrayList<>();

        public PagerAdapter(FragmentManager fm, Context context) {
            super(fm);
        }

        public List<TabListBean> getList() {
            return this.list;
        }

        /**
         * Copies the entries rather than keeping the caller's list, then notifies the pager and,
         * through it, the tab strip.
         */
        public void setData(@NonNull List<TabListBean> list) {
            if (list != null) {
                this.list.clear();
                this.list.addAll(list);
                notifyDataSetChanged();
            }
        }

        @Override
        public Fragment getItem(int position) {
            return FoundFragment.newInstance(list.get(position).getTemplateId());
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(list) ? 0 : list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getTabName();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // so the pages follow the new template ids instead of keeping old fragments.
            return POSITION_NONE;
        }
    }
}
