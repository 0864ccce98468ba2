/*
 * onCreateMvp finds the views, sets up the list and the next button, reads the order id, registers
 * for events and asks the presenter for the codes. showData, the view callback, then fills in the
 * tips and the list. The checked state lives in the code beans: item clicks toggle it and next
 * reads it back. The screen stays open while the refund form runs and closes itself when a
 * ServiceRefundSubmittedEvent arrives, which is why it stays registered with EventBus until
 * onDestroy.
 */
package app.zalletix.a15998.view.storeService.refund;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.ServiceRefundSubmittedEvent;
import app.zalletix.a15998.model.javabean.storeService.ServiceCodeListBean;
import app.zalletix.center.PageRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the service codes of an order ("orderId" extra) that can be refunded; the checked ones go
 * on, as a JSON array of their ids, to the refund form. Codes that are not enabled ("isEnabled"
 * other than "1") show their tips and can't be checked.
 */
public class RefundServiceCodeSelectActivity extends LdyBaseMvpActivity<RefundServiceCodeSelectContract.View, RefundServiceCodeSelectPresenter>
        implements RefundServiceCodeSelectContract.View {

    private Toolbar mToolbar;
    private TextView mTipsTv;
    private CodeAdapter mAdapter;
    /**
     * Order id from the launching intent; it is sent both to the code query and to the refund
     * form.
     */
    private String mOrderId;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_service_code_select;
    }

    @NonNull
    @Override
    public RefundServiceCodeSelectPresenter createPresenter() {
        return new RefundServiceCodeSelectPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTipsTv = (TextView) findViewById(R.id.code_select_tips_tv);
        RecyclerView codeRv = (RecyclerView) findViewById(R.id.code_select_rv);
        Button nextBtn = (Button) findViewById(R.id.code_select_next_btn);
        // Needs mToolbar, which is found just above, and runs before the toolbar title is set.
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "选择退款服务码");

        mAdapter = new CodeAdapter(R.layout.item_refund_service_code_select);
        codeRv.setLayoutManager(new LinearLayoutManager(this));
        codeRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceCodeListBean.ServiceCodeBean code = mAdapter.getData().get(position);
                // Disabled codes ignore clicks, so their check state is never changed here.
                if (isEnabled(code)) {
                    code.setCheck(!code.isCheck());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });

        mOrderId = getIntent().getStringExtra("orderId");
        // Registered before the load starts and kept until onDestroy, so the submitted event can
        // close this screen even while the refund form is on top.
        EventBus.getDefault().register(this);
        getPresenter().loadServiceCodes(AppSession.getCustomerId() + "", mOrderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private static boolean isEnabled(ServiceCodeListBean.ServiceCodeBean code) {
        // Only the exact text "1" counts as enabled; any other value disables the code.
        return StringUtils2.isEqual(code.getIsEnabled(), "1");
    }

    private void next() {
        List<String> codeIds = new ArrayList<>();
        for (ServiceCodeListBean.ServiceCodeBean code : mAdapter.getData()) {
            if (code.isCheck()) {
                codeIds.add(code.getServiceCodeId());
            }
        }
        // Nothing checked: show a hint and stay on this screen.
        if (codeIds.isEmpty()) {
            showToast("请选择要退款的服务码");
            return;
        }
        // Checked ids go on as a JSON array in list order, e.g. ids a and b become ["a","b"].
        PageRouter.openServiceRefundApply(this, mOrderId, JsonUtil.getGson().toJson(codeIds), null);
    }

    @Override
    public void showData(ServiceCodeListBean bean) {
        // A null answer leaves the tips and the list as they were.
        if (bean == null) {
            return;
        }
        StringUtils2.setText(mTipsTv, bean.getReturnTips());
        mAdapter.setNewData(bean.getServiceCodeList());
    }

    /**
     * The refund is applied for, so this step is done too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceRefundSubmittedEvent event) {
        finishAnimation();
    }

    private static class CodeAdapter extends BaseQuickAdapter<ServiceCodeListBean.ServiceCodeBean, BaseViewHolder> {
        CodeAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceCodeListBean.ServiceCodeBean item) {
            boolean enabled = isEnabled(item);
            helper.setText(R.id.code_select_code_tv, item.getServiceCode());
            helper.setText(R.id.code_select_amount_tv, "¥" + item.getServiceAmount());
            // Enabled codes clear the tips text and hide it; disabled codes show their tips. Both
            // are set on every bind because rows are recycled.
            helper.setText(R.id.code_select_enabled_tips_tv, enabled ? "" : item.getEnabledTips());
            helper.setGone(R.id.code_select_enabled_tips_tv, !enabled);
            helper.setChecked(R.id.code_select_check_cb, item.isCheck());
            // Only the checkbox is disabled, so row clicks still reach the item click listener,
            // which checks isEnabled itself.
            helper.getView(R.id.code_select_check_cb).setEnabled(enabled);
        }
    }
}
