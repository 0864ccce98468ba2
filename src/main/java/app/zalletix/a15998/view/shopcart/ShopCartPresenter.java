/*
 * Drives the shopping-cart screen by subscribing to ShopCartModel Observables and passing their
 * results or failures to ShopCartContract.View. Most methods are a single request followed by a
 * view callback. The cart-list, amount and promotion-count loads instead fan out one request per
 * cart group or line. They write the results into the shared ShopCartRequestBean in place and
 * notify the view once, after the last response. Every subscription casts the context to
 * RxAppCompatActivity for RxTransformerHelper.applySchedulers, so the presenter must be built with
 * such an activity.
 */
package app.zalletix.a15998.view.shopcart;

import android.content.Context;
import android.util.SparseArray;

import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsPromotionRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartRequestTempBean;
import app.zalletix.a15998.model.javabean.shoppingCart.DisableGoodsBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.rx.RxTransformerHelper;
import com.sylarix.androidframe.rx.ViewSubscriber;
import com.sylarix.androidframe.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ShopCartPresenter extends BaseMvpPresenter<ShopCartContract.View>
{
	/**
	 * Built from the same context as the presenter; destroy sets it to null, so no public method
	 * may run after that.
	 */
	private ShopCartModel cartModel;

	public ShopCartPresenter(Context context)
	{
		super(context);
		cartModel = new ShopCartModel(context);
	}

	/**
	 * Failures are swallowed: the view is told only on success and receives no error callback.
	 */
	public void loadDeliveryBusinessList(final String storeId, final String customerId, final String cityId)
	{
		cartModel.fetchDeliveryBusinessList(storeId, customerId, cityId)
				.compose(RxTransformerHelper.<DeliveryTypeBean>applySchedulers((RxAppCompatActivity) context))
				.subscribe(new Action1<DeliveryTypeBean>()
				{
					@Override
					public void call(DeliveryTypeBean deliveryTypeBean)
					{
						getView().getDeliveryBusinessListFinish(deliveryTypeBean);
					}
				}, new Action1<Throwable>()
				{
					@Override
					public void call(Throwable throwable)
					{
						// No-op
					}
				});
	}

	/**
	 * Loads the cart list and then, through fetchCartAmounts, fills in the amounts of every
	 * eligible group before the view sees the list; selectedIds decides which lines go into each
	 * group's amount request.
	 */
	public void loadCartItemList(final SparseArray<String> selectedIds, final String storeId, final String customerId, final String cityId, final String cartType)
	{
		cartModel.fetchMultiPromotionCount(storeId, customerId, cityId);
		cartModel.fetchCartItemList(storeId, customerId, cityId, cartType)
				.flatMap(new Func1<ShopCartRequestBean, Observable<ShopCartRequestBean>>()
				{
					@Override
					public Observable<ShopCartRequestBean> call(ShopCartRequestBean shopCartRequestBean)
					{
						// Replaces the single list emission with one that comes only after all
						// amount requests finish, so getCartItemListFinish receives groups that
						// already carry their amount beans.
						return fetchCartAmounts(shopCartRequestBean, selectedIds);
					}
				})
				.compose(RxTransformerHelper.<ShopCartRequestBean>applySchedulers((RxAppCompatActivity) context, getView()))
				.subscribe(new ViewSubscriber<ShopCartRequestBean>(getView())
				{
					@Override
					public void onSuccess(ShopCartRequestBean shopCartRequestBean)
					{
						getView().getCartItemListFinish(shopCartRequestBean);
					}

					@Override
					public void onFailure(Throwable error)
					{
						// Reached if the list request fails or if any single amount request fails,
						// because flatMap passes on the first error.
						getView().getCartItemListError();
					}
				});
	}

	/**
	 * Builds one amount request per cart group whose trade type is at most BONDED_GOODS and whose
	 * submit JSON for the selected ids is not empty. Each answer is stored into its group, and the
	 * same request object is emitted once, when the last answer has been applied.
	 */
	private Observable<ShopCartRequestBean> fetchCartAmounts(final ShopCartRequestBean request, SparseArray<String> selectedIds)
	{
		// 逐个读取Amount
		final List<ShopCartRequestTempBean> requests = new ArrayList<>();
		for(ShopCartBean shopCartBean : request.getShoppingCartList())
		{
			if(shopCartBean.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS)
			{
				String json = ShopCartDataModel.getInstance().getSubmitJson(shopCartBean, selectedIds);
				if(!StringUtils2.isEmpty(json))
				{
					requests.add(new ShopCartRequestTempBean(shopCartBean, json));
				}
			}
		}
		final int count = requests.size();
		if(count == 0)
		{
			// With no eligible group, the cart is passed on at once, so the view still gets its
			// finish call.
			return Observable.just(request);
		}
		final AtomicInteger doneCount = new AtomicInteger();
		// One request starts every 100 ms rather than all at once. For example, with 3 groups,
		// requests 0, 1 and 2 start at 0, 100 and 200 ms. Their answers may arrive in any order,
		// and whichever arrives third is the one that emits.
		return Observable.interval(0, 100, TimeUnit.MILLISECONDS)
				.take(count)
				.flatMap(new Func1<Long, Observable<ShopCartRequestBean>>()
				{
					@Override
					public Observable<ShopCartRequestBean> call(final Long index)
					{
						// The tick value is used as the list index; take(count) keeps it within
						// 0..count-1.
						final ShopCartRequestTempBean tempBean = requests.get(index.intValue());
						return cartModel.fetchCartItemAmount(tempBean.getJsonItemCartIds())
								.map(new Func1<ShopCartAmountRequestBean, Long>()
								{
									@Override
									public Long call(ShopCartAmountRequestBean shopCartAmountRequestBean)
									{
										ShopCartBean shopCartBean = tempBean.getShopCartBean();
										shopCartBean.setAmountBean(shopCartAmountRequestBean);
										// Changes the group inside request in place; the emitted
										// value is not a copy, so the view sees these changes
										// through the request.
										ShopCartDataModel.getInstance().mergeAmountActivities(shopCartBean);
										return index;
									}
								})
								.filter(new Func1<Long, Boolean>()
								{
									@Override
									public Boolean call(Long index)
									{
										// Only the response that completes all requests goes
										// downstream, so the chain emits the cart a single time
										// rather than once per request.
										return doneCount.incrementAndGet() == count;
									}
								})
								.map(new Func1<Long, ShopCartRequestBean>()
								{
									@Override
									public ShopCartRequestBean call(Long index)
									{
										// Always the same request object passed in, now updated by
										// every completed amount call.
										return request;
									}
								});
					}
				});
	}

	public void loadCartPromotions(final ShopCartGoodsBean goodsBean, final String storeId)
	{
		cartModel.fetchCartPromotionList(goodsBean.getItemCartId(), storeId)
				.compose(RxTransformerHelper.<ShopCartGoodsPromotionRequestBean>applySchedulers((RxAppCompatActivity) context, getView()))
				.subscribe(new ViewSubscriber<ShopCartGoodsPromotionRequestBean>(getView())
				{
					@Override
					public void onSuccess(ShopCartGoodsPromotionRequestBean shopCartGoodsPromotionRequestBean)
					{
						getView().getCartPromotionListFinish(goodsBean, shopCartGoodsPromotionRequestBean);
					}

					@Override
					public void onFailure(Throwable error)
					{
						getView().getCartPromotionListError();
					}
				});
	}

	/**
	 * Asks for a promotion count for every goods line in the activities of eligible groups. Each
	 * line's multi-promotion flag is set in place, and the view is then notified once with the
	 * same request.
	 */
	public void loadCartPromotionCount(final ShopCartRequestBean request, final String storeId)
	{
		// 逐个读取PromotionCount
		final List<ShopCartGoodsBean> items = new ArrayList<>();
		for(ShopCartBean shopCartBean : request.getShoppingCartList())
		{
			if(shopCartBean.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS)
			{
				for(ShopCartActivityBean activityBean : shopCartBean.getCartActivityItemList())
				{
					items.addAll(activityBean.getCartItemList());
				}
			}
		}
		final int count = items.size();
		// With no lines, the view is called directly on the calling thread, without going through
		// any Observable or scheduler.
		if (count == 0)
		{
			getView().getCartPromotionCountFinish(request);
			return;
		}
		final AtomicInteger doneCount = new AtomicInteger();
		// Uses the same 100 ms stagger and completion counter as fetchCartAmounts. For example, 5
		// lines start at 0, 100, 200, 300 and 400 ms, and only the fifth answer to arrive reaches
		// the subscriber.
		Observable.interval(0, 100, TimeUnit.MILLISECONDS)
				.take(count)
				.flatMap(new Func1<Long, Observable<ShopCartRequestBean>>()
				{
					@Override
					public Observable<ShopCartRequestBean> call(final Long index)
					{
						final ShopCartGoodsBean goodsBean = items.get(index.intValue());
						return cartModel.fetchPromotionCount(goodsBean.getItemCartId(), storeId).map(new Func1<Integer, Long>()
						{
							@Override
							public Long call(Integer promotionCount)
							{
								// Worked values: a count of 2 gives "1", while a count of 1 or 0
								// gives "0".
								goodsBean.setIsMultiPromotion(promotionCount > 1 ? "1" : "0");
								return index;
							}
						}).filter(new Func1<Long, Boolean>()
						{
							@Override
							public Boolean call(Long index)
							{
								// As in fetchCartAmounts, only the response that completes
								// all requests emits, so the view gets one finish call.
								return doneCount.incrementAndGet() == count;
							}
						}).map(new Func1<Long, ShopCartRequestBean>()
						{
							@Override
							public ShopCartRequestBean call(Long index)
							{
								return request;
							}
						});
					}
				})
				.compose(RxTransformerHelper.<ShopCartRequestBean>applySchedulers((RxAppCompatActivity) context))
				.subscribe(new ViewSubscriber<ShopCartRequestBean>(getView())
				{
					@Override
					public void onSuccess(ShopCartRequestBean shopCartRequestBean)
					{
						getView().getCartPromotionCountFinish(shopCartRequestBean);
					}

					@Override
					public void onFailure(Throwable error)
					{
						// No-op
					}
				});
	}

	public void submitSwitchCartPromotion(final String storeId, final String customerId, final String cartId)
	{
		cartModel.switchCartPromotion(storeId, customerId, cartId)
				.compose(RxTransformerHelper.<String>applySchedulers((RxAppCompatActivity) context, getView()))
				.subscribe(new ViewSubscriber<String>(getView())
				{
					@Override
					public void onSuccess(String result)
					{
						getView().submitSwitchCartPromotionFinish();
					}

					@Override
					public void onFailure(Throwable error)
					{
						getView().submitSwitchCartPromotionError();
					}
				});
	}

	/**
	 * Refreshes the amounts of one group. The merged result of mergeAmountActivities is what
	 * reaches the view. On failure, the original group and the goods line that triggered the
	 * refresh are passed back.
	 */
	public void submitCartItemStatistics(final ShopCartBean shopCartBean, String jsonItemCartIds, final ShopCartGoodsBean goodsBean)
	{
		cartModel.fetchCartItemAmount(jsonItemCartIds).map(new Func1<ShopCartAmountRequestBean, ShopCartBean>()
		{
			@Override
			public ShopCartBean call(ShopCartAmountRequestBean amountRequestBean)
			{
				shopCartBean.setAmountBean(amountRequestBean);
				return ShopCartDataModel.getInstance().mergeAmountActivities(shopCartBean);
			}
		})
		.compose(RxTransformerHelper.<ShopCartBean>applySchedulers((RxAppCompatActivity) context, getView()))
		.subscribe(new ViewSubscriber<ShopCartBean>(getView())
		{
			@Override
			public void onSuccess(ShopCartBean shopCartBean)
			{
				getView().submitCartItemStatisticsFinish(shopCartBean);
			}

			@Override
			public void onFailure(Throwable error)
			{
				getView().submitCartItemStatisticsError(shopCartBean, goodsBean);
			}
		});
	}

	/**
	 * Completion counter shared by all calls of submitCartItemStatisticsAll2; each call sets it
	 * back to 0 before sending requests.
	 */
	int statisticsDoneCount = 0;
	/**
	 * Sends amount requests for all eligible groups at once, with no stagger, and notifies the
	 * view once when the last one has been merged.
	 */
	public void submitCartItemStatisticsAll2(final ShopCartRequestBean request)
	{
		List<ShopCartBean> shoppingCartList = request.getShoppingCartList();
		// Keyed by the group bean, so groups that compare equal collapse into one entry. Requests
		// are then sent in HashMap iteration order.
		final Map<ShopCartBean, String> shopCartItemList = new HashMap<>();
		for(ShopCartBean shopCartBean : shoppingCartList)
		{
			if(shopCartBean.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS)
			{
				// Uses the getSubmitJson overload without selectedIds, and unlike fetchCartAmounts
				// it keeps empty JSON too.
				String json = ShopCartDataModel.getInstance().getSubmitJson(shopCartBean);
				shopCartItemList.put(shopCartBean, json);
			}
		}
		final int count = shopCartItemList.size();
		statisticsDoneCount = 0;
		if (count == 0)
		{
			// Having no eligible group is reported as an error, not as an empty success.
			getView().submitCartItemStatisticsAllError();
			return;
		}
		Observable.from(shopCartItemList.entrySet())
				.flatMap(new Func1<Map.Entry<ShopCartBean,String>, Observable<Integer>>()
				{
					@Override
					public Observable<Integer> call(Map.Entry<ShopCartBean, String> entry)
					{
						final ShopCartBean key = entry.getKey();
						String value = entry.getValue();
						return cartModel.fetchCartItemAmount(value).map(new Func1<ShopCartAmountRequestBean, ShopCartBean>()
						{
							@Override
							public ShopCartBean call(ShopCartAmountRequestBean requestBean)
							{
								key.setAmountBean(requestBean);
								return ShopCartDataModel.getInstance().mergeAmountActivities(key);
							}
						}).map(new Func1<ShopCartBean, Integer>()
						{
							@Override
							public Integer call(ShopCartBean shopCartBean)
							{
								// Each merged response raises the shared counter by 1. With 4
								// groups, the emitted values are 1, 2, 3 and 4, and only 4 passes
								// the filter below.
								statisticsDoneCount++;
								return statisticsDoneCount;
							}
						});
					}
				})
				.filter(new Func1<Integer, Boolean>()
				{
					@Override
					public Boolean call(Integer integer)
					{
						return integer == count;
					}
				})
				.map(new Func1<Integer, ShopCartRequestBean>()
				{
					@Override
					public ShopCartRequestBean call(Integer integer)
					{
						return request;
					}
				})
				.compose(RxTransformerHelper.<ShopCartRequestBean>applySchedulers((RxAppCompatActivity) context, getView()))
				.subscribe(new ViewSubscriber<ShopCartRequestBean>(getView())
				{
					@Override
					public void onSuccess(ShopCartRequestBean shopCartRequestBean)
					{
						getView().submitCartItemStatisticsAll(shopCartRequestBean);
					}

					@Override
					public void onFailure(Throwable error)
					{
						getView().submitCartItemStatisticsAllError();
					}
				});
	}

	public void deleteCartItem(String cartIds)
	{
		// The extra true argument to applySchedulers is also used by updateCartItemCount and
		// submitShopCartCalc. Delete failures do not reach the view.
		cartModel.deleteCartItem(cartIds)
				.compose(RxTransformerHelper.<String>applySchedulers((RxAppCompatActivity) context, getView(), true))
				.subscribe(new ViewSubscriber<String>(getView())
				{
					@Override
					public void onSuccess(String result)
					{
						getView().deleteCartItemFinish();
					}

					@Override
					public void onFailure(Throwable error)
					{
						// No-op
					}
				});
	}
	
	/**
	 * Deletes every line of one group by joining all of its ids into the single string that
	 * deleteCartItem expects.
	 */
	public void deleteShopCartItem(ShopCartBean shopCartBean)
	{
		String joinAllIds = ShopCartDataModel.getInstance().joinAllIds(shopCartBean);
		deleteCartItem(joinAllIds);
	}

	/**
	 * Changes the quantity of one line and copies the server's answer into the goodsBean on
	 * screen; shopCartBean is passed only so the view knows which group to refresh.
	 */
	public void updateCartItemCount(final ShopCartGoodsBean goodsBean, String storeId, String customerId, String cityId, String cardType, String itemNum, final ShopCartBean shopCartBean)
	{
		cartModel.updateCartItemCount(goodsBean.getItemCartId(), storeId, customerId, cityId, cardType, itemNum).compose(RxTransformerHelper.<ShopCartGoodsBean>applySchedulers((RxAppCompatActivity)context,getView(),true))
		.subscribe(new ViewSubscriber<ShopCartGoodsBean>(getView())
		{
			@Override
			public void onSuccess(ShopCartGoodsBean shopCartGoodsBean)
			{
				String promotionLimitQuantityTips = shopCartGoodsBean.getPromotionLimitQuantityTips();
				goodsBean.setItemNum(shopCartGoodsBean.getItemNum());
				goodsBean.setPromotionLimitQuantityTips(shopCartGoodsBean.getPromotionLimitQuantityTips());
				// When the server sends no promotion-limit tips, the member price is kept. When
				// tips are present, the VIP price is shown in its place.
				if (StringUtils2.isEmpty(promotionLimitQuantityTips))
				{
					goodsBean.setMemberPrice(shopCartGoodsBean.getMemberPrice());
				}
				else
				{
					goodsBean.setMemberPrice(shopCartGoodsBean.getVipPrice());
				}
				getView().getCartItemCountInfoFinish(shopCartBean,goodsBean);
			}

			@Override
			public void onFailure(Throwable error)
			{
				//No-op
			}
		});
	}

	/**
	 * On success, the raw calculation string and the caller's goods list are passed to the view
	 * together.
	 */
	public void submitShopCartCalc(final String storeId, final String customerId, final String userInvalidId, final String cartId, final String addrsId, final List<ShopCartGoodsBean> goodsList)
	{
		cartModel.fetchShopCartCalc(storeId, customerId, userInvalidId, cartId, addrsId)
				.compose(RxTransformerHelper.<String>applySchedulers((RxAppCompatActivity)context,getView(),true))
				.subscribe(new ViewSubscriber<String>(getView())
				{
					@Override
					public void onSuccess(String s)
					{
						getView().submitShopCartCalcFinish(s, goodsList);
					}

					@Override
					public void onFailure(Throwable error)
					{
						// The error message is expected to be the full response JSON produced by
						// ShopCartModel.fetchShopCartCalc's onResult.
						JSONObject err = JSON.parseObject(error.getMessage());
						String code = err.getString("Code");
						// Code "001" shows the server Message as a toast. Code "002" parses Result
						// into a DisableGoodsBean and opens the goods-status dialog. Any other
						// code leaves the view untouched.
						if ("001".equals(code))
						{
							getView().showToast(err.getString("Message"));
						}
						else if ("002".equals(code))
						{
							String result = err.getString("Result");
							DisableGoodsBean disableGoodsBean = JsonUtil.getInstance().fromJson(result, DisableGoodsBean.class);
							getView().showCheckGoodsStatusDialog(disableGoodsBean);
						}
					}
				});
	}

	@Override
	public void destroy()
	{
		// Only the presenter's reference is cleared here; ShopCartModel.onDestroy is not called
		// from this method.
		cartModel = null;
	}
}
