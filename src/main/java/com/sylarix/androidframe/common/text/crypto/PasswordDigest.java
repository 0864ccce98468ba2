package com.sylarix.androidframe.common.text.crypto;

/**
 * 密码摘要（十六进制），见 {@link DigestUtil}
 */
public class PasswordDigest extends DigestUtil {

    public static String digest(String src) {
        return digestStringHex(src);
    }
}
