/*
 * Holds a list of tabs and the index of the selected one. Nothing ties tabPosition to tabList, so
 * callers must keep the index inside the list's range.
 */
package app.zalletix.a15998.view.homepage.custompage;

import app.zalletix.a15998.model.javabean.custompage.TabListBean;

import java.util.List;

public class CustomTabListHolder {
    private List<TabListBean> tabList;
    private int tabPosition;

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<TabListBean> tabList) {
        this.tabList = tabList;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
