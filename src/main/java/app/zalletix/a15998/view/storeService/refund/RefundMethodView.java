/*
 * Shows how a refund will be paid and collects the account for manual refunds. setData hides the
 * three method sections, then shows one for each entry in the method list: 1 for manual, 2 for
 * original route, 3 for balance. In the manual section the user picks Alipay (type 0) or bank card
 * (type 1). mSelectType holds that choice, set first from the data and then by taps. The getters
 * read it, together with whether the manual section is shown, to build request values. bind must
 * be called before setData, the getters or a tap.
 */
package app.zalletix.a15998.view.storeService.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServiceRefundInfoBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;

public class RefundMethodView extends LinearLayout {

  @Bind(R.id.method_main_view)
  View methodMainView;
  @Bind(R.id.method_summary_tv)
  TextView methodSummaryTv;
  @Bind(R.id.refund_return_money_tv)
  TextView refundReturnMoneyTv;
  @Bind(R.id.bank_method_llyt)
  LinearLayout bankMethodLlyt;
  @Bind(R.id.alipay_method_llyt)
  LinearLayout alipayMethodLlyt;
  @Bind(R.id.bank_check_iv)
  ImageView bankCheckIv;
  @Bind(R.id.alipay_check_iv)
  ImageView alipayCheckIv;
  @Bind(R.id.bank_info_llyt)
  LinearLayout bankInfoLlyt;
  @Bind(R.id.alipay_info_llyt)
  LinearLayout alipayInfoLlyt;
  @Bind(R.id.bank_name_et)
  EditText bankNameEt;
  @Bind(R.id.bank_num_et)
  EditText bankNumEt;
  @Bind(R.id.mine_name_et)
  EditText mineNameEt;
  @Bind(R.id.alipay_account_et)
  EditText alipayAccountEt;
  @Bind(R.id.alipay_bind_name_et)
  EditText alipayBindNameEt;
  @Bind(R.id.refund_original_money_tv)
  TextView refundOriginalMoneyTv;
  @Bind(R.id.original_prompt_tv)
  TextView originalPromptTv;
  @Bind(R.id.original_hint_tv)
  TextView originalHintTv;
  @Bind(R.id.refund_balance_money_tv)
  TextView refundBalanceMoneyTv;
  @Bind(R.id.balance_hint_tv)
  TextView balanceHintTv;
  @Bind(R.id.balance_rlyt)
  RelativeLayout balanceRlyt;
  @Bind(R.id.original_rlyt)
  RelativeLayout originalRlyt;
  @Bind(R.id.return_llyt)
  LinearLayout returnLlyt;

  /**
   * 0 for Alipay, 1 for bank card, -1 when showManualMethod found neither type; it stays 0 until
   * the first manual setData.
   */
  private int mSelectType;

  public RefundMethodView(Context context) {
    super(context);
  }

  public RefundMethodView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RefundMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void bind() {
    ButterKnife.bind(this);
  }

  public void unbind() {
    ButterKnife.unbind(this);
  }

  /**
   * Gives "1" when the manual section is shown, else an empty string; like the getters below, it
   * relies on isShown, which is also false while this view or an ancestor is hidden.
   */
  public String getRefundMethod() {
    return returnLlyt.isShown() ? "1" : "";
  }

  public String getAccountType() {
    // Example: Alipay chosen gives "0", bank card gives "1", and a manual list with neither type
    // gives "-1".
    return !returnLlyt.isShown() ? "" : mSelectType + "";
  }

  /**
   * Reads the Alipay bound name for type 0 and the bank holder name for any other type, including
   * -1.
   */
  public String getRealName() {
    return !returnLlyt.isShown() ? "" :
            mSelectType == 0 ? alipayBindNameEt.getText().toString()
                    : mineNameEt.getText().toString();
  }

  /**
   * Alipay account for type 0, bank card number for any other type.
   */
  public String getAccount() {
    return !returnLlyt.isShown() ? "" :
            mSelectType == 0 ? alipayAccountEt.getText().toString() :
                    bankNumEt.getText().toString();
  }

  /**
   * Unlike the getters above, it does not check the manual section and returns the bank name field
   * whatever type is chosen.
   */
  public String getAccountName() {
    return  bankNameEt.getText().toString();
  }

  public void setData(ServiceRefundInfoBean serviceRefundInfoBean) {
    //退款信息
    ArrayList<ServiceRefundInfoBean.ServiceRefundMethodBean> methodList = serviceRefundInfoBean
            .getRefundMethodList();
    // A null or empty list hides the whole block and leaves the sections inside it as they were.
    if (methodList == null || methodList.size() == 0) {
      methodMainView.setVisibility(GONE);
    } else {
      methodMainView.setVisibility(VISIBLE);

      // Every section starts hidden so only methods present in this list show; a method repeated
      // in the list fills its section again from the later entry.
      balanceRlyt.setVisibility(GONE);
      originalRlyt.setVisibility(GONE);
      returnLlyt.setVisibility(GONE);

      methodSummaryTv.setText(serviceRefundInfoBean.getRefundMethodSummary());
      for (ServiceRefundInfoBean.ServiceRefundMethodBean methodBean : methodList) {
        // Codes other than 1, 2 and 3 are skipped.
        switch (methodBean.getRefundMethod()) {
          case 1: {
            //人工处理
            showManualMethod(serviceRefundInfoBean, methodBean);
            break;
          }
          case 2: {
            //原路返回
            showOriginalMethod(methodBean);
            break;
          }
          case 3: {
            //退回余额
            showBalanceMethod(methodBean);
            break;
          }
        }
      }
    }
  }

