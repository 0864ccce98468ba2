package com.sylarix.androidframe.common.system;

import com.sylarix.androidframe.common.device.DeviceUtils;

/**
 * 设备信息，方法见 {@link DeviceUtils}
 */
public class DeviceInfoUtils extends DeviceUtils {
}
