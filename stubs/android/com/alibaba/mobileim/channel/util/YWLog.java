package com.alibaba.mobileim.channel.util;

public class YWLog {
}
