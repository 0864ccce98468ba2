/*
 * Bundles everything the video and image screen needs to continue from the posting screen: the
 * playing view, orientation, the banner list with a position, and the video's source, cover and
 * size. All fields are set once in the constructor and are only read afterwards.
 */
package app.zalletix.a15998.model.event;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.common.javabean.BaseModel;

import java.util.ArrayList;

/**
 * Hands a playing video view and the banner items to the video and image screen.
 */
public class VideoImageEvent {
    /**
     * The type is carried as given; nothing in this class interprets it.
     */
    private int type;
    private PLVideoTextureView curVideoView;
    private boolean landscapeMode;
    /**
     * The list is held by reference, so changes the poster makes to it later are also seen by the
     * receiver.
     */
    private ArrayList<BaseModel> baseModels;
    /**
     * The position is stored unchecked; nothing here compares it with the size of baseModels.
     */
    private int position;
    private String videoPath;
    private String coverViewUrl;
    private int videoWidth;
    private int videoHeight;

    /**
     * The arguments are stored in the order given. Swapping videoWidth and videoHeight compiles
     * without error, because both are ints.
     */
    public VideoImageEvent(int type, PLVideoTextureView curVideoView, boolean landscapeMode,
                           ArrayList<BaseModel> baseModels, int position, String videoPath,
                           String coverViewUrl, int videoWidth, int videoHeight) {
        this.type = type;
        this.curVideoView = curVideoView;
        this.landscapeMode = landscapeMode;
        this.baseModels = baseModels;
        this.position = position;
        this.videoPath = videoPath;
        this.coverViewUrl = coverViewUrl;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public int getType() {
        return type;
    }

    public PLVideoTextureView getCurVideoView() {
        return curVideoView;
    }

    public boolean isLandscapeMode() {
        return landscapeMode;
    }

    public ArrayList<BaseModel> getBaseModels() {
        return baseModels;
    }

    public int getPosition() {
        return position;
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
