/*
 * Wraps each shopping-cart call on EasySupportApi in a cold RxJava Observable built by
 * ApiRequestHelper.createWithLifecycle. Every method follows one shape: subscribing sends the
 * request, and onSuccess turns the response into one value (a bean parsed from the result JSON, an
 * int field, or a raw string), emits it and completes. onResult is treated as the failure path and
 * ends the stream with an error. ShopCartPresenter subscribes to these Observables and chains
 * them. The only shared state is the context, which onDestroy clears.
 */
package app.zalletix.a15998.view.shopcart;

import android.content.Context;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsPromotionRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartRequestBean;

import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class ShopCartModel implements MvpModel
{
	/**
	 * Passed to ApiRequestHelper and to every ApiRequestCallback each time a method runs or a
	 * request is sent, so no method should be called after onDestroy has cleared it.
	 */
	private Context context;

	public ShopCartModel(Context context)
	{
		this.context = context;
	}

	/**
	 * Emits a single DeliveryTypeBean for the given store, customer and city, then completes; on
	 * failure it errors with the server's message instead.
	 */
	public Observable<DeliveryTypeBean> fetchDeliveryBusinessList(final String storeId, final String customerId, final String cityId)
	{
		return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<DeliveryTypeBean>()
		{
			@Override
			public void call(Subscriber<? super DeliveryTypeBean> subscriber)
			{
				// call runs once per subscription, so every subscriber sends its own request and
				// nothing is sent before subscribe; doSubscribe only gives the anonymous class a
				// named body.
				doSubscribe(subscriber);
			}

			public void doSubscribe(final Subscriber<? super DeliveryTypeBean> subscriber)
			{
				EasySupportApi.getInstance().getDeliveryBusinessList(storeId, customerId, cityId, new ApiRequestCallback(context,true)
				{
					@Override
					public void onSuccess(JsonResponse response) throws Exception
					{
						// The result string is parsed with JsonUtil; an exception from parsing
						// leaves onSuccess through its throws clause, and this code does not pass
						// it to the subscriber.
						DeliveryTypeBean deliveryTypeBean = JsonUtil.getInstance().fromJson(response.getResult(),DeliveryTypeBean.class);
						subscriber.onNext(deliveryTypeBean);
						// onNext comes strictly before onCompleted; the presenter's flatMap and
						// filter chains count each emitted value and need completion to end their
						// streams.
						subscriber.onCompleted();
					}

					@Override
					public void onFinish(int requestCode)
					{
						// No-op
					}

					@Override
					public void onResult(JsonResponse response)
					{
						// The base handling runs first, then the stream ends with an Exception
						// holding only response.getMessage(); presenter onFailure handlers receive
						// this.
						super.onResult(response);
						subscriber.onError(new Exception(response.getMessage()));
					}
				});
			}
		});
	}

	/**
	 * Same request shape as the others, but only the integer under "num" in the response is
	 * emitted.
	 */
	public Observable<Integer> fetchMultiPromotionCount(final String storeId, final String customerId, final String cityId)
	{
		return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<Integer>()
		{
			@Override
			public void call(Subscriber<? super Integer> subscriber)
			{
				doSubscribe(subscriber);
			}

			public void doSubscribe(final Subscriber<? super Integer> subscriber)
			{
				EasySupportApi.getInstance().getShopCartCount(storeId, customerId, cityId, new ApiRequestCallback(context,true)
				{
					@Override
					public void onSuccess(JsonResponse response) throws Exception
					{
						int multiPromotionCount = response.getInt("num");
						subscriber.onNext(multiPromotionCount);
						subscriber.onCompleted();
					}

					@Override
					public void onFinish(int requestCode)
					{
						// No-op
					}

					@Override
					public void onResult(JsonResponse response)
					{
						super.onResult(response);
						subscriber.onError(new Exception(response.getMessage()));
					}
				});
			}
		});
	}

	/**
	 * cartType is forwarded unchanged; the parsed ShopCartRequestBean holds the cart groups that
	 * the presenter walks through to request amounts and promotion counts.
	 */
	public Observable<ShopCartRequestBean> fetchCartItemList(final String storeId, final String customerId, final String cityId, final String cartType)
	{
		return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<ShopCartRequestBean>()
		{
			@Override
			public void call(Subscriber<? super ShopCartRequestBean> subscriber)
			{
				doSubscribe(subscriber);
			}

			public void doSubscribe(final Subscriber<? super ShopCartRequestBean> subscriber)
			{
				EasySupportApi.getInstance().getCartItemList(storeId, customerId, cityId, cartType, new ApiRequestCallback(context,true)
				{
					@Override
					public void onSuccess(JsonResponse response) throws Exception
					{
						ShopCartRequestBean shopCartRequestBean = JsonUtil.getInstance().fromJson(response.getResult(),ShopCartRequestBean.class);
						subscriber.onNext(shopCartRequestBean);
						subscriber.onCompleted();
					}

					@Override
					public void onFinish(int requestCode)
					{
						// No-op
					}

					@Override
					public void onResult(JsonResponse response)
					{
						super.onResult(response);
						subscriber.onError(new Exception(response.getMessage()));
					}
				});
			}
		});
	}

	/**
	 * Looks up the promotions for one cart line, identified by itemCartId within a store, and
	 * emits the parsed promotion list.
	 */
	public Observable<ShopCartGoodsPromotionRequestBean> fetchCartPromotionList(final String itemCartId, final String storeId)
	{
		return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<ShopCartGoodsPromotionRequestBean>()
		{
			@Override
			public void call(Subscriber<? super ShopCartGoodsPromotionRequestBean> subscriber)
			{
				doSubscribe(subscriber);
			}

			public void doSubscribe(final Subscriber<? super ShopCartGoodsPromotionRequestBean> subscriber)
			{
				EasySupportApi.getInstance().getCartPromotionList(itemCartId, storeId, new ApiRequestCallback(context,true)
				{
					@Override
					public void onSuccess(JsonResponse response) throws Exception
					{
						ShopCartGoodsPromotionRequestBean promotionRequestBean = JsonUtil.getInstance().fromJson(response.getResult(),ShopCartGoodsPromotionRequestBean.class);
						subscriber.onNext(promotionRequestBean);
						subscriber.onCompleted();
					}

					@Override
					public void onFinish(int requestCode)
					{
						// No-op
					}

					@Override
					public void onResult(JsonResponse response)
					{
						super.onResult(response);
						subscriber.onError(new Exception(response.getMessage()));
					}
				});
			}
		});
	}

	/**
	 * Emits the "promotionCount" integer for one cart line; the presenter marks a line as
	 * multi-promotion only when this is greater than 1.
	 */
	public Observable<Integer> fetchPromotionCount(final String itemCartId, final String storeId)
	{
		return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<Integer>()
		{
			@Override
			public void call(Subscriber<? super Integer> subscriber)
			{
				doSubscribe(subscriber);
			}

			public void doSubscribe(final Subscriber<? super Integer> subscriber)
			{
				EasySupportApi.getInstance().getCartPromotionCount(itemCartId, storeId, new ApiRequestCallback(context,true)
				{
					@Override
					public void onSuccess(JsonResponse response) throws Exception
					{
						int promotionCount = response.getInt("promotionCount");
						subscriber.onNext(promotionCount);
						subscriber.onCompleted();
					}

					@Override
					public void onFinish(int requestCode)
					{
						// No-op
					}

					@Override
					public void onResult(JsonResponse response)
					{
						super.onResult(response);
						subscriber.onError(new Exception(response.getMessage()));
					}
				});
			}
		});
	}

	/**
	 * Emits the raw result string without parsing it; the presenter only uses its arrival as a
	 * success signal.
	 */
	public Observable<String> switchCartPromotion(final String storeId, final String customerId, final String cartId)
	{
		return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<String>()
		{
			@Override
			public void call(Subscriber<? super String> subscriber)
			{
				doSubscribe(subscriber);
			}

			public void doSubscribe(final Subscriber<? super String> subscriber)
			{
				EasySupportApi.getInstance().switchCartPromotion(storeId, customerId, cartId, new ApiRequestCallback(context,true)
				{
					@Override
					public void onSuccess(JsonResponse response) throws Exception
					{
						subscriber.onNext(response.getResult());
						subscriber.onCompleted();
					}

					@Override
					public void onFinish(int requestCode)
					{
						// No-op
					}

					@Override
					public void onResult(JsonResponse response)
					{
						super.onResult(response);
						subscriber.onError(new Exception(response.getMessage()));
					}
				});
			}
		});
	}

	/**
	 * jsonItemCartIds is a JSON text of cart line ids built by ShopCartDataModel; the server's
	 * totals come back as a ShopCartAmountRequestBean. The presenter uses this for a single group
	 * and for its batched amount loads.
	 */
	public Observable<ShopCartAmountRequestBean> fetchCartItemAmount(final String jsonItemCartIds)
	{
		return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<ShopCartAmountRequestBean>()
		{
			@Override
			public void call(Subscriber<? super ShopCartAmountRequestBean> subscriber)
			{
				doSubscribe(subscriber);
			}

			public void doSubscribe(final Subscriber<? super ShopCartAmountRequestBean> subscriber)
			{
				EasySupportApi.getInstance().submitCartItemStatistics(jsonItemCartIds, new ApiRequestCallback(context,true)
				{
					@Override
					public void onSuccess(JsonResponse response) throws Exception
					{
						ShopCartAmountRequestBean shopCartAmountRequestBean = JsonUtil.getInstance().fromJson(response.getResult(), ShopCartAmountRequestBean.class);
						subscriber.onNext(shopCartAmountRequestBean);
						subscriber.onCompleted();
					}

					@Override
					public void onFinish(int requestCode)
					{
						// No-op
					}

					@Override
					public void onResult(JsonResponse response)
					{
						super.onResult(response);
						subscriber.onError(new Exception(response.getMessage()));
					}
				});
			}
		});
	}

	/**
	 * Sends the new itemNum for one cart line and emits the server's updated copy of that line.
	 * The presenter copies the count, the tips and the price from it into the bean shown on
	 * screen.
	 */
	public Observable<ShopCartGoodsBean> updateCartItemCount(final String itemCartId, final String storeId, final String customerId, final String cityId, final String cardType, final String itemNum)
	{
		return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<ShopCartGoodsBean>()
		{
			@Override
			public void call(Subscriber<? super ShopCartGoodsBean> subscriber)
			{
				doSubscribe(subscriber);
			}

			public void doSubscribe(final Subscriber<? super ShopCartGoodsBean> subscriber)
			{
				EasySupportApi.getInstance().getCartItemCount(itemCartId,storeId,customerId,cityId,cardType,itemNum, new ApiRequestCallback(context,true)
				{
					@Override
					public void onSuccess(JsonResponse response)
					{
						ShopCartGoodsBean shopCartGoodsBean = JsonUtil.getInstance().fromJson(response.getResult(), ShopCartGoodsBean.class);
						subscriber.onNext(shopCartGoodsBean);
						subscriber.onCompleted();
					}

					@Override
					public void onFinish(int requestCode)
					{
						// No-op
					}

					@Override
					public void onResult(JsonResponse response)
					{
						super.onResult(response);
						subscriber.onError(new Exception(response.getMessage()));
					}
				});
			}
		});
	}

	/**
	 * Unlike every other method, the callback here is built with false instead of true.
	 * AppSession's customer id is sent as the first argument, in addition to the customerId
	 * parameter.
	 */
	public Observable<String> fetchShopCartCalc(final String storeId, final String customerId, final String useInvalidCoupons, final String cartId, final String addrsId)
	{
		return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<String>()
		{
			@Override
			public void call(Subscriber<? super String> subscriber)
			{
				doSubscribe(subscriber);
			}

			public void doSubscribe(final Subscriber<? super String> subscriber)
			{
				EasySupportApi.getInstance().submitShoppingCartCalc(String.valueOf(AppSession.getCustomerId()), storeId, customerId, useInvalidCoupons, cartId, addrsId, new ApiRequestCallback(context, false)
				{
					@Override
					public void onSuccess(JsonResponse response) throws Exception
					{
						// The result is emitted as an unparsed string and handed straight to the
						// view by submitShopCartCalc.
						subscriber.onNext(response.getResult());
						subscriber.onCompleted();
					}

					@Override
					public void onFinish(int requestCode)
					{
						// No-op
					}

					@Override
					public void onResult(JsonResponse response)
					{
						// base onResult is not called here. The error message is the whole
						// response JSON rather than its message.
						// ShopCartPresenter.submitShopCartCalc parses Code, Message and Result
						// back out of this text, so the format must stay as it is.
						subscriber.onError(new Throwable(response.getJson().toString()));
					}
				});
			}
		});
	}

	/**
	 * Adds one SKU with its quantity, city, activity, template and remark data. The last three
	 * parameters are not final, but they are read only inside the call to addToCart.
	 */
	public Observable<String> addCartItem(final String storeId, final String customerId, final String itemId, final String skuId, final String itemNum, final String cityId, final String activityId, final String activityShopId
			, String cartActivityType, String templateId, String remarkInfo)
	{
		return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<String>()
		{
			@Override
			public void call(Subscriber<? super String> subscriber)
			{
				doSubscribe(subscriber);
			}

			public void doSubscribe(final Subscriber<? super String> subscriber)
			{
				EasySupportApi.getInstance().addToCart(storeId, customerId, itemId, skuId, itemNum, cityId, activityId, activityShopId, cartActivityType, templateId, remarkInfo, new ApiRequestCallback(context,true)
				{
					@Override
					public void onSuccess(JsonResponse response) throws Exception
					{
						// Only the itemCartId of the new cart line is taken from the result and
						// emitted.
						String itemCartId = response.getResultString("itemCartId");
						subscriber.onNext(itemCartId);
						subscriber.onCompleted();
					}

					@Override
					public void onFinish(int requestCode)
					{
						// No-op
					}

					@Override
					public void onResult(JsonResponse response)
					{
						super.onResult(response);
						subscriber.onError(new Exception(response.getMessage()));
					}
				});
			}
		});
	}

	/**
	 * cartIds is one string that may hold several ids; ShopCartPresenter.deleteShopCartItem builds
	 * it with joinAllIds to delete a whole group.
	 */
	public Observable<String> deleteCartItem(final String cartIds)
	{
		return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<String>()
		{
			@Override
			public void call(Subscriber<? super String> subscriber)
			{
				doSubscribe(subscriber);
			}

			public void doSubscribe(final Subscriber<? super String> subscriber)
			{
				EasySupportApi.getInstance().deleteCartItem(cartIds, new ApiRequestCallback(context,true)
				{
					@Override
					public void onSuccess(JsonResponse response) throws Exception
					{
						// The raw result string is emitted; callers use it only as confirmation
						// that the delete succeeded.
						subscriber.onNext(response.getResult());
						subscriber.onCompleted();
					}

					@Override
					public void onFinish(int requestCode)
					{
						// No-op
					}

					@Override
					public void onResult(JsonResponse response)
					{
						super.onResult(response);
						subscriber.onError(new Exception(response.getMessage()));
					}
				});
			}
		});
	}

	@Override
	public void onDestroy()
	{
		// Called when the owning MVP view is torn down; after this, any new request would pass a
		// null context to the helper and the callbacks.
		context = null;
	}
}
