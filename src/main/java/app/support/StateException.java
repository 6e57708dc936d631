/*
 * Final unchecked exception offering a constructor without a message and one with a message.
 */
package app.support;

public final class StateException extends RuntimeException {

    public StateException() {
    }

    public StateException(String msg) {
        super(msg);
    }
}
