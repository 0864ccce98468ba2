package com.alibaba.mobileim.utility;

public class IMNotificationUtils {
}
