package com.sylarix.androidframe.common.text.encode;

import com.sylarix.androidframe.common.text.crypto.AesEncryptor;

/**
 * 密码加密，见 {@link AesEncryptor}
 */
public class PasswordEncoder extends AesEncryptor {

    public static String encode(String content) {
        return encrypt(content);
    }
}
