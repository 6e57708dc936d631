/*
 * Source of a primary and a secondary ApiResult, wrapped by ProxyFactory.
 */
package app.provider;

import app.ApiResult;

public interface ResultProvider {
   ApiResult getPrimary();
   ApiResult getSecondary();
}
