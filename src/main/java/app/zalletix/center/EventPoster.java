/*
 * Sends the app's shared events through the default EventBus from one stateless singleton, so
 * senders never build the event objects themselves.
 */
package app.zalletix.center;

import app.zalletix.a15998.view.liveShow.LiveShowPlaceholder;
import app.zalletix.a15998.view.shopcart.param.CartPosition;
import app.zalletix.a15998.view.shopcart.param.EventParams;
import app.zalletix.utils.Kv;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件发送: posts the app's shared events on the default EventBus.
 * Cart events are EventParams with an "eventType" (read by MainActivity and ShopCartFragment);
 * the cart count goes out as CartPosition at position 0 with the count as target position.
 */
public class EventPoster {

    private static final EventPoster INSTANCE = new EventPoster();

    private EventPoster() {
    }

    public static EventPoster getInstance() {
        return INSTANCE;
    }

    private void postEventType(int eventType) {
        // Every cart notice is the same EventParams type, told apart only by the value stored
        // under EVENT_TYPE_KEY.
        EventBus.getDefault().post(new EventParams(Kv.create(EventParams.EVENT_TYPE_KEY, eventType)));
    }

    /**
     * 购物车内容有变(加购、支付、H5 操作): the cart list reloads once the cart has loaded, else the
     * tab badge is fetched again.
     */
    public void postCartChange() {
        postEventType(EventParams.EVENT_CODE_4);
    }

    /**
     * 切到购物车 tab: the cart reloads whole (delivery types, then its list) after the first tab
     * selection, else the tab badge is fetched again.
     */
    public void postCartRefresh() {
        postEventType(EventParams.EVENT_CODE_3);
    }

    /**
     * 同步其他界面购物车数量
     */
    public void postCartSyncOther() {
        postEventType(EventParams.EVENT_CODE_23);
    }

    /**
     * H5 页面通知购物车有变
     */
    public void post() {
        // Sends exactly the event that postCartChange sends.
        postCartChange();
    }

    /**
     * 购物车数量
     */
    public void postCartItemEvent(int count) {
        // The count rides in the target-position field: postCartItemEvent(3) sends position
        // DEFAULT_POSITION with target 3.
        EventBus.getDefault().post(new CartPosition(CartPosition.DEFAULT_POSITION).setTargetPosition(count));
    }

    /**
     * 直播间转为小窗: the channel list (sticky receiver) reloads.
     */
    public void postWindowShowing() {
        // Sticky, so EventBus keeps the latest one and delivers it to a subscriber that registers
        // afterwards.
        EventBus.getDefault().postSticky(new LiveShowPlaceholder());
    }
}
