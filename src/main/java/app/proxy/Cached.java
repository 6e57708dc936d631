/*
 * Runtime-retained marker that ProxyFactory reads reflectively from provider methods.
 */
package app.proxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Cached {
}
