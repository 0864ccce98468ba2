/*
 * Checks the 18-character ID card rule, which needs the right format, a real birth date and a
 * matching final check character, and also checks the mobile and international phone number rules.
 */
package com.sylarix.androidframe.common.validate;

import com.sylarix.androidframe.common.text.PhoneNumberValidator;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IdCardValidatorTest {

    @Test
    public void idCardNeedsFormatDateAndCheckCode() {
        // The same number is valid with an upper- or lower-case X as its check character; a final
        // 1 fails, and the birth date 19490230 fails as 30 February.
        assertTrue(IdCardValidator.isValid("11010519491231002X"));
        assertTrue(IdCardValidator.isValid("11010519491231002x"));
        assertFalse(IdCardValidator.isValid("110105194912310021"));
        assertFalse(IdCardValidator.isValid("110105194902300020"));
        // Sixteen characters fails on length, and null gives false rather than throwing.
        assertFalse(IdCardValidator.isValid("1101051949123100"));
        assertFalse(IdCardValidator.isValid(null));
    }

    @Test
    public void phoneNumbers() {
        assertTrue(PhoneNumberValidator.isMobileNumber("13800138000"));
        // isValidPhone tolerates spaces, while isMobileNumber rejects a second digit of 1, a
        // letter and empty text.
        assertTrue(PhoneNumberValidator.isValidPhone("138 0013 8000"));
        assertFalse(PhoneNumberValidator.isMobileNumber("11800138000"));
        assertFalse(PhoneNumberValidator.isMobileNumber("1380013800a"));
        assertFalse(PhoneNumberValidator.isMobileNumber(""));
        assertTrue(PhoneNumberValidator.isInternationalNumber("85291234567"));
        // "+852 9123" fails: it has a plus sign, a space and only eight digits.
        assertFalse(PhoneNumberValidator.isInternationalNumber("+852 9123"));
    }
}
