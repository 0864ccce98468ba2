/*
 * Shows the customer's wallet: the balance, a remark, and those payment entries the server has
 * switched on, and sends taps on each entry to its own screen. onCreateMvp sets up the toolbar and
 * the click streams once per creation. Each onResume asks the presenter for fresh wallet data, and
 * the presenter answers through showMyWalletData, which sets texts and turns each entry on or off
 * from a "1" flag. onResume and onPause bracket page statistics under one page name, which must be
 * the same in both.
 */
package app.zalletix.a15998.view.customer;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.MyWalletBean;
import app.zalletix.a15998.presenter.customer.MyWalletContract;
import app.zalletix.a15998.presenter.customer.MyWalletPresenter;
import app.zalletix.a15998.view.member.accountdetail.NewAccountDetailActivity;
import app.zalletix.a15998.view.pay.scanPay.CodeForScanPayActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 我的钱包
 */
public class MyWalletActivity extends LdyBaseMvpActivity<MyWalletContract.View, MyWalletPresenter> implements MyWalletContract.View {

    /**
     * This field is shown only when the pay-password flag is "1" (see showMyWalletData).
     */
    @Bind(R.id.modify_pay_password_tv)
    TextView mModifyPayPwdTv;
    @Bind(R.id.account_balance_tv)
    TextView mAccountBalanceTv;
    @Bind(R.id.account_detail_rl)
    RelativeLayout mAccountDetailRl;
    @Bind(R.id.recharge_card_rl)
    RelativeLayout mRechargeCardRl;
    @Bind(R.id.my_wallet_remark_tv)
    TextView mMyWalletRemarkTv;
    @Bind(R.id.online_recharge_rl)
    RelativeLayout mOnlineRechargeRl;
    @Bind(R.id.scan_pay_rl)
    RelativeLayout mScanPayRl;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreateMvp() {
        // The toolbar is handed to the immersion helper first; after that the base class sets it
        // up with its title and the click handlers are attached.
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "我的钱包");
        bindEvent();
    }

    @Override
    @NonNull
    public MyWalletPresenter createPresenter() {
        // The presenter keeps this activity as its view, which is how wallet results come back to
        // showMyWalletData.
        return new MyWalletPresenter(this);
    }

    /**
     * Every entry's clicks pass through throttleFirst with a one-second window. The first tap in a
     * window goes through and later taps are dropped, so taps at 0 ms and 400 ms open one screen,
     * while a third tap at 1100 ms opens another. None of the subscriptions is kept or disposed
     * here.
     */
    private void bindEvent() {
        //账户明细
        RxView.clicks(mAccountDetailRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startActivity(new Intent(MyWalletActivity.this, NewAccountDetailActivity.class), false);
                    }
                });
        //充值卡充值
        RxView.clicks(mRechargeCardRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent();
                        // Both recharge entries open the same RechargeActivity; the extra picks
                        // the mode, with 1 for card recharge here and 2 for online recharge below.
                        intent.putExtra("rechargeType", 1);//充值卡充值-1  在线充值-2
                        intent.setClass(MyWalletActivity.this, RechargeActivity.class);
                        startActivity(intent, false);
                    }
                });
        //修改支付密码
        RxView.clicks(mModifyPayPwdTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startActivity(new Intent(MyWalletActivity.this, ModifyPayPwdActivity.class), false);
                    }
                });
        //扫码支付
        RxView.clicks(mScanPayRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startActivity(new Intent(MyWalletActivity.this, CodeForScanPayActivity.class), false);
                    }
                });
        //在线充值
        RxView.clicks(mOnlineRechargeRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent();
                        intent.putExtra("rechargeType", 2);//充值卡充值-1  在线充值-2
                        intent.setClass(MyWalletActivity.this, RechargeActivity.class);
                        startActivity(intent, false);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The customer id is turned into a string by concatenation, so an id of 42 is sent as
        // "42". Fetching on every resume refreshes the balance after the user comes back from a
        // recharge or payment screen.
        getPresenter().getCustomerWallet(AppSession.getCustomerId() + "");

        StatService.onPageStart(this, "我的钱包");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的钱包");
    }

    /**
     * 填充我的钱包数据
     */
    @Override
    public void showMyWalletData(MyWalletBean dataSource) {
        // When the amount is empty, the text view keeps whatever it showed before, either the
        // layout default or the last loaded value.
        if (StringUtils2.isNotEmpty(dataSource.getAccountAmount())) {
            mAccountBalanceTv.setText(dataSource.getAccountAmount());
        }
        // An entry is shown only for the exact value "1". An empty value, "0" or any other string
        // hides it with GONE, so its space is removed from the layout.
        if (StringUtils2.isNotEmpty(dataSource.getIsOpenAccountBalancePwdPay()) && dataSource.getIsOpenAccountBalancePwdPay().equals("1")) {
            mModifyPayPwdTv.setVisibility(View.VISIBLE);
        } else {
            mModifyPayPwdTv.setVisibility(View.GONE);
        }
        if (StringUtils2.isNotEmpty(dataSource.getIsOpenOnlineRecharge()) && dataSource.getIsOpenOnlineRecharge().equals("1")) {
            mOnlineRechargeRl.setVisibility(View.VISIBLE);
        } else {
            mOnlineRechargeRl.setVisibility(View.GONE);
        }
        if (StringUtils2.isNotEmpty(dataSource.getIsOpenRechargeableCard()) && dataSource.getIsOpenRechargeableCard().equals("1")) {
            mRechargeCardRl.setVisibility(View.VISIBLE);
        } else {
            mRechargeCardRl.setVisibility(View.GONE);
        }
        // Like the balance, an empty tip leaves the previous remark text in place.
        if (StringUtils2.isNotEmpty(dataSource.getAccountBalanceTips())) {
            mMyWalletRemarkTv.setText(dataSource.getAccountBalanceTips());
        }

        // Scan pay follows the same rule as the other entries: only "1" makes it visible.
        if (StringUtils2.isNotEmpty(dataSource.getIsOpenScanCodePay()) && dataSource.getIsOpenScanCodePay().equals("1")) {
            mScanPayRl.setVisibility(View.VISIBLE);
        } else {
            mScanPayRl.setVisibility(View.GONE);
        }


    }
}
