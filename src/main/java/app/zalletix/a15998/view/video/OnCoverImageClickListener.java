/*
 * Callback with no arguments; the implementer decides what a cover tap does.
 */
package app.zalletix.a15998.view.video;

/**
 * 视频封面图点击回调
 */
public interface OnCoverImageClickListener {
    void onCoverImageClickListener();
}
