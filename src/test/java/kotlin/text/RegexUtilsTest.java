package kotlin.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ranges.IntRange;

import org.junit.Test;

public class KeyofTest {

    private static final Pattern PATTERN = Pattern.compile("(ab)(x)?c");

    @Test
    public void onlyWholeMatchGivesResult() {
        MatchResult result = keyof_2.if__5(PATTERN.matcher("abc"), "abc");
        assertEquals("abc", result.getValue());
        assertEquals(2, result.getRange().getLast());
        assertNull(keyof_2.if__5(PATTERN.matcher("abcd"), "abcd"));
    }

    @Test
    public void groupRanges() {
        Matcher matcher = PATTERN.matcher("abc");
        assertTrue(matcher.matches());
        IntRange first = keyof_2.type(matcher, 1);
        assertEquals(0, first.getFirst());
        assertEquals(1, first.getLast());
        assertTrue(keyof_2.type(matcher, 2).isEmpty());
    }
}
