/*
 * NullPointerException subtype that has only the default constructor.
 */
package app.support;

public class NullFailure extends NullPointerException {
}
