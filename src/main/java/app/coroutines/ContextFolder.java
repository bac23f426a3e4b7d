/*
 * Holds two fold operations for coroutine contexts, chosen by kind. CONCATENATE joins each
 * element's toString into a comma-separated string. MERGE adds one element to an accumulated
 * context, replacing any element with the same key and keeping a ContinuationInterceptor, if
 * present, at the outer level.
 */
package app.coroutines;

import functions.BinaryOperation;

import intercept.InterceptorKey;

import lambdas.AbstractLambda;

public final class ContextFolder extends AbstractLambda implements BinaryOperation
{
    //     Fields
    public static final ContextFolder CONCATENATE;
    public static final ContextFolder MERGE;
    public final int kind;

    //     Constructor
    public ContextFolder(int kind)
    {
        this.kind = kind;
    }

    //     combine — kind 0 joins names into a string, otherwise merges contexts
    public final Object combine(Object acc, Object element)
    {
        switch (kind)
        {
            case 0:
            {
                String existing = (String) acc;
                ContextElement element2 = (ContextElement) element;
                Checks.checkNotNullParameter(existing, "acc");
                Checks.checkNotNullParameter(element2, "element");
                // An empty accumulator means this is the first element, so no separator is added:
                // folding A then B from an empty string gives "A" and then "A, B".
                return existing.length() == 0
                        ? element2.toString()
                        : existing + ", " + element2;
            }

            //     kind != 0 — MERGE: merge a single context element into an
            //     existing accumulated CoroutineContext.

            default:
            {
                CoroutineContext existing = (CoroutineContext) acc;
                ContextElement element2 = (ContextElement) element;
                Checks.checkNotNullParameter(existing, "acc");
                Checks.checkNotNullParameter(element2, "element");
                CoroutineContext merged;
                // Removing the element's key first makes the new element replace, rather than
                // duplicate, an existing one with the same key.
                CoroutineContext remaining = existing.minusKey(element2.getKey());
                // If nothing else remains, the element alone is the result; for example, merging
                // into a context that held only an element with the same key.
                if (remaining == EmptyContext.INSTANCE)     // referential equality
                {
                    merged = element2;
                } 
                else 
                {
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(InterceptorKey.INSTANCE);
                    if (interceptor == null) 
                    {
                        merged = new CombinedContext(element2, remaining);
                    } 
                    else
                    {
                        // The interceptor is pulled out and rebuilt as the first argument of the
                        // outer CombinedContext; for example, with rest holding X the result is
                        // CombinedContext(interceptor, CombinedContext(element2, X)).
                        CoroutineContext rest = remaining.minusKey(InterceptorKey.INSTANCE);
                        if (rest == EmptyContext.INSTANCE) 
                        {
                            merged = new CombinedContext(interceptor, element2);
                        } 
                        else 
                        {
                            merged = new CombinedContext(interceptor, new CombinedContext(element2, rest));
                        }
                    }
                }
                return merged;
            }
        }
    }
    static 
    {
        CONCATENATE = new ContextFolder(0);
        MERGE       = new ContextFolder(1);
    }
}
