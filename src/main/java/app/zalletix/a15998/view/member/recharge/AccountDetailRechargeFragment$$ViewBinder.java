/*
 * Looks up the recharge-detail fragment's refresh layout and list by resource id in the given
 * source and assigns them to its fields. unbind clears both fields again.
 */
package app.zalletix.a15998.view.member.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountDetailRechargeFragment$$ViewBinder<T extends AccountDetailRechargeFragment> implements ButterKnife.ViewBinder<T> {
    public AccountDetailRechargeFragment$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the source and names the field in its
        // message. castView then casts the found view to the field's type.
        target.mRefreshLayout = (SmartRefreshLayout)((SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.account_detail_frag_srl, "field 'mRefreshLayout'"), R.id.account_detail_frag_srl, "field 'mRefreshLayout'"));
        target.mRvConsumptionMain = (RecyclerView)((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.account_detail_frag_rv, "field 'mRvConsumptionMain'"), R.id.account_detail_frag_rv, "field 'mRvConsumptionMain'"));
    }

    public void unbind(T target) {
        // Nulling both fields drops the fragment's references to views that no longer exist.
        target.mRefreshLayout = null;
        target.mRvConsumptionMain = null;
    }
}
