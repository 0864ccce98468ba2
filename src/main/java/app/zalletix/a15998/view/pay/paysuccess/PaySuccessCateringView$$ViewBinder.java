/*
 * Wires PaySuccessCateringView to its layout with ButterKnife. bind looks up the two text views by
 * id and casts them into the view's fields. It also gives the shopping and check-order buttons
 * click listeners that both forward to onViewClicked, which tells them apart by id.
 * findRequiredView fails when an id is missing from the layout.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PaySuccessCateringView$$ViewBinder<T extends PaySuccessCateringView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvCateringPaySucceed = finder.castView((View) finder.findRequiredView(source, R.id.tv_catering_pay_succeed, "field 'tvCateringPaySucceed'"), R.id.tv_catering_pay_succeed, "field 'tvCateringPaySucceed'");
        target.numberTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_catering_code, "field 'numberTv'"), R.id.tv_catering_code, "field 'numberTv'");
        view = (View) finder.findRequiredView(source, R.id.btn_catering_shopping, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_catering_check_order, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears only the two text-view fields.
        target.tvCateringPaySucceed = null;
        target.numberTv = null;
    }
}