  /**
   * With no manual accounts it returns early, leaving the section hidden by setData.
   */
  private void showManualMethod(ServiceRefundInfoBean serviceRefundInfoBean,
          ServiceRefundInfoBean.ServiceRefundMethodBean methodBean) {
    ArrayList<ServiceRefundInfoBean.ServiceRefundManualBean> accountList = methodBean
            .getManualAccountList();
    //退款账号
    if (accountList == null || accountList.size() == 0) {
      return;
    }
    returnLlyt.setVisibility(VISIBLE);
    refundReturnMoneyTv.setText("¥" + methodBean.getRefundAmount());

    // Both choice rows and both info panels start hidden; each account type present shows its own
    // row.
    bankMethodLlyt.setVisibility(GONE);
    alipayMethodLlyt.setVisibility(GONE);
    bankInfoLlyt.setVisibility(GONE);
    alipayInfoLlyt.setVisibility(GONE);

    // Starts at -1. An Alipay entry sets 0 when nothing is chosen yet or it is selected; a bank
    // entry sets 1 unless the last Alipay entry seen so far was selected. Example: [Alipay
    // unselected, bank] gives 1, [Alipay selected, bank] gives 0, [bank, Alipay unselected] gives
    // 1.
    mSelectType = -1;
    //logic 初始化选中项
    boolean isAlipaySelect = false;
    for (ServiceRefundInfoBean.ServiceRefundManualBean accountBean : accountList) {
      switch (accountBean.getAccountType()) {
        case 0: {//支付宝
          alipayMethodLlyt.setVisibility(VISIBLE);
          isAlipaySelect = accountBean.isSelected();
          if (mSelectType == -1 || accountBean.isSelected()) {
            mSelectType = 0;
          }

          String account = accountBean.getAccount();
          String bindName = accountBean.getRealName();

          // When StringUtils2.isEmpty reports a value empty, the field keeps its current text, so
          // earlier input survives a reload.
          if (!StringUtils2.isEmpty(account)) {
            alipayAccountEt.setText(account);
          }
          if (!StringUtils2.isEmpty(bindName)) {
            alipayBindNameEt.setText(bindName);
          }

          break;
        }
        case 1: {//银行卡
          bankMethodLlyt.setVisibility(VISIBLE);

          if (!isAlipaySelect) {
            mSelectType = 1;
          }
          String mineNum = accountBean.getAccount();
          String mineName = accountBean.getRealName();
          String bankName = accountBean.getAccountName();

          if (!StringUtils2.isEmpty(mineNum)) {
            bankNumEt.setText(mineNum);
          }
          if (!StringUtils2.isEmpty(mineName)) {
            mineNameEt.setText(mineName);
          }
          if (!StringUtils2.isEmpty(bankName)) {
            bankNameEt.setText(bankName);
          }
          break;
        }
      }
    }
    // With -1, meaning no account had type 0 or 1, the check marks are left as they were and both
    // info panels stay hidden.
    switch (mSelectType) {
      case 0:
        bankCheckIv.setImageResource(R.drawable.img_not_selected);
        alipayCheckIv.setImageResource(R.drawable.img_checkbox_select);
        bankInfoLlyt.setVisibility(GONE);
        alipayInfoLlyt.setVisibility(VISIBLE);
        break;
      case 1:
        bankCheckIv.setImageResource(R.drawable.img_checkbox_select);
        alipayCheckIv.setImageResource(R.drawable.img_not_selected);
        bankInfoLlyt.setVisibility(VISIBLE);
        alipayInfoLlyt.setVisibility(GONE);
        break;
    }
  }

  /**
   * Shows the original-route row with its amount, account summary and period summary.
   */
  private void showOriginalMethod(ServiceRefundInfoBean.ServiceRefundMethodBean methodBean) {
    originalRlyt.setVisibility(VISIBLE);
    refundOriginalMoneyTv.setText("¥" + methodBean.getRefundAmount());
    originalPromptTv.setText(methodBean.getRefundAccountSummary());
    originalHintTv.setText(methodBean.getRefundPeriodSummary());
  }

  /**
   * Shows the balance row with its amount and account summary.
   */
  private void showBalanceMethod(ServiceRefundInfoBean.ServiceRefundMethodBean methodBean) {
    balanceRlyt.setVisibility(VISIBLE);
    refundBalanceMoneyTv.setText("¥" + methodBean.getRefundAmount());
    balanceHintTv.setText(methodBean.getRefundAccountSummary());
  }

  /**
   * Mirrors the switch at the end of showManualMethod and sets mSelectType, so the getters read
   * the tapped choice.
   */
  @OnClick({R.id.bank_method_llyt, R.id.alipay_method_llyt})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bank_method_llyt:
        bankCheckIv.setImageResource(R.drawable.img_checkbox_select);
        alipayCheckIv.setImageResource(R.drawable.img_not_selected);
        bankInfoLlyt.setVisibility(VISIBLE);
        alipayInfoLlyt.setVisibility(GONE);
        mSelectType = 1;
        break;
      case R.id.alipay_method_llyt:
        bankCheckIv.setImageResource(R.drawable.img_not_selected);
        alipayCheckIv.setImageResource(R.drawable.img_checkbox_select);
        bankInfoLlyt.setVisibility(GONE);
        alipayInfoLlyt.setVisibility(VISIBLE);
        mSelectType = 0;
        break;
    }
  }
}
