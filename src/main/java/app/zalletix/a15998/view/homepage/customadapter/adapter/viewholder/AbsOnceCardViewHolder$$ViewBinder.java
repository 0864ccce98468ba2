/*
 * Wires the card list into an AbsOnceCardViewHolder. bind looks up R.id.mycard_cards_rv in source,
 * throwing if the layout lacks it, and casts it to the field's type; unbind clears the reference.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class AbsOnceCardViewHolder$$ViewBinder<T extends AbsOnceCardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRvCards = finder.castView((View) finder.findRequiredView(source, R.id.mycard_cards_rv, "field 'mRvCards'"), R.id.mycard_cards_rv, "field 'mRvCards'");
    }

    @Override
    public void unbind(T target) {
        target.mRvCards = null;
    }
}
