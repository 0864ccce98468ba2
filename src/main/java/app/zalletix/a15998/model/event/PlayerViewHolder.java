/*
 * Wraps one PLVideoTextureView fixed at construction; there is no setter, so the reference cannot
 * be replaced.
 */
package app.zalletix.a15998.model.event;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class PlayerViewHolder {
    private PLVideoTextureView videoView;

    public PlayerViewHolder(PLVideoTextureView videoView) {
        this.videoView = videoView;
    }

    public PLVideoTextureView getVideoView() {
        return videoView;
    }
}
