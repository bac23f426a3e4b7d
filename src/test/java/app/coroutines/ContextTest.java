/*
 * Tests the coroutine context chain built from AbstractContextElement. plus replaces an element
 * with the same key and otherwise joins the two contexts. get, minusKey and fold walk the chain,
 * an interceptor always stays the outermost element, and AbstractContextKey flattens a nested base
 * to its topmost key. Named gives each element a readable toString, so the chain's order can be
 * checked as a string.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import intercept.InterceptorKey;

import org.junit.Test;

public class ContextTest {
    /**
     * Anonymous keys compare by identity, so A and B are distinct keys.
     */
    static final ContextKey A = new ContextKey() { };
    static final ContextKey B = new ContextKey() { };

    static class Named extends AbstractContextElement {
        final String name;

        Named(ContextKey key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    static class Interceptor extends Named implements ContinuationInterceptor {
        Interceptor() {
            super(InterceptorKey.INSTANCE, "I");
        }
    }

    static class SubKey extends AbstractContextKey {
        SubKey(ContextKey base) {
            super(base, null);
        }
    }

    @Test
    public void plusReplacesTheSameKeyAndJoinsOthers() {
        Named a = new Named(A, "A");
        Named b = new Named(B, "B");
        Named a2 = new Named(A, "A2");
        // Adding the empty context returns the receiver itself.
        assertSame(a, a.plus(EmptyContext.INSTANCE));
        // With the same key the right side wins, and that element is returned as is, not wrapped.
        assertSame(a2, a.plus(a2));
        CoroutineContext ab = a.plus(b);
        assertEquals("[A, B]", ab.toString());
        // Adding a2 removes A from the left and appends a2 last, giving [B, A2].
        assertEquals("[B, A2]", ab.plus(a2).toString());
        assertSame(b, ab.get(B));
        assertNull(ab.get(InterceptorKey.INSTANCE));
        // Removing one of two elements leaves the other unwrapped; removing a key that is absent
        // returns the same instance.
        assertSame(a, ab.minusKey(B));
        assertSame(ab, ab.minusKey(InterceptorKey.INSTANCE));
        // Fold runs left to right from "", joining with ", " and adding no leading separator.
        assertEquals("A, B", ab.fold("", ContextFolder.CONCATENATE));
        assertSame(EmptyContext.INSTANCE, a.minusKey(A));
    }

    @Test
    public void interceptorIsKeptOutermost() {
        Interceptor i = new Interceptor();
        Named a = new Named(A, "A");
        Named b = new Named(B, "B");
        // Although i is on the left, the interceptor becomes the outer element with a on the left.
        CombinedContext alone = (CombinedContext) i.plus(a);
        assertSame(i, alone.element);
        assertSame(a, alone.left);
        CombinedContext withOthers = (CombinedContext) alone.plus(b);
        assertSame(i, withOthers.element);
        // toString prints from the innermost element, so I, the outermost, comes last.
        assertEquals("[A, B, I]", withOthers.toString());
        assertSame(i, withOthers.get(InterceptorKey.INSTANCE));
        // Removing A still leaves the interceptor outermost.
        assertEquals("[B, I]", withOthers.minusKey(A).toString());
    }

    @Test
    public void contextKeyFlattensToTheTopmostBase() {
        // Two nested SubKeys resolve straight to A.
        assertSame(A, new SubKey(new SubKey(A)).topmostKey);
    }
}
