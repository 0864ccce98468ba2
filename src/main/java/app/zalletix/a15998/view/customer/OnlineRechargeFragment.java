/*
 * Runs a recharge screen: it loads recharge settings, takes an amount and a payment method,
 * submits the order, hands the returned order data to a payment SDK and shows the outcome. Setup
 * runs initView, onLoadData and bindEvent in that order. setData stores mBean and minMoney, which
 * the amount checks in bindEvent read. mSelectPayMenthod is set by the first list row and by row
 * clicks, and is read when submitting and paying. Order data arriving through startPay goes to
 * doPay, which builds AlipayPay or WeChatPay parameters; the SDK callback routes to paySuccess,
 * payFailure or payCancel.
 */
package app.zalletix.a15998.view.customer;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.a15998.model.javabean.customer.OnlineRechargeDataBean;
import app.zalletix.a15998.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.a15998.presenter.customer.OnlineRechargeContract;
import app.zalletix.a15998.presenter.customer.OnlineRechargePresenter;
import app.zalletix.a15998.sdk.pay.AlipayPay;
import app.zalletix.a15998.sdk.pay.AlipayPay.AlipayParams;
import app.zalletix.a15998.sdk.pay.IPayCallBack;
import app.zalletix.a15998.sdk.pay.WeChatPay;
import app.zalletix.a15998.sdk.pay.WeChatPay.WeChatPayParams;
import android.support.v7.widget.DividerItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.crypto.CryptoUtil;
import com.sylarix.module.common.LogUtil;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Function: 线上充值页面
 */

public class OnlineRechargeFragment extends LdyBaseMvpFragment<OnlineRechargeContract.View, OnlineRechargePresenter> implements OnlineRechargeContract.View,IPayResult<OnlineRechargeDataBean> {
    @Bind(R.id.recharge_amount_et)
    EditText mRechargeAmountEt;
    @Bind(R.id.third_party_pay_elv)
    RecyclerView mRecycleview;
    @Bind(R.id.pay_btn)
    TextView mPayBtn;
    @Bind(R.id.get_amount_tips_tv)
    TextView mGetAmountTipsTv;
    @Bind(R.id.get_amount_tips_ll)
    LinearLayout mGetAmountTipsLl;
    @Bind(R.id.recharge_result_ll)
    LinearLayout mRechargeResultLl;


    @Bind(R.id.right_tv)
    TextView mRightTv;
    @Bind(R.id.see_right_tv)
    TextView mSeeRightTv;
    @Bind(R.id.reward_info_ll)
    LinearLayout mRewardInfoLl;
    @Bind(R.id.amount_cl)
    LinearLayout mAmountCl;
    @Bind(R.id.level_cl)
    LinearLayout mLevelCl;

