/*
 * Pairs an event type code with a subtitle text for a live-room event. The constructor sets both,
 * so the CART default on the field is always replaced, and neither the constructor nor
 * setEventType checks the code against the four constants.
 */
package app.zalletix.a15998.model.javabean.liveShow;

/**
 * Describe:直播中事件类
 */

public class LiveEventBean {

    public static final int EVENT_TYPE_CART=0;
    public static final int EVENT_TYPE_BUY=1;
    public static final int EVENT_TYPE_SHARE_SUCCESS=2;
    public static final int EVENT_TYPE_SHARING=3;

    private int eventType=EVENT_TYPE_CART;//数据显示类型，0是加购了商品,1是买了商品，分享下单...2分享成功 3正在分享

    private String eventSub;

    public LiveEventBean(int eventType, String eventSub) {
        this.eventType = eventType;
        this.eventSub = eventSub;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getEventSub() {
        return eventSub;
    }

    public void setEventSub(String eventSub) {
        this.eventSub = eventSub;
    }
}
