/*
 * Forms a linked chain of context elements, with each node holding one element and the rest of the
 * chain in left. get, fold and minusKey all recurse down left. minusKey rebuilds only the nodes
 * above a removed element and returns this when nothing changes, so unchanged parts of the chain
 * are shared, not copied. A chain shrinks to a lone element once its left side becomes
 * EmptyContext.INSTANCE.
 */
package app.coroutines;

import functions.BinaryOperation;

//  A left context with one element on top of it; the element is the outer one
public final class CombinedContext implements CoroutineContext
{
    //     Fields
    public final ContextElement element;
    public final CoroutineContext left;

    //     Constructor
    public CombinedContext(ContextElement element, CoroutineContext left)
    {
        this.element = element;
        this.left = left;
    }

    //     get — the outer element first, then down the left side
    @Override
    public <E extends ContextElement> E get(ContextKey key)
    {
        Checks.checkNotNullParameter(key, "key");
        E found = element.get(key);
        // A null from both this element and the whole left side means the key is absent.
        return found != null ? found : left.get(key);
    }

    //     fold — the left side first, this element last
    @Override
    public <R> R fold(R initial, BinaryOperation operation)
    {
        Checks.checkNotNullParameter(operation, "operation");
        return (R) operation.combine(left.fold(initial, operation), element);
    }

    //     minusKey
    @Override
    public CoroutineContext minusKey(ContextKey key)
    {
        Checks.checkNotNullParameter(key, "key");
        // When this node's element answers for the key, dropping the node leaves just left, and
        // the search stops here without looking further down.
        if (element.get(key) != null)
            return left;
        CoroutineContext newLeft = left.minusKey(key);
        // Identity check: an unchanged left means the key was absent below, so this same node is
        // returned with no allocation.
        if (newLeft == left)
            return this;
        // If removal emptied the left side, the lone element becomes the whole context instead of
        // a node over EmptyContext.
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(element, newLeft);
    }

    @Override
    public String toString()
    {
        // The fold starts from an empty string, so the elements' text comes out innermost first
        // inside the brackets.
        return "[" + fold("", ContextFolder.CONCATENATE) + "]";
    }
}
