package app.coroutine;

/**
 * Empty root of the CoroutineBase chain.
 */
class CoroutineRoot {
}
