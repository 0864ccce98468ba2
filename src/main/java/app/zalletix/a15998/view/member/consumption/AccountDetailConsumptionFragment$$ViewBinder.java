/*
 * Binds the consumption fragment's refresh layout and list to their layout ids and casts each
 * found view to the field type; a missing id fails with the quoted field name. unbind clears both
 * fields.
 */
package app.zalletix.a15998.view.member.consumption;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountDetailConsumptionFragment$$ViewBinder<T extends app.zalletix.a15998.view.member.consumption.AccountDetailConsumptionFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.account_detail_frag_srl, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.account_detail_frag_srl, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.account_detail_frag_rv, "field 'mRvConsumptionMain'");
        target.mRvConsumptionMain = finder.castView(view, R.id.account_detail_frag_rv, "field 'mRvConsumptionMain'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the fragment's hold on the views once they are torn down.
        target.mRefreshLayout = null;
        target.mRvConsumptionMain = null;
    }
}
