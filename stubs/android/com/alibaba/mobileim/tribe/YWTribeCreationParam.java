package com.alibaba.mobileim.tribe;

public class YWTribeCreationParam {
}
