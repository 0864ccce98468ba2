package welrevio.aliSDK.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unicode 转义工具
 */
public class UnicodeEscape {
    private static final Pattern UNICODE_ESCAPE_PATTERN = Pattern
            .compile("\\\\u([0-9a-fA-F]{4})");

    public static String escapeUnicode(final String unescapedStr) {
        final StringBuilder charBuffer = new StringBuilder(
                unescapedStr.length() * 3);
        final char[] inputCharArray = unescapedStr.toCharArray();
        for (final char c : inputCharArray) {
            if (c < 256) {// Latin-1
                charBuffer.append(c);
            } else {
                charBuffer.append("\\u");
                charBuffer.append(Character.forDigit(c >>> 12 & 0xF, 16));
                charBuffer.append(Character.forDigit(c >>> 8 & 0xF, 16));
                charBuffer.append(Character.forDigit(c >>> 4 & 0xF, 16));
                charBuffer.append(Character.forDigit(c & 0xF, 16));
            }
        }

        return charBuffer.toString();
    }

    public static String unescapeUnicode(final String unicode) {
        // A null input throws NullPointerException from matcher.
        final Matcher unicodeMatcher = UNICODE_ESCAPE_PATTERN.matcher(unicode);
        final StringBuffer unescapedStrBuffer = new StringBuffer(
                unicode.length());

        while (unicodeMatcher.find()) {
            int charDec = Integer.parseInt(unicodeMatcher.group(1), 16);
            String charStr = Character.toString((char) charDec);
            unicodeMatcher.appendReplacement(unescapedStrBuffer, charStr);
        }
        unicodeMatcher.appendTail(unescapedStrBuffer);

        return unescapedStrBuffer.toString();
    }
}
