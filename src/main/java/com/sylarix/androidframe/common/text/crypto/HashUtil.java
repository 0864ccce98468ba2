package com.sylarix.androidframe.common.text.crypto;

/**
 * 摘要（十六进制），见 {@link DigestUtil}
 */
public class HashUtil extends DigestUtil {

    public static String hash(String src) {
        return digestStringHex(src);
    }
}
