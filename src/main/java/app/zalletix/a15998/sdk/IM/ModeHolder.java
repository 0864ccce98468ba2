/*
 * Mutable holder for one int mode, which stays 0 until setMode is called.
 */
package app.zalletix.a15998.sdk.IM;

/**
 * 聊天打开方式（经EventBus发出）：1 导购，2 客服
 */
public class ModeHolder {
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
