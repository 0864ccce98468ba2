/*
 * Carries one custom chat message: an int message type plus sender, item and store details kept as
 * fields, while the text itself lives in the inherited content of YWCustomMessageBody. Most fields
 * are plain bean properties. getMessageBody flattens the type, nick and content into a single
 * string for logging.
 */
package welrevio.aliSDK.bean;

import com.alibaba.mobileim.conversation.YWCustomMessageBody;

/**
 * 直播群聊的自定义消息：消息类型与发送者信息，内容与摘要在消息体中
 */
public class CustomMsgBean extends YWCustomMessageBody {
    /**
     * Plain int with no range check; it is 0 when the no-argument constructor is used and nothing
     * sets it.
     */
    private int messageType;
    private String title;
    private String avatar;
    /**
     * Stays 0 unless set, so 0 also means no item was attached.
     */
    private long itemId;
    private String nick;
    private String picUrl;
    /**
     * Kept as text rather than a number, so it is never parsed or formatted here.
     */
    private String price;
    /**
     * A String rather than a boolean; its values are whatever the sender put in.
     */
    private String isOwnMember;
    private String level;
    private String senderType;
    private String senderId;
    private String storeId;

    /**
     * Leaves every field at its default: null strings, 0 for messageType and itemId, and content
     * as the parent class sets it.
     */
    public CustomMsgBean() {
    }

    /**
     * Only messageType and the inherited content are filled; all sender and item fields stay null
     * or 0.
     */
    public CustomMsgBean(int messageType, String content) {
        this.messageType = messageType;
        setContent(content);
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsOwnMember() {
        return isOwnMember;
    }

    public void setIsOwnMember(String isOwnMember) {
        this.isOwnMember = isOwnMember;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * 消息正文（日志用）
     */
    public String getMessageBody() {
        // For example, type 2, nick "Amy" and content "hi" give "messageType=2, nick=Amy,
        // content=hi"; a null nick or content appears as the word null through string
        // concatenation.
        return "messageType=" + messageType + ", nick=" + nick + ", content=" + getContent();
    }
}
