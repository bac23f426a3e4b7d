/*
 * A context element that is itself a one-entry context keyed by its own key. get returns this only
 * for that key, minusKey of that key leaves EmptyContext, and fold applies the operation once to
 * the initial value and this element.
 */
package app.coroutines;

import functions.BinaryOperation;

public abstract class AbstractContextElement implements ContextElement
{
    //     Fields
    private final ContextKey key;

    //     Constructor
    public AbstractContextElement(ContextKey key)
    {
        this.key = key;
    }

    //     get
    @Override
    public <E extends ContextElement> E get(ContextKey key)
    {
        Checks.checkNotNullParameter(key, "key");
        return Checks.areEqual(getKey(), key) ? (E) this : null;
    }

    //     fold
    @Override
    public <R> R fold(R initial, BinaryOperation operation)
    {
        Checks.checkNotNullParameter(operation, "operation");
        return (R) operation.combine(initial, this);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key)
    {
        Checks.checkNotNullParameter(key, "key");
        return Checks.areEqual(getKey(), key) ? EmptyContext.INSTANCE : this;
    }

    @Override
    public ContextKey getKey()
    {
        return key;
    }
}
