package com.alibaba.mobileim.gingko.model.tribe;

public enum YWTribeType {
}
