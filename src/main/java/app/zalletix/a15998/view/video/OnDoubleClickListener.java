/*
 * Argument-free callback; the implementer handles a double tap on the video area.
 */
package app.zalletix.a15998.view.video;

/**
 * 视频区域双击回调
 */
public interface OnDoubleClickListener {
    void onDoubleClick();
}
