package com.alibaba.mobileim.appmonitor.tiptool;

public class DensityUtil {
}
