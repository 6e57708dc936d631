/*
 * Abstract subclass of CoroutineBase that adds no members of its own.
 */
package app.coroutine;

public abstract class CoroutineCore extends CoroutineBase {
}
