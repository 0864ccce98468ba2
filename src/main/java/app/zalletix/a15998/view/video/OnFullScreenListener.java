/*
 * Callback that passes the live video view and its MediaController together in one call.
 */
package app.zalletix.a15998.view.video;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 全屏按钮回调: hands over the playing view and its controller.
 */
public interface OnFullScreenListener {
    void onFullScreen(PLVideoTextureView videoView, MediaController mediaController);
}
