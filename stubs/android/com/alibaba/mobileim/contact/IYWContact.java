package com.alibaba.mobileim.contact;

public interface IYWContact {
}
