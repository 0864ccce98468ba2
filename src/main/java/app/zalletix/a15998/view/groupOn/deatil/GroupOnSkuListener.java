/*
 * Handles the buy-now action of the product SKU dialog when the dialog is used to join a group.
 * buyNow tells the join callback that a request is starting, builds purchase parameters from the
 * product, the dialog's selection map and the group parameters, and hands them to
 * ProductOperator.checkBuy. The result code from that check is translated into a join-group code
 * and passed, together with its ContentValues, to the same callback.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.content.ContentValues;
import android.content.Context;
import android.widget.Button;

import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.presenter.groupon.GroupOperator;
import app.zalletix.a15998.presenter.productDetail.ProductOperator;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;

import java.util.Map;

public class GroupOnSkuListener implements NewProdetailSkuDialog.SkuOperationListener {
    private Context context;
    ProDetailBean proDetail;
    GroupOperator.GroupBuyProductParams groupParams;
    /**
     * May be null; every use of it is guarded.
     */
    GroupOperator.JoinGroupCallback joinCallback;

    GroupOnSkuListener(Context context, ProDetailBean proDetail,
                       GroupOperator.GroupBuyProductParams groupBuyProductParams,
                       GroupOperator.JoinGroupCallback joinGroupCallback) {
        this.context = context;
        this.joinCallback = joinGroupCallback;
        this.groupParams = groupBuyProductParams;
        this.proDetail = proDetail;
    }

    @Override
    public void buyNow(final Map<String, Object> map, final Button buyButton) {
        final ProductOperator operator = ProductOperator.getInstance(context);
        if (joinCallback != null) {
            // Fired before the check is sent, so the caller can react before any result arrives.
            joinCallback.onStartReqBuyPro();
        }
        final ProductOperator.BuyParams params = buildOrderParams(proDetail, map, groupParams);
        operator.checkBuy(params, new ProductOperator.BuyProIntercetor() {
            @Override
            public void onIntercepte(int code, ContentValues contentValues) {
                // translate the purchase interception code into a join-group code
                int intercepteCode = 0;
                // Codes 9, 10, 11 and 12 become join codes 5, 1, 2 and 3; any code not listed here
                // becomes 6.
                if (code == 9) {
                    intercepteCode = 5;
                } else if (code == 10) {
                    intercepteCode = 1;
                } else if (code == 11) {
                    intercepteCode = 2;
                } else if (code == 12) {
                    intercepteCode = 3;
                } else if (code == 7 || code == 6) {
                    contentValues.put("orderParams",
                            operator.buildCartParams(proDetail, map, groupParams.shopId,
                                    groupParams.itemType, true));
                    contentValues.put("proType",
                            proDetail.getItemType());
                    intercepteCode = 4;
                } else if (code == 0) {
                    contentValues.put("orderParams",
                            operator.buildCartParams(proDetail, map, groupParams.shopId,
                                    groupParams.itemType, true));
                    contentValues.put("proType",
                            proDetail.getItemType());
                } else {
                    intercepteCode = 6;
                }
                // If no callback was given, the result is dropped.
                if (GroupOnSkuListener.this.joinCallback != null) {
                    GroupOnSkuListener.this.joinCallback.onJoinIntercepte(intercepteCode,
                            contentValues);
                }

            }
        });
    }

    @Override
    public void addCart(Map<String, Object> map, Button button) {

    }

    /**
     * Copies fields from the product, the map and the group parameters into a new BuyParams. The
     * map must contain ItemCount, SkuId and RegionCode, because each value is read with toString()
     * and a missing key throws NullPointerException.
     */
    public ProductOperator.BuyParams buildOrderParams(ProDetailBean proDetail,
                                                      Map<String, Object> map,
                                                      GroupOperator.GroupBuyProductParams groupBuyProductParams
    ) {

        ProductOperator.BuyParams buyParams = new ProductOperator.BuyParams();
        buyParams.customerId = groupBuyProductParams.localItemId;
        buyParams.groupActivityId = proDetail.getGroupActivityId(); // 活动id
        buyParams.groupId = groupBuyProductParams.groupActivityId;

        // Set to "1" for every purchase built here.
        buyParams.isVerifyExistGroupOrder = "1";

        buyParams.itemCount = map.get("ItemCount").toString();
        buyParams.itemId = proDetail.getLocalItemId();
        buyParams.itemType = proDetail.getItemType() + "";
        buyParams.skuId = map.get("SkuId").toString();

        buyParams.storeId = groupBuyProductParams.itemType;

        buyParams.stockType = groupBuyProductParams.extraInfo;
        buyParams.extraField = map.get("RegionCode").toString();

        return buyParams;
    }
}
