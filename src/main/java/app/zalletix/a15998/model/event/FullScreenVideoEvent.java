/*
 * Holds the live video view, path, cover URL and size that are handed to the full-screen player.
 * The constructor sets every field and only getters exist, so the values cannot change after
 * posting.
 */
package app.zalletix.a15998.model.event;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Hands a playing video view, with its source, cover and size, to the full-screen player.
 */
public class FullScreenVideoEvent {
    /**
     * This is the poster's own view object, passed by reference, so the receiver acts on the same
     * playing view and not on a copy.
     */
    private PLVideoTextureView videoView;
    private String videoPath;
    private String coverViewUrl;
    private int videoWidth;
    private int videoHeight;

    public FullScreenVideoEvent(PLVideoTextureView videoView, String videoPath, String coverViewUrl,
                                int videoWidth, int videoHeight) {
        this.videoView = videoView;
        this.videoPath = videoPath;
        this.coverViewUrl = coverViewUrl;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public PLVideoTextureView getVideoView() {
        return videoView;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getCoverViewUrl() {
        return coverViewUrl;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
