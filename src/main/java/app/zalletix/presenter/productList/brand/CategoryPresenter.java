/*
 * Contract for a presenter that loads a three-level category tree, turns it into tree menu items,
 * tracks which nodes are checked, and reports the selection to a listener.
 */
package app.zalletix.presenter.productList.brand;

import android.app.Activity;

import app.zalletix.a15998.view.productList.brand.CategoryView;

import com.sylarix.androidframe.customView.TreeMenuItem;

import java.util.List;

public interface CategoryPresenter<M> {
    void requestCategoryList(Activity activity, int type, String pageIndex, int pageSize);

    List<M> getCategoryList();

    boolean isSelected(CategoryMenuItem item);

    void switchState(CategoryMenuItem item);

    List<TreeMenuItem> createMenus();

    void reset();

    void applySelected();

    void setCategoryView(CategoryView view);

    void setOnCategorySelectListener(OnCategorySelectListener selectListener);

    void selectAll();

    /**
     * Receives selection results. CategoryPresenterImpl calls onTabChange with the first-level id
     * and the lower levels' names, and calls onSelect with the selection as a CategoryInfo JSON
     * string.
     */
    interface OnCategorySelectListener {
        void onTabChange(String firstCategoryId, String secondCategoryId, String thirdCategoryId);

        void onSelect(String json);
    }
}
