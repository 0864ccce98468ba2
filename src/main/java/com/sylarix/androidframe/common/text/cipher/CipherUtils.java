package com.sylarix.androidframe.common.text.cipher;

import com.sylarix.androidframe.common.text.crypto.CryptoUtil;

/**
 * DES加解密，mode 0加密，1解密，见 {@link CryptoUtil}
 */
public class CipherUtils extends CryptoUtil {

    public static String decrypt(String key, String src, int mode) {
        return desCrypt(key, src, mode);
    }
}
