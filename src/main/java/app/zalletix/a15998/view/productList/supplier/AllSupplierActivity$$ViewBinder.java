/*
 * Butter Knife binder for AllSupplierActivity. bind looks up five required views in source by id,
 * casts each one to its field type, stores it on the target, and wires the back button to the
 * activity's onClick. unbind sets the same five fields back to null.
 */
package app.zalletix.a15998.view.productList.supplier;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.alphabeticalList.AlphabeticalBar;
import com.sylarix.module.pinnedheaderlistview.PinnedHeaderListView;

public class AllSupplierActivity$$ViewBinder<T extends AllSupplierActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent, and castView throws if the view has another
        // type; the quoted text names the field in that error.
        target.mToolbarTitle = ((TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mToolbarTitle'"), R.id.tv_title, "field 'mToolbarTitle'"));
        // The view with id ibt_back is both stored as mRightBtn and used as the click source.
        View view = (View) finder.findRequiredView(source, R.id.ibt_back, "field 'mRightBtn' and method 'onClick'");
        target.mRightBtn = ((ImageButton)finder.castView(view, R.id.ibt_back, "field 'mRightBtn'"));
        // The debouncing listener drops taps that come in quick succession before it forwards one
        // to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pinnedHeaderListView = ((PinnedHeaderListView)finder.castView((View) finder.findRequiredView(source, R.id.pull_to_refresh_adapter_view, "field 'pinnedHeaderListView'"), R.id.pull_to_refresh_adapter_view, "field 'pinnedHeaderListView'"));
        target.indexBar = ((AlphabeticalBar)finder.castView((View) finder.findRequiredView(source, R.id.sidrbar, "field 'indexBar'"), R.id.sidrbar, "field 'indexBar'"));
        target.tvSideBarHint = ((TextView)finder.castView((View) finder.findRequiredView(source, R.id.dialog, "field 'tvSideBarHint'"), R.id.dialog, "field 'tvSideBarHint'"));
    }

    @Override
    public void unbind(T target) {
        target.mToolbarTitle = null;
        target.mRightBtn = null;
        target.pinnedHeaderListView = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
    }
}
