/*
 * Plain JUnit checks of CryptoUtil's DES helpers and PasswordTextWatcher's rules. desCrypt
 * encrypts with mode 0 to lowercase hex and decrypts with mode 1, and decrypt with mode 1 matches
 * desCrypt. Input that is not hex decrypts to null.
 */
package com.sylarix.androidframe.common.text.crypto;

import com.sylarix.androidframe.common.watcher.PasswordTextWatcher;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class CryptoUtilTest {

    @Test
    public void desEncryptsToHexAndDecryptsBack() {
        String encrypted = CryptoUtil.desCrypt("10086", "123456", 0);
        assertTrue(encrypted.matches("[0-9a-f]+"));
        assertNotEquals("123456", encrypted);
        assertEquals("123456", CryptoUtil.decrypt("10086", encrypted, 1));
        // A round trip with the same key returns the original text.
        assertEquals("99.50", CryptoUtil.desCrypt("10086", CryptoUtil.desCrypt("10086", "99.50", 0), 1));
        // "zz" is not hex, so decrypt returns null instead of throwing.
        assertEquals(null, CryptoUtil.decrypt("10086", "zz", 1));
    }

    @Test
    public void passwordRules() {
        // Six characters mixing letters, digits and a symbol are accepted; five characters are too
        // short.
        assertTrue(PasswordTextWatcher.isValidPassword("abc12#"));
        assertFalse(PasswordTextWatcher.isValidPassword("abc12"));
        // A space or Chinese characters make a password invalid.
        assertFalse(PasswordTextWatcher.isValidPassword("abc 123"));
        assertFalse(PasswordTextWatcher.isValidPassword("密码123456"));
        // These cases bracket the length: 17 characters are rejected, while 16 pass the length
        // check.
        assertFalse(PasswordTextWatcher.isValidPassword("a234567890123456x"));
        assertTrue(PasswordTextWatcher.isPasswordLengthValid("1234567890123456"));
    }
}
