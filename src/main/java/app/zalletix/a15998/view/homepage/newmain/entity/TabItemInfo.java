/*
 * Mutable holder that pairs a tab's display data with the Fragment class to create for that tab.
 * It reuses TabEntity's nested icon bean for the icons. Every field stays null or 0 until its
 * setter runs, and the getters hand back the stored references unchanged.
 */
package app.zalletix.a15998.view.homepage.newmain.entity;

import android.support.v4.app.Fragment;

/**
 * One tab of the main page: what the template gives for it and the page it opens.
 */
public class TabItemInfo {

    private String mTitle;
    private TabEntity.IconUrlBean mIconUrlBean;
    private int mTabType;
    /**
     * Holds a class rather than a fragment instance, so this object keeps no page or view state of
     * its own.
     */
    private Class<? extends Fragment> mFragment;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public TabEntity.IconUrlBean getmIconUrlBean() {
        return mIconUrlBean;
    }

    public void setmIconUrlBean(TabEntity.IconUrlBean mIconUrlBean) {
        this.mIconUrlBean = mIconUrlBean;
    }

    public int getmTabType() {
        return mTabType;
    }

    public void setmTabType(int mTabType) {
        this.mTabType = mTabType;
    }

    public Class<? extends Fragment> getmFragment() {
        return mFragment;
    }

    public void setmFragment(Class<? extends Fragment> mFragment) {
        this.mFragment = mFragment;
    }
}
