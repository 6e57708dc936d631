/*
 * Exposes CoroutineState's COROUTINE_SUSPENDED constant through a static untyped getter.
 */
package app.coroutine;

class CoroutineBase extends CoroutineRoot {
    public CoroutineBase() {
    }

    public static Object getSuspendedMarker() {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
