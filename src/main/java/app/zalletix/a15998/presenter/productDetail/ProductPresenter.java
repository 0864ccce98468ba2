/*
 * Presenter for the product detail screen. Each load method sends one request and passes the
 * parsed bean to the ProductDetailContract view, cart and buy methods report to the
 * ProSkuDialogContract view, and collect and package results go to their listeners. Callbacks use
 * the views and listeners without null checks, so the matching setter must be called before a
 * request is started. joinGroup chains GroupOperator's parameter building with
 * ProductOperator.checkBuy and converts interception types into join types for
 * detailView.joinGroupImmediately.
 */
package app.zalletix.a15998.presenter.productDetail;

import android.app.Activity;
import android.content.ContentValues;
import android.view.View;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailPackageInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.a15998.presenter.groupon.GroupOperator;
import app.zalletix.utils.AppPreferenceUtils;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductPresenter {

    private ProductDetailContract detailView;

    private Activity activity;
    private ProductDetailApi productRequest;

    /**
     * The Activity is the context for every request callback and is also passed to ProductOperator
     * and GroupOperator.
     */
    public ProductPresenter(Activity activity) {
        this.activity = activity;
        productRequest = new ProductDetailApi();
    }

    //套餐
    private PackageListListener packageListener;

    public void setPackageListener(ProductPresenter.PackageListListener packageListener) {
        this.packageListener = packageListener;
    }

    private ProductPresenter.CollectCallbackListener collectListener;

    public void setCollectListener(CollectCallbackListener collectListener) {
        this.collectListener = collectListener;
    }

    public void setDetailView(ProductDetailContract detailView) {
        this.detailView = detailView;
    }

    private ProSkuDialogContract skuDialogView;

    public void setSkuDialogView(ProSkuDialogContract dialogView) {
        skuDialogView = dialogView;
    }

    /**
     * Success parses the whole result into a ProDetailBean. onResult runs the base handling and
     * then forwards the full response to detailView.error.
     */
    public void loadProductDetail(String businessId, String localItemId, double vt_lon, double vt_lat,
                                  String itemId, String payShopId, String groupActivityId) {
        productRequest.queryByLocation(businessId, localItemId, vt_lon, vt_lat, itemId, payShopId, groupActivityId, new ApiRequestCallback(activity, false, false) {
            @Override
            public void onFinish(int reqType) {

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                detailView.error(jsonResponse);
            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                ProDetailBean proDetailBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), ProDetailBean.class);
                detailView.getProductDetailBean(proDetailBean);
            }
        });
    }

    /**
     * The address is passed to queryByCode, and the parsed tag list goes to itemPromotionTagInfo.
     */
    public void loadPromotionTags(String address) {
        productRequest.queryByCode(address, new ApiRequestCallback(activity) {
            @Override
            public void onFinish(int reqType) {

            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                PromotionTagListBean bean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), PromotionTagListBean.class);
                detailView.itemPromotionTagInfo(bean);
            }

        });
    }

    /**
     * onFinish sends a pair of nulls, so the view must accept null lists as well as the parsed
     * lists. Success reads availableCouponList as the usable coupons and inAvailableCouponList as
     * the unusable ones.
     */
    public void loadCoupons(String shopId, String authToken) {
        productRequest.queryByPair(shopId, authToken, new ApiRequestCallback(activity) {
            @Override
            public void onFinish(int reqType) {
                detailView.itemCouponList(null,null);
            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                List<CashCouponBean> coupons_useList = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString
                        ("availableCouponList"), CashCouponBean.class);
                List<CashCouponBean> coupons_unUseList = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString
                        ("inAvailableCouponList"), CashCouponBean.class);

                detailView.itemCouponList(coupons_useList, coupons_unUseList);
            }

        });
    }

    /**
     * Both onFinish and onResult send null, so the view receives either the parsed liveList or
     * null.
     */
    public void loadLiveInfo(int customerId, String liveId) {
        productRequest.queryByIndex(customerId, liveId, new ApiRequestCallback(activity, false, false) {
            @Override
            public void onFinish(int reqType) {
                detailView.itemLiveInfo(null);
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                detailView.itemLiveInfo(null);
            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                List<LiveInfoBean> result = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("liveList"), LiveInfoBean.class);
                detailView.itemLiveInfo(result);
            }
        });
    }

    /**
     * onFinish sends null to itemEvaluationInfo. Success parses the whole result into a
     * ProEvaluationInfoBean.
     */
    public void loadEvaluation(int customerId, String itemId) {
        productRequest.queryByOffset(customerId, itemId, new ApiRequestCallback(activity, false, false) {
            @Override
            public void onFinish(int reqType) {
                detailView.itemEvaluationInfo(null);
            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                ProEvaluationInfoBean result = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), ProEvaluationInfoBean.class);
                detailView.itemEvaluationInfo(result);
            }
        });
    }

    /**
     * itemId is turned into a String by concatenation, and flag is passed through unchanged.
     * Success requires collectListener to have been set.
     */
    public void collectProduct(int itemId, int itemType, String customerId, int flag) {
        EasySupportApi.getInstance().submitNewCustomerFavor(itemType, "" + itemId, customerId, flag, new ApiRequestCallback(activity) {
            @Override
            public void onFinish(int reqType) {

            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                collectListener.requestSuccess();
            }

        });
    }

    /**
     * The customer id comes from AppSession rather than from a parameter. Success requires
     * packageListener to have been set.
     */
    public void loadPackageInfo(String localItemId) {
        EasySupportApi.getInstance().getItemPackageInfo("" + AppSession.getCustomerId(), localItemId, new ApiRequestCallback(activity, false, false) {
            @Override
            public void onFinish(int reqType) {

            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                ProDetailPackageInfoBean packageInfoBeans = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), ProDetailPackageInfoBean.class);
                packageListener.packageItemInfoCallback(packageInfoBeans);
            }
        });
    }

    /**
     * The count given to addCartSuccess is the ItemCount from the request map, parsed by
     * NumberUtils.toInt, and not a value from the response.
     */
    public void addToCart(View view, final Map<String, String> map) {
        EasySupportApi.getInstance().addToShoppingCart(map, new ApiRequestCallback(activity, true, true) {
            @Override
            public void onFinish(int reqType) {

            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                skuDialogView.addCartSuccess(NumberUtils.toInt(0, map.get("ItemCount")));
            }
        }.withView(view));
    }

    /**
     * Success hands the built order parameters to buyResult. In onResult, an empty result gives
     * contractError(1, response, ""); otherwise the third argument is the built parameter string.
     */
    public void buyNow(View view, final ProDetailBean proDetailBean, final int proType, final Map<String, String> skuItemIdAndCount) {
        EasySupportApi.getInstance().buyItem(skuItemIdAndCount, new ApiRequestCallback(activity, false, false) {
            @Override
            public void onFinish(int reqType) {

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                if (StringUtils2.isEmpty(jsonResponse.getResult())) {//订单提交失败,回传数据为空
                    skuDialogView.contractError(1, jsonResponse, "");
                } else {
                    skuDialogView.contractError(1, jsonResponse, buildBuyParams(skuItemIdAndCount, proType, proDetailBean, jsonResponse));
                }
            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                String buyparams = buildBuyParams(skuItemIdAndCount, proType, proDetailBean, jsonResponse);
                skuDialogView.buyResult(buyparams);
            }
        }.withView(view));
    }

    /**
     * Unlike buildCartParams, this string starts with "&" and reads its fields from the map keys
     * ItemCount, SkuId, ItemId, LiveId and LiveType. Store id and token come from the response.
     */
    private String buildBuyParams(Map<String, String> skuItemIdAndCount, int proType, ProDetailBean proDetailBean, JsonResponse jsonResponse) {
        StringBuffer param = new StringBuffer();

        param.append(String.format("&cartItemDtos[0].addQuantity=%s", skuItemIdAndCount.get("ItemCount")));
        param.append(String.format("&cartItemDtos[0].skuId=%s", skuItemIdAndCount.get("SkuId")));
        param.append(String.format("&cartItemDtos[0].businessItemId=%s", skuItemIdAndCount.get("ItemId")));
        // An empty live id or live type is written as an empty parameter value.
        param.append(String.format("&liveId=%s", (StringUtils2.isEmpty(skuItemIdAndCount.get("LiveId")) ? "" : skuItemIdAndCount.get("LiveId"))));
        param.append(String.format("&liveWatchType=%s", (StringUtils2.isEmpty(skuItemIdAndCount.get("LiveType")) ? "" : skuItemIdAndCount.get("LiveType"))));

        //拼团属性字段
        if (proDetailBean.getItemType() == 1 && proType == 3) {
            //当前购买的是拼团商品
            param.append(String.format("&groupActivityId=%s", proDetailBean.getGroupActivityId()));
        }

        try {
            // org.json optString returns "" for an absent key, so a missing storeId falls back to
            // the current user's store. If the result is not a JSON object, the exception is
            // printed and the string ends without storeId and authToken.
            JSONObject jsonObject=new JSONObject(jsonResponse.getResult().toString());
            param.append(String.format("&storeId=%s", StringUtils2.isEmpty(jsonObject.optString("storeId")) ? AppSession.currentUser.getStoreId() : jsonObject.optString("storeId")));
            String authToken=jsonObject.optString("authToken");
            param.append(String.format("&authToken=") + StringUtils2.toParamValue(authToken));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return param.toString();
    }

    /**
     * Sends the map to buyBargain. Success passes the raw result to buyResult, and onResult
     * reports contractError(1, response, "").
     */
    public void submitOrder(View view, final Map<String, String> skuItemIdAndCount) {
        EasySupportApi.getInstance().buyBargain(skuItemIdAndCount, new ApiRequestCallback(activity, false, false) {
            @Override
            public void onFinish(int reqType) {

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                skuDialogView.contractError(1, jsonResponse, "");
            }

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                skuDialogView.buyResult(jsonResponse.getResult());
            }
        }.withView(view));
    }

    /**
     * The bean's group list must have at least one entry, because buildGroupParams reads element
     * 0. Only onJoinIntercepte has an effect, and it forwards the join type and values to
     * detailView.joinGroupImmediately.
     */
    public void joinGroup(
            final ProDetailBean beans,
            final Map<String, Object> propertyMap_limit) {
        GroupOperator.JoinGroupCallback callback = new GroupOperator.JoinGroupCallback() {
            @Override
            public void onStartReqProInfo() {

            }

            @Override
            public void onReqProInfoComplete(int status, ContentValues params) {

            }

            @Override
            public void onStartReqBuyPro() {

            }

            @Override
            public void onJoinIntercepte(int status, ContentValues params) {
                detailView.joinGroupImmediately(status, params);
            }
        };
        startJoinGroupBuy(beans, buildGroupParams(beans, true), callback, propertyMap_limit);
    }

    private void startJoinGroupBuy(ProDetailBean detailsBean,
                                   final GroupOperator.GroupBuyProductParams params,
                                   final GroupOperator.JoinGroupCallback callback,
                                   Map<String, Object> propertyMap_limit) {

        // One ProductOperator instance is used for both checkBuy and buildCartParams, because the
        // token saved by checkBuy is held in that instance.
        final ProductOperator productOperator = ProductOperator.getInstance(activity);

        if (callback != null) {
            callback.onStartReqBuyPro();
        }

        // The check runs with parameters built by GroupOperator.buildProductParams from the bean,
        // the property map and the group params.
        productOperator.checkBuy(
                GroupOperator.getInstance(activity).buildProductParams(detailsBean, propertyMap_limit, params),
                new ProductOperator.BuyProIntercetor() {
                    @Override
                    public void onIntercepte(int status, ContentValues params_intercepte) {
                        // 拦截类型转换为参团类型
                        int joinType = 1;
                        switch (status) {
                            case WAITTING_GROUP_COMPLETE:
                                joinType = 5;
                                break;
                            case GROUP_COMPLETED:
                                joinType = 1;
                                break;
                            case GROUP_ACTIVITY_FINISHED:
                                joinType = 2;
                                break;
                            case JOIN_GROUP_YET:
                                joinType = 3;
                                break;
                            case JOIN_GROUP_NOT_PAY://需要参团
                            case OPEN_GROUP_ORDER_NOT_PAY://需要参团
                                // For unpaid orders onSuccess did not run, so the cart string is
                                // built without a token stored by this check.
                                params_intercepte.put("orderParams", productOperator
                                        .buildCartParams(detailsBean, propertyMap_limit, params.shopId, params.itemType, true));
                                params_intercepte.put("", detailsBean.getItemType());
                                joinType = 4;
                                break;
                            case NOT_INTERCEPTE:
                                // onSuccess has just stored the token in productOperator, so
                                // building the cart string here on that same instance includes the
                                // token.
                                params_intercepte.put("orderParams", productOperator
                                        .buildCartParams(detailsBean, propertyMap_limit, params.shopId, params.itemType, true));
                                params_intercepte.put("", detailsBean.getItemType());
                                joinType = 0;
                                break;
                            default:
                                joinType = 6;
                                break;
                        }
                        if (callback != null) {
                            callback.onJoinIntercepte(joinType, params_intercepte);
                        }
                    }
                }
        );
    }


    /**
     * With join true, shopId and groupActivityId come from the first entry of the bean's group
     * list. With join false, shopId is empty and groupActivityId is "0".
     */
    private GroupOperator.GroupBuyProductParams buildGroupParams(ProDetailBean detailsBean, boolean join) {
        GroupOperator.GroupBuyProductParams params = new GroupOperator.GroupBuyProductParams();
        params.localItemId = String.valueOf(AppSession.getCustomerId());
        params.buyType = detailsBean.getGroupActivityId();
        params.itemCount = detailsBean.getLocalItemId();
        params.skuId = "1";
        params.sourceCode = String.valueOf(App.getContext().customerLng);
        params.buyerId = String.valueOf(App.getContext().customerLat);
        params.itemType = String.valueOf(AppPreferenceUtils.getStoreId(activity));
        if (join) {
            params.shopId = detailsBean.getGroupList().get(0).getGroupHeadDetailId();
            params.groupActivityId = detailsBean.getGroupList().get(0).getGroupId();
        } else {
            params.shopId = "";
            params.groupActivityId = "0";
        }
        return params;
    }

    /**
     * Called only from the success path of collectProduct.
     */
    public interface CollectCallbackListener {

        void requestSuccess();
    }

    /**
     * Receives the parsed package info from the success path of loadPackageInfo.
     */
    public interface PackageListListener {
        void packageItemInfoCallback(ProDetailPackageInfoBean pro);
    }
}
