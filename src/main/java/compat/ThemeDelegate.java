/*
 * DelegateImpl implements it; CompatActivity.getDelegate returns one and calls applyNightMode.
 */
package compat;

//  Applies a screen's day or night mode
public interface ThemeDelegate
{
    boolean applyNightMode(boolean allowRecreate, boolean updateDefault);
}
