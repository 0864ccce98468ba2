/*
 * Turns an order response into a WeChatPay or AlipayPay launch and routes the outcome to
 * PayNavigator. pay either uses a response it is handed or submits the order through
 * EasySupportApi, whose success callback feeds the same requestPayment step. requestPayment reads
 * the payment fields, passes credential and amount fields through CryptoUtil.desCrypt keyed on
 * order and user data, and formats the amount for the channel. payType, payScene, orderNo, orderId
 * and order are overwritten by each pay call and read later by the payment callback, so an
 * instance tracks one payment at a time.
 */
package app.zalletix.a15998.sdk.pay;

import android.app.Activity;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.sdk.pay.AlipayPay.AlipayParams;
import app.zalletix.a15998.sdk.pay.WeChatPay.WeChatPayParams;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.crypto.CryptoUtil;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.text.DecimalFormat;

/**
 * 支付管理
 * <p/>
 * 现在用到了微信支付、支付宝.
 */
public class PayManager {

	/**
	 * 支付回调
	 */
	private IPayCallBack payCallBack;

	private Activity activity;

	/**
	 * Stays null with the one-argument constructor until requestPayment builds it from the
	 * response's orderId and orderNo; onOrderPaid ignores a null order.
	 */
	private OrderBean order = null;

	/**
	 * 支付类型 1 微信, 2 支付宝
	 */
	private int payType = 1;

	/**
	 * 场景 0 商品详情
	 */
	private int payScene = 0;

	private String orderId;
	private String orderNo;
	/**
	 * Set when an order request is sent and cleared in onSuccess, onResult and onFinish, so pay
	 * calls made while a request is pending do not submit the order twice.
	 */
	private boolean paying;

	private ApiRequestCallback requestCallback = new ApiRequestCallback(activity, false) {

		@Override
		public void onSuccess(JsonResponse response) {
			paying = false;
			requestPayment(response);
		}

		@Override
		public void onResult(JsonResponse response) {
			// Codes 003 (purchase limit exceeded), 004 and 005 (payment deadline passed) get fixed
			// messages; every other code shows the server's own message.
			paying = false;
			String code = response.getCode();
			if ("003".equals(code)) {
				ToastUtils.show(activity, "亲，订单中商品数量超过限购数，请重新下单。");
			} else if ("004".equals(code)) {
				ToastUtils.show(activity, "支付期限过了，下次要早点哦！");
			} else if ("005".equals(code)) {
				ToastUtils.show(activity, "支付期限过了，下次要早点哦！");
			} else if ("0016".equals(code)) {
				ToastUtils.show(activity,response.getMessage());
			} else {
				ToastUtils.show(activity,response.getMessage());
			}
		}

		@Override
		public void onFinish(int actionTag) {
			paying = false;
			finishPayFlow(payScene);
		}
	};

	public PayManager(Activity activity) {
		this.activity = activity;
	}

	public PayManager(Activity activity, OrderBean order) {
		this.activity = activity;
		this.order = order;
	}

	public void setPayCallBack(IPayCallBack callback) {
		payCallBack = callback;
	}

	public void pay(int customId, int shopId, int payType, String orderNo, int payScene, String totalFee,
					String paySource, JsonResponse response) {
		this.payType = payType;
		this.payScene = payScene;
		this.orderNo = orderNo;
		// Codes 5 and 6 collapse to 1 and 2. requestPayment tests only for 1, so any other code
		// takes the AlipayPay branch, yet the server call below still receives the original
		// payType argument.
		if (payType == 1 || payType == 5) {
			this.payType = 1;
		} else if (payType == 2 || payType == 6) {
			this.payType = 2;
		}
		// A response passed in skips the network call and starts payment directly, without
		// touching the paying flag.
		if (response != null) {
			requestPayment(response);
		} else {
			requestCallback.setLoadingEnabled(false);
			// A call made while a request is pending is dropped, but the fields above already hold
			// its values.
			if (!paying) {
				paying = true;
				EasySupportApi.getInstance().submitPayOrder(customId, orderNo, shopId, payType, paySource, totalFee,
						requestCallback);
			}
		}
	}

	private void finishPayFlow(int payScene) {
		if (payScene == 0) {
			RefreshBroadcasts.sendRefreshProDetailInfo(activity);
		}
	}

