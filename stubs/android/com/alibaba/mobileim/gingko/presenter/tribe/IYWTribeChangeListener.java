package com.alibaba.mobileim.gingko.presenter.tribe;

public interface IYWTribeChangeListener {
}
