/*
 * Computes its value on the first getValue call and then drops the provider, so later calls return
 * the stored value. Because getValue is synchronized, concurrent first calls run the provider only
 * once.
 */
package lazy;

import java.util.function.Supplier;

//  A value computed once, on first use
public final class Lazy
{
    //     Fields
    private Supplier<?> provider;
    private Object value;

    //     Constructor
    public Lazy(Supplier<?> provider)
    {
        this.provider = provider;
    }

    public synchronized Object getValue()
    {
        if (provider != null)
        {
            value = provider.get();
            // Clearing the provider marks the value as computed, so a null result is still cached.
            // If get() throws, the provider stays set and the next call retries.
            provider = null;
        }
        return value;
    }
}
