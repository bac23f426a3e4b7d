/*
 * Guards the value Lifecycling.createGeneratedAdapter builds, throwing NullPointerException when
 * it is null.
 */
package converter;

public abstract class AdapterChecks
{
    //     checkAdapter — a generated lifecycle adapter must have been built
    public static void checkAdapter(Object adapter)
    {
        if (adapter == null)
            throw new NullPointerException("null cannot be cast to non-null type of a generated adapter");
    }
}
