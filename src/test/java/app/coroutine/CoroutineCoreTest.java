/*
 * Checks that getSuspendedMarker returns the very COROUTINE_SUSPENDED object, compared by
 * identity.
 */
package app.coroutine;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CoroutineCoreTest {

    @Test
    public void suspendedMarker() {
        assertSame(CoroutineState.COROUTINE_SUSPENDED, CoroutineCore.getSuspendedMarker());
    }
}
