/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): conversation.YWMessageBody, the content of a message. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.conversation;

public class YWMessageBody {

    private String mContent;
    private String mSummary;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }
}
