/*
 * Connects the payment screen's layout to a PayNewActivity. bind looks up each required view by
 * resource ID in the given source, casts it to the target field's type and stores it there. It
 * also attaches debounced click listeners that all forward to the single
 * target.onViewClicked(View). unbind clears the stored references again. bind needs a layout
 * holding every one of these IDs, because a missing ID stops bind partway with the earlier fields
 * already set. unbind belongs after the activity stops touching its views, since every stored
 * field reads null afterwards.
 */
package app.zalletix.a15998.view.pay;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over PayNewActivity and its subclasses, so one binder serves them all. The binder writes
 * the target's fields and calls onViewClicked directly, so those members cannot be private and
 * must stay reachable from this package.
 */
public class PayNewActivity$$ViewBinder<T extends PayNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup, and each setOnClickListener below acts
        // on whatever view was found just before it. A lookup and its listener must therefore stay
        // next to each other, or the listener lands on the wrong view.
        View view;
        // findRequiredView raises an error instead of returning null when the ID is absent, and
        // castView raises one when the view is not of the field's type. The quoted description
        // only appears in those error messages, so a stale description after a field rename still
        // binds correctly.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_pay_countdown, "field 'tvPayCountdown'");
        target.tvPayCountdown = finder.castView(view, R.id.tv_pay_countdown, "field 'tvPayCountdown'");
        view = finder.findRequiredView(source, R.id.llyt_amount, "field 'llytAmount'");
        target.llytAmount = finder.castView(view, R.id.llyt_amount, "field 'llytAmount'");
        view = finder.findRequiredView(source, R.id.tv_pay_countdown2, "field 'tvPayCountdown2'");
        target.tvPayCountdown2 = finder.castView(view, R.id.tv_pay_countdown2, "field 'tvPayCountdown2'");
        view = finder.findRequiredView(source, R.id.tv_amount2, "field 'tvAmount2'");
        target.tvAmount2 = finder.castView(view, R.id.tv_amount2, "field 'tvAmount2'");
        view = finder.findRequiredView(source, R.id.rlyt_pay_failure, "field 'rlytPayFailure'");
        target.rlytPayFailure = finder.castView(view, R.id.rlyt_pay_failure, "field 'rlytPayFailure'");
        view = finder.findRequiredView(source, R.id.tv_canUseDepositTips, "field 'tvCanUseDepositTips'");
        target.tvCanUseDepositTips = finder.castView(view, R.id.tv_canUseDepositTips, "field 'tvCanUseDepositTips'");
        // A description naming both a field and 'onViewClicked' marks a view that is stored and
        // also given a click listener. A failure message then names both bindings that needed the
        // view.
        view = finder.findRequiredView(source, R.id.iv_cod_select, "field 'ivCodSelect' and method 'onViewClicked'");
        target.ivCodSelect = finder.castView(view, R.id.iv_cod_select, "field 'ivCodSelect'");
        // The anonymous listener captures the final target parameter, so the view holds a
        // reference to the activity for as long as it keeps this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                // Every handler in bind calls this same method with the clicked view. The activity
                // therefore has to branch on v, for example on its ID, to know which control was
                // pressed. DebouncingOnClickListener calls doClick only for taps it does not drop
                // as rapid repeats, so onViewClicked can see fewer calls than taps.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_method, "field 'tvPayMethod'");
        target.tvPayMethod = finder.castView(view, R.id.tv_pay_method, "field 'tvPayMethod'");
        view = finder.findRequiredView(source, R.id.rlyt_cod, "field 'rlytCod'");
        target.rlytCod = finder.castView(view, R.id.rlyt_cod, "field 'rlytCod'");
        // ckbBalanceBox and ckbBalance are separate views with separate IDs, and neither gets a
        // listener here. Any reaction to them has to be set up by the activity itself.
        view = finder.findRequiredView(source, R.id.ckb_balance_box, "field 'ckbBalanceBox'");
        target.ckbBalanceBox = finder.castView(view, R.id.ckb_balance_box, "field 'ckbBalanceBox'");
        view = finder.findRequiredView(source, R.id.tv_balance_pay, "field 'tvBalancePay'");
        target.tvBalancePay = finder.castView(view, R.id.tv_balance_pay, "field 'tvBalancePay'");
        view = finder.findRequiredView(source, R.id.tv_balance_amount, "field 'tvBalanceAmount'");
        target.tvBalanceAmount = finder.castView(view, R.id.tv_balance_amount, "field 'tvBalanceAmount'");
        view = finder.findRequiredView(source, R.id.tv_balance_pay2, "field 'tvBalancePay2'");
        target.tvBalancePay2 = finder.castView(view, R.id.tv_balance_pay2, "field 'tvBalancePay2'");
        view = finder.findRequiredView(source, R.id.ckb_balance, "field 'ckbBalance'");
        target.ckbBalance = finder.castView(view, R.id.ckb_balance, "field 'ckbBalance'");
        view = finder.findRequiredView(source, R.id.tv_verify_code_remark, "field 'tvVerifyCodeRemark'");
        target.tvVerifyCodeRemark = finder.castView(view, R.id.tv_verify_code_remark, "field 'tvVerifyCodeRemark'");
        view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
        target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
        // The button is both stored in btnSendVerifyCode and given a listener. The activity can
        // react to the tap through onViewClicked and still change the button later through the
        // field.
        view = finder.findRequiredView(source, R.id.btn_send_verify_code, "field 'btnSendVerifyCode' and method 'onViewClicked'");
        target.btnSendVerifyCode = finder.castView(view, R.id.btn_send_verify_code, "field 'btnSendVerifyCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        // The field and ID spell "vefication" exactly as written here. Renaming one side alone
        // breaks either compilation or the R.id lookup.
        view = finder.findRequiredView(source, R.id.tv_switch_vefication_code, "field 'tvSwitchVeficationCode' and method 'onViewClicked'");
        target.tvSwitchVeficationCode = finder.castView(view, R.id.tv_switch_vefication_code, "field 'tvSwitchVeficationCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlyt_use_verification_code, "field 'rlytUseVerificationCode'");
        target.rlytUseVerificationCode = finder.castView(view, R.id.rlyt_use_verification_code, "field 'rlytUseVerificationCode'");
        view = finder.findRequiredView(source, R.id.et_balance_pwd, "field 'etBalancePwd'");
        target.etBalancePwd = finder.castView(view, R.id.et_balance_pwd, "field 'etBalancePwd'");
        view = finder.findRequiredView(source, R.id.rlyt_use_balance_password, "field 'rlytUseBalancePassword'");
        target.rlytUseBalancePassword = finder.castView(view, R.id.rlyt_use_balance_password, "field 'rlytUseBalancePassword'");
        view = finder.findRequiredView(source, R.id.rlyt_verification_code, "field 'rlytVerificationCode'");
        target.rlytVerificationCode = finder.castView(view, R.id.rlyt_verification_code, "field 'rlytVerificationCode'");
        view = finder.findRequiredView(source, R.id.llyt_balance_pay, "field 'llytBalancePay'");
        target.llytBalancePay = finder.castView(view, R.id.llyt_balance_pay, "field 'llytBalancePay'");
        view = finder.findRequiredView(source, R.id.ckb_other_pay, "field 'ckbOtherPay'");
        target.ckbOtherPay = finder.castView(view, R.id.ckb_other_pay, "field 'ckbOtherPay'");
        view = finder.findRequiredView(source, R.id.tv_other_pay_text, "field 'tvOtherPayText' and method 'onViewClicked'");
        target.tvOtherPayText = finder.castView(view, R.id.tv_other_pay_text, "field 'tvOtherPayText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_other_pay_amount, "field 'tvOtherPayAmount'");
        target.tvOtherPayAmount = finder.castView(view, R.id.tv_other_pay_amount, "field 'tvOtherPayAmount'");
        // Each payment-option selector gets its own listener, but all of them funnel into
        // onViewClicked. Deciding which option is active, and clearing the others, happens
        // entirely in the activity.
        view = finder.findRequiredView(source, R.id.iv_alipay_select, "field 'ivAlipaySelect' and method 'onViewClicked'");
        target.ivAlipaySelect = finder.castView(view, R.id.iv_alipay_select, "field 'ivAlipaySelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlyt_alipay, "field 'rlytAlipay'");
        target.rlytAlipay = finder.castView(view, R.id.rlyt_alipay, "field 'rlytAlipay'");
        // line5 receives the found View as is, without castView. Its field must accept a plain
        // View, and no type check or cast error can come from this binding.
        view = finder.findRequiredView(source, R.id.line5, "field 'line5'");
        target.line5 = view;
        view = finder.findRequiredView(source, R.id.iv_wechatpay_select, "field 'ivWechatpaySelect' and method 'onViewClicked'");
        target.ivWechatpaySelect = finder.castView(view, R.id.iv_wechatpay_select, "field 'ivWechatpaySelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlyt_pay_wechat, "field 'rlytPayWechat'");
        target.rlytPayWechat = finder.castView(view, R.id.rlyt_pay_wechat, "field 'rlytPayWechat'");
        view = finder.findRequiredView(source, R.id.iv_lakalapay_select, "field 'ivLakalapaySelect' and method 'onViewClicked'");
        target.ivLakalapaySelect = finder.castView(view, R.id.iv_lakalapay_select, "field 'ivLakalapaySelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlyt_pay_lakala, "field 'rlytPayLakala'");
        target.rlytPayLakala = finder.castView(view, R.id.rlyt_pay_lakala, "field 'rlytPayLakala'");
        // Like the other selectors, the online-bank icon is both stored and listened to. Its row
        // container rlytPayOnlinebank is stored without a listener, so taps on the row outside the
        // icon do not reach onViewClicked through this binder.
        view = finder.findRequiredView(source, R.id.iv_onlinebankpay_select, "field 'ivOnlinebankpaySelect' and method 'onViewClicked'");
        target.ivOnlinebankpaySelect = finder.castView(view, R.id.iv_onlinebankpay_select, "field 'ivOnlinebankpaySelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlyt_pay_onlinebank, "field 'rlytPayOnlinebank'");
        target.rlytPayOnlinebank = finder.castView(view, R.id.rlyt_pay_onlinebank, "field 'rlytPayOnlinebank'");
        view = finder.findRequiredView(source, R.id.iv_unionpay_select, "field 'ivUnionpaySelect' and method 'onViewClicked'");
        target.ivUnionpaySelect = finder.castView(view, R.id.iv_unionpay_select, "field 'ivUnionpaySelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlyt_pay_unionpay, "field 'rlytPayUnionpay'");
        target.rlytPayUnionpay = finder.castView(view, R.id.rlyt_pay_unionpay, "field 'rlytPayUnionpay'");
        view = finder.findRequiredView(source, R.id.llyt_other_pay_select, "field 'llytOtherPaySelect'");
        target.llytOtherPaySelect = finder.castView(view, R.id.llyt_other_pay_select, "field 'llytOtherPaySelect'");
        // Example: a tap on tv_pay reaches doClick below with v being this same view, which is
        // also stored in tvPay. onViewClicked must match it against R.id.tv_pay or against the
        // field to tell it apart from the other controls.
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.vip_explain_tv, "field 'vipExplainTv' and method 'onViewClicked'");
        target.vipExplainTv = finder.castView(view, R.id.vip_explain_tv, "field 'vipExplainTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        // The scroll view and top image are only stored and get no listener. The activity drives
        // them purely through these fields.
        view = finder.findRequiredView(source, R.id.sv_anim_scroll, "field 'svAnimScroll'");
        target.svAnimScroll = finder.castView(view, R.id.sv_anim_scroll, "field 'svAnimScroll'");
        view = finder.findRequiredView(source, R.id.black_vip_top_iv, "field 'blackVipTopIv'");
        target.blackVipTopIv = finder.castView(view, R.id.black_vip_top_iv, "field 'blackVipTopIv'");
        // This view and the next are looked up only to attach listeners and are never stored in a
        // field. The activity can reach them only through the v passed to onViewClicked, and
        // unbind has nothing to clear for them.
        view  = finder.findRequiredView(source, R.id.tv_switch_balance_pwd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        // This is the last lookup. If tv_forget_balance_pwd is missing, every field above has
        // already been assigned when findRequiredView raises its error, and no listener gets
        // attached to this view.
        view  = finder.findRequiredView(source, R.id.tv_forget_balance_pwd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls each field that bind stored, one line per field in bind's order. Code that reads these
     * fields after unbind gets a NullPointerException. The click listeners set in bind are not
     * removed, so a late click still reaches onViewClicked on a target whose fields are now null.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.toolbarTitle = null;
        target.tvAmount = null;
        target.tvPayCountdown = null;
        target.llytAmount = null;
        target.tvPayCountdown2 = null;
        target.tvAmount2 = null;
        target.rlytPayFailure = null;
        target.tvCanUseDepositTips = null;
        target.ivCodSelect = null;
        target.tvPayMethod = null;
        target.rlytCod = null;
        target.ckbBalanceBox = null;
        target.tvBalancePay = null;
        target.tvBalanceAmount = null;
        target.tvBalancePay2 = null;
        target.ckbBalance = null;
        target.tvVerifyCodeRemark = null;
        target.etVerifyCode = null;
        target.btnSendVerifyCode = null;
        target.tvSwitchVeficationCode = null;
        target.rlytUseVerificationCode = null;
        target.etBalancePwd = null;
        target.rlytUseBalancePassword = null;
        target.rlytVerificationCode = null;
        target.llytBalancePay = null;
        target.ckbOtherPay = null;
        target.tvOtherPayText = null;
        target.tvOtherPayAmount = null;
        target.ivAlipaySelect = null;
        target.rlytAlipay = null;
        target.line5 = null;
        target.ivWechatpaySelect = null;
        target.rlytPayWechat = null;
        target.ivLakalapaySelect = null;
        target.rlytPayLakala = null;
        target.ivOnlinebankpaySelect = null;
        target.rlytPayOnlinebank = null;
        target.ivUnionpaySelect = null;
        target.rlytPayUnionpay = null;
        target.llytOtherPaySelect = null;
        target.tvPay = null;
        target.vipExplainTv = null;
        target.svAnimScroll = null;
        // This is the last field bind stores. A field added to bind needs a matching line here, or
        // it keeps holding its view after unbind.
        target.blackVipTopIv = null;
    }
}
