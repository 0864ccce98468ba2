/*
 * Looks up the four required child views of a RefundApplyRemarkView by id and stores them in its
 * fields. Clearing those fields in unbind undoes the binding. bind must run before the target
 * touches the fields.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class RefundApplyRemarkView$$ViewBinder<T extends RefundApplyRemarkView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing. castView
        // then converts the result to the field's declared type.
        target.refundRemarkEt = finder.castView((View) finder.findRequiredView(source, R.id.refund_remark_et, "field 'refundRemarkEt'"), R.id.refund_remark_et, "field 'refundRemarkEt'");
        target.refundPicLl = finder.castView((View) finder.findRequiredView(source, R.id.refund_pic_ll, "field 'refundPicLl'"), R.id.refund_pic_ll, "field 'refundPicLl'");
        // picBorderView is declared as a plain View, so it is assigned directly without castView.
        target.picBorderView = (View) finder.findRequiredView(source, R.id.pic_border_view, "field 'picBorderView'");
        target.refundPicRv = finder.castView((View) finder.findRequiredView(source, R.id.refund_pic_rv, "field 'refundPicRv'"), R.id.refund_pic_rv, "field 'refundPicRv'");
    }

    @Override
    public void unbind(T target) {
        // Called through ButterKnife.unbind from the view's destroy(). The fields stay null until
        // bind runs again.
        target.refundRemarkEt = null;
        target.refundPicLl = null;
        target.picBorderView = null;
        target.refundPicRv = null;
    }
}
