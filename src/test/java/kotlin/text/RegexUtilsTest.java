/*
 * Checks RegexUtils against the pattern (ab)(x)?c: matchEntire succeeds only on a whole match, and
 * range gives each group's span.
 */
package kotlin.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ranges.IntRange;

import org.junit.Test;

public class RegexUtilsTest {

    private static final Pattern PATTERN = Pattern.compile("(ab)(x)?c");

    @Test
    public void onlyWholeMatchGivesResult() {
        MatchResult result = RegexUtils.matchEntire(PATTERN.matcher("abc"), "abc");
        assertEquals("abc", result.getValue());
        // The range's last index is inclusive, so "abc" spans 0 to 2.
        assertEquals(2, result.getRange().getLast());
        // "abcd" has a trailing d, so it is not a whole match and gives null.
        assertNull(RegexUtils.matchEntire(PATTERN.matcher("abcd"), "abcd"));
    }

    @Test
    public void groupRanges() {
        Matcher matcher = PATTERN.matcher("abc");
        assertTrue(matcher.matches());
        IntRange first = RegexUtils.range(matcher, 1);
        assertEquals(0, first.getFirst());
        assertEquals(1, first.getLast());
        // Group 2 took no part in the match, so until(-1, -1) gives an empty range.
        assertTrue(RegexUtils.range(matcher, 2).isEmpty());
    }
}
