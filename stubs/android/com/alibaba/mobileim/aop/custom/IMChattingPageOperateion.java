/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): aop.custom.IMChattingPageOperateion, the
 * app's customisation of the chat screen (reply bar items, custom and place message views, clicks).
 * The stand-in has no chat screen, so nothing calls these.
 */
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.model.GoodsInfo;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.List;

public abstract class IMChattingPageOperateion {

    /**
     * The pointcut is dropped here, whereas the SDK keeps it so that the customisation is bound to
     * that place in the chat screens.
     */
    public IMChattingPageOperateion(Pointcut pointcut) {
    }

    public abstract boolean onUrlClick(Fragment fragment, YWMessage message, String url, YWConversation conversation);

    public abstract int getFastReplyResId(YWConversation conversation);

    public abstract boolean onFastReplyClick(Fragment fragment, YWConversation conversation);

    public abstract int getRecordResId(YWConversation conversation);

    public abstract boolean onRecordItemClick(Fragment fragment, YWConversation conversation);

    public abstract List<ReplyBarItem> getReplybarItems(Fragment fragment, YWConversation conversation);

    public abstract void onReplyBarItemClick(Fragment fragment, ReplyBarItem item, YWConversation conversation);

    public abstract View getCustomGeoMessageView(Fragment fragment, YWMessage message);

    public abstract GoodsInfo getGoodsInfoFromUrl(Fragment fragment, YWMessage message, String url, YWConversation conversation);

    public abstract String messageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation);

    public abstract View getCustomUrlView(Fragment fragment, YWMessage message, String url, YWConversation conversation);

    public abstract View getCustomMessageViewWithoutHead(Fragment fragment, YWMessage message, YWConversation conversation);

    public abstract View getCustomMessageView(Fragment fragment, YWMessage message);

    public abstract void onCustomMessageClick(Fragment fragment, YWMessage message);

    public abstract void onCustomMessageLongClick(Fragment fragment, YWMessage message);

    public abstract void onGeoMessageClick(Fragment fragment, YWMessage message);

    public abstract void onGeoMessageLongClick(Fragment fragment, YWMessage message);

    public abstract boolean onMessageClick(Fragment fragment, YWMessage message);

    public abstract boolean onMessageLongClick(Fragment fragment, YWMessage message);

    public abstract boolean useInCallMode(Fragment fragment, YWMessage message);

    public abstract YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation);
}
