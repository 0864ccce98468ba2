/*
 * Builds the buy parameters used by the product purchase flow from three inputs: a product detail,
 * a map of chosen purchase options and a group-buy parameter holder. It also declares the result
 * codes and steps of joining a group. getInstance builds a new operator on each call, holding only
 * the given context.
 */
package app.zalletix.a15998.presenter.groupon;

import android.content.ContentValues;
import android.content.Context;

import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.presenter.productDetail.ProductOperator;

import java.util.Map;

public class GroupOperator {
    final static private String TAG = "GroupOperator";

    private Context context;

    private static synchronized GroupOperator create(Context context) {
        return new GroupOperator(context);
    }

    private GroupOperator(Context context) {
        this.context = context;
    }

    public static GroupOperator getInstance(Context context){
        return GroupOperator.create(context);
    }

    /**
     * params must hold the keys ItemCount, SkuId and RegionCode, because a missing key makes
     * toString throw NullPointerException. isVerifyExistGroupOrder is always set to "1", and
     * itemType comes from the product detail, not from groupParams.
     */
    public ProductOperator.BuyParams buildProductParams(ProDetailBean proInfo, Map<String, Object> params, GroupBuyProductParams groupParams) {

        ProductOperator.BuyParams nParams = new ProductOperator.BuyParams();
        // Fields are mapped across names, as the group builders fill them: localItemId goes to
        // customerId, groupActivityId to groupId, itemType to storeId and extraInfo to stockType.
        nParams.customerId = groupParams.localItemId;
        nParams.groupActivityId = proInfo.getGroupActivityId();
        nParams.groupId = groupParams.groupActivityId;
        nParams.isVerifyExistGroupOrder = "1";
        nParams.itemCount = params.get("ItemCount").toString();
        nParams.itemId = proInfo.getLocalItemId();
        nParams.itemType = String.valueOf(proInfo.getItemType());
        nParams.skuId = params.get("SkuId").toString();
        nParams.storeId = groupParams.itemType;
        nParams.stockType = groupParams.extraInfo;
        nParams.extraField = params.get("RegionCode").toString();

        return nParams;
    }

    /**
     * Plain holder filled by the caller; buildProductParams reads only localItemId,
     * groupActivityId, itemType and extraInfo from it.
     */
    public static class GroupBuyProductParams{
        public String shopId;
        public String buyerId;
        public String localItemId;
        public String itemCount;
        public String skuId;
        public String itemType;
        public String sourceCode;
        public String buyType;
        public String groupActivityId;
        public String extraInfo;
    }

    /**
     * Callback for the join-group flow: the two start methods mark when each request begins, and
     * the other two carry one of the codes below together with extra values.
     */
    public interface JoinGroupCallback{
        //0.创团 1.拼团成功 2.已结束 3.已参与过拼团，团已完成 4.有未支付的拼团订单 5.已参与过拼团，等待成团
        int SUCCESS = 0;
        int GROUP_COMPLETE = 1;
        int GROUP_ACTIVITY_FINISHE = 2;
        int JOIN_GROUP_YET = 3;
        int HAS_ORDER_NOT_PAY = 4;
        int WAITTING_GROUP_COMPLETE = 5;

        /**
         * ERROR and UNKNOWN_ERROR sit outside the 0 to 5 status range listed above, so callers can
         * tell a failed request from a group state.
         */
        int ERROR = -1;
        int UNKNOWN_ERROR = 6;



        void onStartReqProInfo();
        void onReqProInfoComplete(int errorCode, ContentValues params);

        void onStartReqBuyPro();
        void onJoinIntercepte(int errorCode, ContentValues params);

    }
}
