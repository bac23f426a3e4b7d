/*
 * Has no state, so the single INSTANCE serves as the key for an interceptor.
 */
package intercept;

import app.coroutines.ContextKey;

//  The key a ContinuationInterceptor is stored under
public final class InterceptorKey implements ContextKey
{
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
