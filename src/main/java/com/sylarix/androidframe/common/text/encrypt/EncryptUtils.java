package com.sylarix.androidframe.common.text.encrypt;

import com.sylarix.androidframe.common.text.crypto.DigestUtil;

/**
 * 摘要（十六进制），见 {@link DigestUtil}
 */
public class EncryptUtils extends DigestUtil {

    public static String encrypt(String src) {
        return digestStringHex(src);
    }
}
