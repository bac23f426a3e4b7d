/*
 * A key tied to a base key and a cast function. Chains of such keys collapse, so topmostKey is
 * always the first key in the chain that is not an AbstractContextKey.
 */
package app.coroutines;

import androidx.lifecycle.InitializerFactory;

import functions.UnaryFunction;

public abstract class AbstractContextKey implements ContextKey
{
    //     Fields
    public final ContextKey topmostKey;
    public final UnaryFunction castFunction;

    //     Constructor
    public AbstractContextKey(ContextKey baseKey, InitializerFactory castFunction)
    {
        Checks.checkNotNullParameter(baseKey, "baseKey");
        this.castFunction = castFunction;
        topmostKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topmostKey : baseKey;
    }
}
