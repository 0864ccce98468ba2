package com.alibaba.mobileim.conversation;

public class YWConversationDraft {
}
