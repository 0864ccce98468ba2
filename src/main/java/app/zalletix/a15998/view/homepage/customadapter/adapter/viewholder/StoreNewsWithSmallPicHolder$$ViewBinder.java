/*
 * Binds the six views of a StoreNewsWithSmallPicHolder to its fields and clears them on unbind.
 * Each view is found by resource id, and all except mModuleHeadRl are cast to the field's declared
 * type. The RecyclerView comes from recy_view and the arrow image from jiantou. Unbinding nulls
 * all six so the holder stops referencing the layout.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class StoreNewsWithSmallPicHolder$$ViewBinder<T extends StoreNewsWithSmallPicHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description if an id is absent, and castView
     * fails if the type does not match.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mModuleIconIv = finder.castView(finder.findRequiredView(source, R.id.module_icon_iv, "field 'mModuleIconIv'"),
                R.id.module_icon_iv, "field 'mModuleIconIv'");
        target.mModuleTitleTv = finder.castView(finder.findRequiredView(source, R.id.module_title_tv, "field 'mModuleTitleTv'"),
                R.id.module_title_tv, "field 'mModuleTitleTv'");
        target.mModuleMoreTv = finder.castView(finder.findRequiredView(source, R.id.module_more_tv, "field 'mModuleMoreTv'"),
                R.id.module_more_tv, "field 'mModuleMoreTv'");
        // Kept as a plain View, so no cast happens, and bindData can only toggle its visibility.
        target.mModuleHeadRl = finder.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
        target.mRecyclView = finder.castView(finder.findRequiredView(source, R.id.recy_view, "field 'mRecyclView'"), R.id.recy_view, "field 'mRecyclView'");
        target.mIvRightArrow = finder.castView(finder.findRequiredView(source, R.id.jiantou, "field 'mIvRightArrow'"), R.id.jiantou, "field 'mIvRightArrow'");
    }

    /**
     * Nulls the same six fields that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.mModuleIconIv = null;
        target.mModuleTitleTv = null;
        target.mModuleMoreTv = null;
        target.mModuleHeadRl = null;
        target.mRecyclView = null;
        target.mIvRightArrow = null;
    }
}
