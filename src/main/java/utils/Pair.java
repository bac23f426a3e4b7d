/*
 * Immutable holder of two untyped values; equals is not overridden, so two pairs compare by
 * identity.
 */
package utils;

public final class Pair
{
    //     Fields
    public final Object first;
    public final Object second;

    //     Constructor
    public Pair(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }
}
