/*
 * Binds the dialog's four view fields by resource id and clears them again. bind looks up each
 * required view in the source, casts it to the field's type and assigns it; a missing id makes
 * findRequiredView fail with the quoted field name. unbind nulls the same four fields so the views
 * are released.
 */
package app.zalletix.a15998.view.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class KeepBargainDialog$$ViewBinder<T extends KeepBargainDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.closeIv = finder.castView((View) finder.findRequiredView(source, R.id.close_iv, "field 'closeIv'"), R.id.close_iv, "field 'closeIv'");
        target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
        target.daoIv = finder.castView((View) finder.findRequiredView(source, R.id.dao_iv, "field 'daoIv'"), R.id.dao_iv, "field 'daoIv'");
        target.bargainTv = finder.castView((View) finder.findRequiredView(source, R.id.bargain_tv, "field 'bargainTv'"), R.id.bargain_tv, "field 'bargainTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the dialog's references to the views, so they must not be used
        // after unbinding.
        target.closeIv = null;
        target.titleTv = null;
        target.daoIv = null;
        target.bargainTv = null;
    }
}
