package com.sylarix.androidframe.common.text.crypto;

/**
 * DES加解密，mode 0加密，1解密，见 {@link CryptoUtil}
 */
public class DataEncryptor extends CryptoUtil {

    public static String encrypt(String key, String src, int mode) {
        return desCrypt(key, src, mode);
    }
}
