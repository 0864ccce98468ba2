/*
 * Fills the five header and list fields of an InfoWithGoodsView from a view tree and nulls them on
 * unbind, so the fields are usable only between these two calls.
 */
package app.zalletix.a15998.view.customizedView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.customView.ExactlyListView;

public class InfoWithGoodsView$$ViewBinder<T extends app.zalletix.a15998.view.customizedView.InfoWithGoodsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with the quoted field name if the id is absent, and castView converts
        // the found view to the field's declared type.
        target.mModuleIconIv = finder.castView((View) finder.findRequiredView(source, R.id.module_icon_iv, "field 'mModuleIconIv'"), R.id.module_icon_iv, "field 'mModuleIconIv'");
        target.mModuleTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.module_title_tv, "field 'mModuleTitleTv'"), R.id.module_title_tv, "field 'mModuleTitleTv'");
        target.mModuleMoreTv = finder.castView((View) finder.findRequiredView(source, R.id.module_more_tv, "field 'mModuleMoreTv'"), R.id.module_more_tv, "field 'mModuleMoreTv'");
        // The head row field is a plain View, so the found view is assigned directly without
        // castView.
        target.mModuleHeadRl = (android.view.View) finder.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mModuleIconIv = null;
        target.mModuleTitleTv = null;
        target.mModuleMoreTv = null;
        target.mModuleHeadRl = null;
        target.mListView = null;
    }
}
