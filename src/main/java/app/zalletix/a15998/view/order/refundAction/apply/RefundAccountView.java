/*
 * Compound form for a refund account in which the user picks Alipay or a bank card and fills in
 * the details. The constructor inflates the layout, binds the views, adds a grouped text watcher
 * and a 23-character limit to the card number, and listens for radio changes. setRefundAccountBean
 * keeps a private copy of the given bean, fills the inputs, normalizes the account type code and
 * checks the matching radio. The radio listener then toggles the panels, updates the tip text and
 * switches the type code in the copy. getResultModel validates the inputs for the chosen mode and
 * writes them into the caller's bean. onChecked reads the stored copy, so a bean has to be set
 * before the radio group changes.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.presenter.order.GroupedTextWatcher;
import app.zalletix.utils.OrderRefundUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

public class RefundAccountView extends LinearLayout {
    @Bind(R.id.bankcard_rbtn)
    RadioButton bankcardRbtn;
    @Bind(R.id.alipay_rbtn)
    RadioButton alipayRbtn;
    @Bind(R.id.refund_mode_group)
    RadioGroup refundModeGroup;
    @Bind(R.id.bank_name_et)
    EditText bankNameEt;
    @Bind(R.id.bank_account_et)
    EditText bankAccountEt;
    @Bind(R.id.bank_account_name_et)
    EditText bankRealNameEt;
    @Bind(R.id.refund_account_bank_ll)
    LinearLayout bankLl;
    @Bind(R.id.alipay_account_et)
    EditText alipayAccountEt;
    @Bind(R.id.alipay_account_name_et)
    EditText alipayNameEt;
    @Bind(R.id.refund_account_alipay_ll)
    LinearLayout alipayLl;
    @Bind(R.id.refund_mode_tips_tv)
    TextView noticeMsgTv;
    /**
     * Applied only to the card number field, in initView.
     */
    private InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(23);// 最大长度设置为23的过滤器
    private GroupedTextWatcher bankAccountTextWatcher;
    /**
     * Private copy made in setRefundAccountBean; type changes from the radios go into this copy,
     * not into the caller's bean, and leave only through cloneRefundAccountModel().
     */
    private RefundAccountBean refundAccountBean;
    /**
     * Used only to show validation toasts.
     */
    private Context mContext;
    public RefundAccountView(Context context) {
        this(context, null);
    }
    public RefundAccountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RefundAccountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The layout must be inflated into this view before ButterKnife.bind, and bind must run
        // before initView; otherwise the fields it uses are still null.
        inflate(context, R.layout.layout_refund_account, this);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Nulls every bound field, so no other method of this view may run afterwards.
     */
    public void destroy(){
        ButterKnife.unbind(this);
    }

    private void initView() {
        bankAccountTextWatcher = new GroupedTextWatcher(bankAccountEt);
        bankAccountEt.addTextChangedListener(bankAccountTextWatcher);
        // setFilters replaces any filters the layout gave this field with the length filter alone.
        bankAccountEt.setFilters(new InputFilter[]{lengthFilter});
        refundModeGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Field initializers run right after super() returns, so this listener already exists when the
     * constructor body calls initView.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            onChecked(i);
        }
    };

    /**
     * A null bean is ignored, keeping whatever account was shown before.
     */
    public void setRefundAccountBean(RefundAccountBean refundAccountBean){
        if(refundAccountBean != null){
            this.refundAccountBean = cloneRefundAccountModel(refundAccountBean);
            setRefundAccountInfo();
        }
    }

    private void setRefundAccountInfo() {
        StringUtils2.setText(alipayAccountEt, refundAccountBean.getAlipayAccount());
        StringUtils2.setText(alipayNameEt, refundAccountBean.getAlipayRealName());
        StringUtils2.setText(bankNameEt, refundAccountBean.getBankName());
        // Unlike the other fields, the card number is set directly and only when non-empty; that
        // setText goes through the grouped watcher and the length filter.
        if(!StringUtils2.isEmpty(refundAccountBean.getBankCardNo())){
            bankAccountEt.setText(refundAccountBean.getBankCardNo());
        }
        StringUtils2.setText(bankRealNameEt, refundAccountBean.getBankRealName());
        int accountType = refundAccountBean.getAccountType();
        // 不支持原路退回时，把账户类型换成 0 或 3
        if (!refundAccountBean.isEnableReturnBack()) {
            if (accountType == 5 || accountType == 7 || accountType == 9 || accountType == 10 || accountType == 12) {
                refundAccountBean.setAccountType("0");
            } else if (accountType == 6 || accountType == 8 || accountType == 11 || accountType == 13) {
                refundAccountBean.setAccountType("3");
            }
        }
        // Read again because the branch above may have replaced the code through the string
        // setter.
        accountType = refundAccountBean.getAccountType();
        // Codes 0 and 3 select Alipay and 1 and 4 select the bank card. Any other code checks
        // neither radio, so both panels keep their layout state.
        if (accountType == 0 || accountType == 3) {
            alipayRbtn.setChecked(true);
        } else if (accountType == 1 || accountType == 4) {
            bankcardRbtn.setChecked(true);
        }
    }

    /**
     * Receives the checked id. The code is switched within the pairs 0↔1 and 3↔4, so type 4
     * becomes 3 on Alipay and 4 again on the bank card. Other codes stay unchanged. Any id other
     * than the Alipay radio, including -1 when the group is cleared, takes the bank branch.
     */
    private void onChecked(int i) {
        int accountType = refundAccountBean.getAccountType();
        if (i == R.id.alipay_rbtn) {
            if (accountType == 1) {
                refundAccountBean.setAccountType("0");
            } else if (accountType == 4) {
                refundAccountBean.setAccountType("3");
            }
            noticeMsgTv.setText("提醒：请确保填写正确的支付宝账户及绑定的用户姓名");
            alipayLl.setVisibility(VISIBLE);
            bankLl.setVisibility(GONE);
        } else {
            if (accountType == 0) {
                refundAccountBean.setAccountType("1");
            } else if (accountType == 3) {
                refundAccountBean.setAccountType("4");
            }
            alipayLl.setVisibility(GONE);
            bankLl.setVisibility(VISIBLE);
            // The bank name field gets focus when the bank panel appears.
            bankNameEt.requestFocus();
            noticeMsgTv.setText("提醒：请确保填写正确的银行卡账户信息");
        }
    }

    /**
     * Copies the fields one by one, passing numeric values to the string setters with + "".
     * Returns null for null input.
     */
    public RefundAccountBean cloneRefundAccountModel(RefundAccountBean refundAccountBean){
        RefundAccountBean refundAccountModel = null;
        if(refundAccountBean != null){
            refundAccountModel = new RefundAccountBean();
            refundAccountModel.setAccountType(refundAccountBean.getAccountType() + "");
            refundAccountModel.setAlipayAccount(refundAccountBean.getAlipayAccount());
            refundAccountModel.setAlipayRealName(refundAccountBean.getAlipayRealName());
            refundAccountModel.setBankCardNo(refundAccountBean.getBankCardNo());
            refundAccountModel.setBankName(refundAccountBean.getBankName());
            refundAccountModel.setBankRealName(refundAccountBean.getBankRealName());
            refundAccountModel.setRefundMethod(refundAccountBean.getRefundMethod() + "");
            refundAccountModel.setRefundMethodTips(refundAccountBean.getRefundMethodTips());
            refundAccountModel.setRetundByAccountAmountTips(refundAccountBean.getRetundByAccountAmountTips());
            refundAccountModel.setReceiveAccountMoneyTips(refundAccountBean.getReceiveAccountMoneyTips());
            refundAccountModel.setAccountAmount(refundAccountBean.getAccountAmount() + "");
            refundAccountModel.setExtraAmount(refundAccountBean.getExtraAmount() + "");
            refundAccountModel.setRefundMoney(refundAccountBean.getRefundMoney() + "");
            refundAccountModel.setReturnMoney(refundAccountBean.getReturnMoney() + "");
            refundAccountModel.setItemList(refundAccountBean.getItemList());
        }
        return refundAccountModel;
    }

    /**
     * Returns null if no bean has been set yet.
     */
    public RefundAccountBean cloneRefundAccountModel(){
        return cloneRefundAccountModel(refundAccountBean);
    }

    /**
     * Returns true when the caller may continue. A null bean shows a toast and gives false. Two
     * cases pass without reading any input: noBackIntegral true with noBackPoint false, or
     * return-back enabled or type 14. Otherwise the fields of the checked mode are checked in
     * order, and each valid trimmed value is written into the given bean before the next check, so
     * a later failure leaves earlier values already set.
     */
    public boolean getResultModel(RefundAccountBean printMsgAccountModel) {
        boolean result = false;
        if (printMsgAccountModel == null) {
            ToastUtils.show(mContext, "未取到用户退款账户信息");
            return result;
        }
        // The radio state is read from the group rather than from the account type code in either
        // bean.
        int accountId = refundModeGroup.getCheckedRadioButtonId();
        boolean noBackintegal = OrderRefundUtil.isNoBackIntegral(printMsgAccountModel);
        boolean noBackpoint = OrderRefundUtil.isNoBackPoint(printMsgAccountModel);
        if (noBackintegal && !noBackpoint) {
            result = true;
        } else if (printMsgAccountModel.isEnableReturnBack() || printMsgAccountModel.getAccountType() == 14) {
            result = true;
        } else {
            if (accountId == R.id.alipay_rbtn) {
                if (StringUtils2.isEmpty(alipayAccountEt.getText().toString().trim())) {
                    ToastUtils.showShort(mContext, "支付宝账号不能为空!");
                    return result;
                }
                printMsgAccountModel.setAlipayAccount(alipayAccountEt.getText().toString().trim());
                if (StringUtils2.isEmpty(alipayNameEt.getText().toString().trim())) {
                    ToastUtils.showShort(mContext, "支付宝账户名不能为空!");
                    return result;
                }
                printMsgAccountModel.setAlipayRealName(alipayNameEt.getText().toString().trim());
            } else if (accountId == R.id.bankcard_rbtn) {
                if (StringUtils2.isEmpty(bankNameEt.getText().toString().trim())) {
                    ToastUtils.showShort(mContext, "开户银行名称不能为空!");
                    return result;
                }
                printMsgAccountModel.setBankName(bankNameEt.getText().toString().trim());
                if (StringUtils2.isEmpty(bankAccountEt.getText().toString().trim())) {
                    ToastUtils.showShort(mContext, "银行卡卡号不能为空!");
                    return result;
                }
                // The length is taken from the untrimmed text: a 16-character entry fails with the
                // format toast, and 19 or more passes.
                if (bankAccountEt.getText().toString().length() < 19) {
                    ToastUtils.showShort(mContext, "银行卡卡号格式不正确!");
                    return result;
                }
                // Stored untrimmed, so it holds whatever the text watcher left in the field.
                printMsgAccountModel.setBankCardNo(bankAccountEt.getText().toString());
                if (StringUtils2.isEmpty(bankRealNameEt.getText().toString().trim())) {
                    ToastUtils.showShort(mContext, "银行卡持卡人姓名不能为空!");
                    return result;
                }
                printMsgAccountModel.setBankRealName(bankRealNameEt.getText().toString().trim());
            }

            // Also reached when no radio is checked, which returns true without writing any
            // account details.
            result = true;
        }
        return result;
    }
}
