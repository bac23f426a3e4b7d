/*
 * Marker type for lookup keys; InterceptorKey.INSTANCE is one such key.
 */
package app.coroutines;

public interface ContextKey
{
}
