/*
 * Single-method interface that supplies one value typed as a plain Object.
 */
package app.support;

public interface ValueSource {
    Object getValue();
}
