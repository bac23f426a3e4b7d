/*
 * The context with no elements, shared as one INSTANCE. fold returns the initial value untouched,
 * get finds nothing, minusKey returns itself, and its hash code is 0. ContextFolder compares
 * against INSTANCE by reference to detect an empty result.
 */
package app.coroutines;

import functions.BinaryOperation;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable 
{
    //     Fields
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object initial, BinaryOperation operation) 
    {
        return initial;
    }

    @Override
    public final ContextElement get(ContextKey key) 
    {
        Checks.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) 
    {
        Checks.checkNotNullParameter(key, "key");
        return this;
    }

    public final int hashCode() 
    {
        return 0;
    }

    public final String toString() 
    {
        return "EmptyCoroutineContext";
    }

}
