/*
 * CombinedContext keeps one of these in its element field and asks it by key before searching its
 * left side.
 */
package app.coroutines;

//  A context that holds one element under its own key
public interface ContextElement extends CoroutineContext
{
    ContextKey getKey();
}
