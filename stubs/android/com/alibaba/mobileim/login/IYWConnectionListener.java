package com.alibaba.mobileim.login;

public interface IYWConnectionListener {
}
