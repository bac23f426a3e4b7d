/*
 * Resolves a screen's night mode and applies it in one of two ways, depending on whether the
 * screen has been created. Before creation, it installs an override configuration. Afterwards, it
 * compares the resolved night bits with the current configuration and recreates the activity only
 * if the caller allows it. CompatActivity sets created right after super.onCreate, which switches
 * the path taken.
 */
package compat;

import android.app.Activity;
import android.content.res.Configuration;

public final class DelegateImpl implements ThemeDelegate
{
    //     Fields
    public static final int MODE_UNSPECIFIED = -100;
    public final Activity activity;
    public int localNightMode = MODE_UNSPECIFIED;
    public boolean created;

    //     Constructor
    public DelegateImpl(Activity activity)
    {
        this.activity = activity;
    }

    //     applyNightMode — put the mode into the screen's configuration
    @Override
    public boolean applyNightMode(boolean allowRecreate, boolean updateDefault)
    {
        // Example: localNightMode -100 with a default of 2 gives mode 2, while localNightMode 1
        // gives 1 whatever the default is.
        int mode = localNightMode != MODE_UNSPECIFIED ? localNightMode : CompatDelegate.defaultNightMode;
        // With updateDefault, the resolved mode becomes the default for screens created later.
        if (updateDefault)
            CompatDelegate.defaultNightMode = mode;
        int night;
        // Any other mode, including -1, takes the night bits from the application's configuration.
        if (mode == 1)
            night = Configuration.UI_MODE_NIGHT_NO;
        else if (mode == 2)
            night = Configuration.UI_MODE_NIGHT_YES;
        else
            night = activity.getApplicationContext().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
        // Before the screen is created, the mode overrides its configuration from the start.
        if (!created)
        {
            // Only uiMode is set on the override.
            Configuration override = new Configuration();
            override.uiMode = night;
            activity.applyOverrideConfiguration(override);
            // Returns true on this path even when the mode matches the system.
            return true;
        }
        // Once created, a changed mode takes a new screen, as the theme is read at its start.
        if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == night)
            return false;
        if (allowRecreate)
            activity.recreate();
        // Returns true whenever the mode differs, whether or not recreation was allowed.
        return true;
    }
}
