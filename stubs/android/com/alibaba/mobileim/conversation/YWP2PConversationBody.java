package com.alibaba.mobileim.conversation;

public interface YWP2PConversationBody {
}
