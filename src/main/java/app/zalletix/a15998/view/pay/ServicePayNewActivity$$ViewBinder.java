/*
 * Binds ServicePayNewActivity's fields to the views of the service-order payment layout. bind
 * finds each view by id, casts it to the field's type and stores it. Clickable controls get a
 * debounced listener that forwards to the activity's single onViewClicked, which tells them apart
 * by view id. unbind sets each stored field back to null. The views cover the toolbar and amount
 * header, a balance section with verification-code and balance-password inputs, and an
 * other-payment section with alipay and wechat rows inside a scroll view.
 */
package app.zalletix.a15998.view.pay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServicePayNewActivity$$ViewBinder<T extends ServicePayNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. findRequiredView throws when the id is not in source, and castView
    // throws when the view's type does not match the field. The quoted description names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'amountTv'");
    target.amountTv = finder.castView(view, R.id.amount_tv, "field 'amountTv'");
    view = finder.findRequiredView(source, R.id.pay_countdown_tv, "field 'payCountdownTv'");
    target.payCountdownTv = finder.castView(view, R.id.pay_countdown_tv, "field 'payCountdownTv'");
    // Balance payment views. The second pay label and checkbox are kept in separate fields, so the
    // activity can update them apart from the first pair.
    view = finder.findRequiredView(source, R.id.balance_cb, "field 'balanceCb'");
    target.balanceCb = finder.castView(view, R.id.balance_cb, "field 'balanceCb'");
    view = finder.findRequiredView(source, R.id.balance_pay_tv, "field 'balancePayTv'");
    target.balancePayTv = finder.castView(view, R.id.balance_pay_tv, "field 'balancePayTv'");
    view = finder.findRequiredView(source, R.id.balance_amount_tv, "field 'balanceAmountTv'");
    target.balanceAmountTv = finder.castView(view, R.id.balance_amount_tv, "field 'balanceAmountTv'");
    view = finder.findRequiredView(source, R.id.balance_pay_tv02, "field 'balancePayTv02'");
    target.balancePayTv02 = finder.castView(view, R.id.balance_pay_tv02, "field 'balancePayTv02'");
    view = finder.findRequiredView(source, R.id.balance_cb02, "field 'balanceCb02'");
    target.balanceCb02 = finder.castView(view, R.id.balance_cb02, "field 'balanceCb02'");
    view = finder.findRequiredView(source, R.id.balance_title_rl, "field 'balanceTitleRl'");
    target.balanceTitleRl = finder.castView(view, R.id.balance_title_rl, "field 'balanceTitleRl'");
    // Verification-code area: a remark, an input box, and two clickable controls that both route
    // to onViewClicked.
    view = finder.findRequiredView(source, R.id.verify_code_remark_tv, "field 'verifyCodeRemarkTv'");
    target.verifyCodeRemarkTv = finder.castView(view, R.id.verify_code_remark_tv, "field 'verifyCodeRemarkTv'");
    view = finder.findRequiredView(source, R.id.verify_code_et, "field 'verifyCodeEt'");
    target.verifyCodeEt = finder.castView(view, R.id.verify_code_et, "field 'verifyCodeEt'");
    view = finder.findRequiredView(source, R.id.send_verify_code_btn, "field 'sendVerifyCodeBtn' and method 'onViewClicked'");
    target.sendVerifyCodeBtn = finder.castView(view, R.id.send_verify_code_btn, "field 'sendVerifyCodeBtn'");
    // The debouncing listener drops further taps until clicks are re-enabled on the main thread,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_verify_code_tv, "field 'switchVerifyCodeTv' and method 'onViewClicked'");
    target.switchVerifyCodeTv = finder.castView(view, R.id.switch_verify_code_tv, "field 'switchVerifyCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verification_code_ll, "field 'verificationCodeLl'");
    target.verificationCodeLl = finder.castView(view, R.id.verification_code_ll, "field 'verificationCodeLl'");
    // Balance password input and its container, kept apart from the verification-code container so
    // the activity can show one or the other.
    view = finder.findRequiredView(source, R.id.balance_psw_et, "field 'balancePswEt'");
    target.balancePswEt = finder.castView(view, R.id.balance_psw_et, "field 'balancePswEt'");
    view = finder.findRequiredView(source, R.id.balance_psw_rl, "field 'balancePswRl'");
    target.balancePswRl = finder.castView(view, R.id.balance_psw_rl, "field 'balancePswRl'");
    view = finder.findRequiredView(source, R.id.balance_content_ll, "field 'balanceContentLl'");
    target.balanceContentLl = finder.castView(view, R.id.balance_content_ll, "field 'balanceContentLl'");
    // Other-payment section. Its title text is clickable, while its checkbox only fills a field.
    view = finder.findRequiredView(source, R.id.other_cb, "field 'otherCb'");
    target.otherCb = finder.castView(view, R.id.other_cb, "field 'otherCb'");
    view = finder.findRequiredView(source, R.id.other_title_tv, "field 'otherTitleTv' and method 'onViewClicked'");
    target.otherTitleTv = finder.castView(view, R.id.other_title_tv, "field 'otherTitleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other_pay_tv, "field 'otherPayTv'");
    target.otherPayTv = finder.castView(view, R.id.other_pay_tv, "field 'otherPayTv'");
    // The alipay and wechat selector images are the clickable parts of their rows. Their
    // containers are bound without listeners.
    view = finder.findRequiredView(source, R.id.alipay_select_iv, "field 'alipaySelectIv' and method 'onViewClicked'");
    target.alipaySelectIv = finder.castView(view, R.id.alipay_select_iv, "field 'alipaySelectIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_ll, "field 'alipayLl'");
    target.alipayLl = finder.castView(view, R.id.alipay_ll, "field 'alipayLl'");
    view = finder.findRequiredView(source, R.id.wechat_divide_v, "field 'wechatDivideV'");
    // The divider field is a plain View, so the found view is stored directly without a cast.
    target.wechatDivideV = view;
    view = finder.findRequiredView(source, R.id.wechat_select_iv, "field 'wechatSelectIv' and method 'onViewClicked'");
    target.wechatSelectIv = finder.castView(view, R.id.wechat_select_iv, "field 'wechatSelectIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat_rl, "field 'wechatRl'");
    target.wechatRl = finder.castView(view, R.id.wechat_rl, "field 'wechatRl'");
    view = finder.findRequiredView(source, R.id.other_content_ll, "field 'otherContentLl'");
    target.otherContentLl = finder.castView(view, R.id.other_content_ll, "field 'otherContentLl'");
    // The scroll view wrapping the form is bound so the activity can reach it.
    view = finder.findRequiredView(source, R.id.main_sv, "field 'mainSv'");
    target.mainSv = finder.castView(view, R.id.main_sv, "field 'mainSv'");
    // These three controls have no field on the activity. Only their click listeners are attached,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.switch_balance_psw_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foret_psw_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button sends the activity to the same onViewClicked as every other control,
    // distinguished only by R.id.pay_btn.
    view = finder.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned, so the activity no longer holds the views after
    // unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.amountTv = null;
    target.payCountdownTv = null;
    target.balanceCb = null;
    target.balancePayTv = null;
    target.balanceAmountTv = null;
    target.balancePayTv02 = null;
    target.balanceCb02 = null;
    target.balanceTitleRl = null;
    target.verifyCodeRemarkTv = null;
    target.verifyCodeEt = null;
    target.sendVerifyCodeBtn = null;
    target.switchVerifyCodeTv = null;
    target.verificationCodeLl = null;
    target.balancePswEt = null;
    target.balancePswRl = null;
    target.balanceContentLl = null;
    target.otherCb = null;
    target.otherTitleTv = null;
    target.otherPayTv = null;
    target.alipaySelectIv = null;
    target.alipayLl = null;
    target.wechatDivideV = null;
    target.wechatSelectIv = null;
    target.wechatRl = null;
    target.otherContentLl = null;
    target.mainSv = null;
  }
}
