/*
 * Packs three small functions into one class, chosen by kind. Kind 0 ignores its argument and
 * builds a new SavedStateHolder, while the other kinds act as checked casts that return the
 * argument or null.
 */
package androidx.lifecycle;

import functions.UnaryFunction;

import lambdas.AbstractLambda;

import viewmodel.ViewModelOwner;
import viewmodel.ViewModelStore;

public final class InitializerFactory extends AbstractLambda implements UnaryFunction 
{
    //     Fields
    public static final InitializerFactory INITIALIZER   = new InitializerFactory(0);
    public static final InitializerFactory CAST_TO_OWNER = new InitializerFactory(1);
    public static final InitializerFactory CAST_TO_STORE = new InitializerFactory(2);
    public final int kind;

    //     Constructor
    public InitializerFactory(int kind)
    {
        this.kind = kind;
    }

    //     create — kind 0 builds a holder, the others cast the given element
    public final Object create(Object param) 
    {
        switch (this.kind) 
        {
            case 0:
                return new SavedStateHolder();

            case 1:
                // Returns null rather than throwing when the argument is not a ViewModelOwner,
                // including when it is null.
                return param instanceof ViewModelOwner ? param : null;

            default:
                return param instanceof ViewModelStore ? param : null;
        }
    }

}
