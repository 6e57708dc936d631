/*
 * Checks ObjectBase.compareNullable: the result follows the sign of compareTo, null sorts before
 * any value, two nulls compare equal, and the same reference compares equal.
 */
package app.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectBaseTest {

    @Test
    public void comparesBySign() {
        assertTrue(ObjectBase.compareNullable("b", "a") > 0);
        assertTrue(ObjectBase.compareNullable("a", "b") < 0);
    }

    @Test
    public void nullFirstAndSameReferenceEqual() {
        // Throws if it is ever compared, so the 0 for comparing it with itself must come from an
        // identity check made before compareTo.
        Comparable<Object> refusing = other -> {
            throw new AssertionError("compareTo");
        };
        assertTrue(ObjectBase.compareNullable(null, "a") < 0);
        assertTrue(ObjectBase.compareNullable("a", null) > 0);
        assertEquals(0, ObjectBase.compareNullable(null, null));
        assertEquals(0, ObjectBase.compareNullable(refusing, refusing));
    }
}
