/*
 * Screen for applying for a service refund, or for changing one. A non-empty moneyId extra puts it
 * in modify mode; otherwise it works from orderId and jsonServiceCodeId. On create it binds its
 * three custom sub-views and asks the presenter for refund info. showRefundInfo fills those views
 * and records whether there are refund reasons. Submitting checks the reason and account fields,
 * then calls the presenter's modify or apply method. On success it posts an event and closes the
 * screen.
 */
package app.zalletix.a15998.view.storeService.refund;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.contract.storeService.ServiceRefundApplyContract;
import app.zalletix.a15998.model.event.ServiceRefundSubmittedEvent;
import app.zalletix.a15998.model.javabean.storeService.ServiceRefundInfoBean;
import app.zalletix.a15998.presenter.storeService.ServiceRefundApplyPresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ServiceRefundApplyActivity extends LdyBaseMvpActivity<ServiceRefundApplyContract.View, ServiceRefundApplyPresenter>
        implements ServiceRefundApplyContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.code_main_view)
    RefundCodeView codeMainView;
    @Bind(R.id.method_main_view)
    RefundMethodView methodMainView;
    @Bind(R.id.reason_main_view)
    RefundReasonView reasonMainView;
    @Bind(R.id.submit_btn)
    Button submitBtn;

    private String mOrderId;
    private String mMoneyId;
    private String mJsonServiceCodeId;
    /**
     * True only when a non-empty moneyId was passed. It chooses both the load call and the submit
     * call.
     */
    private boolean mIsModified;
    /**
     * Set by the last non-null refund info. It stays false until that info arrives, so a submit
     * before loading skips the reason check.
     */
    private boolean mHaveReasonList;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The custom views are unbound before ButterKnife.unbind. That call nulls these fields,
        // and the null checks would then skip them.
        if (codeMainView != null) {
            codeMainView.unbind();
        }
        if (methodMainView != null) {
            methodMainView.unbind();
        }
        if (reasonMainView != null) {
            reasonMainView.unbind();
        }
        ButterKnife.unbind(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_refund_apply;
    }

    @NonNull
    @Override
    public ServiceRefundApplyPresenter createPresenter() {
        return new ServiceRefundApplyPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {

        // initDatas must run before the branch below, because it sets mIsModified and the ids that
        // the presenter calls use.
        initViews();
        initDatas();
        if (mIsModified) {
            getPresenter().getServiceRefundInfoByMoneyId(mMoneyId);
        } else {
            getPresenter().getServiceRefundInfoByOrderId(mOrderId, mJsonServiceCodeId);
        }
    }

    public void initViews() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "申请退款");

        codeMainView.bind();
        methodMainView.bind();
        reasonMainView.bind();

        BorderHelper.getInstance().applyBorderWidthAndRadius(submitBtn, DensityUtils.dip2px(this, 5.0F),
                Color.parseColor("#ff5252"));
    }

    public void initDatas() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mJsonServiceCodeId = intent.getStringExtra("jsonServiceCodeId");
        mMoneyId = intent.getStringExtra("moneyId");

        // An empty or absent moneyId leaves mIsModified false, which is the create-new case.
        if (!StringUtils2.isEmpty(mMoneyId)) {
            mIsModified = true;
        }
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                submit();
                break;

            default:
                break;
        }
    }

    private void submit() {
        String reasonIds = reasonMainView.getReasonId();
        String remark = reasonMainView.getRemark();
        String refundMode = methodMainView.getRefundMethod();
        String accountType = methodMainView.getAccountType();
        String realName = methodMainView.getRealName();
        String account = methodMainView.getAccount();
        String bankName = methodMainView.getAccountName();

        // A refund reason is required only when the loaded info had a non-empty reason list.
        if (StringUtils2.isEmpty(reasonIds) && mHaveReasonList) {
            showToast("请选择退款原因");
            return;
        } else {
            // Account type "0" needs an account and a real name. Type "1" also needs a bank name.
            // Any other type passes with no account checks. Checking stops at the first empty
            // field, so at most one toast shows.
            if (StringUtils2.isEqual(accountType, "0")) {
                if (StringUtils2.isEmpty(account)) {
                    showToast("支付宝账号不能为空");
                    return;
                } else if (StringUtils2.isEmpty(realName)) {
                    showToast("用户姓名不能为空");
                    return;
                }
            } else if (StringUtils2.isEqual(accountType, "1")) {
                if (StringUtils2.isEmpty(account)) {
                    showToast("银行卡卡号不能为空");
                    return;
                } else if (StringUtils2.isEmpty(realName)) {
                    showToast("持卡人姓名不能为空");
                    return;
                } else if (StringUtils2.isEmpty(bankName)) {
                    showToast("开户银行不能为空");
                    return;
                }
            }
        }

        // 提交申请
        if (mIsModified) {
            // Modify mode sends moneyId in place of orderId and the service code id. The remaining
            // seven values are passed in the same order in both calls.
            getPresenter().submitModifyServiceRefund(mMoneyId, reasonIds, remark,
                    refundMode, accountType, realName, account, bankName);
        } else {
            getPresenter().submitApplyServiceRefund(mOrderId, mJsonServiceCodeId,
                    reasonIds, remark, refundMode, accountType, realName, account, bankName);
        }
    }

    @Override
    public void showRefundInfo(ServiceRefundInfoBean bean) {
        // A null bean leaves the views and mHaveReasonList unchanged.
        if (bean != null) {
            codeMainView.setData(bean);
            methodMainView.setData(bean);
            reasonMainView.setData(bean);

            ArrayList<ServiceRefundInfoBean.ServiceRefundReasonBean> reasonBeans = bean.getReasonList();
            if (reasonBeans != null && reasonBeans.size() > 0) {
                mHaveReasonList = true;
            } else {
                mHaveReasonList = false;
            }
        }
    }

    @Override
    public void submitRefundSuccess() {
        showToast("提交成功");
        // The event goes on the default bus before the screen finishes, so any subscriber there
        // learns of the submission.
        EventBus.getDefault().post(new ServiceRefundSubmittedEvent());
        finishAnimation();
    }

}
