package com.alibaba.mobileim;

public interface IYWPushListener {
}
