package com.alibaba.mobileim.gingko.model.tribe;

public class YWTribeMember {
}
