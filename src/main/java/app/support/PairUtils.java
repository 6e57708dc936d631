/*
 * Wraps the kotlin.Pair constructor in a static, untyped factory method.
 */
package app.support;

import kotlin.Pair;

public abstract class PairUtils {

    public static final Pair makePair(Object first, Object second) {
        return new Pair(first, second);
    }
}
