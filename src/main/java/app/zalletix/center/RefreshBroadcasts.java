/*
 * Sends global broadcasts built from fixed action strings, some with int or String extras, through
 * the given context; nothing is held between calls.
 */
package app.zalletix.center;

import android.content.Context;
import android.content.Intent;

/**
 * 刷新广播: the broadcasts that tell open pages (order lists, refund details, product detail, the
 * main page) to reload. The actions and extras are the ones their receivers register for.
 */
public class RefreshBroadcasts {

    /**
     * Public, so a receiver can read the tab with this constant instead of repeating the string.
     */
    public static final String EXTRA_ORDER_TAB_ID = "EXTRA_ORDER_TAB_ID";

    /**
     * Action only, with no extras; used by the parameterless helpers below.
     */
    private static void send(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }

    /**
     * 刷新订单列表的某个 tab
     */
    public static void sendRefreshOrder(Context context, int tabId) {
        Intent intent = new Intent("action_refresh_order");
        intent.putExtra(EXTRA_ORDER_TAB_ID, tabId);
        context.sendBroadcast(intent);
    }

    /**
     * 刷新订单列表的某个 tab, with the refund (money) id it concerns
     */
    public static void sendRefreshWithId(Context context, int tabId, String moneyId) {
        // Same action as sendRefreshOrder; a receiver can tell the two apart only by the added
        // money_id extra.
        Intent intent = new Intent("action_refresh_order");
        intent.putExtra(EXTRA_ORDER_TAB_ID, tabId);
        intent.putExtra("money_id", moneyId);
        context.sendBroadcast(intent);
    }

    /**
     * 切换订单列表 tab
     */
    public static void sendChangeOrderTab(Context context, int tabId) {
        Intent intent = new Intent("ACTION_CHANGE_ORDER_TAB");
        intent.putExtra(EXTRA_ORDER_TAB_ID, tabId);
        context.sendBroadcast(intent);
    }

    public static void sendChangeOrderToSend(Context context) {
        send(context, "ACTION_CHANGE_ORDER_TO_SEND");
    }

    public static void sendOrderStateChangeRefresh(Context context) {
        send(context, "ACTION_ORDER_STATE_CHANGE_REFRESH");
    }

    public static void sendRefreshRefundDetail(Context context) {
        send(context, "REFRESH_REFUND_DETAIL");
    }

    public static void sendRefreshReturnGoodsDetail(Context context) {
        send(context, "REFRESH_RETURN_GOODS_DETAIL");
    }

    /**
     * 退款申请成功
     */
    public static void sendRefundApplySuccess(Context context, int refundFlag, String moneyId) {
        // refundFlag and money_id go out under these literal keys, and receivers must read them
        // with the same spelling.
        Intent intent = new Intent("ORDER_REFUND_APPLY_SUCCESS");
        intent.putExtra("refundFlag", refundFlag);
        intent.putExtra("money_id", moneyId);
        context.sendBroadcast(intent);
    }

    public static void sendRefreshFavorNum(Context context) {
        send(context, "ACTION_REFRESH_FAVOR_NUM");
    }

    public static void sendSigninSuccessRefresh(Context context) {
        send(context, "ACTION_SIGNINSUCCESS_REFRESH");
    }

    public static void sendRefreshProDetailInfo(Context context) {
        send(context, "ACTION_REFRESH_PRODETAIL_INFO");
    }

    /**
     * 刷新主页
     */
    public static void send(Context context) {
        send(context, "ACTION_REFRESH_MAINACTIVITY");
    }
}
