/*
 * Static handoff of one product card to the chat: callers set the card and the send flag, and the
 * package-private take returns the card only once.
 */
package app.zalletix.a15998.sdk.IM;

/**
 * 打开聊天时要带上的商品卡片
 */
public class IMProductCache {
    private static IMMessageModel productMessage;
    private static boolean sendEnabled;

    public static void setProductMessage(IMMessageModel message) {
        productMessage = message;
    }

    public static void setSendEnabled(boolean enabled) {
        sendEnabled = enabled;
    }

    /**
     * 取出待发的商品卡片（只取一次），不需要发送时为null
     */
    static IMMessageModel takeProductMessage() {
        // Both fields reset even when nothing is returned, so a card that was set without enabling
        // send is dropped.
        IMMessageModel message = sendEnabled ? productMessage : null;
        productMessage = null;
        sendEnabled = false;
        return message;
    }
}
