/*
 * Holds one system message as strings and can be stored or sent through Java serialization via
 * Serializable. The setters store raw text. The getters for messageId and readed parse that text
 * to int with NumberUtils.toInt on every call, and all the other getters return the text as
 * stored.
 */
package app.zalletix.a15998.model.javabean.message;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * 系统消息Bean
 */

public class MySysmessageInfoBean implements Serializable {
    private String adviseWord;
    /**
	 * 编号
	 */
	private String messageId; 
	/**
	 * 标题
	 */
	private String title; 
	/**
	 * The creation time stays as the raw text it was set with; no date parsing happens here.
	 */
	private String created; 
	/**
	 * 信息来源
	 */
	private String messageFrom;
	/**
	 * 是否阅读
	 */
	private String readed;
	/**
	 * 内容
	 */
	private String content;
	
	/**
	 * The type is kept as text and returned unparsed, unlike messageId and readed.
	 */
	private String type;
	
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setCreated(String created) {
		this.created = created;
	}
	public void setMessageFrom(String messageFrom) {
		this.messageFrom = messageFrom;
	}
	public void setReaded(String readed) {
		this.readed = readed;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setType(String type) {
		this.type = type;
	}
	 public void setAdviseWord(String adviseWord) {
		this.adviseWord = adviseWord;
	}
	    public int getMessageId() {
        return NumberUtils.toInt(messageId);
    }
	    
	public String getTitle() {
		return title;
	}
	public String getCreated() {
		return created;
	}
	public String getMessageFrom() {
		return messageFrom;
	}
	/**
	 * Returns the read flag as an int parsed from the stored text, so callers compare numbers
	 * rather than strings. What null text becomes is decided by NumberUtils.
	 */
	public int getReaded() {
		return NumberUtils.toInt(readed);
	}
	public String getContent() {
		return content;
	}
	public String getType() {
		return type;
	}
	  public String getAdviseWord() {
			return adviseWord;
		}
	@Override
	public String toString() {
		// messageId and readed are printed without quotes, as the raw stored text rather than the
		// parsed ints their getters return.
		return "MySysmessageInfoBean{adviseWord='" + adviseWord
				+ "', messageId=" + messageId + ", title='" + title
				+ "', created='" + created + "', messageFrom='" + messageFrom
				+ "', readed=" + readed + ", content='" + content + "', type='"
				+ type + "'}";
	}

}
