/*
 * Helpers over java.util.regex. matchEntire wraps the Matcher in a MatcherMatchResult only when
 * the whole input matches, and range turns a group's start and end offsets into an IntRange.
 */
package kotlin.text;

import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class RegexUtils {
   public static final MatchResult matchEntire(Matcher matcher, CharSequence sequence) {
      return entireMatch(matcher, sequence);
   }

   private static final IntRange groupRange(java.util.regex.MatchResult result, int i) {
      // until excludes the end, so a group at start 2 and end 5 gives 2..4; a group that did not
      // take part has -1 for both offsets and yields an empty range.
      return RangesKt.until(result.start(i), result.end(i));
   }

   public static final IntRange range(java.util.regex.MatchResult result, int i) {
      return groupRange(result, i);
   }

   private static final MatchResult entireMatch(Matcher matcher, CharSequence sequence) {
      // matches() succeeds only if the entire region matches; on false, no result object is built
      // and null is returned.
      if (!matcher.matches()) {
         return null;
      } else {
         return new MatcherMatchResult(matcher, sequence);
      }
   }
}
