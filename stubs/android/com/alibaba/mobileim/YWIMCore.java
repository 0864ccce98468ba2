package com.alibaba.mobileim;

public class YWIMCore {
}
