/*
 * Checks that RandomStrings.charRange includes both ends and that randomAlphanumeric gives the
 * requested length, with 0 giving an empty string, using only letters and digits.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.TreeSet;

import org.junit.Test;

public class RandomStringsTest {

    private static TreeSet<Character> chars(String text) {
        TreeSet<Character> set = new TreeSet<>();
        for (char c : text.toCharArray()) {
            set.add(c);
        }
        return set;
    }

    @Test
    public void alphanumericLengthAndAlphabet() {
        assertEquals("0123456789", RandomStrings.charRange('0', '9'));
        String text = RandomStrings.randomAlphanumeric(5000);
        assertEquals(5000, text.length());
        String alphabet = RandomStrings.charRange('a', 'z') + RandomStrings.charRange('A', 'Z') + "0123456789";
        // Over 5000 draws from 62 symbols every symbol almost surely appears, so equal sets show
        // nothing is missing and nothing extra appears.
        assertEquals(chars(alphabet), chars(text));
        assertEquals("", RandomStrings.randomAlphanumeric(0));
    }
}
