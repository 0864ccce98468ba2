/*
 * Calls the null- and empty-tolerant helpers in CollectionUtils and StringUtils2 with typical,
 * empty and null input, and asserts either the returned value or the list after it has been
 * changed.
 */
package com.sylarix.androidframe.common.util;

import com.sylarix.androidframe.common.text.StringUtils2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CollectionUtilsTest {

    @Test
    public void collectionHelpers() {
        // The cast picks the List overload; a bare null would not compile, because it fits both
        // this overload and the array overload used below.
        assertTrue(CollectionUtils.isEmpty((List<String>) null));
        assertTrue(CollectionUtils.isEmpty(new ArrayList<String>()));
        assertTrue(CollectionUtils.isNotEmpty(Arrays.asList("a")));
        assertTrue(CollectionUtils.isEmpty(new String[0]));
        assertFalse(CollectionUtils.isEmpty(new String[]{"a"}));

        List<String> list = new ArrayList<>(Arrays.asList("qq", "wx", "qq"));
        // Every occurrence is removed, not only the first: both "qq" entries go, which leaves
        // ["wx"].
        CollectionUtils.remove(list, "qq");
        assertEquals(Arrays.asList("wx"), list);

        List<String> fromArray = CollectionUtils.toList(new String[]{"a", "b"});
        // add succeeds, so toList gives a growable list, unlike the fixed-size view from
        // Arrays.asList; a null array gives an empty list, not null.
        fromArray.add("c");
        assertEquals(3, fromArray.size());
        assertTrue(CollectionUtils.toList((String[]) null).isEmpty());
    }

    @Test
    public void textHelpers() {
        assertTrue(StringUtils2.isEmpty(null));
        // Whitespace-only text counts as empty, and isNull treats the literal text "null" as null.
        assertTrue(StringUtils2.isEmpty("  "));
        assertFalse(StringUtils2.isEmpty("a"));
        assertTrue(StringUtils2.isNull("null"));
        assertTrue(StringUtils2.isEqual(null, null));
        assertFalse(StringUtils2.isEqual("a", null));
        assertEquals("", StringUtils2.safeText(null));
        assertEquals("", StringUtils2.toDisplayText("null"));
        assertEquals("a;b", StringUtils2.join(Arrays.asList("a", "b"), ";"));
        // getBetween returns the text between the two markers, so "邀请3人参团" gives "3".
        assertEquals("3", StringUtils2.getBetween("邀请", "人", "邀请3人参团"));
        // toParamValue URL-encodes the value, so & becomes %26.
        assertEquals("a%26b", StringUtils2.toParamValue("a&b"));
    }
}
