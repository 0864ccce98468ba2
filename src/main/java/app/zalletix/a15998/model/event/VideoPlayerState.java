/*
 * Holds a video view with its URL, title, progress and cover URL, plus a mode given at
 * construction. The mode has no setter, so it stays fixed for the object's lifetime, while the
 * other fields start null or 0 until set.
 */
package app.zalletix.a15998.model.event;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoPlayerState {

    private PLVideoTextureView videoView;
    private String url;
    private String title;
    private int progress;
    /**
     * The 0 initializer is always replaced, because the only constructor assigns mode.
     */
    private int mode = 0;
    private String coverViewUrl;

    public VideoPlayerState(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public PLVideoTextureView getVideoView() {
        return videoView;
    }

    public void setVideoView(PLVideoTextureView videoView) {
        this.videoView = videoView;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setCoverViewUrl(String coverViewUrl) {
        this.coverViewUrl = coverViewUrl;
    }
}
