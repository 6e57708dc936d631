package kotlin.text;

import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class keyof_2 {
   /**
    * Returns null unless the whole sequence matches, because matches() rejects partial matches.
    */
   public static final MatchResult if__5(Matcher matcher, CharSequence sequence) {
      return typeof(matcher, sequence);
   }

   /**
    * start(i) and end(i) are -1 when group i took no part in the match.
    */
   private static final IntRange in(java.util.regex.MatchResult result, int i) {
      return RangesKt.until(result.start(i), result.end(i));
   }

   public static final IntRange type(java.util.regex.MatchResult result, int i) {
      return in(result, i);
   }

   private static final MatchResult typeof(Matcher matcher, CharSequence sequence) {
      if (!matcher.matches()) {
         return null;
      } else {
         return new MatcherMatchResult(matcher, sequence);
      }
   }
}
