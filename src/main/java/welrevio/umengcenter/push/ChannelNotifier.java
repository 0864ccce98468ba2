/*
 * Registers notification channels at high importance on Android 8.0 and later, wrapping a Context
 * so system services resolve through it. The NotificationManager is looked up once and cached in
 * the instance. PushMessageHandler creates a new wrapper for each builder_id 1 notification.
 */
package welrevio.umengcenter.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.annotation.RequiresApi;

public class ChannelNotifier extends ContextWrapper {

    /**
     * Filled lazily by getNotificationManager and null until the first channel is created.
     */
    private NotificationManager manager;

    /**
     * 创建ChannelNotifier
     */
    public ChannelNotifier(Context context) {
        super(context);
    }

    /**
     * 创建通知渠道
     * @param channelId 渠道ID
     * @param channelName 渠道名称
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannel(String channelId, String channelName) {
        // 创建渠道对象
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

        // Registering an id that already exists does not create a second channel.
        getNotificationManager().createNotificationChannel(notificationChannel);
    }


    /**
     * 获取NotificationManager
     */
    private NotificationManager getNotificationManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

}
