/*
 * Copies the three views of a BargainSuccessView out of the given view tree into the target's
 * fields, and clears those fields again on unbind.
 */
package app.zalletix.a15998.view.customizedView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class BargainSuccessView$$ViewBinder<T extends app.zalletix.a15998.view.customizedView.BargainSuccessView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name in its message if the id is absent
        // from source; castView then converts the found view to the field's declared type,
        // TextView or ImageView.
        target.mContentTv = finder.castView((View) finder.findRequiredView(source, R.id.success_content_tv, "field 'mContentTv'"), R.id.success_content_tv, "field 'mContentTv'");
        target.mHeadIv = finder.castView((View) finder.findRequiredView(source, R.id.success_head_iv, "field 'mHeadIv'"), R.id.success_head_iv, "field 'mHeadIv'");
        target.zhezhaoTv = finder.castView((View) finder.findRequiredView(source, R.id.zhezhao_tv, "field 'zhezhaoTv'"), R.id.zhezhao_tv, "field 'zhezhaoTv'");
    }

    @Override
    public void unbind(T target) {
        target.mContentTv = null;
        target.mHeadIv = null;
        target.zhezhaoTv = null;
    }
}
