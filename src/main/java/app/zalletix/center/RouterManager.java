/*
 * Maps fixed entry names one-to-one onto PageRouter calls, passing every argument through
 * unchanged and in the same order. No checks, defaults or state sit in between. Because these
 * names differ from the PageRouter methods they call, renaming either side means updating the
 * pairing here.
 */
package app.zalletix.center;

import android.app.Activity;
import android.content.Context;

/**
 * 页面路由(H5 过滤页使用的名称): each target opens through the matching PageRouter method.
 */
public final class RouterManager {

    /**
     * Never instantiated; every entry point is static.
     */
    private RouterManager() {
    }

    public static void openOrderList(Activity activity, int tabIndex) {
        PageRouter.openOrdersList(activity, tabIndex);
    }

    /**
     * 交易完成后打开支付结果页
     */
    public static void openPayResult(Context context, String orderNo, int pageType, boolean fromH5) {
        // pageType and fromH5 are forwarded exactly as given.
        PageRouter.openPaySuccessFromH5(context, orderNo, pageType, fromH5);
    }

    public static void openTmallShopCart(Activity activity, String businessId, String storeId) {
        // Business id first, then store id, in the same positions as received.
        PageRouter.openShopCartWithIds(activity, businessId, storeId);
    }

    public static void openBusinessItemDetail(Context context, String itemId, String storeId) {
        PageRouter.openProductDetailInStore(context, itemId, storeId);
    }

    public static void openPaidMemberSuccess(Context context, String tradeNo) {
        PageRouter.openPayVipSuccess(context, tradeNo);
    }

    public static void openServiceCardDetail(Context context, String cardId) {
        PageRouter.openCardDetail(context, cardId);
    }

    public static void openServiceCardArea(Context context) {
        PageRouter.openServiceCardArea(context);
    }

    public static void openGroupOnList(Context context, String advertisementType) {
        PageRouter.openGroupOnList(context, advertisementType);
    }

    public static void openBargainList(Context context, String advertisementType, String bargainId) {
        PageRouter.openBargainList(context, advertisementType, bargainId);
    }

    public static void openBargainItemDetail(Context context, String itemId, String bargainId, String stockInfo, String regionInfo) {
        // All four strings pass through as given, including stock and region info.
        PageRouter.openBargainProductDetail(context, itemId, bargainId, stockInfo, regionInfo);
    }

    public static void openBargainDetail(Context context, String bargainDetailId) {
        PageRouter.openBargainDetail(context, bargainDetailId);
    }

    public static void openNOptionalDetail(Context context, String promotionId) {
        PageRouter.openNYuanOptional(context, promotionId);
    }

    public static void openTemplatePage(Context context, String templateId, String linkValues) {
        // linkValues goes on untouched alongside the template id.
        PageRouter.openCustomPage(context, templateId, linkValues);
    }

    public static void openPromotionPackage(Context context, int packageId) {
        // The only entry here that takes its id as an int.
        PageRouter.openDiscountPackage(context, packageId);
    }
}
