package com.alibaba.mobileim.tribe;

public interface IYWTribeService {
}
