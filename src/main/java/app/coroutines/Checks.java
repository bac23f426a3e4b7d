/*
 * Null and equality helpers: checkNotNullParameter delegates to AppSupport.checkParameter, and
 * areEqual treats two nulls as equal.
 */
package app.coroutines;

import support.AppSupport;

public abstract class Checks
{
    public static void checkNotNullParameter(Object value, String name)
    {
        AppSupport.checkParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second)
    {
        // A null first equals only a null second; otherwise first.equals decides.
        return first == null ? second == null : first.equals(second);
    }
}
