/*
 * Presents a single guider conversation to the IM SDK whose only real data is the peer contact.
 * getConversationBody returns a peer-to-peer body whose contact id is "dg_" plus the current
 * user's guider id, the same form ContactManager builds. Every other override returns null, zero,
 * false or an empty string, or does nothing. isTop is the one exception and reports true. The
 * class keeps no state: each body call creates new anonymous objects, and the guider id is read
 * from AppSession when getUserId runs.
 */
package app.zalletix.a15998.sdk.IM;

import app.zalletix.a15998.core.AppSession;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWConversationDraft;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageLoader;
import com.alibaba.mobileim.conversation.YWMessageSender;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;

import java.util.List;

/**
 * 导购会话
 */
public class GuiderConversation extends YWConversation {

    /**
     * No id is kept, so null comes back every time.
     */
    @Override
    public String getConversationId() {
        return null;
    }

    /**
     * The count is always 0, and listeners passed in below are not stored. No unread-change
     * notification comes from this class.
     */
    @Override
    public int getUnreadCount() {
        return 0;
    }

    /**
     * Both latest-time getters report 0, in seconds and in milliseconds alike.
     */
    @Override
    public long getLatestTime() {
        return 0;
    }

    @Override
    public long getLatestTimeInMillisecond() {
        return 0;
    }

    /**
     * Returns an empty string rather than null, unlike most getters here.
     */
    @Override
    public String getLatestContent() {
        return "";
    }

    @Override
    public YWMessage getLastestMessage() {
        return null;
    }

    /**
     * Always true, whatever the session state.
     */
    @Override
    public boolean isTop() {
        return true;
    }

    /**
     * Returns null even though the body built below is peer-to-peer.
     */
    @Override
    public YWConversationType getConversationType() {
        return null;
    }

    @Override
    public YWMessageSender getMessageSender() {
        return null;
    }

    @Override
    public YWMessageLoader getMessageLoader() {
        return null;
    }

    /**
     * Each call returns a fresh body and contact. Of the contact's getters, only getUserId carries
     * a value.
     */
    @Override
    public YWConversationBody getConversationBody() {
        return new YWP2PConversationBody() {

            @Override
            public IYWContact getContact() {
                return new IYWContact() {
                    @Override
                    public String getUserId() {
                        // Reads AppSession.currentUser on every call, so the id follows whoever is
                        // logged in at that moment. It throws NullPointerException if currentUser
                        // is null.
                        return "dg_" + AppSession.currentUser.getGuiderId();
                    }

                    @Override
                    public String getAppKey() {
                        return null;
                    }

                    @Override
                    public String getAvatarPath() {
                        return null;
                    }

                    @Override
                    public String getShowName() {
                        return null;
                    }
                };
            }
        };
    }

    /**
     * The listener is dropped; removeUnreadChangeListener likewise has nothing to remove.
     */
    @Override
    public void addUnreadChangeListener(IYWConversationUnreadChangeListener listener) {

    }

    @Override
    public void removeUnreadChangeListener(IYWConversationUnreadChangeListener listener) {

    }

    /**
     * None of the at-message methods below hold messages. Methods that take an IWxCallback never
     * invoke it, so a caller waiting on that callback gets no reply.
     */
    @Override
    public boolean hasUnreadAtMsg() {
        return false;
    }

    @Override
    public YWMessage getLatestUnreadAtMsg() {
        return null;
    }

    @Override
    public void sendAtMsgReadAck(YWMessage ywMessage, IWxCallback callback) {

    }

    @Override
    public void sendAtMsgReadAckBatch(List<YWMessage> list, IWxCallback callback) {

    }

    @Override
    public List<YWMessage> getAtMsgInConversation(String s, int i) {
        return null;
    }

    @Override
    public List<YWMessage> getUnreadAtMsgInConversation(String s) {
        return null;
    }

    @Override
    public void updateAtMsgInConversationRead(String s) {

    }

    @Override
    public void updateAtMsgRead(YWMessage ywMessage, String s) {

    }

    @Override
    public void updateAtMsgsRead(List<YWMessage> list, String s) {

    }

    @Override
    public void getAtMsgReadUnReadCount(List<YWMessage> list, IWxCallback callback) {

    }

    @Override
    public void getAtMsgReadUnReadCount(YWMessage ywMessage, IWxCallback callback) {

    }

    @Override
    public void getAtMsgReadUnreadList(YWMessage ywMessage, IWxCallback callback) {

    }

    @Override
    public void getAtMsgReadUnreadTribeMemberList(YWMessage ywMessage, IWxCallback callback) {

    }

    @Override
    public String getLatestMessageAuthorId() {
        return null;
    }

    @Override
    public String getLatestMessageAuthorAppKey() {
        return null;
    }

    /**
     * The read-status methods make no server request and never call their callbacks.
     */
    @Override
    public void setMsgReadedStatusToServer(YWMessage ywMessage, IWxCallback callback) {

    }

    @Override
    public void setMsgReadedStatusToServer(List<YWMessage> list, IWxCallback callback) {

    }

    @Override
    public void getMsgReadedStatusFromServer(YWMessage ywMessage, IWxCallback callback) {

    }

    @Override
    public void getMsgReadedStatusFromServer(List<YWMessage> list, IWxCallback callback) {

    }

    /**
     * Drafts are not supported: both createDraft forms and getConversationDraft return null, and
     * setConversationDraft and saveDraft keep nothing.
     */
    @Override
    public YWConversationDraft createDraft() {
        return null;
    }

    @Override
    public YWConversationDraft createDraft(String s, long l) {
        return null;
    }

    @Override
    public YWConversationDraft getConversationDraft() {
        return null;
    }

    @Override
    public void setConversationDraft(YWConversationDraft ywConversationDraft) {

    }

    @Override
    public void saveDraft() {

    }

    /**
     * Always null, because no message history exists here.
     */
    @Override
    public String getLatestEServiceContactId() {
        return null;
    }

    /**
     * The three message-update hooks below ignore their arguments.
     */
    @Override
    public void updateCustomMessageExtraData(YWConversation ywConversation, YWMessage ywMessage) {

    }

    @Override
    public void updateMessageReadStatus(YWConversation ywConversation, long l) {

    }

    @Override
    public void addFailedInternalMessageLocally(YWConversation ywConversation, YWMessage ywMessage) {

    }

    /**
     * Always false; setMessageTimeVisible below does not change it.
     */
    @Override
    public boolean isMessageTimeVisible() {
        return false;
    }

    @Override
    public void setMessageTimeVisible(boolean b) {

    }
}
