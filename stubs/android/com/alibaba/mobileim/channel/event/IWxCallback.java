package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
}
