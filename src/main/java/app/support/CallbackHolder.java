/*
 * Abstract subclass of BridgeImpl that adds no members of its own.
 */
package app.support;

public abstract class CallbackHolder extends BridgeImpl {
}
