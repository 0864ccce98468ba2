package com.alibaba.mobileim;

public class YWIMKit {
}