	private void requestPayment(JsonResponse response) {
		// Without a caller-supplied callback a default one is installed and kept. It sends -2 and
		// -1 to onOrderPaid only for payScene 0, sends 0 to onPayResult for any scene, and ignores
		// other codes.
		if (payCallBack == null) {
			payCallBack = new IPayCallBack() {

				@Override
				public void payCallBack(int errorCode) {
					LogUtil.debug("com.sylarix.module.base.BaseFragment", "callback:" + errorCode);
					switch (errorCode) {
						case -2:
							if (payScene == 0) {
								PayNavigator.onOrderPaid(activity, order);
							}
							break;
						case -1:
							if (payScene == 0) {
								PayNavigator.onOrderPaid(activity, order);
							}
							break;
						case 0:
							PayNavigator.onPayResult(activity, payScene, orderNo, orderId);
							break;
					}
				}
			};
		}
		try {
			if (payType == 1) {
				orderId = response.getResultString("orderId");
				orderNo = response.getResultString("orderNo");
				if (order == null) {
					order = new OrderBean();
					order.setTid(orderId);
					order.setTaobaoTradeId(orderNo);
				}
				String appid = response.getResultString("appid");
				if (StringUtils2.isEmpty(appid)) {
					appid = response.getResultString("appId");
				}
				String apiKey = response.getResultString("apiKey");
				String merchantId = response.getResultString("merchanId");
				String tmallShopId = response.getResultString("tmallShopId");
				String orderPriceStr = response.getResultString("orderPriceStr");
				String storeName = response.getResultString("storeName");
				if (StringUtils2.isEmpty(storeName) && AppSession.currentUser != null) {
					storeName = AppSession.currentUser.getBusinessName();
				}
				// The key text joins tmallShopId, orderId, the customer id and the last four
				// characters of the user's mobile. A missing current user or a mobile shorter than
				// four characters throws and ends in the catch below.
				String customerId = AppSession.getCustomerId() + "";
				String moble = AppSession.currentUser.getMobile();
				String key = moble.substring(moble.length() - 4, moble.length());
				String encryptStr = tmallShopId + orderId + customerId + key;
				appid = CryptoUtil.desCrypt(encryptStr, appid, 1);
				apiKey = CryptoUtil.desCrypt(encryptStr, apiKey, 1);
				merchantId = CryptoUtil.desCrypt(encryptStr, merchantId, 1);
				orderPriceStr = CryptoUtil.desCrypt(encryptStr, orderPriceStr, 1);
				// WeChatPay gets a whole number a hundred times the price: "12.5" becomes 1250.0,
				// and the "0" pattern formats it as "1250", rounding off any fraction the double
				// multiplication leaves.
				double sum = NumberUtils.toDouble(orderPriceStr) * 100;
				DecimalFormat df = new DecimalFormat("0");
				String totalPrice = df.format(Double.parseDouble(String.valueOf(sum)));
				WeChatPayParams payParams = new WeChatPayParams();
				payParams.setAppId(appid);// 微信APP 微信开放平台申请AppID
				payParams.setApiKey(apiKey);
				payParams.setBody(storeName + "-在线购物");
				payParams.setMerchantId(merchantId);
				payParams.setOrderNo(orderNo);
				payParams.setNotifyUrl(response.getResultString("notifyUrl"));
				payParams.setSubject(storeName + "-在线购物");
				payParams.setTotalAmount("" + totalPrice);
				WeChatPay pay = new WeChatPay(activity, payParams, payCallBack);
				pay.pay();
			} else {
				orderNo = response.getResultString("orderNo");
				String storeName = response.getResultString("storeName");
				if (StringUtils2.isEmpty(storeName) && AppSession.currentUser != null) {
					storeName = AppSession.currentUser.getBusinessName();
				}
				String subject = storeName + "-在线购物";
				response.getInt("num");
				response.getResultString("title");
				subject = StringUtils2.isEmpty(subject) ? response.getResultString("title") : subject;
				String pid = response.getResultString("parnter");
				String seller = response.getResultString("seller");
				String privateKey = response.getResultString("privateKey");
				String publickey = response.getResultString("publickey");
				String orderPriceStr = response.getResultString("orderPriceStr");
				String tmallShopId = response.getResultString("tmallShopId");
				String accountType = response.getResultString("accountType");
				String currency = response.getResultString("currency");
				orderId = response.getResultString("orderId");
				String customerId = AppSession.getCustomerId() + "";
				String moble = AppSession.currentUser.getMobile();
				String key = moble.substring(moble.length() - 4, moble.length());
				// The key text is built as in the WeChatPay branch. Here publickey is passed on as
				// received, while the other credentials and the sign value taken from currency go
				// through desCrypt.
				String encryptStr = tmallShopId + orderId + customerId + key;
				pid = CryptoUtil.desCrypt(encryptStr, pid, 1);
				seller = CryptoUtil.desCrypt(encryptStr, seller, 1);
				privateKey = CryptoUtil.desCrypt(encryptStr, privateKey, 1);
				orderPriceStr = CryptoUtil.desCrypt(encryptStr, orderPriceStr, 1);
				double sum = NumberUtils.toDouble(orderPriceStr);
				// The amount keeps two decimals: "12.5" becomes "12.50", which
				// PayParams.setTotalAmount then trims back to "12.5".
				String totalPrice = new DecimalFormat("0.00").format(sum);
				if (order == null) {
					order = new OrderBean();
					order.setTid(orderId);
					order.setTaobaoTradeId(orderNo);
				}
				AlipayParams payParams = new AlipayParams();
				payParams.setPartnerId(pid);// 合作商户号
				payParams.setPrivateKey(privateKey);// 商户密钥
				payParams.setPublicKey(publickey);
				payParams.setSellerId(seller);
				payParams.setNotifyUrl(response.getResultString("notifyUrl"));
				payParams.setOrderNo(orderNo);// 商户网站唯一订单号
				payParams.setBody(subject);
				payParams.setSubject(storeName + "-在线购物");
				payParams.setTotalAmount(totalPrice);
				payParams.setTradeNo(orderNo);
				payParams.setSign(CryptoUtil.desCrypt(encryptStr, currency, 1));
				payParams.setPayChannel(accountType);
				AlipayPay pay = new AlipayPay(activity, payParams, payCallBack);
				pay.pay();
			}
		} catch (Exception e) {
			// Any exception thrown in either branch ends here with a generic error toast.
			ToastUtils.showError(activity);
			e.printStackTrace();
		}
	}

}
