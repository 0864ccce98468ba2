package com.alibaba.mobileim.aop.model;

public class GoodsInfo {
}
