/*
 * Enumerates three coroutine states, including the suspension marker that CoroutineBase returns.
 */
package app.coroutine;

public enum CoroutineState {
  COROUTINE_SUSPENDED,
  UNDECIDED,
  RESUMED,
}
