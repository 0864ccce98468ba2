/*
 * Orders brand beans by their sort letter so a brand index puts "@" entries first, "#" entries
 * last and every other letter in plain string order; compare casts both arguments and passes them
 * to compareSortLetters.
 */
package app.zalletix.utils;

import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;

import java.util.Comparator;

//品牌字母排序类
public class BrandSortComparator implements Comparator {
    @Override
    public int compare(Object o, Object t1) {
        // Both arguments must be GoodsAllBrandBean instances, otherwise the cast throws
        // ClassCastException.
        return this.compareSortLetters((GoodsAllBrandBean)o,(GoodsAllBrandBean)t1);
    }

    public int compareSortLetters(GoodsAllBrandBean lhs, GoodsAllBrandBean rhs) {
        int ret = 0;
        // "@" always sorts first and "#" always sorts last; two equal special letters
        // compare as equal.
        if (("@".equals(lhs.getSortLetters()) || "#".equals(lhs.getSortLetters()))
                && lhs.getSortLetters().equals(rhs.getSortLetters())) {
            ret = 0;
        } else if ("@".equals(lhs.getSortLetters()) || "#".equals(rhs.getSortLetters())) {
            ret = -1;
        } else if ("#".equals(lhs.getSortLetters()) || "@".equals(rhs.getSortLetters())) {
            ret = 1;
        } else {
            // Other letters use String.compareTo, which is case-sensitive, so "Z" sorts before
            // "a".
            ret = lhs.getSortLetters().compareTo(rhs.getSortLetters());
        }
        return ret;
    }
}
