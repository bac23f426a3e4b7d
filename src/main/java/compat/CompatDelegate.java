/*
 * Holds the app-wide night mode default that DelegateImpl reads and may overwrite.
 */
package compat;

public abstract class CompatDelegate
{
    // 1 day, 2 night, -1 follow the system; a screen's delegate uses it unless it has its own
    public static int defaultNightMode = -1;
}
