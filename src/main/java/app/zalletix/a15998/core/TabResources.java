/*
 * Provides the bottom tabs' default titles, read from a string-array resource, and their icon
 * pairs in a fixed order.
 */
package app.zalletix.a15998.core;

import app.zalletix.a15998.R;

/**
 * 底部导航的默认标题和图标 (home, goods, discover, cart, me).
 */
public class TabResources {

    public static String[] getTabTitles() {
        return App.getContext().getResources().getStringArray(R.array.main_tab_titles);
    }

    /**
     * Per tab: {normal icon, selected icon}.
     */
    public static int[][] getTabIconIds() {
        // A new array is built on every call, so a caller may change its copy freely. Row i is
        // meant to sit beside title i of getTabTitles.
        return new int[][]{
                {R.drawable.core_tab_home_normal, R.drawable.core_tab_home_selected},
                {R.drawable.core_tab_goods_normal, R.drawable.core_tab_goods_selected},
                {R.drawable.core_tab_found_normal, R.drawable.core_tab_found_selected},
                {R.drawable.core_tab_cart_normal, R.drawable.core_tab_cart_selected},
                {R.drawable.core_tab_me_normal, R.drawable.core_tab_me_selected}};
    }
}
