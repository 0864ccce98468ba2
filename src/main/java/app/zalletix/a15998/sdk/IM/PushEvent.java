/*
 * Carries one push event: an int type, a count, optionally the YWMessage involved, and an enabled
 * flag.
 */
package app.zalletix.a15998.sdk.IM;

import com.alibaba.mobileim.conversation.YWMessage;

public class PushEvent {
    private int type;
    /**
     * Starts as true, so a new event counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;
    private int count;
    private YWMessage message;

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public YWMessage getMessage() {
        return message;
    }

    public void setMessage(YWMessage message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
