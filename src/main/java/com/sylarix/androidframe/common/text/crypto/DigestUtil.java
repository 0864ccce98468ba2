/*
 * Hashes input with MessageDigest and renders the digest as lowercase hex, two characters per
 * byte. The three variants differ in how they turn the input into bytes and in what they return on
 * failure: the hex built so far, null, or an empty result. digest simply delegates to
 * digestStringHex.
 */
package com.sylarix.androidframe.common.text.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang.StringUtils;

/**
 * 加密用的类
 */
public class DigestUtil {

    /**
     * 计算摘要并转为十六进制字符串
     */
    public static String digestStringHex(String src) {
        StringBuffer stringBuffer = null;
        stringBuffer = new StringBuffer(32);
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // Encodes src with the charset named in this call, unlike digestStringToHex, which
            // uses the default charset.
            byte[] rawBytes = digest.digest(src.getBytes(""));
            for (int i = 0; i < rawBytes.length; i++) {
                // Masking with 0xff turns a byte such as -1 into 255, giving "ff" instead of a
                // sign-extended value. leftPad then turns "a" into "0a".
                String hex = Integer.toHexString(rawBytes[i] & 0xff);
                hex = StringUtils.leftPad(hex, 2, '0');

                stringBuffer.append(hex);

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // After a caught exception this returns whatever hex was appended before it, which is
        // empty when the failure comes before the loop.
        return stringBuffer.toString();
    }

    public static String digest(String src) {
        return digestStringHex(src);
    }

    public static String digestBytesToHex(byte[] src) {
        char[] HEX = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f',};
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(src);
            byte[] rawBytes = digest.digest();
            final int len = rawBytes.length;
            final char[] hex = new char[len * 2];

            int i = 0;
            // i walks the digest bytes, while x advances by two output characters per byte.
            for (int x = 0; i < len; i++) {
                byte b = rawBytes[i];
                // The byte is sign-extended to int before the shift, and masking keeps only the
                // high nibble: -1 gives 0x0FFFFFFF & 0x0F = 15, which is 'f'.
                hex[x++] = HEX[b >>> 4 & 0x0f];
                hex[x++] = HEX[b & 0x0f];
            }
            return new String(hex);

        } catch (Exception e) {
        }
        // Any exception in the try block ends here with null and nothing printed.
        return null;
    }

    public static String digestStringToHex(String src) {

        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            // Uses the platform default charset for src.
            byte resultByte[] = messageDigest.digest(src.getBytes());
            StringBuffer sb = new StringBuffer();
            for (byte b : resultByte) {
                String s = Integer.toHexString(b & 0xFF);
                if (s.length() == 1) {
                    sb.append("0");
                }
                sb.append(s);
            }
            result = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        // Stays empty when the algorithm lookup fails.
        return result;
    }

}
