/*
 * Binds the avatar ImageView and the content TextView of GroupSuccessCustomerView by id, and nulls
 * both on unbind; if either id is missing from the layout, binding throws.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class GroupSuccessCustomerView$$ViewBinder<T extends app.zalletix.a15998.view.groupOn.deatil.GroupSuccessCustomerView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_iv, "field 'headIv'");
        target.headIv = finder.castView(view, R.id.head_iv, "field 'headIv'");
        view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    }

    @Override
    public void unbind(T target) {
        target.headIv = null;
        target.contentTv = null;
    }
}
