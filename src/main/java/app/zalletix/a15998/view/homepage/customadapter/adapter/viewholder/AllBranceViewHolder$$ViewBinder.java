/*
 * Attaches AllBranceViewHolder's header views and store list to an item view. bind looks up the
 * module icon, title, head container and recycler view by id, throwing if one is missing, and
 * casts them to their field types. unbind nulls all four fields so the holder keeps no references
 * to the views.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class AllBranceViewHolder$$ViewBinder<T extends AllBranceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mModuleIconIv = finder.castView((View) finder.findRequiredView(source, R.id.module_icon_iv, "field 'mModuleIconIv'"), R.id.module_icon_iv, "field 'mModuleIconIv'");
        target.mModuleTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.module_title_tv, "field 'mModuleTitleTv'"), R.id.module_title_tv, "field 'mModuleTitleTv'");
        // The head container is stored as a plain View, so no cast is needed.
        target.mModuleHeadRl = (View) finder.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recy_view, "field 'recyclerView'"), R.id.recy_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mModuleIconIv = null;
        target.mModuleTitleTv = null;
        target.mModuleHeadRl = null;
        target.recyclerView = null;

    }
}
