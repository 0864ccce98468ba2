/*
 * Receives each push message while PushMessageHandler builds its notification, before any styling.
 */
package welrevio.umengcenter.push;

import com.umeng.message.entity.UMessage;

public interface PushEventListener {
	void pushEvent(UMessage msg);
}
