/*
 * A static text test that scans characters with Character.isWhitespace.
 */
package validation;

public abstract class InputChecks
{
    //     isBlank — true for empty or whitespace-only text
    public static boolean isBlank(CharSequence text)
    {
        // An empty sequence skips the loop and counts as blank; a null text throws
        // NullPointerException on length().
        for (int i = 0; i < text.length(); i++)
        {
            if (!Character.isWhitespace(text.charAt(i)))
                return false;
        }
        return true;
    }
}
