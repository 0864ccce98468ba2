/*
 * Pairs a VideoViewHolder with an autoPlay flag. Both are given at construction and can be
 * replaced through the setters.
 */
package app.zalletix.a15998.model.event;

import app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;

public class VideoItemState {

    private VideoViewHolder viewHolder;
    private boolean autoPlay;

    public VideoItemState(VideoViewHolder viewHolder, boolean autoPlay) {
        this.viewHolder = viewHolder;
        this.autoPlay = autoPlay;
    }

    public VideoViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(VideoViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
