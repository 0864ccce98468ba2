/*
 * Builds the form parameter string for one cart item and runs a pre-purchase check through the buy
 * endpoint, turning server response codes into interception types that it hands to a
 * BuyProIntercetor. checkBuy first normalizes the group fields of its BuyParams and sends them. On
 * success it stores the returned authToken in this instance. buildCartParams then appends that
 * token and clears it, so a caller must call it on the same instance after checkBuy succeeds.
 * getInstance builds a new object each time, so a token never passes from one instance to another.
 */
package app.zalletix.a15998.presenter.productDetail;

import android.content.ContentValues;
import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ProductOperator {


    private Context context;
    /**
     * Returns a new ProductOperator on every call, since no instance is cached. The authToken
     * stored by checkBuy therefore lives only in the object that ran the check.
     */
    public static ProductOperator getInstance(Context context) {
        return createInstance(context);
    }

    private static synchronized ProductOperator createInstance(Context context) {
        return new ProductOperator(context);
    }

    private ProductOperator(Context context) {
        this.context = context;
    }

    /**
     * Set by a successful checkBuy from the response's authToken field, and consumed and reset to
     * empty by buildCartParams.
     */
    private String authToken = "";

    /**
     * 组合参数 用于购物车（加购物车、立即购买）
     */
    public String buildCartParams(ProDetailBean detailsBean, Map<String, Object> sku, String groupId, String shopId, boolean isGroupActivity) {
        // Builds a query string for cart item index 0 that always carries checked=true, the
        // quantity, the shop, item and store ids, and the token. Cross-border and promotion/group
        // fields are added only for item type 1.
        StringBuilder param = new StringBuilder();

        param.append(String.format("cartItemDtos[0].checked=%s", "true"));

        // sku.get returns an Object, and String.format renders a missing entry as the text "null".
        param.append(String.format("&cartItemDtos[0].addQuantity=%s", sku.get("ItemCount")));

        param.append(String.format("&cartItemDtos[0].skuId=%s", sku.get("")));

        param.append(String.format("&cartItemDtos[0].tmallShopId=%s", detailsBean.getBusinessId()));

        param.append(String.format("&cartItemDtos[0].businessItemId=%s", detailsBean.getLocalItemId()));

        param.append(String.format("&storeId=%s", shopId));


        // Item types other than 1 skip straight to the token, so they never send promotion or
        // group fields.
        if (detailsBean.getItemType() == 1) {
            param.append(String.format("&cartItemDtos[0].isCrossBorder=%s", detailsBean.getIsCrossBorderProduct()));
            // When there is no group activity, isPromotion is "1" if the sku map has no
            // SELECTSKUIDGRISPROMOTION entry and "0" if it has one. With a group activity and
            // isGroupActivity set, isPromotion is forced to "1". Otherwise the map value is passed
            // through unchanged.
            if (StringUtils2.isEmpty(detailsBean.getGroupActivityId())) {
                param.append(String.format("&isPromotion=%s", sku.get("SELECTSKUIDGRISPROMOTION") == null ? "1" : "0"));
            } else if (isGroupActivity) {
                param.append(String.format("&groupActivityId=%s", detailsBean.getGroupActivityId()));
                int groupId_ = 0;
                // Integer.parseInt throws on null or non-numeric text, and the catch leaves 0 in
                // that case. For example, "57" adds &groupDetailId=57, while "abc" or "0" adds
                // nothing.
                try {
                    groupId_ = Integer.parseInt(groupId);
                } catch (Exception ignore) {
                }
                if (groupId_ > 0) {
                    param.append(String.format("&groupDetailId=%s", groupId));
                }
                param.append(String.format("&isPromotion=%s", "1"));
            } else {
                param.append(String.format("&isPromotion=%s", sku.get("SELECTSKUIDGRISPROMOTION")));
            }
        }
        // Clearing the field after use means a token from one check is written into at most one
        // built string.
        param.append(String.format("&authToken=") + StringUtils2.toParamValue(authToken));
        authToken = "";
        return param.toString();
    }

    /**
     * 商品拦截
     */
    public interface BuyProIntercetor {
        /**
         * NOT_INTERCEPTE means the purchase may go ahead. The other constants are the reasons
         * checkBuy can report, and ERROR is sent from the request's onFinish.
         */
        int NOT_INTERCEPTE = 0;
        int STORE_NOT_ENOUGH = 1;
        int PRO_SOLD_OUT = 2;
        int COUNT_BREAK_LIMIT = 3;
        int BUY_TOO_MACH = 4;
        int PRESELL_OVER = 5;
        int OPEN_GROUP_ORDER_NOT_PAY = 6;//开团订单未支付
        int JOIN_GROUP_NOT_PAY = 7;//参团订单未支付
        int GROUP_FINISHED = 8;//团已结束
        int WAITTING_GROUP_COMPLETE = 9;//等待拼团完成
        int GROUP_COMPLETED = 10;//拼团已完成
        int GROUP_ACTIVITY_FINISHED = 11;//拼团活动已结束
        int JOIN_GROUP_YET = 12;//已参与该拼团
        int ERROR = 13;

        /**
         * params holds "msg" from the server Message for coded results, plus orderId/orderNo or
         * groupDetailId in some cases, or "type" with the request type for ERROR.
         */
        void onIntercepte(int interceptionType, ContentValues params);
    }

    /**
     * 检验是否能购买
     */
    public void checkBuy(BuyParams buyParams, BuyProIntercetor interceptor) {
        // A positive groupId means a specific group is being joined, so groupActivityId is forced
        // to "0"; otherwise groupId becomes "0". For example, groupId "12" with groupActivityId
        // "5" sends 12 and 0. The caller's BuyParams is changed in place, and onResult later reads
        // these normalized values.
        int groupId = 0;
        try {
            groupId = Integer.parseInt(buyParams.groupId);
        } catch (Exception ignore) {
        }
        if (groupId > 0) {
            buyParams.groupActivityId = "0";
        } else {
            buyParams.groupId = "0";
        }

        // All values are Strings taken directly from BuyParams and are sent under the server's
        // parameter names.
        Map<String, String> map = new HashMap<>();
        map.put("CustomerId", buyParams.customerId);
        map.put("ItemId", buyParams.itemId);
        map.put("ItemType", buyParams.itemType);
        map.put("ItemCount", buyParams.itemCount);
        map.put("", buyParams.skuId);
        map.put("GroupId", buyParams.groupId);
        map.put("GroupActivityId", buyParams.groupActivityId);
        map.put("IsVerifyExistGroupOrder", buyParams.isVerifyExistGroupOrder);
        map.put("StockType", buyParams.stockType);

        ApiRequestCallback callback = new ApiRequestCallback(context, false, false) {
            @Override
            public void onFinish(int reqType) {
                ContentValues params = new ContentValues();
                params.put("type", reqType);
                interceptor.onIntercepte(BuyProIntercetor.ERROR, params);
            }

            @Override
            public void onSuccess(JsonResponse response) {
                if (interceptor != null) {
                    JSONObject resultObj = JSON.parseObject(response.getResult().toString());
                    authToken = resultObj.getString("authToken");
                    interceptor.onIntercepte(BuyProIntercetor.NOT_INTERCEPTE, new ContentValues());
                }
            }

            @Override
            public void onResult(JsonResponse response) {

                ContentValues params = new ContentValues();
                params.put("msg", response.getString("Message"));
                int buyCount = 0;
                int groupActivityId = 0;
                int groupId = 0;
                switch (response.getCode()) {
                    case "001":
                        interceptor.onIntercepte(BuyProIntercetor.STORE_NOT_ENOUGH, params);
                        break;
                    case "002":
                        interceptor.onIntercepte(BuyProIntercetor.PRO_SOLD_OUT, params);
                        break;
                    case "003":
                        interceptor.onIntercepte(BuyProIntercetor.COUNT_BREAK_LIMIT, params);
                        break;
                    case "004":
                        // For code 004, a positive quantity gives BUY_TOO_MACH, while "0", an
                        // empty value or unparsable text gives PRESELL_OVER. For example, "3"
                        // gives BUY_TOO_MACH and "" gives PRESELL_OVER.
                        try {
                            buyCount = Integer.parseInt(buyParams.itemCount);
                        } catch (Exception ignore) {
                        }
                        interceptor.onIntercepte(buyCount > 0 ? BuyProIntercetor.BUY_TOO_MACH : BuyProIntercetor.PRESELL_OVER, params);
                        break;
                    case "005"://开团订单未支付
                        try {
                            groupActivityId = Integer.parseInt(buyParams.groupActivityId);
                        } catch (Exception ignore) {
                        }
                        if (groupActivityId > 0) {
                            // If reading orderId or orderNo from the result fails, the error is
                            // logged and the interception is still reported without those keys.
                            try {
                                params.put("orderId", response.getResultString("orderId"));
                                params.put("orderNo", response.getResultString("orderNo"));
                            } catch (Exception e) {
                                LogUtil.error(e.getMessage());
                            }
                            interceptor.onIntercepte(BuyProIntercetor.OPEN_GROUP_ORDER_NOT_PAY, params);
                        }
                        break;
                    case "006":
                        try {
                            groupActivityId = Integer.parseInt(buyParams.groupActivityId);
                        } catch (Exception ignore) {
                        }
                        if (groupActivityId > 0) {
                            try {
                                params.put("orderId", response.getResultString("orderId"));
                                params.put("orderNo", response.getResultString("orderNo"));
                            } catch (Exception e) {
                                LogUtil.error(e.getMessage());
                            }
                            interceptor.onIntercepte(BuyProIntercetor.JOIN_GROUP_NOT_PAY, params);
                        }
                        break;
                    case "007":
                        try {
                            groupActivityId = Integer.parseInt(buyParams.groupActivityId);
                        } catch (Exception ignore) {
                        }
                        if (groupActivityId > 0) {
                            interceptor.onIntercepte(BuyProIntercetor.GROUP_FINISHED, params);
                        }
                        break;
                    case "008":
                        try {
                            groupActivityId = Integer.parseInt(buyParams.groupActivityId);
                        } catch (Exception ignore) {
                        }
                        if (groupActivityId > 0) {
                            interceptor.onIntercepte(BuyProIntercetor.WAITTING_GROUP_COMPLETE, params);
                        }
                        break;
                    case "009":
                        try {
                            groupId = Integer.parseInt(buyParams.groupId);
                        } catch (Exception ignore) {
                        }
                        if (groupId > 0) {
                            interceptor.onIntercepte(BuyProIntercetor.GROUP_COMPLETED, params);
                        }
                        break;
                    case "0010":
                        try {
                            groupId = Integer.parseInt(buyParams.groupId);
                        } catch (Exception ignore) {
                        }
                        if (groupId > 0) {
                            // Adds the id of the group the user already belongs to, so the caller
                            // can act on that existing group.
                            try {
                                params.put("groupDetailId",response.getResultString("groupDetailId"));
                            } catch (JSONException e) {
                                LogUtil.error(e.getMessage());
                            }
                            interceptor.onIntercepte(BuyProIntercetor.JOIN_GROUP_YET, params);
                        }
                        break;
                    // Reports the same JOIN_GROUP_NOT_PAY as code 006, but is gated on a positive
                    // groupId instead of groupActivityId.
                    case "0011":
                        try {
                            groupId = Integer.parseInt(buyParams.groupId);
                        } catch (Exception ignore) {
                        }
                        if (groupId > 0) {
                            try {
                                params.put("orderId", response.getResultString("orderId"));
                                params.put("orderNo", response.getResultString("orderNo"));
                            } catch (Exception e) {
                                LogUtil.error(e.getMessage());
                            }
                            interceptor.onIntercepte(BuyProIntercetor.JOIN_GROUP_NOT_PAY, params);
                        }
                        break;
                }
            }

        };


        // Uses the same buyItem endpoint as ProductPresenter.buyNow, and the callback above
        // interprets the reply.
        EasySupportApi.getInstance().buyItem(map, callback);
    }

    /**
     * A mutable holder of string request values. checkBuy rewrites groupId and groupActivityId in
     * place before sending.
     */
    public static class BuyParams {
        public String customerId;
        public String itemId;
        public String itemType;
        public String itemCount;
        public String skuId;
        public String groupId;
        public String groupActivityId;
        public String isVerifyExistGroupOrder;
        public String stockType;
        public String storeId;
        public String extraField;
    }
}
