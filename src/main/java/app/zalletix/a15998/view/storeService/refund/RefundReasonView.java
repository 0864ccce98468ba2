/*
 * The order of use is bind, then setData any number of times, then getReasonId and getRemark when
 * the form is sent, then unbind. The first setData with reasons builds the adapter and its click
 * handler; later calls only swap the list. Selection lives in the reason beans' own selected flag,
 * so the item click rewrites that flag on every bean and getReasonId scans for the first bean that
 * reports selected.
 */
package app.zalletix.a15998.view.storeService.refund;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServiceRefundInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Refund reasons of the service refund form (one can be picked, the server's selected one comes
 * checked) and the remark. Views are only usable after bind().
 */
public class RefundReasonView extends LinearLayout {

    private RecyclerView reasonRv;
    private EditText remarkEt;
    private ReasonAdapter mAdapter;

    public RefundReasonView(Context context) {
        this(context, null);
    }

    public RefundReasonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundReasonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind() {
        // Looks the child views up by id, so it must run after this layout's children exist;
        // setData and getRemark rely on these fields.
        reasonRv = (RecyclerView) findViewById(R.id.refund_reason_rv);
        remarkEt = (EditText) findViewById(R.id.refund_reason_remark_et);
    }

    public void unbind() {
        // After this, setData with a reason list and getRemark can no longer reach their views.
        reasonRv = null;
        remarkEt = null;
    }

    public void setData(ServiceRefundInfoBean bean) {
        // Without a reason list the call does nothing, so the reasons shown before stay shown.
        if (bean.getReasonList() != null) {
            // Built once; a later bean only replaces the data of the same adapter.
            if (mAdapter == null) {
                mAdapter = new ReasonAdapter(R.layout.item_service_refund_reason);
                reasonRv.setLayoutManager(new LinearLayoutManager(getContext()));
                reasonRv.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            // Single choice: the clicked reason gets 1 and every other gets 0,
                            // then all rows redraw so only one box stays checked.
                            mAdapter.getData().get(i).setIsSelected(i == position ? 1 : 0);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
            mAdapter.setNewData(bean.getReasonList());
        }
    }

    /**
     * The id of the picked reason, or "" when none is picked.
     */
    public String getReasonId() {
        // Returns the first selected reason, so if several arrive selected from the server, the
        // earliest one wins until the user clicks.
        if (mAdapter != null) {
            for (ServiceRefundInfoBean.ServiceRefundReasonBean reason : mAdapter.getData()) {
                if (reason.isSelect()) {
                    return reason.getReasonId();
                }
            }
        }
        return "";
    }

    public String getRemark() {
        return remarkEt.getText().toString().trim();
    }

    private class ReasonAdapter extends BaseQuickAdapter<ServiceRefundInfoBean.ServiceRefundReasonBean, BaseViewHolder> {
        ReasonAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceRefundInfoBean.ServiceRefundReasonBean item) {
            helper.setText(R.id.reason_name_tv, item.getReasonName());
            helper.setChecked(R.id.reason_check_cb, item.isSelect());
        }
    }
}
