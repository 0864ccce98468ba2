/*
 * Holds a VideoViewHolder.FullScreenCallback set at construction. The setter can replace it later,
 * and getCallback returns null if null was passed.
 */
package app.zalletix.a15998.model.event;

import app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;

public class FullScreenHolder {

    private VideoViewHolder.FullScreenCallback callback;

    public FullScreenHolder(VideoViewHolder.FullScreenCallback callback) {
        this.callback = callback;
    }

    public VideoViewHolder.FullScreenCallback getCallback() {
        return callback;
    }

    public void setCallback(VideoViewHolder.FullScreenCallback callback) {
        this.callback = callback;
    }
}
