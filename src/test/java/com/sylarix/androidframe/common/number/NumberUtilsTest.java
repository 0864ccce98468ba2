/*
 * Plain JUnit checks of the number helpers. Unparsable or null input gives 0, and overloads that
 * take a default first return that default. toString drops leading zeros, and the price and amount
 * formatters give two decimals.
 */
package com.sylarix.androidframe.common.number;

import com.sylarix.androidframe.common.text.StringUtils2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NumberUtilsTest {

    @Test
    public void parsesServerValuesWithDefaultFirst() {
        assertEquals(12, NumberUtils.toInt("12"));
        assertEquals(0, NumberUtils.toInt("abc"));
        assertEquals(0, NumberUtils.toInt((String) null));
        assertEquals(-1, NumberUtils.toIntOrDefault(-1, ""));
        assertEquals(7, NumberUtils.toInt(Integer.valueOf(7)));
        assertEquals(-1L, NumberUtils.toLong(-1L, "x"));
        assertEquals(19.9, NumberUtils.toDouble("19.9"), 0);
        assertEquals(-1.0, NumberUtils.toDouble(-1.0, null), 0);
        // "012" comes back as "12", without its leading zero.
        assertEquals("12", NumberUtils.toString("012"));
    }

    @Test
    public void formatsPrices() {
        assertEquals("19.90", StringUtils2.formatPrice("19.9"));
        assertEquals("0.50", StringUtils2.formatAmount("0.5"));
        // A whole 3.0 prints as "3", but 3.5 gets two decimals.
        assertEquals("3", StringUtils2.formatNumber(3.0));
        assertEquals("3.50", StringUtils2.formatNumber(3.5));
        // "12.6" rounds to "13", with no decimals.
        assertEquals("13", NumberUtils.formatNumber("12.6"));
        assertEquals("1.27", StringUtils2.trimTrailingZeros("1.270"));
        // Trailing zeros and then the bare point are dropped, so "1.00" becomes "1".
        assertEquals("1", StringUtils2.trimTrailingZeros("1.00"));
    }
}
