package com.alibaba.mobileim.conversation;

public enum YWConversationType {
}
