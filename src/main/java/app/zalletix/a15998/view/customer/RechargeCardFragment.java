/*
 * Recharges the wallet from a prepaid card in two steps. A throttled tap on the recharge button
 * checks that card number and verification code are filled in, then asks the presenter for the
 * card's info. The showCheckRechargeDialog callback builds a confirmation dialog stating the card
 * balance; its confirm button submits the same inputs to move that balance into the account. The
 * showRechargeResultSuccess callback inflates the result stub, shows the amount, and offers a way
 * back that finishes the activity.
 */
package app.zalletix.a15998.view.customer;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.RechargeBean;
import app.zalletix.a15998.presenter.customer.RechargeCardContract;
import app.zalletix.a15998.presenter.customer.RechargeCardPresenter;
import app.zalletix.a15998.view.customView.RechargeConfirmDialog;

import butterknife.Bind;

import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ClearEditText;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RechargeCardFragment extends LdyBaseMvpFragment<RechargeCardContract.View, RechargeCardPresenter> implements RechargeCardContract.View {
    @Bind(R.id.card_no_cet)
    ClearEditText mCardNoCet;
    @Bind(R.id.verify_code_cet)
    ClearEditText mVerifyCodeCet;
    @Bind(R.id.recharge_result_ll)
    ViewStub mRechargeResultVs;

    public static RechargeCardFragment newInstance() {
        return new RechargeCardFragment();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_recharge_card;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void onViewCreatedMvp() {
        bindEvent();
    }

    private void bindEvent() {
        //充值
        RxView.clicks(findViewById(R.id.recharge_btn)).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        recharge();
                    }
                });
    }

    private void recharge() {
        // Both inputs are trimmed, so whitespace-only input counts as empty. The card number is
        // checked first, so only one prompt shows at a time.
        String cardNo = mCardNoCet.getText().toString().trim();
        String verifyCode = mVerifyCodeCet.getText().toString().trim();
        if (StringUtils2.isEmpty(cardNo)) {
            showToast("请输入卡号");
        } else if (StringUtils2.isEmpty(verifyCode)) {
            showToast("请输入校验码");
        } else {
            // The customer id is turned into a string by concatenation before it is passed on.
            getPresenter().getRechargeableCardInfo(AppSession.getCustomerId()+"", cardNo, verifyCode);
        }
    }

    @Override
    public void showCheckRechargeDialog(RechargeBean resultBean) {
        final RechargeConfirmDialog dialog=new RechargeConfirmDialog();
        dialog.init(getActivity());
        // The card balance sits between the fixed prefix and the yuan suffix and is drawn in the
        // main color.
        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append((CharSequence) "确定将该卡余额")
                .append((CharSequence) resultBean.getCardBalance()).setForegroundColor(getResources().getColor(R.color.main_color))
                .append((CharSequence) "元充值到我的钱包").create();
        dialog.setMessage(spannableStringBuilder);
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read again at confirm time, so any edit made after the card query
                // is what gets submitted.
                String cardNo = mCardNoCet.getText().toString().trim();
                String verifyCode = mVerifyCodeCet.getText().toString().trim();
                getPresenter().submitRechargeableCardToAccountBalance(AppSession.getCustomerId()+"", cardNo, verifyCode);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showRechargeResultSuccess(RechargeBean resultBean) {
        // A ViewStub inflates once; afterwards it is detached from its parent, so the result views
        // are looked up by id below.
        mRechargeResultVs.inflate();
        TextView amountTv = (TextView) findViewById(R.id.recharge_amount_tv);
        // The amount is set only when the balance string is not empty; otherwise the layout's own
        // text stays.
        if (!StringUtils2.isEmpty(resultBean.getCardBalance())) {
            amountTv.setText(resultBean.getCardBalance() + "元");
        }
        //返回钱包
        RxView.clicks(findViewById(R.id.back_wallet_tv)).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getActivity().finish();
                    }
                });
    }

    @NonNull
    @Override
    public RechargeCardPresenter createPresenter() {
        return new RechargeCardPresenter(mContext);
    }
}
