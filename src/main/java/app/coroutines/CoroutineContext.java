package app.coroutines;

import functions.BinaryOperation;

public interface CoroutineContext
{
    <R> R fold(R initial, BinaryOperation operation);

    <E extends ContextElement> E get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    //     plus — the other context's elements replace those of the same key
    default CoroutineContext plus(CoroutineContext context)
    {
        Checks.checkNotNullParameter(context, "context");
        return context == EmptyContext.INSTANCE
                ? this
                : (CoroutineContext) context.fold(this, ContextFolder.MERGE);
    }
}
