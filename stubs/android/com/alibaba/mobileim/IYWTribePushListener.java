package com.alibaba.mobileim;

public interface IYWTribePushListener {
}