    private PayTypeAdapter mPayTypeAdapter;
    /**
     * Settings from the last non-null setData call. It is null until then, and the max-amount
     * check does nothing while it is null.
     */
    private OnlineRechargeBean mBean;
    /**
     * Pay method code sent with the order and switched on in doPay: 2 builds AlipayPay parameters,
     * 1 builds WeChatPay parameters, and any other code makes doPay do nothing. It starts at 2,
     * then is overwritten when the first list row binds and on each row click.
     */
    private int mSelectPayMenthod = 2;
    /**
     * Minimum amount from settings. It stays 0 when none above 0 is given, and submitPay skips the
     * minimum check while it is 0.
     */
    private double minMoney;
    public static Fragment newInstance() {
        return new OnlineRechargeFragment();
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_online_recharge;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void onViewCreatedMvp() {
        // initView must run before anything calls setData, because setData feeds mPayTypeAdapter,
        // which initView creates.
        initView();
        onLoadData("0");
        bindEvent();
    }

    protected void initView() {
        /*支付方式列表*/
        mPayTypeAdapter = new PayTypeAdapter(R.layout.item_online_thirdpart_pay_list);
        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Orientation 1 is vertical in DividerItemDecoration, matching the vertical
        // LinearLayoutManager; the drawable replaces the default divider.
        DividerItemDecoration itemDecoration=new DividerItemDecoration(getContext(),1);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecycleview.addItemDecoration(itemDecoration);
        mRecycleview.setAdapter(mPayTypeAdapter);
        // A row click moves the visible check mark and stores that row's method code, parsed from
        // the item's string with NumberUtils.parseInt.
        mPayTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                togglePayTypeCheck(position);
                mSelectPayMenthod= NumberUtils.parseInt(mPayTypeAdapter.getItem(position).getPayMethod());
            }
        });
    }


    private void bindEvent() {
        /*最大充值金额提示*/
        RxTextView.textChanges(mRechargeAmountEt)
                .debounce(600, TimeUnit.MILLISECONDS)//去抖动
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        checkMaxRechargeAmount(charSequence);
                    }

                    private void checkMaxRechargeAmount(CharSequence s) {
                        // Example: with a maximum of "500", typing 600 shows the maximum in a
                        // toast and replaces the text with "500". That rewrite fires textChanges
                        // again, but 500 is not above 500, so it does not repeat.
                        if (!StringUtils2.isEmpty(s.toString()) && mBean != null && NumberUtils.parseDouble(s.toString()) > NumberUtils.parseDouble(mBean.getMaxRechargeAmount())) {
                            ToastUtils.show(getActivity(), "" + mBean.getMaxRechargeAmount() + "");
                            RxTextView.text(mRechargeAmountEt).call(mBean.getMaxRechargeAmount());
                        }
                    }
                });

        //立即支付
        RxView.clicks(mPayBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submitPay(aVoid);
                    }

                    private void submitPay(Void aVoid) {
                        String str= mRechargeAmountEt.getText().toString().trim();
                        // The checks run in order: a non-positive amount is refused first, then an
                        // amount under minMoney when a minimum is set. With minMoney 10, entering
                        // 9.5 shows the recharge tips and 10 goes through. mBean is non-null
                        // whenever minMoney is above 0, since setData sets both.
                        if (NumberUtils.parseDouble(str) <= 0) {
                            ToastUtils.show(getActivity(), "");
                        } else if (minMoney > 0 && NumberUtils.parseDouble(str) < minMoney) {
                            ToastUtils.show(getActivity(), mBean.getRechargeTips());
                        } else {
                            // The trimmed text is sent as typed, not as the parsed number,
                            // together with the customer id and the selected method code as
                            // strings.
                            getPresenter().submitPayOnlineRecharge(AppSession.getCustomerId() + "", str,mSelectPayMenthod + "");
                        }
                    }
                });

        RxView.clicks(mSeeRightTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openPrivilegePage(aVoid);
                    }

                    private void openPrivilegePage(Void aVoid) {
                        startActivity(new Intent(getActivity(), MyPrivilegeActivity.class));
                    }
                });
    }

    /**
     * Unchecks the box in every row currently attached to the RecyclerView before checking the one
     * at position, so only one box stays checked. With no attached rows it does nothing.
     */
    private void togglePayTypeCheck(int position) {
        if (mRecycleview.getChildCount()>0) {
            for (int i=0; i<mRecycleview.getChildCount(); i++) {
                CheckBox cb = ButterKnife.findById(mRecycleview.getChildAt(i), R.id.pay_check_cb);
                cb.setChecked(false);
            }
            ((CheckBox)ButterKnife.findById(mRecycleview.getChildAt(position),R.id.pay_check_cb)).setChecked(true);
        }
    }


    public void onLoadData(String totalRecord) {
        // totalRecord is passed through unchanged; setup sends "0".
        getPresenter().getOnlineRechargeInfo(AppSession.getCustomerId()+"",totalRecord);
    }

    @Override
    public void showCheckRechargeDialog(OnlineRechargeBean mBean) {

    }

    @Override
    public void showRechargeResultSuccess(OnlineRechargeSuccessBean bean) {
        // A null bean leaves the screen unchanged. The host activity must be a RechargeActivity,
        // since its title view is reached through a cast.
        if (bean != null) {
            ((RechargeActivity) getActivity()).mTitleTv.setText("");
            mRechargeResultLl.setVisibility(View.VISIBLE);
            // The detail views live inside the result layout, so they are looked up there by id
            // rather than bound as fields.
            ButterKnife.findById(mRechargeResultLl, R.id.recharge_info_ll).setVisibility(View.VISIBLE);
            TextView resultTipsTv = ButterKnife.findById(mRechargeResultLl, R.id.result_tips_tv);
            TextView rechargeAmountTv = ButterKnife.findById(mRechargeResultLl, R.id.recharge_amount_tv);
            TextView  donateAmountTv = ButterKnife.findById(mRechargeResultLl, R.id.donate_amount_tv);
            TextView accountBalanceTv = ButterKnife.findById(mRechargeResultLl, R.id.account_balance_tv);
            TextView orderNoTv = ButterKnife.findById(mRechargeResultLl, R.id.order_no_tv);
            TextView payTipstv = ButterKnife.findById(mRechargeResultLl, R.id.pay_tips_tv);
            TextView payTimetv = ButterKnife.findById(mRechargeResultLl, R.id.pay_time_tv);
            TextView backWalletTv = ButterKnife.findById(mRechargeResultLl, R.id.back_wallet_tv);
            // Status "1" and "2" each set the tip text; any other status leaves it as it was.
            if (bean.getStatus().equals("1")) {
                resultTipsTv.setText("\u652f\u4ed8\u786e\u8ba4\u4e2d\uff0c\u8bf7\u7a0d\u540e");
            } else if (bean.getStatus().equals("2")) {
                resultTipsTv.setText("");
            }
            payTipstv.setText(bean.getPayTypeTips() + "");
            orderNoTv.setText(bean.getRechargeOrderNo() + "");
           accountBalanceTv.setText(bean.getAccountAmount() + "");
            // The reward block shows when at least one of its two rows below will show: a level
            // tip, or a donation amount that is non-empty and not zero. Example: donation "0.00"
            // parses to 0, so its row hides, and with no level tip the whole block hides too.
            if (StringUtils2.isNotEmpty(bean.getDonationVipLevelTips()) || (StringUtils2.isNotEmpty(bean.getDonationAmount())&&!(NumberUtils.parseDouble(bean.getDonationAmount())==0))) {
                mRewardInfoLl.setVisibility(View.VISIBLE);
            }else  {
                mRewardInfoLl.setVisibility(View.GONE);
            }
            if(StringUtils2.isNotEmpty(bean.getDonationVipLevelTips())){
                mRightTv.setText(bean.getDonationVipLevelTips() + "");
                mLevelCl.setVisibility(View.VISIBLE);
            }else  {
                mLevelCl.setVisibility(View.GONE);
            }

            if ( StringUtils2.isNotEmpty(bean.getDonationAmount())&&!(NumberUtils.parseDouble(bean.getDonationAmount())==0)) {
                donateAmountTv.setText(bean.getDonationAmount() + "");
                mAmountCl.setVisibility(View.VISIBLE);
            }else  {
                mAmountCl.setVisibility(View.GONE);
            }

            rechargeAmountTv.setText(bean.getRechargeAmount() + "");
            payTimetv.setText(bean.getPayTime() + "");
            // The back link finishes the host activity; throttleFirst ignores repeat taps within
            // one second.
            RxView.clicks(backWalletTv)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void v) {
                            finishActivity(v);
                        }
                        private void finishActivity(Void v) {
                            getActivity().finish();
                        }
                    });
        }

    }

    //线上充值支付方式adapter
    class PayTypeAdapter extends BaseQuickAdapter<OnlineRechargeBean.PayMethod, BaseViewHolder> {

        public PayTypeAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        /**
         * Fills one row with the method's logo, falling back to empty_image_shop, and its title.
         */
        @Override
        protected void convert(BaseViewHolder helper, OnlineRechargeBean.PayMethod item) {
            ImageLoader.getInstance().display(item.getPicUrl(), R.drawable.empty_image_shop, (ImageView) helper.getView(R.id.pay_logo_iv));
            helper.setText(R.id.pay_title_tv, item.getTitle());
            // The row at adapter position 0 is checked and its method becomes mSelectPayMenthod,
            // which makes the first listed method the default choice.
            if (helper.getAdapterPosition() == 0) {
                helper.setChecked(R.id.pay_check_cb, true);
                mSelectPayMenthod= NumberUtils.parseInt(item.getPayMethod());
                LogUtil.debug("","mSelectPayMenthod="+mSelectPayMenthod);
            }
        }
    }

    @Override
    public void setData(OnlineRechargeBean bean) {
        if(bean != null){
            mBean=bean;
            // The minimum is parsed as an int before it is stored. When it is not above 0,
            // minMoney and the hint keep their earlier values.
            if(NumberUtils.parseInt(bean.getMinRechargeAmount())>0){
                minMoney= NumberUtils.parseInt(bean.getMinRechargeAmount());
                mRechargeAmountEt.setHint(bean.getMinRechargeAmount()+"");
            }
            //渲染支付方式
            mPayTypeAdapter.setNewData(bean.getSupportPayMethodList());
            if (!CollectionUtils.isEmpty(bean.getOnlineRechargeList())) {
                mGetAmountTipsLl.setVisibility(View.VISIBLE);
                // The tip strings are joined with ";", so ["a","b"] shows as "a;b".
                // ScrollingMovementMethod then lets that text scroll inside its view.
                mGetAmountTipsTv.setText(StringUtils2.join(bean.getOnlineRechargeList(),";"));
            } else {
                mGetAmountTipsLl.setVisibility(View.GONE);
            }
            mGetAmountTipsTv.setMovementMethod(new ScrollingMovementMethod());
        }
    }

    @Override
    public void startPay(OnlineRechargeDataBean bean) {
        // A null order shows a toast and starts no payment. Otherwise payment uses the method
        // selected at the moment this arrives.
        if (bean == null) {
            showToast("");
        } else {
            LogUtil.error(bean.toString());
            doPay(mSelectPayMenthod,bean);
        }
    }

    private void doPay(int selectPayMenthod, OnlineRechargeDataBean data) {
        // 解密用的key：商家id + 用户id + 手机号后四位
        String key=AppSession.currentUser.getBusinessId()+AppSession.getCustomerId()+AppSession.currentUser.getMobile().substring(AppSession.currentUser.getMobile().length()-4,AppSession.currentUser.getMobile().length());
        DecimalFormat df=new DecimalFormat("0");
        switch (selectPayMenthod){
            case 2:
                AlipayParams mAlipayParams = new AlipayParams();
                // Partner id, private key, seller id, amount and sign are each decrypted with key.
                // Public key, notify URL, order number and account type are passed as received,
                // and the order number also serves as trade number.
                mAlipayParams.setPartnerId(CryptoUtil.decrypt(key,data.getParnter(),1));
                mAlipayParams.setPrivateKey(CryptoUtil.decrypt(key,data.getPrivateKey(),1));
                mAlipayParams.setPublicKey(data.getPublickey());
                mAlipayParams.setSellerId(CryptoUtil.decrypt(key,data.getSeller(),1));
                mAlipayParams.setNotifyUrl(data.getNotifyUrl());
                mAlipayParams.setOrderNo(data.getOrderNo());
                mAlipayParams.setSubject(AppSession.currentUser.getBusinessName()+"");
                mAlipayParams.setBody(AppSession.currentUser.getBusinessName()+"");
                // The decrypted price is formatted with two decimals, so "12.5" becomes "12.50".
                mAlipayParams.setTotalAmount(new DecimalFormat("0.00").format(NumberUtils.parseDouble(CryptoUtil.decrypt(key,data.getOrderPriceStr(),1))));
                mAlipayParams.setTradeNo(data.getOrderNo());
                mAlipayParams.setSign(CryptoUtil.decrypt(key,data.getCurrency(),1));
                mAlipayParams.setPayChannel(data.getAccountType());
                new AlipayPay(getActivity(), mAlipayParams, new IPayCallBack() {
                    @Override
                    public void payCallBack(int resultCode) {
                        LogUtil.error(resultCode+"");
                        // Codes other than -1, 0 and -2 fall through without any action; the same
                        // holds for the WeChatPay callback below.
                        switch (resultCode) {
                            case -1://支付失败
                                payFailure();
                                break;
                            case 0://支付成功
                                paySuccess(data);
                                break;
                            case -2://支付取消
                                payCancel();
                                break;
                        }
                    }
                }).pay();
                break;
            case 1:

                LogUtil.error("appid\uff1a"+data.getAppid());
                String apiKey= CryptoUtil.decrypt(key, data.getApiKey(),1);
                String appId=  CryptoUtil.decrypt(key, data.getAppid(),1);
                String merchantId=CryptoUtil.decrypt(key, data.getMerchanId(),1);
                // WeChatPay gets the amount in hundredths as a whole number: "12.5" decrypts and
                // parses to 12.5, times 100 is 1250.0, and DecimalFormat("0") turns it into
                // "1250".
                String price=df.format(Double.parseDouble(String.valueOf(NumberUtils.parseDouble(CryptoUtil.decrypt(key,data.getOrderPriceStr(),1))* 100)));
                WeChatPayParams mWeChatPayParams = new WeChatPayParams();
                mWeChatPayParams.setAppId(appId);
                mWeChatPayParams.setApiKey(apiKey);
                mWeChatPayParams.setMerchantId(merchantId);
                mWeChatPayParams.setOrderNo(data.getOrderNo());
                mWeChatPayParams.setNotifyUrl(data.getNotifyUrl());
                mWeChatPayParams.setBody(AppSession.currentUser.getBusinessName()+"");
                mWeChatPayParams.setTotalAmount(price+"");
                new WeChatPay(getActivity(), mWeChatPayParams, new IPayCallBack() {
                    @Override
                    public void payCallBack(int resultCode) {
                        switch (resultCode) {
                            case -1://支付失败
                                payFailure();
                                break;
                            case 0://支付成功
                                paySuccess(data);
                                break;
                            case -2://支付取消
                                payCancel();
                                break;
                        }
                    }
                }).pay();
                break;

        }
    }

    @Override
    public void paySuccess(OnlineRechargeDataBean bean) {
        // The result query uses the order id, not the order number that was passed to the SDK.
        getPresenter().getRechargeSuccessInfo(AppSession.getCustomerId()+"",bean.getOrderId());
    }

    @Override
    public void payFailure() {
        LogUtil.error("payFailure");
        // Opens the failure page with code 0 and no further details.
        PageRouter.openPayFail(getActivity(),0,null,null,null);
    }

    @Override
    public void payCancel() {
        LogUtil.error("payCancel");
    }

    @NonNull
    @Override
    public OnlineRechargePresenter createPresenter() {
        // Builds the presenter from mContext, inherited from the base fragment.
        return new OnlineRechargePresenter(mContext);
    }


}
