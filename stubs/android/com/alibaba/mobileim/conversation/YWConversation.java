package com.alibaba.mobileim.conversation;

public class YWConversation {
}
