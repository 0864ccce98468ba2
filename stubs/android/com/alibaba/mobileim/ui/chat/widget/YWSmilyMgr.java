package com.alibaba.mobileim.ui.chat.widget;

public class YWSmilyMgr {
}
