package com.sylarix.androidframe.common.text.encode;

import com.sylarix.androidframe.common.text.crypto.AesEncryptor;

/**
 * 文本加密，见 {@link AesEncryptor}
 */
public class TextEncoder extends AesEncryptor {

    public static String encode(String content) {
        return encrypt(content);
    }
}
