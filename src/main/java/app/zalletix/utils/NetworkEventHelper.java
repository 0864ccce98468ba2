package app.zalletix.utils;

import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.event.VideoItemState;
import com.sylarix.androidframe.common.network.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Network event helper
 */

public final class NetworkEventHelper {
    private NetworkEventHelper() {
    }

    /**
     * Post refresh event
     */
    public static void postRefreshEvent() {
        VideoItemState videoItemState = new VideoItemState(null, false);
        // Posts a VideoItemState with a null item and false to every subscriber.
        EventBus.getDefault().post(videoItemState);
    }

    /**
     * Is network usable.
     *
     * @return true if the net type check is already done or the network check passes
     */
    public static boolean isNetworkUsable() {
        // After markNetTypeChecked the result is always true; before that it depends only on a
        // Wi-Fi connection.
        return AppPreferenceUtils.isCheckNetType() || NetworkUtils.isWifiConnected(App.getContext());
    }

    /**
     * Mark net type checked
     */
    public static void markNetTypeChecked() {
        AppPreferenceUtils.setCheckNetType(true);
    }
}
