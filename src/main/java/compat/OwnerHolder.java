/*
 * An immutable pair of an int tag and an untyped owner, both set in the constructor.
 */
package compat;

//  Hands a lifecycle owner on to the report fragments
public final class OwnerHolder
{
    public final int kind;
    public final Object owner;

    public OwnerHolder(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }
}
