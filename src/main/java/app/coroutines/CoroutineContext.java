/*
 * A context answers get by key, removes one key with minusKey, and walks all its elements with
 * fold. plus merges two contexts by folding the right-hand one onto this one. Adding
 * EmptyContext.INSTANCE returns the receiver itself, and CombinedContext builds the chains that
 * plus produces.
 */
package app.coroutines;

import functions.BinaryOperation;

public interface CoroutineContext
{
    <R> R fold(R initial, BinaryOperation operation);

    <E extends ContextElement> E get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    default CoroutineContext plus(CoroutineContext context)
    {
        Checks.checkNotNullParameter(context, "context");
        // Adding the empty context returns this unchanged. Otherwise the other context is folded
        // onto this one with MERGE, so its elements replace ones with the same key.
        return context == EmptyContext.INSTANCE
                ? this
                : (CoroutineContext) context.fold(this, ContextFolder.MERGE);
    }
}
