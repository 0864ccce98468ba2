/*
 * Converts the network type reported by NetworkUtils into an integer on each broadcast and passes
 * it to the one listener set through setListener, if any.
 */
package app.zalletix.a15998.view.homepage.newmain.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;

public class NetStatusReceiver extends BroadcastReceiver {
    private INetStatusListener listener;
    private int netType=0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Wi-Fi gives 1, 2G gives 2, 4G gives 3 and no network gives 0; any other type, such as
        // 3G, keeps the value from the previous broadcast, which starts at 0.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                netType=1;
                break;
            case NETWORK_4G:
                netType=3;
                break;
            case NETWORK_2G:
                netType=2;
                break;
            case NETWORK_NO:
                netType=0;
                break;
        }
        if (listener!=null)
            listener.getNetState(netType);
    }

    public void setListener(INetStatusListener listener) {
        this.listener = listener;
    }

    public interface INetStatusListener{
        void getNetState(int netType);
    }
}
