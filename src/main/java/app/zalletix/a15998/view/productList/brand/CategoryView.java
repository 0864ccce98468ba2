/*
 * Contract for a category filter panel that is generic in its presenter type: it takes a
 * presenter, builds its view, redraws its data, shows a select-all mark and refreshes by a
 * top-level id.
 */
package app.zalletix.a15998.view.productList.brand;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface CategoryView<P> {

    void setCategoryPresenter(P presenter);

    void onAttachActivity(Activity activity);

    void onDetachActivity();

    View onCreateView(Activity activity, ViewGroup parent);

    View getView();

    void invalidateData();

    void selectAll(boolean isSelectAll);

    void refreshList(String firstCategoryId);
}
