/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWMessage, one chat message with its author and body. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public class YWMessage {

    private final YWMessageBody mBody;
    private final String mAuthorUserId;

    YWMessage(YWMessageBody body, String authorUserId) {
        mBody = body;
        mAuthorUserId = authorUserId;
    }

    public YWMessageBody getMessageBody() {
        return mBody;
    }

    public String getContent() {
        return mBody.getContent();
    }

    public String getAuthorUserId() {
        return mAuthorUserId;
    }
}
