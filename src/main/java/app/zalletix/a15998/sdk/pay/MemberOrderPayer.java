/*
 * Starts the payment for a membership recharge order. startPay stores the pay type and submits the
 * order number through EasySupportApi, and the shared requestCallback handles the server's reply.
 * On success the reply is parsed into an OnlineRechargeDataBean, and its encrypted fields are
 * decrypted with a key built from session user data and the order id. The decrypted values go to
 * WeChatPay when payType is 1 or AlipayPay when it is 2. payType is shared state: onSuccess
 * branches on whatever value the latest startPay call stored.
 */
package app.zalletix.a15998.sdk.pay;

import android.app.Activity;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.OnlineRechargeDataBean;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.crypto.CryptoUtil;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.text.DecimalFormat;

public class MemberOrderPayer {

    /**
     * Only 1 (WeChat) and 2 (Alipay) start a payment; any other value makes onSuccess do nothing
     * after parsing.
     */
    public int payType = 1;

    /**
     * Used for toasts, for constructing the payment wrappers, for navigation to the success page
     * and for finishing the screen after payment.
     */
    private Activity activity;

    public MemberOrderPayer(Activity activity) {
        this.activity = activity;
    }

    public void startPay(String orderNo, int payType){
        this.payType = payType;
        // The request runs without a loading indicator.
        requestCallback.setLoadingEnabled(false);
        // The reply arrives in requestCallback, whose onSuccess reads the payType set just above.
        EasySupportApi.getInstance().submitSvipRecharge(orderNo, payType, requestCallback);
    }

    /**
     * A single callback instance serves every startPay call made on this payer.
     */
    private ApiRequestCallback requestCallback = new ApiRequestCallback(activity,false) {
        @Override
        public void onFinish(int errorCode) {
        }

        @Override
        public void onResult(JsonResponse response) {
            // Non-success replies only show the server's message as an error toast.
            ToastUtils.showErrorToast(activity, response.getMessage());
        }

        @Override
        public void onSuccess(final JsonResponse response) {
            final OnlineRechargeDataBean bean = JsonUtil.getGson().fromJson(response.getResult(), OnlineRechargeDataBean.class);
            // If the result cannot be parsed into a bean, a toast is shown and no payment is
            // started.
            if (bean == null){
                ToastUtils.showToast(activity, "");
                return;
            }
            // key used to decrypt the payment parameters returned by the server
            String signSource = AppSession.currentUser.getBusinessId() + bean.getOrderId() + AppSession.getCustomerId() + AppSession.currentUser.getMobile().substring(AppSession.currentUser.getMobile().length() - 4, AppSession.currentUser.getMobile().length());
            // The key above ends with the last four characters of the user's mobile number, so the
            // number must have at least four characters or substring throws.
            switch (payType){
                case 1:
                    LogUtil.error("appid："+bean.getAppid());
                    String appid = CryptoUtil.decrypt(signSource, bean.getAppid(), 1);
                    String apikey = CryptoUtil.decrypt(signSource, bean.getApiKey(), 1);
                    String merchanId = CryptoUtil.decrypt(signSource, bean.getMerchanId(), 1);
                    // The decrypted price string becomes a double, and the next line turns it into
                    // whole cents: for example, "12.5" gives 1250.0, which is formatted as "1250".
                    double price = NumberUtils.toDouble(CryptoUtil.decrypt(signSource, bean.getOrderPriceStr(), 1));
                    String deal_money = new DecimalFormat("0").format(price * 100);
                    WeChatPay.WeChatPayParams weChatPayParams = new WeChatPay.WeChatPayParams();
                    weChatPayParams.setAppId(appid);
                    weChatPayParams.setApiKey(apikey);
                    weChatPayParams.setMerchantId(merchanId);
                    weChatPayParams.setOrderNo(bean.getOrderNo());
                    weChatPayParams.setNotifyUrl(bean.getNotifyUrl());
                    weChatPayParams.setBody(AppSession.currentUser.getBusinessName() + "");
                    weChatPayParams.setSubject(AppSession.currentUser.getBusinessName() + "");
                    weChatPayParams.setTotalAmount("" + deal_money);//price
                    // Status 0 means the payment succeeded; statuses -1 and -2 are ignored, so the
                    // user stays on the current screen.
                    WeChatPay weChatPay = new WeChatPay(activity, weChatPayParams, new IPayCallBack() {
                        @Override
                        public void payCallBack(int status) {
                            switch (status) {
                                case 0:
                                    PageRouter.openPayVipSuccess(activity, bean.getOrderNo());
                                    // Finishing after opening the success page removes the payment
                                    // screen from the back stack.
                                    activity.finish();
                                    break;
                                case -1:
                                    break;
                                case -2:
                                    break;
                            }
                        }
                    });
                    weChatPay.pay();
                    break;
                case 2:
                    AlipayPay.AlipayParams alipayParams = new AlipayPay.AlipayParams();
                    alipayParams.setPartnerId(CryptoUtil.decrypt(signSource, bean.getParnter(), 1));
                    alipayParams.setPrivateKey(CryptoUtil.decrypt(signSource, bean.getPrivateKey(), 1));
                    // Unlike the other credentials, the public key is passed through without
                    // decryption.
                    alipayParams.setPublicKey(bean.getPublickey());
                    alipayParams.setSellerId(CryptoUtil.decrypt(signSource, bean.getSeller(), 1));
                    alipayParams.setNotifyUrl(bean.getNotifyUrl());
                    alipayParams.setOrderNo(bean.getOrderNo());
                    alipayParams.setBody(AppSession.currentUser.getBusinessName() + "");
                    alipayParams.setSubject(AppSession.currentUser.getBusinessName() + "");
                    // Alipay takes the amount in yuan with two decimals: for example, "12.5"
                    // becomes "12.50".
                    alipayParams.setTotalAmount(new DecimalFormat("0.00").format(NumberUtils.toDouble(CryptoUtil.decrypt(signSource, bean.getOrderPriceStr(), 1))));
                    // The trade number reuses the order number.
                    alipayParams.setTradeNo(bean.getOrderNo());
                    // The sign is the decrypted value of the bean's currency field.
                    alipayParams.setSign(CryptoUtil.decrypt(signSource, bean.getCurrency(), 1));
                    alipayParams.setPayChannel(bean.getAccountType());
                    AlipayPay alipayPay = new AlipayPay(activity, alipayParams, new IPayCallBack() {
                        @Override
                        public void payCallBack(int status) {
                            LogUtil.error(status + "");
                            switch (status) {
                                case 0:
                                    // The same success handling as the WeChat branch: open the
                                    // success page for this order, then close the current screen.
                                    PageRouter.openPayVipSuccess(activity, bean.getOrderNo());
                                    activity.finish();
                                    break;
                                case -1:
                                    break;
                                case -2:
                                    break;
                            }
                        }
                    });
                    alipayPay.pay();
                    break;
            }
        }
    };

}
