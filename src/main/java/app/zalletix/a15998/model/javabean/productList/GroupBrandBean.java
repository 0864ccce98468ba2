/*
 * Groups brands under a shared first-letters string: the sortModels list holds the
 * GoodsAllBrandBean entries for that key, and toString prints the key and the whole list.
 */
package app.zalletix.a15998.model.javabean.productList;

import java.util.List;

public class GroupBrandBean {
    private String firstLetters;
    /**
     * Held by reference, since setSortModels stores the caller's list itself.
     */
    private List<GoodsAllBrandBean> sortModels;

    public String getFirstLetters() {
        return firstLetters;
    }

    public void setFirstLetters(String firstLetters) {
        this.firstLetters = firstLetters;
    }

    public List<GoodsAllBrandBean> getSortModels() {
        return sortModels;
    }

    public void setSortModels(List<GoodsAllBrandBean> sortModels) {
        this.sortModels = sortModels;
    }

    @Override
    public String toString() {
        return "GroupBrandBean{" +
                "firstLetters='" + firstLetters + '\'' +
                ", sortModels=" + sortModels +
                '}';
    }
}
