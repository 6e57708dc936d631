/*
 * ClassCastException subtype offering a constructor without a message and one with a message.
 */
package app.support;

public class CastMismatchException extends ClassCastException {
    public CastMismatchException() {
    }

    public CastMismatchException(String msg) {
        super(msg);
    }
}
