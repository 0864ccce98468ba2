/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWConversation, a chat with a
 * contact or a tribe. There is no chat service: a conversation is empty (no messages, nothing unread,
 * no draft), and a message sent in it fails (NoChatService); nothing is sent
 * anywhere. The app's own conversations override what they show.
 */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.event.NoChatService;

import java.util.List;

public abstract class YWConversation {

    private static final YWMessageSender NO_SERVICE_SENDER = new YWMessageSender() {
        @Override
        public void sendMessage(YWMessage message, long timeout, IWxCallback callback) {
            NoChatService.fail(callback);
        }
    };

    public String getConversationId() {
        return null;
    }

    public int getUnreadCount() {
        return 0;
    }

    public long getLatestTime() {
        return 0;
    }

    public long getLatestTimeInMillisecond() {
        return 0;
    }

    public String getLatestContent() {
        return null;
    }

    public YWMessage getLastestMessage() {
        return null;
    }

    public boolean isTop() {
        return false;
    }

    public YWConversationType getConversationType() {
        return null;
    }

    public YWMessageSender getMessageSender() {
        return NO_SERVICE_SENDER;
    }

    public YWMessageLoader getMessageLoader() {
        return null;
    }

    public YWConversationBody getConversationBody() {
        return null;
    }

    /**
     * The listener is dropped here, so it is never called, whereas the SDK keeps it and tells it
     * when this conversation's unread count changes.
     */
    public void addUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
    }

    public void removeUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
    }

    public boolean hasUnreadAtMsg() {
        return false;
    }

    public YWMessage getLatestUnreadAtMsg() {
        return null;
    }

    /**
     * This callback is never called, and neither is the IWxCallback of any later method here, all
     * of which have empty bodies; the SDK answers each such request through its callback, and only
     * getMessageSender's sender calls back (onError).
     */
    public void sendAtMsgReadAck(YWMessage ywMessage, IWxCallback callback) {
    }

    public void sendAtMsgReadAckBatch(List<YWMessage> list, IWxCallback callback) {
    }

    public List<YWMessage> getAtMsgInConversation(String s, int i) {
        return null;
    }

    public List<YWMessage> getUnreadAtMsgInConversation(String s) {
        return null;
    }

    public void updateAtMsgInConversationRead(String s) {
    }

    public void updateAtMsgRead(YWMessage ywMessage, String s) {
    }

    public void updateAtMsgsRead(List<YWMessage> list, String s) {
    }

    public void getAtMsgReadUnReadCount(List<YWMessage> list, IWxCallback callback) {
    }

    public void getAtMsgReadUnReadCount(YWMessage ywMessage, IWxCallback callback) {
    }

    public void getAtMsgReadUnreadList(YWMessage ywMessage, IWxCallback callback) {
    }

    public void getAtMsgReadUnreadTribeMemberList(YWMessage ywMessage, IWxCallback callback) {
    }

    public String getLatestMessageAuthorId() {
        return null;
    }

    public String getLatestMessageAuthorAppKey() {
        return null;
    }

    public void setMsgReadedStatusToServer(YWMessage ywMessage, IWxCallback callback) {
    }

    public void setMsgReadedStatusToServer(List<YWMessage> list, IWxCallback callback) {
    }

    public void getMsgReadedStatusFromServer(YWMessage ywMessage, IWxCallback callback) {
    }

    public void getMsgReadedStatusFromServer(List<YWMessage> list, IWxCallback callback) {
    }

    public YWConversationDraft createDraft() {
        return null;
    }

    public YWConversationDraft createDraft(String s, long l) {
        return null;
    }

    public YWConversationDraft getConversationDraft() {
        return null;
    }

    public void setConversationDraft(YWConversationDraft ywConversationDraft) {
    }

    public void saveDraft() {
    }

    public String getLatestEServiceContactId() {
        return null;
    }

    public void updateCustomMessageExtraData(YWConversation ywConversation, YWMessage ywMessage) {
    }

    public void updateMessageReadStatus(YWConversation ywConversation, long l) {
    }

    public void addFailedInternalMessageLocally(YWConversation ywConversation, YWMessage ywMessage) {
    }

    public boolean isMessageTimeVisible() {
        return false;
    }

    public void setMessageTimeVisible(boolean b) {
    }
}
