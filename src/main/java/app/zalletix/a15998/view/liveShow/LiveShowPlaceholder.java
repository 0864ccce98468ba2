package app.zalletix.a15998.view.liveShow;

/**
 * 直播间转为小窗时发出的粘性事件，直播频道列表收到后刷新
 */
public class LiveShowPlaceholder {
}
