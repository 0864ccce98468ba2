/*
 * Implements ButterKnife's ViewBinder for PromotionWithLeftSlideHolder. bind looks up six header
 * and list views by id in the source and assigns them to the holder's package-private fields.
 * unbind sets the same fields back to null.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class PromotionWithLeftSlideHolder$$ViewBinder<T extends PromotionWithLeftSlideHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from the source, and its description string
        // names the field in that error. castView then checks that the found view has the field's
        // type.
        target.mModuleIconIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.module_icon_iv, "field 'mModuleIconIv'"), R.id.module_icon_iv, "field 'mModuleIconIv'");
        target.mModuleTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.module_title_tv, "field 'mModuleTitleTv'"), R.id.module_title_tv, "field 'mModuleTitleTv'");
        target.mModuleMoreTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.module_more_tv, "field 'mModuleMoreTv'"), R.id.module_more_tv, "field 'mModuleMoreTv'");
        target.mRemainTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.remain_time_tv, "field 'mRemainTimeTv'"), R.id.remain_time_tv, "field 'mRemainTimeTv'");
        // The field is declared as a plain View, so the found view is assigned without castView.
        target.mModuleHeadRl = (View) finder.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the holder stop referring to the inflated views once it
        // is unbound.
        target.mModuleIconIv = null;
        target.mModuleTitleTv = null;
        target.mModuleMoreTv = null;
        target.mRemainTimeTv = null;
        target.mModuleHeadRl = null;
        target.mRecyclerView = null;
    }
}
