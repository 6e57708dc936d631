/*
 * Unchecked exception that adds no members beyond the default constructor.
 */
package app.support;

public class AppRuntimeException extends RuntimeException {
}
