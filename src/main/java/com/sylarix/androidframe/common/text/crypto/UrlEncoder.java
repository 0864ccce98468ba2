/*
 * Form-encodes a string with UTF-8 through URLEncoder, so spaces become '+' and non-ASCII
 * characters become percent-escaped UTF-8 bytes.
 */
package com.sylarix.androidframe.common.text.crypto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncoder {
    /** 
     * 进行URL编码，用UTF-8编码。 
     * 
     * @param unencodedUrl 要编码的URL，里面如果有非ASCII字符，则按照UTF-8进行编码。 
     * @return 编码好的URL，ASCII字符，一般可以直接用URL了。 
     */
    public static String encodeUrl(String unencodedUrl) {
        return encodeUrlOrDefault(unencodedUrl, null);
    }

    /**
     * If UTF-8 is reported unsupported, this returns defaultUrl when it is non-null and otherwise
     * the input unchanged. encodeUrl passes null, so it falls back to the input.
     */
    public static String encodeUrlOrDefault(String unencodedUrl, String defaultUrl) {
        try {
            return URLEncoder.encode(unencodedUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (defaultUrl != null) {
                return defaultUrl;
            }
        }
        return unencodedUrl;
    }
}
