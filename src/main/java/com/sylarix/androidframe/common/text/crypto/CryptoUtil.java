/*
 * Encrypts and decrypts text with single DES, carrying ciphertext as lowercase hex, and decrypts
 * Base64 triple-DES ciphertext into a UTF-8 string. Each string key is cut or zero-padded to the
 * fixed length its cipher needs (8 bytes for DES, 24 for triple DES). Every public entry point
 * prints the stack trace and returns null when any step fails.
 */
package com.sylarix.androidframe.common.text.crypto;

import java.io.UnsupportedEncodingException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    private static final String TRIPLE_DES_ALGORITHM = "DESede";

    /**
     * Mode 0 encrypts the default-charset bytes of src and returns them as hex. Any other mode
     * reads src as hex, decrypts it and builds a string in the default charset. Both ciphers are
     * initialised whatever the mode. The "DES" transformation takes the provider's default mode
     * and padding.
     */
    public static String desCrypt(String key, String src, int mode) {
        try {
            Key deskey = toDesKey(key.getBytes());
            Cipher encryptCipher = Cipher.getInstance("DES");
            encryptCipher.init(Cipher.ENCRYPT_MODE, deskey);

            Cipher decryptCipher = Cipher.getInstance("DES");
            decryptCipher.init(Cipher.DECRYPT_MODE, deskey);

            if (mode == 0) {
                return bytesToHex(encryptCipher.doFinal(src.getBytes()));
            } else {
                return new String(decryptCipher.doFinal(hexToBytes(src)));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * mode 0加密，1解密，见 {@link #desCrypt(String, String, int)}
     */
    public static String decrypt(String key, String src, int mode) {
        return desCrypt(key, src, mode);
    }

    private static Key toDesKey(byte[] key) throws Exception {
        byte[] rawKey = new byte[8];
        // A shorter key leaves the tail zero, so a 5-byte key has bytes 5 to 7 set to 0. A 12-byte
        // key uses only its first 8 bytes.
        for (int i = 0; i < key.length && i < rawKey.length; i++) {
            rawKey[i] = key[i];
        }
        return new SecretKeySpec(rawKey, "DES");
    }

    private static byte[] hexToBytes(String digital) throws Exception {
        byte[] bts = digital.getBytes();
        int len = bts.length;
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Reads two characters per output byte, so "0aff" gives {10, -1}. An odd-length string
            // reads past the end and throws, which desCrypt turns into null.
            String item = new String(bts, i, 2);
            bytes[i / 2] = (byte) Integer.parseInt(item, 16);
        }

        return bytes;
    }

    private static String bytesToHex(byte[] bytes) throws Exception {
        int len = bytes.length;
        StringBuffer buff = new StringBuffer(len * 2);
        for (int i = 0; i < len; i++) {
            int temp = bytes[i];
            // Maps a signed byte into 0 to 255, so -1 becomes 255 and is written as "ff".
            while (temp < 0) {
                temp += 256;
            }

            // Pads values below 16 to two digits, so 10 becomes "0a", keeping the fixed
            // two-characters-per-byte layout that hexToBytes relies on.
            if (temp < 16) {
                buff.append("0");
            }

            buff.append(Integer.toString(temp, 16));
        }

        return buff.toString();
    }

    public static String decrypt3Des(String key, String target) {
        try {
            Cipher cipher = Cipher.getInstance(TRIPLE_DES_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(toTripleDesKeyBytes(key), TRIPLE_DES_ALGORITHM));
            // Base64Codec.decode returns null for text it rejects, and that null goes straight
            // into doFinal.
            byte[] decrypted = cipher.doFinal(Base64Codec.decode(target));
            return new String(decrypted, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] toTripleDesKeyBytes(String key) throws UnsupportedEncodingException {

        byte[] desKeyBytes = new byte[24];

        byte[] sourceKeyBytes = key.getBytes("UTF-8");

        // Copies the UTF-8 key bytes into 24 bytes. A 16-byte key leaves bytes 16 to 23 zero, and
        // a 30-byte key keeps only its first 24.
        if (desKeyBytes.length > sourceKeyBytes.length) {
            System.arraycopy(sourceKeyBytes, 0, desKeyBytes, 0, sourceKeyBytes.length);
        } else {
            System.arraycopy(sourceKeyBytes, 0, desKeyBytes, 0, desKeyBytes.length);
        }
        return desKeyBytes;
    }

    /**
     * Prints the hex result of a mode-0 call to desCrypt.
     */
    public static void main(String[] args) {
        String str = "";
        String key = "";
        System.out.println(desCrypt(str, key, 0));
    }

}
