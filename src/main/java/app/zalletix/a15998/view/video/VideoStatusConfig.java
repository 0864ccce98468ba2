package app.zalletix.a15998.view.video;

/**
 * Status codes passed to VideoMaxLayout.changeUiStatus; values must stay distinct because they are
 * switch cases.
 */
public interface VideoStatusConfig {
    // 视频状态
    int STATUS_READY = 0; // 视频准备
    int STATUS_PLAY = 1; // 正在播放
    int STATUS_PAUSE = 2; // 视频暂停
    int STATUS_STOP = 3; // 视频停止
    int STATUS_NET_ERROR = 4; // 网络错误
    int STATUS_NO_WIFI = 5; //没有wifi

}
