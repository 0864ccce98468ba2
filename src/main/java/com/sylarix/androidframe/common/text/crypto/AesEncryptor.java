/*
 * Encrypts a string with AES in CBC mode with PKCS7 padding, using the class-level key and IV, and
 * returns the ciphertext as Base64 text, or null if any step throws.
 */
package com.sylarix.androidframe.common.text.crypto;

import java.security.InvalidAlgorithmParameterException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AesEncryptor {
    //密钥
    private static String key = "";
    //向量
    private static byte[] iv = {};

    /**
     * 加密
     */
    public static String encrypt(String content) {
        try {
            // The key bytes come from the platform default charset, while the content below is
            // always encoded as UTF-8.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            byte[] data = content.getBytes("utf-8");
            try {
                // If the IV is rejected, the exception is only printed and execution goes on to
                // doFinal with the cipher not initialised, so the failure surfaces in the outer
                // catch.
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            }
            byte[] encrypted = cipher.doFinal(data);
            return new String(new Base64().encode(encrypted));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
