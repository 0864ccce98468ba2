/*
 * Tree menu node with an added checked flag, which CategoryPresenterImpl uses as the selection
 * state of each category.
 */
package app.zalletix.presenter.productList.brand;

import com.sylarix.androidframe.customView.TreeMenuItem;

public class CategoryMenuItem extends TreeMenuItem {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
