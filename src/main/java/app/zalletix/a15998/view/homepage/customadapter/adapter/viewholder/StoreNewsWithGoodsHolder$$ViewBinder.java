/*
 * Binds the six views of a StoreNewsWithGoodsHolder to its fields and clears them again. bind
 * looks up each view in the source by resource id and casts it to the field's type. moduleHeadRl
 * is the only field kept as a plain View, without a cast. ButterKnife.bind runs this binder;
 * unbind nulls every field so the holder keeps no references to views.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.customView.ExactlyListView;

public class StoreNewsWithGoodsHolder$$ViewBinder<T extends StoreNewsWithGoodsHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if the id is missing from the inflated layout, and castView throws
     * if the view is not of the field's type, so a layout change surfaces here at bind time.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.moduleIconIv = finder.castView(finder.findRequiredView(source, R.id.module_icon_iv, "field 'moduleIconIv'"), R.id.module_icon_iv, "field 'moduleIconIv'");
        target.moduleTitleTv = finder.castView(finder.findRequiredView(source, R.id.module_title_tv, "field 'moduleTitleTv'"), R.id.module_title_tv, "field 'moduleTitleTv'");
        target.moduleMoreTv = finder.castView(finder.findRequiredView(source, R.id.module_more_tv, "field 'moduleMoreTv'"), R.id.module_more_tv, "field 'moduleMoreTv'");
        target.remainTimeTv = finder.castView(finder.findRequiredView(source, R.id.remain_time_tv, "field 'remainTimeTv'"), R.id.remain_time_tv, "field 'remainTimeTv'");
        target.moduleHeadRl = finder.findRequiredView(source, R.id.module_head_rl, "field 'moduleHeadRl'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    }

    /**
     * Sets the same six fields back to null so the holder no longer references the views.
     */
    @Override
    public void unbind(T target) {
        target.moduleIconIv = null;
        target.moduleTitleTv = null;
        target.moduleMoreTv = null;
        target.remainTimeTv = null;
        target.moduleHeadRl = null;
        target.listView = null;
    }
}
