/*
 * Wraps a ResultProvider in a dynamic proxy that forwards each call to the real provider. When a
 * method that the provider's class hierarchy marks with Cached returns an ApiResult with status
 * 401, the handler asks the provider for its primary result. Depending on that result, it either
 * repeats the call once or returns the primary result instead. Annotation lookups are remembered
 * per Method in the handler's own map.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ApiResult;
import app.provider.ResultProvider;

public abstract class ProxyFactory {
   public static ResultProvider createProxy(final ResultProvider provider) {
      // The proxy implements only ResultProvider and is defined in the provider's class loader.
      return (ResultProvider)Proxy.newProxyInstance(provider.getClass().getClassLoader(), new Class[]{ResultProvider.class}, new InvocationHandler() {
         // Maps each interface Method to whether an implementation carries Cached, so the
         // hierarchy search runs once per method per proxy.
         private final Map cache = new ConcurrentHashMap(0);

         private final boolean isAnnotated(Method method) {
            Boolean cached = (Boolean)this.cache.get(method);
            if (cached != null) {
               return cached;
            } else {
               String methodName = method.getName();
               Class[] parameterTypes = method.getParameterTypes();

               // The handler receives the interface's Method, so the same name and parameter types
               // are looked up on the provider's class and then on each superclass. Any
               // declaration along that chain carrying Cached makes the answer true, and
               // annotations on the interface itself are not consulted.
               for(Class type = provider.getClass(); type != null; type = type.getSuperclass()) {
                  try {
                     Method declared = type.getDeclaredMethod(methodName, parameterTypes);
                     if (declared.getAnnotation(Cached.class) != null) {
                        this.cache.put(method, true);
                        return true;
                     }
                  } catch (NoSuchMethodException e) {
                  }
               }

               this.cache.put(method, false);
               return false;
            }
         }

         private final boolean isUnauthorized(Object result) {
            if (result instanceof ApiResult) {
               // Only an ApiResult whose status code is exactly 401 counts; null and other types
               // are never treated as unauthorized.
               return ((ApiResult)result).getStatus().getCode() == 401;
            } else {
               return false;
            }
         }

         @Override
         public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object value;
            try {
               value = method.invoke(provider, args);
            } catch (InvocationTargetException e) {
               // Unwraps the reflection wrapper so callers see the provider's own exception.
               throw e.getTargetException();
            }

            // An annotated call answered with 401: ask the primary result, then retry or hand it back
            if (this.isAnnotated(method) && this.isUnauthorized(value)) {
               // Called on the provider directly rather than through the proxy, so this call is
               // never itself checked or retried.
               ApiResult primary = provider.getPrimary();
               if (primary.isSuccess()) {
                  try {
                     // Retries only once and returns the result as is, even if it is another 401.
                     return method.invoke(provider, args);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }

               // If the primary result is neither a success nor a failure, the original 401 result
               // is returned.
               if (primary.isFailure()) {
                  return primary;
               }
            }

            return value;
         }
      });
   }
}
